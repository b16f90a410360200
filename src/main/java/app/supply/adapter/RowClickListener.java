/*
 * Click listener for two kinds of row, chosen by kind. Kind 0 toggles a MaterialBean row's fold
 * state in a TableLayout and then shows or hides the rows below that descend from it. Any other
 * kind opens the NG reason dialog for a step, with a callback holding the activity and the reason
 * layout. payload, owner and container are cast differently for each kind.
 */
package app.supply.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.databinding.DataBindingUtil;

import app.binding3.MaterialImageBinding;
import app.dialog2.ReasonDialogKt;
import app.report.search.NgReasonCallback;
import androidx.core.view.ViewGroupKt;

import com.renberia.module.mes.common.data.bean.Step;
import com.renberia.module.scm.supply.data.bean.MaterialBean;
import com.renberia.report.R;
import com.renberia.report.ui.quality.QualityTestingActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;

public final class RowClickListener implements View.OnClickListener {
    public final int kind;
    public final Object payload;
    public final Object owner;
    public final ViewGroup container;

    @Override
    public final void onClick(View pView) {
        switch (kind) {
            case 0: {
                MaterialBean materialBean = (MaterialBean)payload;
                MaterialImageBinding rowBinding = (MaterialImageBinding)owner;
                ViewGroup tableLayout = (TableLayout)container;
                Intrinsics.checkNotNullParameter(materialBean, "\u0024item");
                Intrinsics.checkNotNullParameter(rowBinding, "\u0024binding");
                Intrinsics.checkNotNullParameter(tableLayout, "\u0024tableLayout");
                // The fold state is flipped first, so the icon and the scan below use the new
                // state: right arrow when folded, down arrow when open.
                materialBean.setFold(!materialBean.isFold());
                rowBinding.imageView.setImageResource(materialBean.isFold() ? R.drawable.ic_arrow_right_16dp : R.drawable.ic_arrow_down_16dp);
                int clickedIndex = tableLayout.indexOfChild(rowBinding.getRoot());
                // A row that is not in the table only gets its icon changed.
                if(clickedIndex < 0) {
                    break;
                }
                // Ids of rows whose descendants follow the clicked row's fold state
                HashSet trackedIds = new HashSet();
                Object id = materialBean.getId();
                trackedIds.add(id);
                int childCount = tableLayout.getChildCount();
                // Scans every row after the clicked one and skips rows whose parent is not tracked
                // rather than stopping. Example: clicked A has id 1, B has parent 1 and id 2, C
                // has parent 2, and D has parent 9. Folding hides B, tracks 2, then hides C; D is
                // untouched.
                for(int v = clickedIndex + 1; v < childCount; ++v) {
                    View rowView = ViewGroupKt.get(tableLayout, v);
                    MaterialImageBinding itemBinding = DataBindingUtil.getBinding(rowView);
                    // A row without a binding ends the whole handler, while a binding without a
                    // material only ends the scan; either way, later rows keep their visibility.
                    if(itemBinding == null) {
                        return;
                    }
                    MaterialBean material = itemBinding.material;
                    if(material == null) {
                        break;
                    }
                    id = material.getParentId();
                    if(!trackedIds.contains(id)) {
                        continue;
                    }
                    // Folding hides every descendant, because each hidden row's id is added below.
                    if(materialBean.isFold()) {
                        View hiddenRoot = itemBinding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(hiddenRoot, "itemBinding.root");
                        hiddenRoot.setVisibility(View.GONE);
                    }
                    else {
                        View shownRoot = itemBinding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(shownRoot, "itemBinding.root");
                        shownRoot.setVisibility(View.VISIBLE);
                        // When unfolding, a child that is itself folded is shown, but its id is
                        // not tracked, so its own descendants stay hidden.
                        if(material.isFold()) {
                            continue;
                        }
                    }
                    id = material.getId();
                    trackedIds.add(id);
                }
                break;
            }
            default: {
                Step step = (Step)this.payload;
                QualityTestingActivity activity = (QualityTestingActivity)this.owner;
                ViewGroup reasonLayout = this.container;
                Intrinsics.checkNotNullParameter(step, "\u0024step");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Context context = pView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                // The dialog lists the step's NG reasons; NgReasonCallback receives the activity
                // and the reason layout to handle the choice.
                ReasonDialogKt.showReasonDialog(context, step.getNgReasons(), false, new NgReasonCallback(activity, reasonLayout));
            }
        }
    }

    /**
     * The arguments must suit kind. Kind 0 needs a MaterialBean, a MaterialImageBinding and a
     * TableLayout; any other kind needs a Step and a QualityTestingActivity. A mismatch throws
     * ClassCastException on click.
     */
    public RowClickListener(Object payload, Object owner, ViewGroup container, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
        this.container = container;
    }
}
