/*
 * Binds one ApproveInfo record onto an approval row: reporter, report time, a machine-name remark,
 * workers and a coloured status badge. setApproveInfo and invalidateAll only set bits in
 * mDirtyFlags and call requestRebind. executeBindings later takes and clears those bits under the
 * object lock and writes every view from the current approveInfo. The checkbox, flow and tv_hours
 * views are located by id, but no expression here writes to them.
 */
package app.databinding.report;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.common.CommonUtilsKt;
import app.ui.helper.NumberFormatter;

import com.renberia.report.BR;
import com.renberia.report.R;
import com.renberia.report.data.bean.ApproveInfo;

public final class ApproveInfoBinding extends ApproveItemBinding {

    /**
     * Maps layout ids to slots in the array that mapBindings returns; slot 0 is the root, slots 1
     * to 5 are the tagged text views, and slots 6 to 8 come from these ids.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass; the
     * constructor's invalidateAll then narrows it to bit 2.
     */
    public long mDirtyFlags = -1;

    public ApproveInfoBinding(final DataBindingComponent bindingComponent, final View root) {
        // Asks mapBindings for 9 slots, covering indices 0 to 8 used below and in sViewsWithIds.
        this(bindingComponent, root, ApproveInfoBinding.mapBindings(bindingComponent, root, 9, (ViewDataBinding.IncludedLayouts) null, ApproveInfoBinding.sViewsWithIds));
    }

