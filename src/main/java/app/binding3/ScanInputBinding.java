package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.h_2;
import androidx.databinding.j_2;
import androidx.lifecycle.LifecycleOwner;

import adapters.BindingAdapters;
import app.outbound.InRecordViewModel;
import com.renberia.lib.widget.ScanInputLayout;
import com.renberia.report.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds an InRecordViewModel to the scan form. Text inputs are two-way: view model fields fill the
 * inputs, and the text listeners below copy edits back. Repository, type and date fields are
 * one-way and go to labels.
 */
public final class ScanInputBinding extends ScanFormBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(20);
    public static final SparseIntArray VIEW_ID_MAP;
    public ScanInputBinding.PrimaryTextListener primaryTextListener = new ScanInputBinding.PrimaryTextListener();
    public ScanInputBinding.SecondaryTextListener secondaryTextListener = new ScanInputBinding.SecondaryTextListener();
    public ScanInputBinding.ThirdTextListener thirdTextListener = new ScanInputBinding.ThirdTextListener();
    public ScanInputBinding.FourthTextListener fourthTextListener = new ScanInputBinding.FourthTextListener();
    public ScanInputBinding.InCodeTextListener inCodeTextListener = new ScanInputBinding.InCodeTextListener();
    public ScanInputBinding.InUserTextListener inUserTextListener = new ScanInputBinding.InUserTextListener();
    public ScanInputBinding.LotNoTextListener lotNoTextListener = new ScanInputBinding.LotNoTextListener();
    /**
     * Dirty bits: 0–10 and 12–13 follow the updateRegistration slots in executeBindings (slot n
     * sets bit 1 << n). Bit 11 is the included header, 14 a replaced view model and 15
     * invalidateAll. Starting at -1 is overwritten by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final EditText inCodeInput;
    public final EditText inUserInput;
    public final EditText lotNoInput;

    static {
        // The layout_material_card include sits inside the view in slot 3 and is stored in slot
        // 16, which the constructor casts to MaterialItemBinding2.
        INCLUDES.setIncludes(3, new String[]{"layout_material_card"}, new int[]{16},
                new int[]{R.layout.layout_material_card});
        // Views that have ids but no expressions are found by id and placed in slots 15 and 17–19
        // of the bindings array.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.toolbar, 15);
        VIEW_ID_MAP.put(R.id.scan_type_num, 17);
        VIEW_ID_MAP.put(R.id.scan_input, 18);
        VIEW_ID_MAP.put(R.id.tv_submit, 19);
    }

    /**
     * Copies remarkInput's text into the view model's unitPrice field. With no view model or no
     * field, the edit is not stored.
     */
    public class FourthTextListener implements h_2 {
        public FourthTextListener() {
        }

        @Override
        public void a() {
            j_2<String> field;
            String text = BindingAdapters.getText(ScanInputBinding.this.remarkInput);
            InRecordViewModel inRecordViewModel = ScanInputBinding.this.viewModel;
            if (inRecordViewModel != null) {
                field = inRecordViewModel.unitPrice;
            } else {
                field = null;
            }
            if (field != null) {
                field.f(text);
            }
        }
    }

    /**
     * Copies inCodeInput's text into inCode. With no view model or no field, the edit is not
     * stored.
     */
    public class InCodeTextListener implements h_2 {
        public InCodeTextListener() {
        }

        @Override
        public void a() {
            j_2<String> field;
            String text = BindingAdapters.getText(ScanInputBinding.this.inCodeInput);
            InRecordViewModel inRecordViewModel = ScanInputBinding.this.viewModel;
            if (inRecordViewModel != null) {
                field = inRecordViewModel.inCode;
            } else {
                field = null;
            }
            if (field != null) {
                field.f(text);
            }
        }
    }

    /**
     * Copies inUserInput's text into inUser. With no view model or no field, the edit is not
     * stored.
     */
    public class InUserTextListener implements h_2 {
        public InUserTextListener() {
        }

        @Override
        public void a() {
            j_2<String> field;
            String text = BindingAdapters.getText(ScanInputBinding.this.inUserInput);
            InRecordViewModel inRecordViewModel = ScanInputBinding.this.viewModel;
            if (inRecordViewModel != null) {
                field = inRecordViewModel.inUser;
            } else {
                field = null;
            }
            if (field != null) {
                field.f(text);
            }
        }
    }

    /**
     * Copies lotNoInput's text into productionLotNo. With no view model or no field, the edit is
     * not stored.
     */
    public class LotNoTextListener implements h_2 {
        public LotNoTextListener() {
        }

        @Override
        public void a() {
            j_2<String> field;
            String text = BindingAdapters.getText(ScanInputBinding.this.lotNoInput);
            InRecordViewModel inRecordViewModel = ScanInputBinding.this.viewModel;
            if (inRecordViewModel != null) {
                field = inRecordViewModel.productionLotNo;
            } else {
                field = null;
            }
            if (field != null) {
                field.f(text);
            }
        }
    }

    /**
     * Copies codeInput's text into the view model's quantity field. With no view model or no
     * field, the edit is not stored.
     */
    public class PrimaryTextListener implements h_2 {
        public PrimaryTextListener() {
        }

        @Override
        public void a() {
            j_2<String> field;
            String text = BindingAdapters.getText(ScanInputBinding.this.codeInput);
            InRecordViewModel inRecordViewModel = ScanInputBinding.this.viewModel;
            if (inRecordViewModel != null) {
                field = inRecordViewModel.quantity;
            } else {
                field = null;
            }
            if (field != null) {
                field.f(text);
            }
        }
    }

    /**
     * Copies nameInput's text into the view model's remark field. With no view model or no field,
     * the edit is not stored.
     */
    public class SecondaryTextListener implements h_2 {
        public SecondaryTextListener() {
        }

        @Override
        public void a() {
            j_2<String> field;
            String text = BindingAdapters.getText(ScanInputBinding.this.nameInput);
            InRecordViewModel inRecordViewModel = ScanInputBinding.this.viewModel;
            if (inRecordViewModel != null) {
                field = inRecordViewModel.remark;
            } else {
                field = null;
            }
            if (field != null) {
                field.f(text);
            }
        }
    }

    /**
     * Copies countInput's text into the view model's totalPrice field. With no view model or no
     * field, the edit is not stored.
     */
    public class ThirdTextListener implements h_2 {
        public ThirdTextListener() {
        }

        @Override
        public void a() {
            j_2<String> field;
            String text = BindingAdapters.getText(ScanInputBinding.this.countInput);
            InRecordViewModel inRecordViewModel = ScanInputBinding.this.viewModel;
            if (inRecordViewModel != null) {
                field = inRecordViewModel.totalPrice;
            } else {
                field = null;
            }
            if (field != null) {
                field.f(text);
            }
        }
    }

    public ScanInputBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills 20 slots from the layout's binding tags and VIEW_ID_MAP. The private
        // constructor then casts them.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 20, INCLUDES, VIEW_ID_MAP));
    }

    private ScanInputBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot indices must match the layout and VIEW_ID_MAP. A slot holding another view type
        // fails this cast at runtime.
        super(bindingComponent, view, (MaterialItemBinding2) bindings[16], (EditText) bindings[7],
                (EditText) bindings[14], (EditText) bindings[13], (EditText) bindings[12],
                (ScanInputLayout) bindings[18], (ScanInputLayout) bindings[17], (TextView) bindings[9],
                (TextView) bindings[8], (TextView) bindings[11], (TextView) bindings[10],
                (MaterialButton) bindings[19], (TextView) bindings[4], (TextView) bindings[1]);
        ViewDataBinding header = this.headerBinding;
        if (header != null) {
            header.p = this;
        }
        // mapBindings has already used these tags, so they are cleared from the views.
        this.codeInput.setTag(null);
        this.nameInput.setTag(null);
        this.countInput.setTag(null);
        this.remarkInput.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.inCodeInput = (EditText) bindings[2];
        this.inCodeInput.setTag(null);
        ((LinearLayout) bindings[3]).setTag(null);
        this.inUserInput = (EditText) bindings[5];
        this.inUserInput.setTag(null);
        this.lotNoInput = (EditText) bindings[6];
        this.lotNoInput.setTag(null);
        this.dateView.setTag(null);
        this.timeView.setTag(null);
        this.unitView.setTag(null);
        this.totalView.setTag(null);
        this.hintView.setTag(null);
        this.errorView.setTag(null);
        // Lets this binding be looked up again from its root view.
        view.setTag(R.id.dataBinding, this);
        // Schedules the first full bind, which also attaches the text listeners.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next one.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        InRecordViewModel inRecordViewModel = this.viewModel;
        String inDate = null;
        int warehouseVisibility;
        String unitPrice;
        String totalPrice;
        String productionLotNo;
        String inCode;
        String remark;
        String quantity;
        String shelves;
        String warehouse;
        int shelvesVisibility;
        String area;
        String typeStr;
        int areaVisibility;
        String inUser;
        String location;
        int locationVisibility;
        // 0xf7ff is every bit from 0 to 15 except 0x800. A change to the header alone skips all
        // field reads.
        if ((dirty & 0xf7ffL) != 0L) {
            // 0xc001 = 0x8000 | 0x4000 | 0x1: invalidateAll, a new view model, or a warehouse
            // change. Each field mask below follows the same pattern.
            long warehouseDirty = dirty & 0xc001L;
            if (warehouseDirty != 0L) {
                j_2 warehouseField;
                if (inRecordViewModel != null) {
                    warehouseField = inRecordViewModel.repositoryWarehouse;
                } else {
                    warehouseField = null;
                }
                // Registering on every read moves slot 0 to the current model's field. The slot
                // number must match its case in onFieldChange.
                updateRegistration(0, warehouseField);
                if (warehouseField != null) {
                    warehouse = (String) warehouseField.b;
                } else {
                    warehouse = null;
                }
                // Null and "" both count as empty.
                boolean warehouseEmpty = (warehouse != null ? warehouse.length() : 0) == 0;
                if (warehouseDirty != 0L) {
                    dirty |= warehouseEmpty ? 8388608L : 4194304L;
                }
                // An empty value hides its label (INVISIBLE).
                warehouseVisibility = warehouseEmpty ? 4 : 0;
            } else {
                warehouseVisibility = 0;
                warehouse = null;
            }
            long locationDirty = dirty & 0xc002L;
            if (locationDirty != 0L) {
                j_2 locationField;
                if (inRecordViewModel != null) {
                    locationField = inRecordViewModel.repositoryLocation;
                } else {
                    locationField = null;
                }
                updateRegistration(1, locationField);
                if (locationField != null) {
                    location = (String) locationField.b;
                } else {
                    location = null;
                }
                boolean locationEmpty = (location != null ? location.length() : 0) == 0;
                if (locationDirty != 0L) {
                    dirty |= locationEmpty ? 131072L : 65536L;
                }
                locationVisibility = locationEmpty ? 4 : 0;
            } else {
                location = null;
                locationVisibility = 0;
            }
            if ((dirty & 0xc004L) != 0L) {
                j_2 unitPriceField;
                if (inRecordViewModel != null) {
                    unitPriceField = inRecordViewModel.unitPrice;
                } else {
                    unitPriceField = null;
                }
                updateRegistration(2, unitPriceField);
                if (unitPriceField != null) {
                    unitPrice = (String) unitPriceField.b;
                } else {
                    unitPrice = null;
                }
            } else {
                unitPrice = null;
            }
            if ((dirty & 0xc008L) != 0L) {
                j_2 totalPriceField;
                if (inRecordViewModel != null) {
                    totalPriceField = inRecordViewModel.totalPrice;
                } else {
                    totalPriceField = null;
                }
                updateRegistration(3, totalPriceField);
                if (totalPriceField != null) {
                    totalPrice = (String) totalPriceField.b;
                } else {
                    totalPrice = null;
                }
            } else {
                totalPrice = null;
            }
            if ((dirty & 0xc010L) != 0L) {
                j_2 lotNoField;
                if (inRecordViewModel != null) {
                    lotNoField = inRecordViewModel.productionLotNo;
                } else {
                    lotNoField = null;
                }
                updateRegistration(4, lotNoField);
                if (lotNoField != null) {
                    productionLotNo = (String) lotNoField.b;
                } else {
                    productionLotNo = null;
                }
            } else {
                productionLotNo = null;
            }
            if ((dirty & 0xc020L) != 0L) {
                j_2 inCodeField;
                if (inRecordViewModel != null) {
                    inCodeField = inRecordViewModel.inCode;
                } else {
                    inCodeField = null;
                }
                updateRegistration(5, inCodeField);
                if (inCodeField != null) {
                    inCode = (String) inCodeField.b;
                } else {
                    inCode = null;
                }
            } else {
                inCode = null;
            }
            if ((dirty & 0xc040L) != 0L) {
                j_2 remarkField;
                if (inRecordViewModel != null) {
                    remarkField = inRecordViewModel.remark;
                } else {
                    remarkField = null;
                }
                updateRegistration(6, remarkField);
                if (remarkField != null) {
                    remark = (String) remarkField.b;
                } else {
                    remark = null;
                }
            } else {
                remark = null;
            }
            if ((dirty & 0xc080L) != 0L) {
                j_2 quantityField;
                if (inRecordViewModel != null) {
                    quantityField = inRecordViewModel.quantity;
                } else {
                    quantityField = null;
                }
                updateRegistration(7, quantityField);
                if (quantityField != null) {
                    quantity = (String) quantityField.b;
                } else {
                    quantity = null;
                }
            } else {
                quantity = null;
            }
            long areaDirty = dirty & 0xc100L;
            if (areaDirty != 0L) {
                j_2 areaField;
                if (inRecordViewModel != null) {
                    areaField = inRecordViewModel.repositoryArea;
                } else {
                    areaField = null;
                }
                updateRegistration(8, areaField);
                if (areaField != null) {
                    area = (String) areaField.b;
                } else {
                    area = null;
                }
                boolean areaEmpty = (area != null ? area.length() : 0) == 0;
                if (areaDirty != 0L) {
                    dirty |= areaEmpty ? 524288L : 262144L;
                }
                areaVisibility = areaEmpty ? 4 : 0;
            } else {
                area = null;
                areaVisibility = 0;
            }
            if ((dirty & 0xc200L) != 0L) {
                j_2 typeStrField;
                if (inRecordViewModel != null) {
                    typeStrField = inRecordViewModel.typeStr;
                } else {
                    typeStrField = null;
                }
                updateRegistration(9, typeStrField);
                if (typeStrField != null) {
                    typeStr = (String) typeStrField.b;
                } else {
                    typeStr = null;
                }
            } else {
                typeStr = null;
            }
            long shelvesDirty = dirty & 0xc400L;
            if (shelvesDirty != 0L) {
                j_2 shelvesField;
                if (inRecordViewModel != null) {
                    shelvesField = inRecordViewModel.repositoryShelves;
                } else {
                    shelvesField = null;
                }
                updateRegistration(10, shelvesField);
                if (shelvesField != null) {
                    shelves = (String) shelvesField.b;
                } else {
                    shelves = null;
                }
                boolean shelvesEmpty = (shelves != null ? shelves.length() : 0) == 0;
                if (shelvesDirty != 0L) {
                    dirty |= shelvesEmpty ? 2097152L : 1048576L;
                }
                shelvesVisibility = shelvesEmpty ? 4 : 0;
            } else {
                shelves = null;
                shelvesVisibility = 0;
            }
            // inUser uses slot 12 and bit 0x1000 because bit 11 belongs to the header. 0xd000 =
            // 0x8000 | 0x4000 | 0x1000.
            if ((dirty & 0xd000L) != 0L) {
                j_2 inUserField;
                if (inRecordViewModel != null) {
                    inUserField = inRecordViewModel.inUser;
                } else {
                    inUserField = null;
                }
                updateRegistration(12, inUserField);
                if (inUserField != null) {
                    inUser = (String) inUserField.b;
                } else {
                    inUser = null;
                }
            } else {
                inUser = null;
            }
            // 0xe000 = 0x8000 | 0x4000 | 0x2000.
            if ((dirty & 0xe000L) != 0L) {
                j_2 inDateField;
                if (inRecordViewModel != null) {
                    inDateField = inRecordViewModel.inDate;
                } else {
                    inDateField = null;
                }
                updateRegistration(13, inDateField);
                if (inDateField != null) {
                    // With no field, inDate keeps its initial null.
                    inDate = (String) inDateField.b;
                }
            }
        } else {
            warehouse = null;
            location = null;
            unitPrice = null;
            inUser = null;
            inCode = null;
            productionLotNo = null;
            remark = null;
            quantity = null;
            totalPrice = null;
            area = null;
            shelves = null;
            typeStr = null;
            inDate = null;
            areaVisibility = 0;
            warehouseVisibility = 0;
            locationVisibility = 0;
            shelvesVisibility = 0;
        }
        if ((dirty & 0xc080L) != 0L) {
            BindingAdapters.setText(this.codeInput, quantity);
        }
        // Bit 15 is set only by invalidateAll(): attach the two-way text listeners once.
        if ((dirty & 0x8000L) != 0L) {
            BindingAdapters.setTextWatcher(this.codeInput, this.primaryTextListener);
            BindingAdapters.setTextWatcher(this.nameInput, this.secondaryTextListener);
            BindingAdapters.setTextWatcher(this.countInput, this.thirdTextListener);
            BindingAdapters.setTextWatcher(this.remarkInput, this.fourthTextListener);
            BindingAdapters.setTextWatcher(this.inCodeInput, this.inCodeTextListener);
            BindingAdapters.setTextWatcher(this.inUserInput, this.inUserTextListener);
            BindingAdapters.setTextWatcher(this.lotNoInput, this.lotNoTextListener);
        }
        if ((dirty & 0xc040L) != 0L) {
            BindingAdapters.setText(this.nameInput, remark);
        }
        if ((dirty & 0xc008L) != 0L) {
            BindingAdapters.setText(this.countInput, totalPrice);
        }
        if ((dirty & 0xc004L) != 0L) {
            BindingAdapters.setText(this.remarkInput, unitPrice);
        }
        if ((dirty & 0xc020L) != 0L) {
            BindingAdapters.setText(this.inCodeInput, inCode);
        }
        if ((dirty & 0xd000L) != 0L) {
            BindingAdapters.setText(this.inUserInput, inUser);
        }
        if ((dirty & 0xc010L) != 0L) {
            BindingAdapters.setText(this.lotNoInput, productionLotNo);
        }
        if ((dirty & 0xc100L) != 0L) {
            BindingAdapters.setText(this.dateView, area);
            this.dateView.setVisibility(areaVisibility);
        }
        if ((dirty & 0xc001L) != 0L) {
            BindingAdapters.setText(this.timeView, warehouse);
            this.timeView.setVisibility(warehouseVisibility);
        }
        if ((dirty & 0xc002L) != 0L) {
            BindingAdapters.setText(this.unitView, location);
            this.unitView.setVisibility(locationVisibility);
        }
        if ((dirty & 0xc400L) != 0L) {
            BindingAdapters.setText(this.totalView, shelves);
            this.totalView.setVisibility(shelvesVisibility);
        }
        if ((dirty & 0xc200L) != 0L) {
            BindingAdapters.setText(this.hintView, typeStr);
        }
        if ((dirty & 0xe000L) != 0L) {
            BindingAdapters.setText(this.errorView, inDate);
        }
        // Runs on every pass, including one started only by bit 11.
        this.headerBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32768L;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelRepositoryWarehouse((j_2) object, fieldId);
            case 1:
                return onChangeViewModelRepositoryLocation((j_2) object, fieldId);
            case 2:
                return onChangeViewModelUnitPrice((j_2) object, fieldId);
            case 3:
                return onChangeViewModelTotalPrice((j_2) object, fieldId);
            case 4:
                return onChangeViewModelProductionLotNo((j_2) object, fieldId);
            case 5:
                return onChangeViewModelInCode((j_2) object, fieldId);
            case 6:
                return onChangeViewModelRemark((j_2) object, fieldId);
            case 7:
                return onChangeViewModelQuantity((j_2) object, fieldId);
            case 8:
                return onChangeViewModelRepositoryArea((j_2) object, fieldId);
            case 9:
                return onChangeViewModelTypeStr((j_2) object, fieldId);
            case 10:
                return onChangeViewModelRepositoryShelves((j_2) object, fieldId);
            case 11:
                return onChangeHeaderBinding((MaterialItemBinding2) object, fieldId);
            case 12:
                return onChangeViewModelInUser((j_2) object, fieldId);
            case 13:
                return onChangeViewModelInDate((j_2) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelRepositoryWarehouse(j_2 repositoryWarehouse, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRepositoryLocation(j_2 repositoryLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUnitPrice(j_2 unitPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTotalPrice(j_2 totalPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProductionLotNo(j_2 productionLotNo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelInCode(j_2 inCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRemark(j_2 remark, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelQuantity(j_2 quantity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRepositoryArea(j_2 repositoryArea, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTypeStr(j_2 typeStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRepositoryShelves(j_2 repositoryShelves, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Nothing in executeBindings tests bit 11. It only makes the binding pending, and the
     * resulting pass ends by running the header's bindings.
     */
    private boolean onChangeHeaderBinding(MaterialItemBinding2 headerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelInUser(j_2 inUser, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelInDate(j_2 inDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included header gets the same owner.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(InRecordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }
}
