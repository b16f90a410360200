/*
 * Provides two-way binding between a scanning form, an InRecordViewModel and an included material
 * card header. executeBindings reads thirteen ObservableField values from the view model into edit
 * texts and labels. Seven inverse listeners carry user edits from seven of those EditTexts back
 * into their fields. Each field is registered under a local id, 0 to 13 with 11 reserved for the
 * header, so a change arrives in onFieldChange, sets that bit and requests a rebind. setViewModel
 * sets bit 14 and invalidateAll sets bit 15, and either one forces every field to be reread.
 */
package app.binding3;

import com.renberia.report.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.outbound.InRecordViewModel;
import com.renberia.lib.widget.ScanInputLayout;
import com.renberia.report.R;
import com.google.android.material.button.MaterialButton;

public final class ScanInputBinding extends ScanFormBinding {
    /**
     * Describes a layout with 20 binding slots. The static block adds the included material card,
     * whose binding lands in slot 16.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(20);
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * There is one InverseBindingListener per editable field. Each is attached to its EditText on
     * a bit-15 pass and pushes the typed text into the view model.
     */
    public ScanInputBinding.PrimaryTextListener primaryTextListener = new ScanInputBinding.PrimaryTextListener();
    public ScanInputBinding.SecondaryTextListener secondaryTextListener = new ScanInputBinding.SecondaryTextListener();
    public ScanInputBinding.ThirdTextListener thirdTextListener = new ScanInputBinding.ThirdTextListener();
    public ScanInputBinding.FourthTextListener fourthTextListener = new ScanInputBinding.FourthTextListener();
    public ScanInputBinding.InCodeTextListener inCodeTextListener = new ScanInputBinding.InCodeTextListener();
    public ScanInputBinding.InUserTextListener inUserTextListener = new ScanInputBinding.InUserTextListener();
    public ScanInputBinding.LotNoTextListener lotNoTextListener = new ScanInputBinding.LotNoTextListener();
    /**
     * Bits 0 to 10, 12 and 13 mark a changed view model field by its local id. Bit 11 marks the
     * header binding, bit 14 a new view model and bit 15 a full invalidation. The -1 start value
     * does not matter, because the constructor's invalidateAll overwrites it with bit 15 alone.
     */
    public long dirtyFlags = -1L;
    public final EditText inCodeInput;
    public final EditText inUserInput;
    public final EditText lotNoInput;

    static {
        // Slot 3, a LinearLayout, hosts layout_material_card. The card's binding goes into slot
        // 16, and the constructor casts it to MaterialItemBinding2 for the header.
        INCLUDES.setIncludes(3, new String[]{"layout_material_card"}, new int[]{16},
                new int[]{R.layout.layout_material_card});
        // Views found by id go into slots 15, 17, 18 and 19. Slots 17 to 19 are among those passed
        // to the superclass constructor.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.toolbar, 15);
        VIEW_ID_MAP.put(R.id.scan_type_num, 17);
        VIEW_ID_MAP.put(R.id.scan_input, 18);
        VIEW_ID_MAP.put(R.id.tv_submit, 19);
    }

    /**
     * Copies remarkInput's current text into the view model's unitPrice field. If no view model or
     * no unitPrice field is set, the typed text is dropped and nothing in the model changes.
     */
    public class FourthTextListener implements InverseBindingListener {
        public FourthTextListener() {
        }

        @Override
        public void onChange() {
            ObservableField<String> field;
            String text = TextViewBindingAdapter.getTextString(ScanInputBinding.this.remarkInput);
            InRecordViewModel inRecordViewModel = ScanInputBinding.this.viewModel;
            if (inRecordViewModel != null) {
                field = inRecordViewModel.unitPrice;
            } else {
                field = null;
            }
            if (field != null) {
                field.set(text);
            }
        }
    }

    /**
     * Feeds inCodeInput's text into the inCode field, and does nothing while the view model or the
     * field is null.
     */
    public class InCodeTextListener implements InverseBindingListener {
        public InCodeTextListener() {
        }