    private ApproveInfoBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Hands the mapped views to the parent binding; the flow and tv_hours views in slots 7 and
        // 8 are found but not passed on.
        super(bindingComponent, root, (CheckBox) bindings[6], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        // Clears the layout tags mapBindings used to find these views. The root is then tagged
        // with this binding so it can be recovered from the view, and invalidateAll schedules the
        // first full bind.
        approveNameText.setTag((Object) null);
        ApproveInfoBinding.this.approveTimeText.setTag((Object) null);
        ApproveInfoBinding.this.remarkText.setTag((Object) null);
        ApproveInfoBinding.this.approveStatusText.setTag((Object) null);
        ApproveInfoBinding.this.approveActionText.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        ApproveInfoBinding.this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            ApproveInfoBinding.this.mDirtyFlags = 2L;
        }
        ApproveInfoBinding.this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only the approveInfo variable belongs to this layout; returning false for any other id
        // tells the caller the value was not taken. A value of another type throws
        // ClassCastException at the cast.
        if (BR.approveInfo == variableId) {
            setApproveInfo((ApproveInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (ApproveInfoBinding.this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable field is ever registered, so there is no field change to react to.
        return false;
    }

    @Override
    public final void setApproveInfo(final ApproveInfo approveInfo) {
        // The record is stored and bit 1 marked; requestRebind schedules executeBindings instead
        // of running it here.
        ApproveInfoBinding.this.approveInfo = approveInfo;
        synchronized (this) {
            ApproveInfoBinding.this.mDirtyFlags |= 1L;
        }
        ApproveInfoBinding.this.notifyPropertyChanged(3);
        ApproveInfoBinding.this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags = 0L;
        synchronized (this) {
            // Reading and zeroing the flags together under the lock means a setter running during
            // this pass sets fresh bits and triggers its own rebind instead of being lost.
            mDirtyFlags = ApproveInfoBinding.this.mDirtyFlags;
            ApproveInfoBinding.this.mDirtyFlags = 0L;
        }
        final ApproveInfo approveInfo = ApproveInfoBinding.this.approveInfo;
        boolean approveInfoByMachineIsNull = false;
        String byMachine = null;
        String reportBy = null;
        String workers = null;
        String reportTime = null;
        String approveInfoByMachineApproveInfoNull = null;
        // dirty bits: 1 = approveInfo set, 2 = full rebind
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            // With no record, all four strings stay null, so the name, time and worker views are
            // cleared.
            if (approveInfo != null) {
                reportBy = approveInfo.getReportBy();
                workers = approveInfo.getWorkers();
                reportTime = approveInfo.getReportTime();
                byMachine = approveInfo.getByMachine();
            }
            approveInfoByMachineIsNull = (byMachine == null);
            if ((mDirtyFlags & 0x3L) != 0x0L) {
                mDirtyFlags |= (approveInfoByMachineIsNull ? 8L : 4L);
            }
            // The remark always carries the fixed label: a null machine name yields the label
            // alone, while byMachine "M-2" gives the label followed by "M-2".
            approveInfoByMachineApproveInfoNull = "设备名称 : " + (approveInfoByMachineIsNull ? "" : byMachine);
        }
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(ApproveInfoBinding.this.approveNameText, reportBy);
            TextViewBindingAdapter.setText(ApproveInfoBinding.this.approveTimeText, reportTime);
            TextViewBindingAdapter.setText(ApproveInfoBinding.this.remarkText, approveInfoByMachineApproveInfoNull);
            // With no item the badge is hidden rather than cleared.
            if (approveInfo == null) {
                ApproveInfoBinding.this.approveStatusText.setVisibility(View.GONE);
            } else {
                // Any non-null record shows the badge, even when its type matches no case below.
                ApproveInfoBinding.this.approveStatusText.setVisibility(View.VISIBLE);
                final String getType;
                // Matching is exact and case-sensitive, and each status has a short code plus a
                // bracketed variant that render identically. For type "NG" with quantity 5, the
                // badge reads "报废:" followed by NumberFormatter's rendering of 5, on a red stroke
                // with red text.
                if ((getType = approveInfo.getType()) != null) {
                    switch (getType) {
                        case "OK":
                            ApproveInfoBinding.this.approveStatusText.setText((CharSequence) new StringBuilder("合格:").append(NumberFormatter.format(approveInfo.getQuantity())).toString());
                            ApproveInfoBinding.this.approveStatusText.setBackgroundResource(R.drawable.shape_stroke_green_7dp);
                            ApproveInfoBinding.this.approveStatusText.setTextColor(CommonUtilsKt.greenColor());
                            break;
                        case "OK(合格)":
                            ApproveInfoBinding.this.approveStatusText.setText((CharSequence) new StringBuilder("合格:").append(NumberFormatter.format(approveInfo.getQuantity())).toString());
                            ApproveInfoBinding.this.approveStatusText.setBackgroundResource(R.drawable.shape_stroke_green_7dp);
                            ApproveInfoBinding.this.approveStatusText.setTextColor(CommonUtilsKt.greenColor());
                            break;
                        case "NG":
                            ApproveInfoBinding.this.approveStatusText.setText((CharSequence) new StringBuilder("报废:").append(NumberFormatter.format(approveInfo.getQuantity())).toString());
                            ApproveInfoBinding.this.approveStatusText.setBackgroundResource(R.drawable.shape_stroke_red_7dp);
                            ApproveInfoBinding.this.approveStatusText.setTextColor(CommonUtilsKt.redColor());
                            break;
                        case "NG(报废)":
                            ApproveInfoBinding.this.approveStatusText.setText((CharSequence) new StringBuilder("报废:").append(NumberFormatter.format(approveInfo.getQuantity())).toString());
                            ApproveInfoBinding.this.approveStatusText.setBackgroundResource(R.drawable.shape_stroke_red_7dp);
                            ApproveInfoBinding.this.approveStatusText.setTextColor(CommonUtilsKt.redColor());
                            break;
                        case "RE":
                            ApproveInfoBinding.this.approveStatusText.setText((CharSequence) new StringBuilder("返工:").append(NumberFormatter.format(approveInfo.getQuantity())).toString());
                            ApproveInfoBinding.this.approveStatusText.setBackgroundResource(R.drawable.shape_stroke_orange_7dp);
                            ApproveInfoBinding.this.approveStatusText.setTextColor(CommonUtilsKt.orangeColor());
                            break;
                        case "RE(返工)":
                            ApproveInfoBinding.this.approveStatusText.setText((CharSequence) new StringBuilder("返工:").append(NumberFormatter.format(approveInfo.getQuantity())).toString());
                            ApproveInfoBinding.this.approveStatusText.setBackgroundResource(R.drawable.shape_stroke_orange_7dp);
                            ApproveInfoBinding.this.approveStatusText.setTextColor(CommonUtilsKt.orangeColor());
                            break;
                        // A null or unmatched type leaves the badge's text, background and colour
                        // as they already were on this view.
                        default:
                            break;
                    }
                }
            }
            TextViewBindingAdapter.setText(ApproveInfoBinding.this.approveActionText, workers);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        ApproveInfoBinding.sViewsWithIds.put(R.id.checkbox, 6);
        ApproveInfoBinding.sViewsWithIds.put(R.id.flow, 7);
        ApproveInfoBinding.sViewsWithIds.put(R.id.tv_hours, 8);
    }
}
