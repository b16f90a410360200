package app.binding;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.renberia.module.mes.common.widget.option.OptionLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Three options, one detail row and six text views under a NestedScrollView root. All of them are
 * final and set once in the constructor.
 */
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

    /**
     * The six TextViews are positional. Passing them in another order compiles but binds each to
     * the wrong field.
     */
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
}