        @Override
        public void onChange() {
            ObservableField<String> field;
            String text = TextViewBindingAdapter.getTextString(ScanInputBinding.this.inCodeInput);
            InRecordViewModel inRecordViewModel = ScanInputBinding.this.viewModel;
            if (inRecordViewModel != null) {
                field = inRecordViewModel.inCode;
            } else {
                field = null;
            }
            if (field != null) {
                field.set(text);
            }
        }
    }

    /**
     * Feeds inUserInput's text into inUser. The field's change then sets bit 12 through
     * onFieldChange, and the next pass writes that text back into the same input.
     */
    public class InUserTextListener implements InverseBindingListener {
        public InUserTextListener() {
        }

        @Override
        public void onChange() {
            ObservableField<String> field;
            String text = TextViewBindingAdapter.getTextString(ScanInputBinding.this.inUserInput);
            InRecordViewModel inRecordViewModel = ScanInputBinding.this.viewModel;
            if (inRecordViewModel != null) {
                field = inRecordViewModel.inUser;
            } else {
                field = null;
            }
            if (field != null) {
                field.set(text);
            }
        }
    }

    /**
     * Feeds lotNoInput's text into productionLotNo, using the same null checks as the other
     * listeners.
     */
    public class LotNoTextListener implements InverseBindingListener {
        public LotNoTextListener() {
        }

        @Override
        public void onChange() {
            ObservableField<String> field;
            String text = TextViewBindingAdapter.getTextString(ScanInputBinding.this.lotNoInput);
            InRecordViewModel inRecordViewModel = ScanInputBinding.this.viewModel;
            if (inRecordViewModel != null) {
                field = inRecordViewModel.productionLotNo;
            } else {
                field = null;
            }
            if (field != null) {
                field.set(text);
            }
        }
    }

    /**
     * Feeds codeInput's text into quantity. Example: typing "12" sets quantity to "12", then
     * onFieldChange case 7 sets 0x80, and the next pass matches mask 0xc080 and writes "12" back
     * into codeInput.
     */
    public class PrimaryTextListener implements InverseBindingListener {
        public PrimaryTextListener() {
        }

        @Override
        public void onChange() {
            ObservableField<String> field;
            String text = TextViewBindingAdapter.getTextString(ScanInputBinding.this.codeInput);
            InRecordViewModel inRecordViewModel = ScanInputBinding.this.viewModel;
            if (inRecordViewModel != null) {
                field = inRecordViewModel.quantity;
            } else {
                field = null;
            }
            if (field != null) {
                field.set(text);
            }
        }
    }

    /**
     * Feeds nameInput's text into remark, the field that executeBindings shows again in nameInput.
     */
    public class SecondaryTextListener implements InverseBindingListener {
        public SecondaryTextListener() {
        }

        @Override
        public void onChange() {
            ObservableField<String> field;
            String text = TextViewBindingAdapter.getTextString(ScanInputBinding.this.nameInput);
            InRecordViewModel inRecordViewModel = ScanInputBinding.this.viewModel;
            if (inRecordViewModel != null) {
                field = inRecordViewModel.remark;
            } else {
                field = null;
            }
            if (field != null) {
                field.set(text);
            }
        }
    }

    /**
     * Feeds countInput's text into totalPrice, which executeBindings shows again in countInput.
     */
    public class ThirdTextListener implements InverseBindingListener {
        public ThirdTextListener() {
        }

        @Override
        public void onChange() {
            ObservableField<String> field;
            String text = TextViewBindingAdapter.getTextString(ScanInputBinding.this.countInput);
            InRecordViewModel inRecordViewModel = ScanInputBinding.this.viewModel;
            if (inRecordViewModel != null) {
                field = inRecordViewModel.totalPrice;
            } else {
                field = null;
            }
            if (field != null) {
                field.set(text);
            }
        }
    }

