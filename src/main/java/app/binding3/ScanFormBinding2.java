/*
 * Binds an order form layout to an OrderViewModel in both directions. A change in any observed
 * ObservableField reaches onFieldChange, which sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears that mask and, for each dirty field, re-registers its
 * observer, reads its value and writes it into the paired view. Nine text watchers carry user
 * edits back the other way into the same fields, memo and batchNo also show or hide two rows, and
 * extraAttrs fills a chip container. Until setViewModel supplies a model, the fields bind as null,
 * both rows are hidden and the date texts have no click handler.
 */
package app.binding3;

import com.renberia.report.BR;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.renberia.lib.widget.ScanInputLayout;
import com.google.android.material.button.MaterialButton;
import app.ui.listeners.DialogHelper;
import com.blankj.utilcode.util.TimeUtils;
import kotlin.jvm.internal.Intrinsics;
import app.order.viewmodel.DeliveryDateListener;
import app.order.viewmodel.OrderDateListener;
import app.order.viewmodel.OrderViewModel;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public final class ScanFormBinding2 extends AbstractFormBinding {

    /**
     * Views that have an id but no binding expression, mapped to slots 15 to 18 of the bindings
     * array so the constructor can pick them out by index; slot 15 is mapped but never passed on.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.renberia.report.R.id.toolbar, 15);
        sViewsWithIds.put(com.renberia.report.R.id.scan_material, 16);
        sViewsWithIds.put(com.renberia.report.R.id.scan_customer, 17);
        sViewsWithIds.put(com.renberia.report.R.id.tv_submit, 18);
    }

    /**
     * Reverse half of the two-way binding for editText: on every text change it copies the view's
     * current text into viewModel.remark. While no model is bound, or remark is null, nothing is
     * written and the edit exists only in the view.
     */
    public InverseBindingListener mWatcherEdit = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(ScanFormBinding2.this.editText);
            OrderViewModel viewModel = ScanFormBinding2.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelRemark = viewModel.remark;
                if (viewModelRemark != null) {
                    viewModelRemark.set(text);
                }
            }
        }
    };

    /**
     * Cached between binding passes and only re-pointed at the current view model.
     */
    public EndDateClickListener mEndDateClickListener;

    /**
     * Created lazily in executeBindings the first time a non-null view model is bound.
     */
    public StartDateClickListener mStartDateClickListener;

    /**
     * Same pattern as mWatcherEdit, copying mFirstEditText into contractNo; each watcher pairs one
     * view with one field, and that pairing matches the forward setText calls in executeBindings
     * so a field shows in the same view it is edited from.
     */
    public InverseBindingListener mWatcherFirstEdit = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(ScanFormBinding2.this.mFirstEditText);
            OrderViewModel viewModel = ScanFormBinding2.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelContractNo = viewModel.contractNo;
                if (viewModelContractNo != null) {
                    viewModelContractNo.set(text);
                }
            }
        }
    };

    /**
     * Copies mSecondEditText into unitPrice, the field executeBindings shows in that view.
     */
    public InverseBindingListener mWatcherSecondEdit = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(ScanFormBinding2.this.mSecondEditText);
            OrderViewModel viewModel = ScanFormBinding2.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelUnitPrice = viewModel.unitPrice;
                if (viewModelUnitPrice != null) {
                    viewModelUnitPrice.set(text);
                }
            }
        }
    };

    /**
     * Copies mThirdEditText into totalPrice, the field executeBindings shows in that view.
     */
    public InverseBindingListener mWatcherThirdEdit = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(ScanFormBinding2.this.mThirdEditText);
            OrderViewModel viewModel = ScanFormBinding2.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelTotalPrice = viewModel.totalPrice;
                if (viewModelTotalPrice != null) {
                    viewModelTotalPrice.set(text);
                }
            }
        }
    };

    /**
     * Copies mFourthEditText into salesman, the field executeBindings shows in that view.
     */
    public InverseBindingListener mWatcherFourthEdit = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(ScanFormBinding2.this.mFourthEditText);
            OrderViewModel viewModel = ScanFormBinding2.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelSalesman = viewModel.salesman;
                if (viewModelSalesman != null) {
                    viewModelSalesman.set(text);
                }
            }
        }
    };

    /**
     * Copies mFifthEditText into orderNo, the field executeBindings shows in that view.
     */
    public InverseBindingListener mWatcherFifthEdit = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(ScanFormBinding2.this.mFifthEditText);
            OrderViewModel viewModel = ScanFormBinding2.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelOrderNo = viewModel.orderNo;
                if (viewModelOrderNo != null) {
                    viewModelOrderNo.set(text);
                }
            }
        }
    };

    /**
     * Copies mStartDateText, a TextView rather than an EditText, into orderDate whenever its text
     * changes, including changes made by setText during a binding pass.
     */
    public InverseBindingListener mWatcherStartDate = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(ScanFormBinding2.this.mStartDateText);
            OrderViewModel viewModel = ScanFormBinding2.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelOrderDate = viewModel.orderDate;
                if (viewModelOrderDate != null) {
                    viewModelOrderDate.set(text);
                }
            }
        }
    };

    /**
     * Copies mEndDateText into deliveryDate whenever its text changes, including changes made by
     * setText during a binding pass.
     */
    public InverseBindingListener mWatcherEndDate = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(ScanFormBinding2.this.mEndDateText);
            OrderViewModel viewModel = ScanFormBinding2.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelDeliveryDate = viewModel.deliveryDate;
                if (viewModelDeliveryDate != null) {
                    viewModelDeliveryDate.set(text);
                }
            }
        }
    };

    /**
     * Copies mRemarkText into quantity; executeBindings fills the same view from quantity, so the
     * two stay paired.
     */
    public InverseBindingListener mWatcherRemark = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(ScanFormBinding2.this.mRemarkText);
            OrderViewModel viewModel = ScanFormBinding2.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelQuantity = viewModel.quantity;
                if (viewModelQuantity != null) {
                    viewModelQuantity.set(text);
                }
            }
        }
    };

    /**
     * One bit per reason to rebind: bits 0 to 11 (values 1 through 2048) follow the twelve
     * observed fields in onFieldChange slot order, 4096 marks a new view model and 8192 a full
     * invalidation. Starting at -1 keeps hasPendingBindings true until the constructor's
     * invalidateAll narrows the mask to 8192.
     */
    public long mDirtyFlags = -1L;

    /**
     * View references unpacked by the constructor from fixed slots of the bindings array; which
     * field each one shows is decided in executeBindings and in the watchers above.
     */
    public final EditText mFirstEditText;
    public final EditText mFifthEditText;
    public final TextView mEndDateText;
    public final LinearLayout mEndDateRow;
    public final TextView mEndDateLabel;
    public final EditText mRemarkText;
    public final LinearLayout mChipContainer;
    public final EditText mFourthEditText;
    public final EditText mThirdEditText;
    public final EditText mSecondEditText;
    public final LinearLayout mStartDateRow;
    public final TextView mStartDateText;
    public final TextView mStartDateLabel;

    /**
     * mapBindings walks the inflated layout into a 19-slot array, indexes 0 to 18, which the
     * private constructor then unpacks by position.
     */
    public ScanFormBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private ScanFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes editText from slot 14, the two ScanInputLayouts from slots 17 and
        // 16 (scan_customer and scan_material in sViewsWithIds) and the button from slot 18. Each
        // cast depends on the slot holding that view type, and a mismatch fails with
        // ClassCastException during construction.
        super(bindingComponent, root, (EditText) bindings[14], (ScanInputLayout) bindings[17],
                (ScanInputLayout) bindings[16], (MaterialButton) bindings[18]);

        editText.setTag((Object)null);
        // Slot 0 is the root LinearLayout; it is untagged here but not kept in a field.
        LinearLayout scanMainLayout = (LinearLayout) bindings[0];
        scanMainLayout.setTag((Object)null);
        EditText firstEditText = (EditText) bindings[1];
        mFirstEditText = firstEditText;
        mFirstEditText.setTag((Object)null);
        EditText secondEditText = (EditText) bindings[10];
        mSecondEditText = secondEditText;
        mSecondEditText.setTag((Object)null);
        EditText thirdEditText = (EditText) bindings[11];
        mThirdEditText = thirdEditText;
        mThirdEditText.setTag((Object)null);
        EditText fourthEditText = (EditText) bindings[12];
        mFourthEditText = fourthEditText;
        mFourthEditText.setTag((Object)null);
        LinearLayout chipContainer = (LinearLayout) bindings[13];
        mChipContainer = chipContainer;
        mChipContainer.setTag((Object)null);
        EditText fifthEditText = (EditText) bindings[2];
        mFifthEditText = fifthEditText;
        mFifthEditText.setTag((Object)null);
        TextView startDateText = (TextView) bindings[3];
        mStartDateText = startDateText;
        mStartDateText.setTag((Object)null);
        TextView endDateText = (TextView) bindings[4];
        mEndDateText = endDateText;
        mEndDateText.setTag((Object)null);
        LinearLayout startDateRow = (LinearLayout) bindings[5];
        mStartDateRow = startDateRow;
        mStartDateRow.setTag((Object)null);
        TextView startDateLabel = (TextView) bindings[6];
        mStartDateLabel = startDateLabel;
        mStartDateLabel.setTag((Object)null);
        LinearLayout endDateRow = (LinearLayout) bindings[7];
        mEndDateRow = endDateRow;
        mEndDateRow.setTag((Object)null);
        TextView endDateLabel = (TextView) bindings[8];
        mEndDateLabel = endDateLabel;
        mEndDateLabel.setTag((Object)null);
        EditText remarkEditText = (EditText) bindings[9];
        mRemarkText = remarkEditText;
        mRemarkText.setTag((Object)null);

        // Registering the binding on the root under R.id.dataBinding lets the data binding library
        // find this instance from the view later.
        root.setTag(com.renberia.report.R.id.dataBinding, this);
        // Sets the mask to 8192 and schedules the first executeBindings, which attaches all nine
        // watchers and binds every field, with null values while no view model is set.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8192L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelUnitPrice((ObservableField)object, fieldId);
            case 1:
                return this.onChangeViewModelTotalPrice((ObservableField)object, fieldId);
            case 2:
                return this.onChangeViewModelMemo((ObservableField)object, fieldId);
            case 3:
                return this.onChangeViewModelRemark((ObservableField)object, fieldId);
            case 4:
                return this.onChangeViewModelContractNo((ObservableField)object, fieldId);
            case 5:
                return this.onChangeViewModelQuantity((ObservableField)object, fieldId);
            case 6:
                return this.onChangeViewModelOrderNo((ObservableField)object, fieldId);
            case 7:
                return this.onChangeViewModelExtraAttrs((ObservableField)object, fieldId);
            case 8:
                return this.onChangeViewModelSalesman((ObservableField)object, fieldId);
            case 9:
                return this.onChangeViewModelOrderDate((ObservableField)object, fieldId);
            case 10:
                return this.onChangeViewModelDeliveryDate((ObservableField)object, fieldId);
            case 11:
                return this.onChangeViewModelBatchNo((ObservableField)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Returns true only for field id 0, the id ObservableField reports on a plain set, and then
     * marks bit 1 so the next pass refreshes mSecondEditText; any other id leaves the mask
     * untouched and returns false.
     */
    private boolean onChangeViewModelUnitPrice(ObservableField viewModelUnitPrice, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    /**
     * Bit 2 makes the next pass re-read totalPrice into mThirdEditText.
     */
    private boolean onChangeViewModelTotalPrice(ObservableField viewModelTotalPrice, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    /**
     * Bit 4 makes the next pass re-read memo, which drives both mStartDateLabel's text and
     * mStartDateRow's visibility.
     */
    private boolean onChangeViewModelMemo(ObservableField viewModelMemo, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
    }

    /**
     * Bit 8 makes the next pass refresh editText from remark.
     */
    private boolean onChangeViewModelRemark(ObservableField viewModelRemark, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
    }

    /**
     * Bit 16 makes the next pass refresh mFirstEditText from contractNo.
     */
    private boolean onChangeViewModelContractNo(ObservableField viewModelContractNo, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
    }

    /**
     * Bit 32 makes the next pass refresh mRemarkText from quantity.
     */
    private boolean onChangeViewModelQuantity(ObservableField viewModelQuantity, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        }
    }

    /**
     * Bit 64 makes the next pass refresh mFifthEditText from orderNo.
     */
    private boolean onChangeViewModelOrderNo(ObservableField viewModelOrderNo, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        }
    }

    /**
     * Bit 128 makes the next pass rebuild mChipContainer from the extraAttrs list.
     */
    private boolean onChangeViewModelExtraAttrs(ObservableField viewModelExtraAttrs, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 128L;
                return true;
            }
        }
    }

    /**
     * Bit 256 makes the next pass refresh mFourthEditText from salesman.
     */
    private boolean onChangeViewModelSalesman(ObservableField viewModelSalesman, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 256L;
                return true;
            }
        }
    }

    /**
     * Bit 512 makes the next pass refresh mStartDateText from orderDate.
     */
    private boolean onChangeViewModelOrderDate(ObservableField viewModelOrderDate, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 512L;
                return true;
            }
        }
    }

    /**
     * Bit 1024 makes the next pass refresh mEndDateText from deliveryDate.
     */
    private boolean onChangeViewModelDeliveryDate(ObservableField viewModelDeliveryDate, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1024L;
                return true;
            }
        }
    }

    /**
     * Bit 2048 makes the next pass re-read batchNo, which sets mEndDateLabel's text and
     * mEndDateRow's visibility.
     */
    private boolean onChangeViewModelBatchNo(ObservableField viewModelBatchNo, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2048L;
                return true;
            }
        }
    }


    @Override
    public final void setViewModel(OrderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 4096L;
        }

        this.notifyPropertyChanged(11);
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((OrderViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen under the same lock the change handlers use, so a change
        // arriving while the pass runs sets a fresh bit and schedules another pass instead of
        // being wiped.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Read once into a local so the whole pass works against one model even if setViewModel
        // runs meanwhile; that call also sets bit 4096, so another pass follows.
        OrderViewModel viewModel = this.viewModel;
        String viewModelUnitPriceGet;
        String viewModelTotalPriceGet;
        String viewModelRemarkGet;
        String viewModelContractNoGet;
        String viewModelSalesmanGet;
        String viewModelBatchNoGet;
        String viewModelQuantityGet;
        String viewModelOrderNoGet;
        int batchRowVisibility;
        List viewModelExtraAttrsGet;
        String viewModelOrderDateGet;
        String viewModelDeliveryDateGet;
        EndDateClickListener endDateListener;
        int memoRowVisibility;
        StartDateClickListener startDateListener;
        String viewModelMemoGet;

        // 16383 covers bits 0 to 13, so this block runs if anything at all is dirty. Each test
        // below is one field's bit plus 12288 (4096 plus 8192); for example 12289 is 1 plus 12288,
        // so unitPrice is read when it changed, when the model was replaced or when everything was
        // invalidated.
        if ((dirtyFlags & 16383L) != 0L) {
            if ((dirtyFlags & 12289L) != 0L) {
                ObservableField viewModelUnitPrice;
                if (viewModel != null) {
                    viewModelUnitPrice = viewModel.unitPrice;
                } else {
                    viewModelUnitPrice = null;
                }

                // updateRegistration keeps slot 0 observing the current unitPrice object,
                // switching or dropping the listener when the model or field changed or is null;
                // the slot number is the localFieldId that onFieldChange later receives.
                updateRegistration(0, viewModelUnitPrice);
                if (viewModelUnitPrice != null) {
                    viewModelUnitPriceGet = (String)viewModelUnitPrice.get();
                } else {
                    viewModelUnitPriceGet = null;
                }
            } else {
                viewModelUnitPriceGet = null;
            }

            // The click listeners are touched only when the model was replaced or everything
            // invalidated, never on a single field change. With a model, the cached objects are
            // reused and re-pointed at it; with a null model both locals become null, which clears
            // the click handlers further down.
            if ((dirtyFlags & 12288L) != 0L && viewModel != null) {
                endDateListener = this.mEndDateClickListener;
                if (endDateListener == null) {
                    endDateListener = new EndDateClickListener();
                    this.mEndDateClickListener = endDateListener;
                }

                endDateListener.viewModel = viewModel;
                startDateListener = this.mStartDateClickListener;
                if (startDateListener == null) {
                    startDateListener = new StartDateClickListener();
                    this.mStartDateClickListener = startDateListener;
                }

                startDateListener.viewModel = viewModel;
            } else {
                endDateListener = null;
                startDateListener = null;
            }

            if ((dirtyFlags & 12290L) != 0L) {
                ObservableField viewModelTotalPrice;
                if (viewModel != null) {
                    viewModelTotalPrice = viewModel.totalPrice;
                } else {
                    viewModelTotalPrice = null;
                }

                updateRegistration(1, viewModelTotalPrice);
                if (viewModelTotalPrice != null) {
                    viewModelTotalPriceGet = (String)viewModelTotalPrice.get();
                } else {
                    viewModelTotalPriceGet = null;
                }
            } else {
                viewModelTotalPriceGet = null;
            }

            long memoDirtyFlags = dirtyFlags & 12292L;
            if (memoDirtyFlags != 0L) {
                ObservableField viewModelMemo;
                if (viewModel != null) {
                    viewModelMemo = viewModel.memo;
                } else {
                    viewModelMemo = null;
                }

                updateRegistration(2, viewModelMemo);
                if (viewModelMemo != null) {
                    viewModelMemoGet = (String)viewModelMemo.get();
                } else {
                    viewModelMemoGet = null;
                }

                // A null memo counts as length 0, so null and "" both hide the row while "x"
                // (length 1) shows it.
                boolean memoEmpty = (viewModelMemoGet != null ? viewModelMemoGet.length() : 0) == 0;
                if (memoDirtyFlags != 0L) {
                    dirtyFlags |= memoEmpty ? 32768L : 16384L;
                }

                // The row is hidden while the value is empty
                memoRowVisibility = memoEmpty ? View.GONE : View.VISIBLE;
            } else {
                // These defaults never reach a view, because the matching update below tests the
                // same mask that skipped this section.
                viewModelMemoGet = null;
                memoRowVisibility = 0;
            }

            if ((dirtyFlags & 12296L) != 0L) {
                ObservableField viewModelRemark;
                if (viewModel != null) {
                    viewModelRemark = viewModel.remark;
                } else {
                    viewModelRemark = null;
                }

                updateRegistration(3, viewModelRemark);
                if (viewModelRemark != null) {
                    viewModelRemarkGet = (String)viewModelRemark.get();
                } else {
                    viewModelRemarkGet = null;
                }
            } else {
                viewModelRemarkGet = null;
            }

            if ((dirtyFlags & 12304L) != 0L) {
                ObservableField viewModelContractNo;
                if (viewModel != null) {
                    viewModelContractNo = viewModel.contractNo;
                } else {
                    viewModelContractNo = null;
                }

                updateRegistration(4, viewModelContractNo);
                if (viewModelContractNo != null) {
                    viewModelContractNoGet = (String)viewModelContractNo.get();
                } else {
                    viewModelContractNoGet = null;
                }
            } else {
                viewModelContractNoGet = null;
            }

            if ((dirtyFlags & 12320L) != 0L) {
                ObservableField viewModelQuantity;
                if (viewModel != null) {
                    viewModelQuantity = viewModel.quantity;
                } else {
                    viewModelQuantity = null;
                }

                updateRegistration(5, viewModelQuantity);
                if (viewModelQuantity != null) {
                    viewModelQuantityGet = (String)viewModelQuantity.get();
                } else {
                    viewModelQuantityGet = null;
                }
            } else {
                viewModelQuantityGet = null;
            }

            if ((dirtyFlags & 12352L) != 0L) {
                ObservableField viewModelOrderNo;
                if (viewModel != null) {
                    viewModelOrderNo = viewModel.orderNo;
                } else {
                    viewModelOrderNo = null;
                }

                updateRegistration(6, viewModelOrderNo);
                if (viewModelOrderNo != null) {
                    viewModelOrderNoGet = (String)viewModelOrderNo.get();
                } else {
                    viewModelOrderNoGet = null;
                }
            } else {
                viewModelOrderNoGet = null;
            }

            if ((dirtyFlags & 12416L) != 0L) {
                ObservableField viewModelExtraAttrs;
                if (viewModel != null) {
                    viewModelExtraAttrs = viewModel.extraAttrs;
                } else {
                    viewModelExtraAttrs = null;
                }

                updateRegistration(7, viewModelExtraAttrs);
                // extraAttrs holds a List rather than a String and is cast unchecked; it is passed
                // on as is, null included.
                if (viewModelExtraAttrs != null) {
                    viewModelExtraAttrsGet = (List)viewModelExtraAttrs.get();
                } else {
                    viewModelExtraAttrsGet = null;
                }
            } else {
                viewModelExtraAttrsGet = null;
            }

            if ((dirtyFlags & 12544L) != 0L) {
                ObservableField viewModelSalesman;
                if (viewModel != null) {
                    viewModelSalesman = viewModel.salesman;
                } else {
                    viewModelSalesman = null;
                }

                updateRegistration(8, viewModelSalesman);
                if (viewModelSalesman != null) {
                    viewModelSalesmanGet = (String)viewModelSalesman.get();
                } else {
                    viewModelSalesmanGet = null;
                }
            } else {
                viewModelSalesmanGet = null;
            }

            if ((dirtyFlags & 12800L) != 0L) {
                ObservableField viewModelOrderDate;
                if (viewModel != null) {
                    viewModelOrderDate = viewModel.orderDate;
                } else {
                    viewModelOrderDate = null;
                }

                updateRegistration(9, viewModelOrderDate);
                if (viewModelOrderDate != null) {
                    viewModelOrderDateGet = (String)viewModelOrderDate.get();
                } else {
                    viewModelOrderDateGet = null;
                }
            } else {
                viewModelOrderDateGet = null;
            }

            if ((dirtyFlags & 13312L) != 0L) {
                ObservableField viewModelDeliveryDate;
                if (viewModel != null) {
                    viewModelDeliveryDate = viewModel.deliveryDate;
                } else {
                    viewModelDeliveryDate = null;
                }

                updateRegistration(10, viewModelDeliveryDate);
                if (viewModelDeliveryDate != null) {
                    viewModelDeliveryDateGet = (String)viewModelDeliveryDate.get();
                } else {
                    viewModelDeliveryDateGet = null;
                }
            } else {
                viewModelDeliveryDateGet = null;
            }

            long batchNoDirtyFlags = dirtyFlags & 14336L;
            if (batchNoDirtyFlags != 0L) {
                ObservableField viewModelBatchNo;
                if (viewModel != null) {
                    viewModelBatchNo = viewModel.batchNo;
                } else {
                    viewModelBatchNo = null;
                }

                updateRegistration(11, viewModelBatchNo);
                if (viewModelBatchNo != null) {
                    viewModelBatchNoGet = (String)viewModelBatchNo.get();
                } else {
                    viewModelBatchNoGet = null;
                }

                // Same null-as-empty rule as memo: null or "" hides mEndDateRow, and any non-empty
                // batchNo shows it.
                boolean batchNoEmpty = (viewModelBatchNoGet != null ? viewModelBatchNoGet.length() : 0) == 0;
                if (batchNoDirtyFlags != 0L) {
                    dirtyFlags |= batchNoEmpty ? 131072L : 65536L;
                }

                // The row is hidden while the value is empty
                batchRowVisibility = batchNoEmpty ? View.GONE : View.VISIBLE;
            } else {
                viewModelBatchNoGet = null;
                batchRowVisibility = 0;
            }
        } else {
            // Nothing was dirty, so every view update below is skipped and these placeholders only
            // give each local a definite value.
            viewModelDeliveryDateGet = null;
            viewModelExtraAttrsGet = null;
            viewModelOrderNoGet = null;
            viewModelUnitPriceGet = null;
            viewModelRemarkGet = null;
            viewModelContractNoGet = null;
            memoRowVisibility = 0;
            viewModelMemoGet = null;
            endDateListener = null;
            startDateListener = null;
            viewModelOrderDateGet = null;
            viewModelTotalPriceGet = null;
            viewModelSalesmanGet = null;
            batchRowVisibility = 0;
            viewModelBatchNoGet = null;
            viewModelQuantityGet = null;
        }

        if ((dirtyFlags & 12296L) != 0L) {
            // TextViewBindingAdapter.setText leaves the view alone when it already shows the same
            // text, which ends the round trip where a watcher writes a value back, the field
            // change schedules a pass, and that pass would set the text again.
            TextViewBindingAdapter.setText(editText, viewModelRemarkGet);
        }

        // The watchers are attached only on the first binding pass
        if ((dirtyFlags & 8192L) != 0L) {
            // Passing only the InverseBindingListener makes the adapter call it on every text
            // change; the adapter tracks the watcher it installed and removes it when a new one is
            // set, so a later invalidateAll does not stack duplicates.
            TextViewBindingAdapter.setTextWatcher(editText, null, null, null, mWatcherEdit);
            TextViewBindingAdapter.setTextWatcher(mFirstEditText, null, null, null, mWatcherFirstEdit);
            TextViewBindingAdapter.setTextWatcher(mSecondEditText, null, null, null, mWatcherSecondEdit);
            TextViewBindingAdapter.setTextWatcher(mThirdEditText, null, null, null, mWatcherThirdEdit);
            TextViewBindingAdapter.setTextWatcher(mFourthEditText, null, null, null, mWatcherFourthEdit);
            TextViewBindingAdapter.setTextWatcher(mFifthEditText, null, null, null, mWatcherFifthEdit);
            TextViewBindingAdapter.setTextWatcher(mStartDateText, null, null, null, mWatcherStartDate);
            TextViewBindingAdapter.setTextWatcher(mEndDateText, null, null, null, mWatcherEndDate);
            TextViewBindingAdapter.setTextWatcher(mRemarkText, null, null, null, mWatcherRemark);
        }

        if ((dirtyFlags & 12304L) != 0L) {
            TextViewBindingAdapter.setText(mFirstEditText, viewModelContractNoGet);
        }

        if ((dirtyFlags & 12289L) != 0L) {
            TextViewBindingAdapter.setText(mSecondEditText, viewModelUnitPriceGet);
        }

        if ((dirtyFlags & 12290L) != 0L) {
            TextViewBindingAdapter.setText(mThirdEditText, viewModelTotalPriceGet);
        }

        if ((dirtyFlags & 12544L) != 0L) {
            TextViewBindingAdapter.setText(mFourthEditText, viewModelSalesmanGet);
        }

        if ((dirtyFlags & 12416L) != 0L) {
            // The list may be null here when the model or its extraAttrs is null.
            BindingAdapters.setExtraAttrs(mChipContainer, viewModelExtraAttrsGet);
        }

        if ((dirtyFlags & 12352L) != 0L) {
            TextViewBindingAdapter.setText(mFifthEditText, viewModelOrderNoGet);
        }

        if ((dirtyFlags & 12288L) != 0L) {
            // With a null model both listeners are null, so taps on the two date texts do nothing
            // until a model is set.
            mStartDateText.setOnClickListener(startDateListener);
            mEndDateText.setOnClickListener(endDateListener);
        }

        if ((dirtyFlags & 12800L) != 0L) {
            TextViewBindingAdapter.setText(mStartDateText, viewModelOrderDateGet);
        }

        if ((dirtyFlags & 13312L) != 0L) {
            TextViewBindingAdapter.setText(mEndDateText, viewModelDeliveryDateGet);
        }

        if ((dirtyFlags & 12292L) != 0L) {
            // memo drives the start-date row and label and batchNo the end-date row and label
            // below; visibility and text are set under one mask in the same pass, so they always
            // change together.
            mStartDateRow.setVisibility(memoRowVisibility);
            TextViewBindingAdapter.setText(mStartDateLabel, viewModelMemoGet);
        }

        if ((dirtyFlags & 14336L) != 0L) {
            mEndDateRow.setVisibility(batchRowVisibility);
            TextViewBindingAdapter.setText(mEndDateLabel, viewModelBatchNoGet);
        }

        if ((dirtyFlags & 12320L) != 0L) {
            // mRemarkText shows quantity, the same field mWatcherRemark writes back to.
            TextViewBindingAdapter.setText(mRemarkText, viewModelQuantityGet);
        }
    }

    /**
     * Opens a date picker seeded from orderDate, for the model the last binding pass assigned.
     * requireNonNull makes a click fail at once if that model field is null.
     */
    public static final class StartDateClickListener implements View.OnClickListener {
        public OrderViewModel viewModel;

        @Override
        public final void onClick(View view) {
            OrderViewModel viewModel = this.viewModel;
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(view, "view");
            // orderDate has to parse with the yyyy-MM-dd pattern; if string2Date yields null, the
            // currentDate check below throws before any picker opens.
            Date currentDate = TimeUtils.string2Date(viewModel.orderDate.get(), "yyyy-MM-dd");
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            Intrinsics.checkNotNullExpressionValue(currentDate, "currentDate");
            // The picked result goes to a new OrderDateListener built around this same model.
            DialogHelper.showDatePicker(context, currentDate, new OrderDateListener(viewModel), 12);
        }
    }

    /**
     * Mirror of StartDateClickListener for deliveryDate: it seeds the picker from deliveryDate
     * with the same yyyy-MM-dd pattern and the same null checks, and hands the result to a
     * DeliveryDateListener.
     */
    public static final class EndDateClickListener implements View.OnClickListener {
        public OrderViewModel viewModel;

        @Override
        public final void onClick(View view) {
            OrderViewModel viewModel = this.viewModel;
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(view, "view");
            Date currentDate = TimeUtils.string2Date(viewModel.deliveryDate.get(), "yyyy-MM-dd");
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            Intrinsics.checkNotNullExpressionValue(currentDate, "currentDate");
            DialogHelper.showDatePicker(context, currentDate, new DeliveryDateListener(viewModel), 12);
        }
    }
}
