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

/**
 * kind 0 folds or unfolds a material row and its descendant rows in a table. Any other kind opens
 * the NG reason dialog for a step.
 */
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
                MaterialImageBinding materialImageBinding2 = (MaterialImageBinding)owner;
                ViewGroup viewGroup = (TableLayout)container;
                Intrinsics.checkNotNullParameter(materialBean, "\u0024item");
                Intrinsics.checkNotNullParameter(materialImageBinding2, "\u0024binding");
                Intrinsics.checkNotNullParameter(viewGroup, "\u0024tableLayout");
                // The state is toggled first, so the icon and the loop below follow the new state.
                materialBean.setFold(!materialBean.isFold());
                materialImageBinding2.imageView.setImageResource(materialBean.isFold() ? R.drawable.ic_arrow_right_16dp : R.drawable.ic_arrow_down_16dp);
                // Returns -1 when the clicked row is not a child of the table. Nothing else
                // changes in that case.
                int n = viewGroup.indexOfChild(materialImageBinding2.getRoot());
                if(n < 0) {
                    break;
                }
                // Ids of rows whose descendants follow the clicked row's fold state
                HashSet hashSet = new HashSet();
                Object s = materialBean.getId();
                hashSet.add(s);
                int n1 = viewGroup.getChildCount();
                // Descendants are found only among the rows after the clicked one, so children
                // must come after their parents. Rows whose parent id is not in the set are
                // skipped, and the scan goes on to the end.
                for(int v = n + 1; v < n1; ++v) {
                    View view = ViewGroupKt.get(viewGroup, v);
                    MaterialImageBinding materialImageBinding = DataBindingUtil.getBinding(view);
                    // A row without a binding ends the whole handler.
                    if(materialImageBinding == null) {
                        return;
                    }
                    MaterialBean map = materialImageBinding.material;
                    // A bound row without a material stops the scan. Later rows are left as they
                    // are.
                    if(map == null) {
                        break;
                    }
                    s = map.getParentId();
                    if(!hashSet.contains(s)) {
                        continue;
                    }
                    // Folding hides every descendant, because each hidden row's id is added below.
                    if(materialBean.isFold()) {
                        View view1 = materialImageBinding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(view1, "itemBinding.root");
                        view1.setVisibility(View.GONE);
                    }
                    else {
                        View view2 = materialImageBinding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(view2, "itemBinding.root");
                        view2.setVisibility(View.VISIBLE);
                        // A row that is itself folded is shown, but its id is not added, so its
                        // own children stay hidden. Example: unfold A when child B is folded. B
                        // appears, but B's child C stays hidden.
                        if(map.isFold()) {
                            continue;
                        }
                    }
                    // Adding this row's id lets its children further down match on the next rows.
                    s = map.getId();
                    hashSet.add(s);
                }
                break;
            }
            default: {
                Step step = (Step)this.payload;
                QualityTestingActivity activity = (QualityTestingActivity)this.owner;
                ViewGroup viewGroup = this.container;
                Intrinsics.checkNotNullParameter(step, "\u0024step");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Context context = pView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                ReasonDialogKt.showReasonDialog(context, step.getNgReasons(), false, new NgReasonCallback(activity, viewGroup));
            }
        }
    }

    public RowClickListener(Object payload, Object owner, ViewGroup container, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
        this.container = container;
    }
}
