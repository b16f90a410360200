/*
 * Binds a work order and three display inputs onto the scan-result card. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the object lock, computes texts and visibilities for only the dirty groups, and
 * pushes them to the views. Bits 1, 2, 4 and 8 mark the first-row switch, the second-row switch,
 * the work order and the image path. Bit 32 marks everything, and each group's mask includes 32,
 * so a full invalidation refreshes every group.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renberia.module.mes.work.data.bean.WorkOrderInfo;
import com.renberia.report.R;

import app.ui.helper.NumberFormatter;

import app.work.manager.WorkOrderExtraFields;


import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ScanResultBindingImpl extends ScanResultBinding {
    /**
     * Lists views that have ids but no bound expressions, together with each one's slot in the
     * array that mapBindings returns.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits. After construction they are read and written only inside synchronized
     * (this) blocks.
     */
    public long mDirtyFlags;
    public final LinearLayout rootLayout;
    public final FrameLayout remarkLayout;
    public final TableRow firstRow;
    public final TextView customerNoView;
    public final TextView planQuantityView;
    public final TextView completeQuantityView;
    public final TextView planCompleteDateView;
    public final TextView identifyView;
    public final TextView drawingNameView;
    public final TableRow imageRow;
    public final ImageView imageView;
    public final TableRow workOrderRow;
    public final TableRow secondRow;
    public final TextView customerView;

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits together means a setter that runs during the rest of this
        // method sets fresh bits and triggers a later pass, instead of its change being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The variables are read after the lock is released, so a value set in the meantime may
        // show in this pass and again in the next one.
        Boolean showFirstRow = this.showFirstRow;
        Boolean showSecondRow = this.showSecondRow;
        WorkOrderInfo workOrder = this.workOrder;
        String imagePath = this.imagePath;
        // Mask 33 is bit 1 (the first-row switch) plus bit 32 (invalidate all).
        long firstRowDirty = dirtyFlags & 33;
        int firstRowVisibility;
        if (firstRowDirty != 0) {
            // safeUnbox turns a null Boolean into false, so an unset switch hides the row. False
            // or null gives visibility 8 (View.GONE) and true gives 0 (View.VISIBLE).
            boolean firstRowShown = ViewDataBinding.safeUnbox(showFirstRow);
            if (firstRowDirty != 0) {
                // Branch bits like these are set only on the local copy and never stored back. Of
                // them, only 4096 is read later, in the image path check.
                dirtyFlags |= firstRowShown ? 2048 : 1024;
            }
            if (!firstRowShown) {
                firstRowVisibility = 8;
            } else {
                firstRowVisibility = 0;
            }
        } else {
            firstRowVisibility = 0;
        }
        // The second row follows the same pattern with mask 34, which is bit 2 plus bit 32.
        long secondRowDirty = dirtyFlags & 34;
        int secondRowVisibility;
        if (secondRowDirty != 0) {
            boolean secondRowShown = ViewDataBinding.safeUnbox(showSecondRow);
            if (secondRowDirty != 0) {
                dirtyFlags |= secondRowShown ? 2097152 : 1048576;
            }
            if (!secondRowShown) {
                secondRowVisibility = 8;
            } else {
                secondRowVisibility = 0;
            }
        } else {
            secondRowVisibility = 0;
        }
        long workOrderDirty = dirtyFlags & 36;
        String customer;
        String customerNo;
        String drawingName;
        String identify;
        boolean customerIsNull;
        boolean customerNoIsNull;
        boolean drawingNameIsNull;
        boolean identifyIsNull;
        boolean scanResultIsNull;
        String planCompleteDate;
        String planQuantityText;
        String completeQuantityText;
        int rootVisibility;
        String scanResultText;
        if (workOrderDirty != 0) {
            float planQuantity;
            float completeQuantity;
            String scanText;
            // With no work order, every text is null and both quantities are 0.0f, which
            // NumberFormatter still formats into text.
            if (workOrder != null) {
                customer = workOrder.getCustomer();
                customerNo = workOrder.getCustomerNo();
                planCompleteDate = workOrder.getPlanCompleteDate();
                planQuantity = workOrder.getPlanQuantity();
                completeQuantity = workOrder.getCompleteQuantity();
                drawingName = workOrder.getDrawingName();
                scanText = workOrder.getScanText();
                identify = workOrder.getIdentify();
            } else {
                planQuantity = 0.0f;
                completeQuantity = 0.0f;
                scanText = null;
                customer = null;
                customerNo = null;
                planCompleteDate = null;
                drawingName = null;
                identify = null;
            }
            boolean hasWorkOrder = workOrder != null;
            if (workOrderDirty != 0) {
                dirtyFlags |= hasWorkOrder ? 32768 : 16384;
            }
            customerIsNull = customer == null;
            customerNoIsNull = customerNo == null;
            planQuantityText = NumberFormatter.format(planQuantity);
            completeQuantityText = NumberFormatter.format(completeQuantity);
            drawingNameIsNull = drawingName == null;
            // String concatenation never yields null, so scanResultIsNull below is always false
            // here, and a null scanText appears as the word null after the prefix.
            scanResultText = "扫描结果 : " + scanText;
            identifyIsNull = identify == null;
            // The whole card is GONE when there is no work order and VISIBLE otherwise.
            rootVisibility = hasWorkOrder ? 0 : 8;
            if ((dirtyFlags & 36) != 0) {
                dirtyFlags |= customerIsNull ? 128 : 64;
            }
            if ((dirtyFlags & 36) != 0) {
                dirtyFlags |= customerNoIsNull ? 131072 : 65536;
            }
            if ((dirtyFlags & 36) != 0) {
                dirtyFlags |= drawingNameIsNull ? 512 : 256;
            }
            if ((dirtyFlags & 36) != 0) {
                dirtyFlags |= identifyIsNull ? 33554432 : 16777216;
            }
            scanResultIsNull = scanResultText == null;
            if ((dirtyFlags & 36) != 0) {
                dirtyFlags |= scanResultIsNull ? 134217728 : 67108864;
            }
        } else {
            customerIsNull = false;
            identifyIsNull = false;
            scanResultIsNull = false;
            customerNoIsNull = false;
            drawingNameIsNull = false;
            rootVisibility = 0;
            scanResultText = null;
            customer = null;
            customerNo = null;
            drawingName = null;
            identify = null;
            planCompleteDate = null;
            planQuantityText = null;
            completeQuantityText = null;
        }
        // Mask 40 is bit 8 (the image path) plus bit 32.
        long imagePathDirty = dirtyFlags & 40;
        boolean imagePathIsNull;
        if (imagePathDirty != 0) {
            imagePathIsNull = imagePath == null;
            if (imagePathDirty != 0) {
                if (imagePathIsNull) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
        } else {
            imagePathIsNull = false;
        }
        // Mask 48 pairs bit 16 with bit 32. No setter here sets bit 16, so this group runs only
        // after invalidateAll.
        long remarkDirty = dirtyFlags & 48;
        int remarkVisibility;
        if (remarkDirty != 0) {
            // The value being unboxed is always null, so remarkHidden is false and the remark
            // layout is set VISIBLE whenever this group runs.
            boolean remarkHidden = ViewDataBinding.safeUnbox((Boolean) null);
            if (remarkDirty != 0) {
                dirtyFlags |= remarkHidden ? 524288 : 262144;
            }
            if (remarkHidden) {
                remarkVisibility = 8;
            } else {
                remarkVisibility = 0;
            }
        } else {
            remarkVisibility = 0;
        }
        String customerText;
        String identifyText;
        String customerNoText;
        String scanResultDisplay;
        String drawingNameText;
        // Nulls become empty strings so the views show blank text. planCompleteDate skips this
        // step and is passed on unchanged.
        if ((dirtyFlags & 36) != 0) {
            customerText = customerIsNull ? "" : customer;
            identifyText = identifyIsNull ? "" : identify;
            customerNoText = customerNoIsNull ? "" : customerNo;
            scanResultDisplay = scanResultIsNull ? "" : scanResultText;
            drawingNameText = drawingNameIsNull ? "" : drawingName;
        } else {
            scanResultDisplay = null;
            customerNoText = null;
            customerText = null;
            drawingNameText = null;
            identifyText = null;
        }
        // Bit 4096 was set above only when the path is dirty and non-null; in that case an empty
        // path counts as empty. For example, "" gives true and hides the image row, null is forced
        // to true below, and any non-empty path leaves the row VISIBLE.
        boolean imagePathEmpty = (dirtyFlags & 4096) != 0 && (imagePath != null ? imagePath.length() : 0) == 0;
        long imageRowDirty = dirtyFlags & 40;
        int imageRowVisibility;
        if (imageRowDirty != 0) {
            if (imagePathIsNull) {
                imagePathEmpty = true;
            }
            if (imageRowDirty != 0) {
                dirtyFlags |= imagePathEmpty ? 8388608 : 4194304;
            }
            if (imagePathEmpty) {
                imageRowVisibility = 8;
            } else {
                imageRowVisibility = 0;
            }
        } else {
            imageRowVisibility = 0;
        }
        // View updates run only for dirty groups, so a group that was not touched keeps whatever
        // its views last showed.
        if ((dirtyFlags & 36) != 0) {
            this.rootLayout.setVisibility(rootVisibility);
            TextViewBindingAdapter.setText(this.customerNoView, customerNoText);
            TextViewBindingAdapter.setText(this.planQuantityView, planQuantityText);
            TextViewBindingAdapter.setText(this.completeQuantityView, completeQuantityText);
            TextViewBindingAdapter.setText(this.planCompleteDateView, planCompleteDate);
            TextViewBindingAdapter.setText(this.identifyView, identifyText);
            TextViewBindingAdapter.setText(this.drawingNameView, drawingNameText);
            TableRow row = this.workOrderRow;
            // checkNotNullParameter throws if the row is null. Only then are the extra field rows
            // filled from the work order, which may itself be null here.
            Intrinsics.checkNotNullParameter(row, "<this>");
            WorkOrderExtraFields.instance.fillExtraFieldRows(row, workOrder);
            TextViewBindingAdapter.setText(this.customerView, customerText);
            TextViewBindingAdapter.setText(this.scanResultView, scanResultDisplay);
        }
        if ((dirtyFlags & 48) != 0) {
            this.remarkLayout.setVisibility(remarkVisibility);
        }
        if ((dirtyFlags & 33) != 0) {
            this.firstRow.setVisibility(firstRowVisibility);
        }
        if ((dirtyFlags & 40) != 0) {
            this.imageRow.setVisibility(imageRowVisibility);
            // The image load runs on every pass that touches this group, even when the path is
            // null or empty and the row is hidden.
            ImageBindings.loadImage(this.imageView, imagePath);
        }
        if ((dirtyFlags & 34) != 0) {
            this.secondRow.setVisibility(secondRowVisibility);
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // iv_clear goes into slot 15, the slot the constructor reads for the clear icon.
        sparseIntArray.put(R.id.iv_clear, 15);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the initial 32, until the first
            // executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than adding to them; 32 alone is enough because every group
            // mask includes it.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark anything dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Ids 10, 9, 3 and 8 route to the four setters. Any other id returns false, so the caller
        // knows the variable does not belong to this layout.
        if (variableId == 10) {
            setShowFirstRow((Boolean) variable);
        } else if (variableId == 9) {
            setShowSecondRow((Boolean) variable);
        } else if (variableId == 3) {
            setWorkOrder((WorkOrderInfo) variable);
        } else if (variableId == 8) {
            setImagePath((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override // app.binding.ScanResultBinding
    public void setWorkOrder(WorkOrderInfo workOrder) {
        // The field is written before the dirty bit, so the pass that requestRebind triggers sees
        // the new value.
        this.workOrder = workOrder;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // The property id sent to observers is the same id setVariable uses for this setter.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override // app.binding.ScanResultBinding
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
        synchronized (this) {
            // Bit 8 marks only the image group, so setting the path leaves the texts and the other
            // rows untouched on the next pass.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override // app.binding.ScanResultBinding
    public void setShowFirstRow(Boolean showFirstRow) {
        this.showFirstRow = showFirstRow;
        synchronized (this) {
            // Bit 1 refreshes only the first row's visibility.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override // app.binding.ScanResultBinding
    public void setShowSecondRow(Boolean showSecondRow) {
        this.showSecondRow = showSecondRow;
        synchronized (this) {
            // Bit 2 refreshes only the second row's visibility.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    public ScanResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree into a 16-slot array, and the private constructor then
        // reads each slot by a fixed index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private ScanResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 15 becomes the clear icon and slot 2 the scan result text, and both are passed up
        // to ScanResultBinding.
        super(bindingComponent, root, (ImageView) bindings[15], (TextView) bindings[2]);
        // -1 marks every bit; invalidateAll below then replaces it with 32 and requests the first
        // pass.
        this.mDirtyFlags = -1;
        LinearLayout rootLinearLayout = (LinearLayout) bindings[0];
        this.rootLayout = rootLinearLayout;
        // Each bound view's tag is cleared once the view has been located, so the lookup tags do
        // not remain on the views.
        rootLinearLayout.setTag(null);
        this.remarkLayout = (FrameLayout) bindings[1];
        this.remarkLayout.setTag(null);
        this.firstRow = (TableRow) bindings[10];
        this.firstRow.setTag(null);
        this.customerNoView = (TextView) bindings[11];
        this.customerNoView.setTag(null);
        this.planQuantityView = (TextView) bindings[12];
        this.planQuantityView.setTag(null);
        this.completeQuantityView = (TextView) bindings[13];
        this.completeQuantityView.setTag(null);
        this.planCompleteDateView = (TextView) bindings[14];
        this.planCompleteDateView.setTag(null);
        this.identifyView = (TextView) bindings[3];
        this.identifyView.setTag(null);
        this.drawingNameView = (TextView) bindings[4];
        this.drawingNameView.setTag(null);
        this.imageRow = (TableRow) bindings[5];
        this.imageRow.setTag(null);
        this.imageView = (ImageView) bindings[6];
        this.imageView.setTag(null);
        this.workOrderRow = (TableRow) bindings[7];
        this.workOrderRow.setTag(null);
        this.secondRow = (TableRow) bindings[8];
        this.secondRow.setTag(null);
        this.customerView = (TextView) bindings[9];
        this.customerView.setTag(null);
        this.scanResultView.setTag(null);
        // Registering the binding under R.id.dataBinding lets data binding find this object from
        // the root view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
