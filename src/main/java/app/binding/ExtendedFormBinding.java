/*
 * Typed view holder for a scrollable form rooted in a NestedScrollView, with five text inputs,
 * seven option pickers, six table rows and six status texts. bind takes a view tree that is
 * already inflated and resolves every field by id in a single constructor call; it does no
 * inflating or attaching itself.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.renberia.module.mes.common.widget.option.OptionLayout;
import com.renberia.report.R;

import androidx.viewbinding.ViewBinding;

public final class ExtendedFormBinding implements ViewBinding {
    public final NestedScrollView rootScroll;
    public final EditText nameInput;
    public final EditText codeInput;
    public final EditText quantityInput;
    public final EditText remarkInput;
    public final EditText priceInput;
    /**
     * Filled from the ll_reason id, so this field's name does not follow its id.
     */
    public final LinearLayout contentLayout;
    public final OptionLayout typeOption;
    public final OptionLayout sizeOption;
    public final OptionLayout colorOption;
    public final OptionLayout materialOption;
    /**
     * priorityOption has no matching TableRow, unlike the other six pickers.
     */
    public final OptionLayout unitOption;
    public final OptionLayout statusOption;
    public final OptionLayout priorityOption;
    public final TableRow typeRow;
    public final TableRow sizeRow;
    public final TableRow colorRow;
    public final TableRow materialRow;
    public final TableRow unitRow;
    public final TableRow statusRow;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView hintView;
    public final TextView footerView;
    public final TextView tipView;
    public final TextView errorView;

    /**
     * Argument order must match the lookups in bind one for one. Many parameters share a type, so
     * a swapped pair still compiles.
     */
    public ExtendedFormBinding(NestedScrollView rootScroll, EditText nameInput, EditText codeInput, EditText quantityInput, EditText remarkInput, EditText priceInput, LinearLayout contentLayout, OptionLayout typeOption, OptionLayout sizeOption, OptionLayout colorOption, OptionLayout materialOption, OptionLayout unitOption, OptionLayout statusOption, OptionLayout priorityOption, TableRow typeRow, TableRow sizeRow, TableRow colorRow, TableRow materialRow, TableRow unitRow, TableRow statusRow, TextView titleView, TextView subtitleView, TextView hintView, TextView footerView, TextView tipView, TextView errorView) {
        this.rootScroll = rootScroll;
        this.nameInput = nameInput;
        this.codeInput = codeInput;
        this.quantityInput = quantityInput;
        this.remarkInput = remarkInput;
        this.priceInput = priceInput;
        this.contentLayout = contentLayout;
        this.typeOption = typeOption;
        this.sizeOption = sizeOption;
        this.colorOption = colorOption;
        this.materialOption = materialOption;
        this.unitOption = unitOption;
        this.statusOption = statusOption;
        this.priorityOption = priorityOption;
        this.typeRow = typeRow;
        this.sizeRow = sizeRow;
        this.colorRow = colorRow;
        this.materialRow = materialRow;
        this.unitRow = unitRow;
        this.statusRow = statusRow;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.hintView = hintView;
        this.footerView = footerView;
        this.tipView = tipView;
        this.errorView = errorView;
    }

    @Override
    public View getRoot() {
        return this.rootScroll;
    }

    /**
     * The cast requires the passed view itself to be the NestedScrollView root; any other view
     * type throws ClassCastException. Each findViewById searches the view and its descendants and
     * returns null for an absent id, so a missing view appears later as a null field rather than
     * failing here.
     */
    public static ExtendedFormBinding bind(View view) {
        // Arguments run in this order: the five inputs, contentLayout, the seven options, the six
        // rows and then the six TextViews, matching the constructor.
        return new ExtendedFormBinding((NestedScrollView) view, view.findViewById(R.id.name_input), view.findViewById(R.id.code_input),
                view.findViewById(R.id.quantity_input), view.findViewById(R.id.remark_input), view.findViewById(R.id.price_input),
                view.findViewById(R.id.ll_reason), view.findViewById(R.id.type_option), view.findViewById(R.id.size_option),
                view.findViewById(R.id.color_option), view.findViewById(R.id.material_option), view.findViewById(R.id.unit_option),
                view.findViewById(R.id.status_option), view.findViewById(R.id.priority_option), view.findViewById(R.id.type_row),
                view.findViewById(R.id.size_row), view.findViewById(R.id.color_row), view.findViewById(R.id.material_row),
                view.findViewById(R.id.unit_row), view.findViewById(R.id.status_row), view.findViewById(R.id.title_view),
                view.findViewById(R.id.subtitle_view), view.findViewById(R.id.hint_view), view.findViewById(R.id.footer_view),
                view.findViewById(R.id.tip_view), view.findViewById(R.id.error_view));
    }
}
