/*
 * Renders a WorkOrderInfo into a card: root visibility, customer, drawing name, identifier,
 * quantities, planned completion date, a scan result line and extra table rows. setWorkOrderInfo
 * sets dirty bit 2 and invalidateAll sets bit 8. executeBindings then takes and clears the flags
 * and runs three sections keyed by masks 9, 10 and 12. Bit 8 is in all three masks, so a full
 * invalidation rewrites every view, while a new info rewrites only the text section. A null info
 * hides the card, and a null customer, drawing name or identifier becomes empty text.
 */
package app.databinding.report;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.helper.NumberFormatter;
import app.work.manager.WorkOrderExtraFields;
import com.renberia.module.mes.work.data.bean.WorkOrderInfo;
import com.renberia.report.BR;
import com.renberia.report.R;
import kotlin.jvm.internal.Intrinsics;

public final class ScanResultCardBindingImpl extends ScanResultCardBinding {
    /**
     * Only iv_clear has an id entry, at slot 11. mapBindings finds slots 0 to 10 through the
     * views' binding tags, which is why each of those views has its tag cleared afterwards.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final FrameLayout frameLayout;
    /**
     * -1 sets every bit, so the first pass runs all three sections. That includes masks 9 and 12,
     * whose bits 1 and 4 are set nowhere else in this class.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final TextView completeQuantityText;
    public final TextView identifyText;
    public final TextView planCompleteDateText;
    public final TextView planQuantityText;
    public final TextView customerText;
    public final TableRow extraRow;
    public final TableRow secondRow;
    public final TextView drawingNameText;

    static {
        viewIdMap.put(R.id.iv_clear, 11);
    }

    public ScanResultCardBindingImpl(DataBindingComponent component, View view) {
        // 12 slots, running from the root at 0 to iv_clear at 11.
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, null, viewIdMap));
    }

    private ScanResultCardBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The icon comes from slot 11 and the result text from slot 2. The base constructor stores
        // both before the fields below are assigned.
        super(component, view, (ImageView)bindings[11], (TextView)bindings[2]);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout)bindings[1];
        this.frameLayout.setTag(null);
        this.planCompleteDateText = (TextView)bindings[10];
        this.planCompleteDateText.setTag(null);
        this.identifyText = (TextView)bindings[3];
        this.identifyText.setTag(null);
        this.drawingNameText = (TextView)bindings[4];
        this.drawingNameText.setTag(null);
        this.extraRow = (TableRow)bindings[5];
        this.extraRow.setTag(null);
        this.secondRow = (TableRow)bindings[6];
        this.secondRow.setTag(null);
        this.customerText = (TextView)bindings[7];
        this.customerText.setTag(null);
        this.planQuantityText = (TextView)bindings[8];
        this.planQuantityText.setTag(null);
        this.completeQuantityText = (TextView)bindings[9];
        this.completeQuantityText.setTag(null);
        this.resultText.setTag(null);
        view.setTag(R.id.dataBinding, this);

        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized(this) {
            dirty = this.dirtyFlags;
            // Zeroing under the lock makes a setter that runs during this pass mark fresh bits and
            // cause another pass.
            this.dirtyFlags = 0L;
        }

        WorkOrderInfo info = this.workOrderInfo;
        // Mask 9 is bits 1 and 8. A dirty value of 2 from setWorkOrderInfo alone gives 2 & 9 = 0,
        // so the second row keeps whatever visibility it had.
        long secondRowDirty = 9L & dirty;
        int secondRowVisibility;
        if(secondRowDirty != 0L) {
            // safeUnbox turns the null Boolean into false, so whenever this section runs the
            // second row gets GONE (8).
            boolean shown = ViewDataBinding.safeUnbox((Boolean)null);
            if(secondRowDirty != 0L) {
                dirty |= shown ? 8192L : 4096L;
            }

            if(!shown) {
                secondRowVisibility = 8;
            } else {
                secondRowVisibility = 0;
            }
        } else {
            secondRowVisibility = 0;
        }

        // Mask 10 is bits 2 and 8, so both setWorkOrderInfo and invalidateAll enter this branch.
        // For example, a dirty value of 8 gives 8 & 10 = 8.
        long infoDirty = dirty & 10L;
        String drawingName;
        String customer;
        String planCompleteDate;
        boolean scanResultNull;
        boolean customerNull;
        String planQuantity;
        boolean drawingNameNull;
        boolean identifyNull;
        String completeQuantity;
        int rootVisibility;
        String identify;
        String scanResult;
        if(infoDirty != 0L) {
            // Starts at 0, so a null info still yields a formatted plan quantity, just as
            // completeQuantityValue is set to 0 in the null branch.
            float planQuantityValue = 0.0F;
            String scanText;
            float completeQuantityValue;
            if(info != null) {
                customer = info.getCustomer();
                planCompleteDate = info.getPlanCompleteDate();
                planQuantityValue = info.getPlanQuantity();
                drawingName = info.getDrawingName();
                scanText = info.getScanText();
                identify = info.getIdentify();
                completeQuantityValue = info.getCompleteQuantity();
            } else {
                customer = null;
                planCompleteDate = null;
                drawingName = null;
                scanText = null;
                identify = null;
                completeQuantityValue = 0.0F;
            }

            scanResultNull = true;
            boolean hasInfo = info != null;
            if(infoDirty != 0L) {
                dirty |= hasInfo ? 512L : 256L;
            }

            // The null tests are recorded here so that the text section below can substitute empty
            // strings without calling the getters again.
            customerNull = customer == null;
            planQuantity = NumberFormatter.format(planQuantityValue);
            drawingNameNull = drawingName == null;
            // String concatenation never yields null, so scanResultNull is cleared below for every
            // info and the empty-string fallback is not taken for this line.
            scanResult = "\u626b\u63cf\u7ed3\u679c : " + scanText;
            identifyNull = identify == null;
            completeQuantity = NumberFormatter.format(completeQuantityValue);
            // The whole card is hidden while info is null.
            rootVisibility = hasInfo ? View.VISIBLE : View.GONE;
            if((dirty & 10L) != 0L) {
                dirty |= customerNull ? 32L : 16L;
            }

            if((dirty & 10L) != 0L) {
                dirty |= drawingNameNull ? 128L : 64L;
            }

            if((dirty & 10L) != 0L) {
                dirty |= identifyNull ? 32768L : 16384L;
            }

            if(scanResult != null) {
                scanResultNull = false;
            }

            if((dirty & 10L) != 0L) {
                dirty |= scanResultNull ? 131072L : 65536L;
            }
        } else {
            identifyNull = false;
            customerNull = false;
            scanResultNull = false;
            drawingNameNull = false;
            // This value is never applied, because the text section below uses the same mask 10 as
            // this branch and is skipped along with it.
            rootVisibility = 0;
            scanResult = null;
            planQuantity = null;
            customer = null;
            planCompleteDate = null;
            drawingName = null;
            identify = null;
            completeQuantity = null;
        }

        // Mask 12 is bits 4 and 8, so only invalidateAll or the initial -1 reach this section.
        long frameDirty = dirty & 12L;
        int frameVisibility;
        if(frameDirty != 0L) {
            // safeUnbox of null gives false, so whenever this section runs the frame is set
            // VISIBLE (0).
            boolean hidden = ViewDataBinding.safeUnbox((Boolean)null);
            if(frameDirty != 0L) {
                dirty |= hidden ? 2048L : 1024L;
            }

            if(hidden) {
                frameVisibility = 8;
            } else {
                frameVisibility = 0;
            }
        } else {
            frameVisibility = 0;
        }

        // Same mask as infoDirty. The bits added since then all lie outside 10, so this is true
        // exactly when the info branch ran and set every local used below.
        long textDirty = 10L & dirty;
        if(textDirty != 0L) {
            // A null customer, drawing name or identifier shows as empty text. planCompleteDate is
            // passed on unchanged, even when it is null.
            if(customerNull) {
                customer = "";
            }

            if(drawingNameNull) {
                drawingName = "";
            }

            if(identifyNull) {
                identify = "";
            }

            if(scanResultNull) {
                scanResult = "";
            }
        } else {
            identify = null;
            drawingName = null;
            scanResult = null;
            customer = null;
        }

        if(textDirty != 0L) {
            // Visibility is set together with the texts, so a null info hides the card in the same
            // pass that clears its fields.
            this.rootLayout.setVisibility(rootVisibility);
            TextViewBindingAdapter.setText(this.planCompleteDateText, planCompleteDate);
            TextViewBindingAdapter.setText(this.identifyText, identify);
            TextViewBindingAdapter.setText(this.drawingNameText, drawingName);
            TableRow row = this.extraRow;
            // checkNotNullParameter throws if the row is null, before the extension call runs.
            Intrinsics.checkNotNullParameter(row, "<this>");
            // Called on every text pass with the current info, which is null whenever the card has
            // just been hidden.
            WorkOrderExtraFields.instance.fillExtraFieldRows(row, info);

            TextViewBindingAdapter.setText(this.customerText, customer);
            TextViewBindingAdapter.setText(this.planQuantityText, planQuantity);
            TextViewBindingAdapter.setText(this.completeQuantityText, completeQuantity);
            TextViewBindingAdapter.setText(this.resultText, scanResult);
        }

        if((dirty & 12L) != 0L) {
            this.frameLayout.setVisibility(frameVisibility);
        }

        if((dirty & 9L) != 0L) {
            this.secondRow.setVisibility(secondRowVisibility);
        }

    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only the workOrderInfo id is accepted. Any other id returns false, meaning the variable
        // is not part of this layout.
        if (BR.workOrderInfo == variableId) {
            setWorkOrderInfo((WorkOrderInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 8 alone satisfies masks 9, 10 and 12, so one call refreshes every section.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setWorkOrderInfo(WorkOrderInfo workOrderInfo) {
        this.workOrderInfo = workOrderInfo;
        synchronized(this) {
            // OR keeps a pending bit 8. Bit 2 reaches only the mask 10 section, so the frame and
            // the second row keep their visibility.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(3);
        this.requestRebind();
    }
}
