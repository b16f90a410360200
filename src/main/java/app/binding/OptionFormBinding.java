/*
 * Typed holder for the fragment_dialog_start_work layout, rooted in a NestedScrollView with three
 * option pickers, a detail table row and six text views. inflate builds the tree, adds it to the
 * parent if asked, and resolves each field by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.renberia.module.mes.common.widget.option.OptionLayout;
import com.renberia.report.R;

import androidx.viewbinding.ViewBinding;

public final class OptionFormBinding implements ViewBinding {
    public final NestedScrollView rootScroll;
    public final OptionLayout firstOption;
    public final OptionLayout secondOption;
    public final OptionLayout thirdOption;
    public final TableRow detailRow;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView hintView;
    public final TextView valueView;
    public final TextView unitView;
    public final TextView remarkView;

    public OptionFormBinding(NestedScrollView rootScroll, OptionLayout firstOption, OptionLayout secondOption, OptionLayout thirdOption, TableRow detailRow, TextView titleView, TextView subtitleView, TextView hintView, TextView valueView, TextView unitView, TextView remarkView) {
        this.rootScroll = rootScroll;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.detailRow = detailRow;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.hintView = hintView;
        this.valueView = valueView;
        this.unitView = unitView;
        this.remarkView = remarkView;
    }

    @Override
    public View getRoot() {
        return this.rootScroll;
    }

    public static OptionFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so inflation can create matching layout params. Attaching
        // happens below, and it needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_dialog_start_work, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The cast requires the layout's top view to be a NestedScrollView. Ids the layout lacks
        // come back null from findViewById and stay null in their fields. Argument order must
        // follow the constructor, since the TextViews are interchangeable by type.
        return new OptionFormBinding((NestedScrollView) view, view.findViewById(R.id.first_option), view.findViewById(R.id.second_option),
                view.findViewById(R.id.third_option), view.findViewById(R.id.detail_row), view.findViewById(R.id.title_view),
                view.findViewById(R.id.subtitle_view), view.findViewById(R.id.hint_view), view.findViewById(R.id.value_view),
                view.findViewById(R.id.unit_view), view.findViewById(R.id.remark_view));
    }
}