    /**
     * mapBindings fills 20 slots, using INCLUDES for the card header and VIEW_ID_MAP for the views
     * found by id.
     */
    public ScanInputBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 20, INCLUDES, VIEW_ID_MAP));
    }

    private ScanInputBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes the header binding from slot 16, the listed views and the two ScanInputLayouts
        // from slots 18 and 17 to the superclass. The superclass holds the codeInput, nameInput,
        // countInput, remarkInput, label and headerBinding fields used below that this class does
        // not declare.
        super(bindingComponent, view, (MaterialItemBinding2) bindings[16], (EditText) bindings[7],
                (EditText) bindings[14], (EditText) bindings[13], (EditText) bindings[12],
                (ScanInputLayout) bindings[18], (ScanInputLayout) bindings[17], (TextView) bindings[9],
                (TextView) bindings[8], (TextView) bindings[11], (TextView) bindings[10],
                (MaterialButton) bindings[19], (TextView) bindings[4], (TextView) bindings[1]);
        // Registers the included card as a contained binding when the layout provided one.
        // hasPendingBindings, invalidateAll and setLifecycleOwner call headerBinding without a
        // null check, so they rely on it being set.
        ViewDataBinding header = this.headerBinding;
        if (header != null) {
            setContainedBinding(header);
        }
        this.codeInput.setTag(null);
        this.nameInput.setTag(null);
        this.countInput.setTag(null);
        this.remarkInput.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // The three EditTexts declared in this class come from slots 2, 5 and 6. The other inputs
        // are held by the superclass.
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
        view.setTag(R.id.dataBinding, this);
        // Sets bit 15 and requests the first pass, which reads every field, writes every view and
        // attaches the seven text watchers.
        invalidateAll();
    }

    /**
     * Runs a rebind pass in three steps: snapshot and clear the flags, read only the fields whose
     * masks match, then write only the views whose masks match.
     */
    @Override
    public final void executeBindings() {
        long dirty;
        // The flags are taken and cleared under the lock, so a field change that arrives during
        // this pass sets a new bit and triggers another pass instead of being lost.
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
        // 0xf7ff is every bit from 0 to 15 except bit 11. A header-only change (0x800) therefore
        // skips all field reads and leaves every local null. It also matches none of the setText
        // masks below, so only executeBindingsOn runs at the end.
        if ((dirty & 0xf7ffL) != 0L) {
            // Each field mask combines the field's own bit with bits 14 and 15. A field is
            // therefore reread when it changed, when the view model was replaced or after
            // invalidateAll. Here 0xc001 uses bit 0 for the warehouse field.
            long warehouseDirty = dirty & 0xc001L;
            if (warehouseDirty != 0L) {
                ObservableField warehouseField;
                if (inRecordViewModel != null) {
                    warehouseField = inRecordViewModel.repositoryWarehouse;
                } else {
                    warehouseField = null;
                }
                // updateRegistration ties local id 0 to the field just found, so its later changes
                // come back through onFieldChange case 0. It runs on every read, so the id follows
                // the current view model's field.
                updateRegistration(0, warehouseField);
                if (warehouseField != null) {
                    warehouse = (String) warehouseField.get();
                } else {
                    warehouse = null;
                }
                // A null value counts as empty, because both null and "" give length 0.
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
                ObservableField locationField;
                if (inRecordViewModel != null) {
                    locationField = inRecordViewModel.repositoryLocation;
                } else {
                    locationField = null;
                }
                updateRegistration(1, locationField);
                if (locationField != null) {
                    location = (String) locationField.get();
                } else {
                    location = null;
                }
                // Example: "A-01" has length 4, so locationVisibility is 0 (VISIBLE), while null
                // or "" gives 4.
                boolean locationEmpty = (location != null ? location.length() : 0) == 0;
                if (locationDirty != 0L) {
                    dirty |= locationEmpty ? 131072L : 65536L;
                }
                locationVisibility = locationEmpty ? 4 : 0;
            } else {
                location = null;
                locationVisibility = 0;
            }
            // Plain text fields such as unitPrice are only read and registered; they have no
            // visibility rule.
            if ((dirty & 0xc004L) != 0L) {
                ObservableField unitPriceField;
                if (inRecordViewModel != null) {
                    unitPriceField = inRecordViewModel.unitPrice;
                } else {
                    unitPriceField = null;
                }
                updateRegistration(2, unitPriceField);
                if (unitPriceField != null) {
                    unitPrice = (String) unitPriceField.get();
                } else {
                    unitPrice = null;
                }
            } else {
                unitPrice = null;
            }
            if ((dirty & 0xc008L) != 0L) {
                ObservableField totalPriceField;
                if (inRecordViewModel != null) {
                    totalPriceField = inRecordViewModel.totalPrice;
                } else {
                    totalPriceField = null;
                }
                updateRegistration(3, totalPriceField);
                if (totalPriceField != null) {
                    totalPrice = (String) totalPriceField.get();
                } else {
                    totalPrice = null;
                }
            } else {
                totalPrice = null;
            }
            if ((dirty & 0xc010L) != 0L) {
                ObservableField lotNoField;
                if (inRecordViewModel != null) {
                    lotNoField = inRecordViewModel.productionLotNo;
                } else {
                    lotNoField = null;
                }
                updateRegistration(4, lotNoField);
                if (lotNoField != null) {
                    productionLotNo = (String) lotNoField.get();
                } else {
                    productionLotNo = null;
                }
            } else {
                productionLotNo = null;
            }
            if ((dirty & 0xc020L) != 0L) {
                ObservableField inCodeField;
                if (inRecordViewModel != null) {
                    inCodeField = inRecordViewModel.inCode;
                } else {
                    inCodeField = null;
                }
                updateRegistration(5, inCodeField);
                if (inCodeField != null) {
                    inCode = (String) inCodeField.get();
                } else {
                    inCode = null;
                }
            } else {
                inCode = null;
            }
            if ((dirty & 0xc040L) != 0L) {
                ObservableField remarkField;
                if (inRecordViewModel != null) {
                    remarkField = inRecordViewModel.remark;
                } else {
                    remarkField = null;
                }
                updateRegistration(6, remarkField);
                if (remarkField != null) {
                    remark = (String) remarkField.get();
                } else {
                    remark = null;
                }
            } else {
                remark = null;
            }
            if ((dirty & 0xc080L) != 0L) {
                ObservableField quantityField;
                if (inRecordViewModel != null) {
                    quantityField = inRecordViewModel.quantity;
                } else {
                    quantityField = null;
                }
                updateRegistration(7, quantityField);
                if (quantityField != null) {
                    quantity = (String) quantityField.get();
                } else {
                    quantity = null;
                }
            } else {
                quantity = null;
            }
            long areaDirty = dirty & 0xc100L;
            if (areaDirty != 0L) {
                ObservableField areaField;
                if (inRecordViewModel != null) {
                    areaField = inRecordViewModel.repositoryArea;
                } else {
                    areaField = null;
                }
                updateRegistration(8, areaField);
                if (areaField != null) {
                    area = (String) areaField.get();
                } else {
                    area = null;
                }
                // Area follows the same rule as warehouse and location: if the field is null or
                // empty, dateView is set INVISIBLE below.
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
                ObservableField typeStrField;
                if (inRecordViewModel != null) {
                    typeStrField = inRecordViewModel.typeStr;
                } else {
                    typeStrField = null;
                }
                updateRegistration(9, typeStrField);
                if (typeStrField != null) {
                    typeStr = (String) typeStrField.get();
                } else {
                    typeStr = null;
                }
            } else {
                typeStr = null;
            }
            long shelvesDirty = dirty & 0xc400L;
            if (shelvesDirty != 0L) {
                ObservableField shelvesField;
                if (inRecordViewModel != null) {
                    shelvesField = inRecordViewModel.repositoryShelves;
                } else {
                    shelvesField = null;
                }
                updateRegistration(10, shelvesField);
                if (shelvesField != null) {
                    shelves = (String) shelvesField.get();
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
            // inUser uses local id 12 because id 11 is taken by the header binding, which is why
            // its mask is 0xd000 (bits 12, 14 and 15).
            if ((dirty & 0xd000L) != 0L) {
                ObservableField inUserField;
                if (inRecordViewModel != null) {
                    inUserField = inRecordViewModel.inUser;
                } else {
                    inUserField = null;
                }
                updateRegistration(12, inUserField);
                if (inUserField != null) {
                    inUser = (String) inUserField.get();
                } else {
                    inUser = null;
                }
            } else {
                inUser = null;
            }
            // inDate uses id 13 with mask 0xe000. Its local variable starts as null, so it needs
            // no else branch.
            if ((dirty & 0xe000L) != 0L) {
                ObservableField inDateField;
                if (inRecordViewModel != null) {
                    inDateField = inRecordViewModel.inDate;
                } else {
                    inDateField = null;
                }
                updateRegistration(13, inDateField);
                if (inDateField != null) {
                    inDate = (String) inDateField.get();
                }
            }
        } else {
            // Reached only when the flags are 0 or 0x800. Every value stays null and every
            // visibility stays 0, but none of the setText masks below match, so nothing here is
            // written to a view.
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
        // Each input shows the same field its inverse listener writes, so edits round-trip:
        // codeInput with quantity, nameInput with remark, countInput with totalPrice and
        // remarkInput with unitPrice.
        if ((dirty & 0xc080L) != 0L) {
            TextViewBindingAdapter.setText(this.codeInput, quantity);
        }
        // Bit 15 is set only by invalidateAll(): attach the two-way text listeners once.
        if ((dirty & 0x8000L) != 0L) {
            // Each watcher is given null before, on and after callbacks, so only the inverse
            // listener reacts when the text changes.
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, this.primaryTextListener);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.secondaryTextListener);
            TextViewBindingAdapter.setTextWatcher(this.countInput, null, null, null, this.thirdTextListener);
            TextViewBindingAdapter.setTextWatcher(this.remarkInput, null, null, null, this.fourthTextListener);
            TextViewBindingAdapter.setTextWatcher(this.inCodeInput, null, null, null, this.inCodeTextListener);
            TextViewBindingAdapter.setTextWatcher(this.inUserInput, null, null, null, this.inUserTextListener);
            TextViewBindingAdapter.setTextWatcher(this.lotNoInput, null, null, null, this.lotNoTextListener);
        }
        if ((dirty & 0xc040L) != 0L) {
            TextViewBindingAdapter.setText(this.nameInput, remark);
        }
        if ((dirty & 0xc008L) != 0L) {
            TextViewBindingAdapter.setText(this.countInput, totalPrice);
        }
        if ((dirty & 0xc004L) != 0L) {
            TextViewBindingAdapter.setText(this.remarkInput, unitPrice);
        }
        if ((dirty & 0xc020L) != 0L) {
            TextViewBindingAdapter.setText(this.inCodeInput, inCode);
        }
        if ((dirty & 0xd000L) != 0L) {
            TextViewBindingAdapter.setText(this.inUserInput, inUser);
        }
        if ((dirty & 0xc010L) != 0L) {
            TextViewBindingAdapter.setText(this.lotNoInput, productionLotNo);
        }
        // These four labels take both text and visibility under one mask, so a label becomes
        // visible again as soon as its field is non-empty. The pairs are area to dateView,
        // warehouse to timeView, location to unitView and shelves to totalView.
        if ((dirty & 0xc100L) != 0L) {
            TextViewBindingAdapter.setText(this.dateView, area);
            this.dateView.setVisibility(areaVisibility);
        }
        if ((dirty & 0xc001L) != 0L) {
            TextViewBindingAdapter.setText(this.timeView, warehouse);
            this.timeView.setVisibility(warehouseVisibility);
        }
        if ((dirty & 0xc002L) != 0L) {
            TextViewBindingAdapter.setText(this.unitView, location);
            this.unitView.setVisibility(locationVisibility);
        }
        if ((dirty & 0xc400L) != 0L) {
            TextViewBindingAdapter.setText(this.totalView, shelves);
            this.totalView.setVisibility(shelvesVisibility);
        }
        // typeStr goes to errorView and inDate goes to hintView, with text only and no visibility
        // change.
        if ((dirty & 0xc200L) != 0L) {
            TextViewBindingAdapter.setText(this.errorView, typeStr);
        }
        if ((dirty & 0xe000L) != 0L) {
            TextViewBindingAdapter.setText(this.hintView, inDate);
        }
        // The included header always runs its own pending bindings at the end of the pass,
        // whatever flags this binding had.
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work in either this binding or the header counts. The lock covers only this
        // binding's flags.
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
            // Assigns bit 15 alone and discards any other pending bits. Bit 15 is in every field
            // mask, so all fields are still reread, and it also reattaches the text watchers.
            this.dirtyFlags = 32768L;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local id to a handler that sets the matching dirty bit. Example: a
        // repositoryShelves change arrives as id 10, sets 0x400 and returns true, while ids
        // outside 0 to 13 return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelRepositoryWarehouse((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelRepositoryLocation((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelUnitPrice((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelTotalPrice((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelProductionLotNo((ObservableField) object, fieldId);
            case 5:
                return onChangeViewModelInCode((ObservableField) object, fieldId);
            case 6:
                return onChangeViewModelRemark((ObservableField) object, fieldId);
            case 7:
                return onChangeViewModelQuantity((ObservableField) object, fieldId);
            case 8:
                return onChangeViewModelRepositoryArea((ObservableField) object, fieldId);
            case 9:
                return onChangeViewModelTypeStr((ObservableField) object, fieldId);
            case 10:
                return onChangeViewModelRepositoryShelves((ObservableField) object, fieldId);
            case 11:
                return onChangeHeaderBinding((MaterialItemBinding2) object, fieldId);
            case 12:
                return onChangeViewModelInUser((ObservableField) object, fieldId);
            case 13:
                return onChangeViewModelInDate((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 counts as a change. Any other property id returns false and sets no bit, and
     * the same rule holds for every handler below.
     */
    private boolean onChangeViewModelRepositoryWarehouse(ObservableField repositoryWarehouse, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 1 (2L) drives both unitView's text and its visibility.
     */
    private boolean onChangeViewModelRepositoryLocation(ObservableField repositoryLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * 4L is unitPrice's bit, and that value is written into remarkInput.
     */
    private boolean onChangeViewModelUnitPrice(ObservableField unitPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * 8L causes totalPrice to be reread and written into countInput.
     */
    private boolean onChangeViewModelTotalPrice(ObservableField totalPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x10 causes productionLotNo to be reread and written into lotNoInput.
     */
    private boolean onChangeViewModelProductionLotNo(ObservableField productionLotNo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x20 causes inCodeInput to be rewritten from inCode.
     */
    private boolean onChangeViewModelInCode(ObservableField inCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x40 causes nameInput to be rewritten from remark.
     */
    private boolean onChangeViewModelRemark(ObservableField remark, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x80 causes codeInput to be rewritten from quantity.
     */
    private boolean onChangeViewModelQuantity(ObservableField quantity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x100 (bit 8) is read under mask 0xc100 and also drives dateView's visibility.
     */
    private boolean onChangeViewModelRepositoryArea(ObservableField repositoryArea, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x200 causes errorView to be updated from typeStr.
     */
    private boolean onChangeViewModelTypeStr(ObservableField typeStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x400 causes totalView's text and visibility to be updated from repositoryShelves.
     */
    private boolean onChangeViewModelRepositoryShelves(ObservableField repositoryShelves, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 11 (0x800) is left out of 0xf7ff and out of every setText mask, so a header change only
     * leads to executeBindingsOn.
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

    /**
     * 0x1000 is bit 12, which mask 0xd000 matches for inUserInput.
     */
    private boolean onChangeViewModelInUser(ObservableField inUser, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x2000 is bit 13, which mask 0xe000 matches for hintView.
     */
    private boolean onChangeViewModelInDate(ObservableField inDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Gives the header binding the same lifecycle owner as this binding.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 14 (0x4000) is in every field mask, so a new view model causes all 13 fields to be
     * reread and registered again. With null, every text becomes null and the four repository
     * labels become INVISIBLE. The text watchers are not reattached here, because that needs bit
     * 15.
     */
    @Override
    public final void setViewModel(InRecordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is handled here. The value must be an InRecordViewModel, or the cast
        // throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((InRecordViewModel) variable);
            return true;
        }
        return false;
    }
}
