/*
 * Plain holder for the views of a form rooted in a LinearLayout: five text inputs, and four option
 * pickers each paired with a table row and a label, plus rows and labels for quantity and remark
 * and a price label. There is no inflate or bind method, so whoever builds it must look up each
 * view and pass the views in constructor order.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.renberia.module.mes.common.widget.option.OptionLayout;

import androidx.viewbinding.ViewBinding;

public final class DetailFormBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText nameInput;
    public final EditText codeInput;
    public final EditText quantityInput;
    public final EditText remarkInput;
    public final EditText priceInput;
    public final ImageView iconView;
    /**
     * A second LinearLayout, separate from the root that getRoot returns.
     */
    public final LinearLayout footerLayout;
    public final OptionLayout typeOption;
    public final OptionLayout sizeOption;
    public final OptionLayout colorOption;
    public final OptionLayout materialOption;
    public final TableRow typeRow;
    public final TableRow sizeRow;
    public final TableRow colorRow;
    public final TableRow materialRow;
    /**
     * quantityRow and remarkRow have matching labels and inputs but no OptionLayout.
     */
    public final TableRow quantityRow;
    public final TableRow remarkRow;
    public final TextView typeLabel;
    public final TextView sizeLabel;
    public final TextView colorLabel;
    public final TextView materialLabel;
    public final TextView quantityLabel;
    public final TextView remarkLabel;
    public final TextView priceLabel;

    /**
     * Parameters are stored as given, with no null checks. Many share a type, so swapping two
     * EditText or TextView arguments still compiles but wires the wrong view to a field.
     */
    public DetailFormBinding(LinearLayout root, EditText nameInput, EditText codeInput, EditText quantityInput, EditText remarkInput, EditText priceInput, ImageView iconView, LinearLayout footerLayout, OptionLayout typeOption, OptionLayout sizeOption, OptionLayout colorOption, OptionLayout materialOption, TableRow typeRow, TableRow sizeRow, TableRow colorRow, TableRow materialRow, TableRow quantityRow, TableRow remarkRow, TextView typeLabel, TextView sizeLabel, TextView colorLabel, TextView materialLabel, TextView quantityLabel, TextView remarkLabel, TextView priceLabel) {
        this.root = root;
        this.nameInput = nameInput;
        this.codeInput = codeInput;
        this.quantityInput = quantityInput;
        this.remarkInput = remarkInput;
        this.priceInput = priceInput;
        this.iconView = iconView;
        this.footerLayout = footerLayout;
        this.typeOption = typeOption;
        this.sizeOption = sizeOption;
        this.colorOption = colorOption;
        this.materialOption = materialOption;
        this.typeRow = typeRow;
        this.sizeRow = sizeRow;
        this.colorRow = colorRow;
        this.materialRow = materialRow;
        this.quantityRow = quantityRow;
        this.remarkRow = remarkRow;
        this.typeLabel = typeLabel;
        this.sizeLabel = sizeLabel;
        this.colorLabel = colorLabel;
        this.materialLabel = materialLabel;
        this.quantityLabel = quantityLabel;
        this.remarkLabel = remarkLabel;
        this.priceLabel = priceLabel;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
