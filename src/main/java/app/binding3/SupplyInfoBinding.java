/*
 * Binds an inventory-check view model to a form of four editable inputs, five labels and an
 * included material card, in both directions. Each observable field has one dirty bit; a change
 * arrives at onFieldChange, is routed by its local id to a handler that sets that bit, and
 * returning true lets the binding framework run executeBindings. That pass reads only the fields
 * whose own bit, or the view-model or full-rebind bit, is set, and writes the matching views. Four
 * InverseBindingListener watchers carry typed text back into the view model, and only the
 * full-rebind bit set by invalidateAll attaches them.
 */
package app.binding3;

import com.renberia.report.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renberia.lib.widget.ScanInputLayout;
import com.renberia.module.scm.supply.data.bean.RepositoryInfo;
import com.renberia.report.R;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.outbound.InventoryCheckViewModel;

public final class SupplyInfoBinding extends ScanInputBaseBinding {

    /**
     * Filled in the static block; it places the included material card binding at slot 12 of the
     * mapped array.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Views that have ids but no bound values, assigned to slots 11, 13 and 14 of the mapped
     * array.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Copies primaryInput's text into viewModel.inventoryCount, the same field executeBindings
     * writes into primaryInput, so both directions share one field.
     */
    public InverseBindingListener contractNoWatcher;
    /**
     * Copies secondaryInput's text into viewModel.remark, the field bound back into
     * secondaryInput.
     */
    public InverseBindingListener deliverNoWatcher;
    /**
     * Copies finishNoInput's text into viewModel.originalCount, the field bound back into
     * finishNoInput.
     */
    public InverseBindingListener finishNoWatcher;
    /**
     * Copies customerInput's text into viewModel.inventoryUser, the field bound back into
     * customerInput.
     */
    public InverseBindingListener customerWatcher;
    // Bits 0x1-0x100: view model fields, 0x200: included card, 0x400: view model, 0x800: full rebind.
    public long dirtyFlags;
    /**
     * Held at slot 6 of the mapped array and bound to viewModel.originalCount in both directions.
     */
    public final EditText finishNoInput;
    /**
     * Held at slot 9 of the mapped array and bound to viewModel.inventoryUser in both directions.
     */
    public final EditText customerInput;

    public SupplyInfoBinding(DataBindingComponent bindingComponent, View view) {
        // 15 slots: 0 and 1 are the two LinearLayouts, 2 to 10 the bound inputs and labels, 11, 13
        // and 14 the id-only views from VIEW_IDS, and 12 the included card from INCLUDES.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, INCLUDES, VIEW_IDS));
    }

    private SupplyInfoBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The base class receives the card binding, two inputs, the scan input layout, five labels
        // and the button; the inputs at slots 6 and 9 are kept as fields of this class.
        super(bindingComponent, view, (MaterialItemBinding2) objects[12], (EditText) objects[7], (EditText) objects[10],
                (ScanInputLayout) objects[13], (TextView) objects[3], (TextView) objects[2], (TextView) objects[5],
                (TextView) objects[4], (MaterialButton) objects[14], (TextView) objects[8]);
        // Each watcher does nothing when the view model or its field is null, so text typed before
        // setViewModel is not stored anywhere.
        contractNoWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String text = TextViewBindingAdapter.getTextString(primaryInput);
                if (viewModel != null) {
                    if (viewModel.inventoryCount!=null) {
                        viewModel.inventoryCount.set(text);
                    }
                }
            }
        };
        deliverNoWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String text = TextViewBindingAdapter.getTextString(secondaryInput);
                if (viewModel != null) {
                    if (viewModel.remark!=null) {
                        viewModel.remark.set(text);
                    }
                }
            }
        };
        finishNoWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String text = TextViewBindingAdapter.getTextString(finishNoInput);
                if (viewModel != null) {
                    if (viewModel.originalCount!=null) {
                        viewModel.originalCount.set(text);
                    }
                }
            }
        };
        customerWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String text = TextViewBindingAdapter.getTextString(customerInput);
                if (viewModel != null) {
                    if (viewModel.inventoryUser!=null) {
                        viewModel.inventoryUser.set(text);
                    }
                }
            }
        };

        // Every bit is set here until invalidateAll at the end replaces the flags with the
        // full-rebind bit 0x800.
        this.dirtyFlags = -1L;

        // Makes this binding the container of the included card binding.
        if (this.materialCardLayout != null) {
            setContainedBinding(this.materialCardLayout);
        }
        this.primaryInput.setTag(null);
        this.secondaryInput.setTag(null);
        ((LinearLayout) objects[0]).setTag(null);
        ((LinearLayout) objects[1]).setTag(null);
        this.finishNoInput = ((EditText) objects[6]);
        this.finishNoInput.setTag(null);
        this.customerInput = ((EditText) objects[9]);
        this.customerInput.setTag(null);
        this.typeLabel.setTag(null);
        this.unitLabel.setTag(null);
        this.numLabel.setTag(null);
        this.categoryLabel.setTag(null);
        this.titleLabel.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets 0x800, the only bit that makes executeBindings attach the four watchers, and also
        // invalidates the card.
        invalidateAll();
    }

    /**
     * fieldId 0 is handled as a change of the whole field and sets its dirty bit; any other
     * fieldId is ignored and returns false, so no rebind follows. The other eight field handlers
     * below follow the same rule.
     */
    private boolean onChangeViewModelLocationInfo(ObservableField<RepositoryInfo> homeViewModelLocationInfo, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelInventoryUser(ObservableField<String> homeViewModelInventoryUser, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelShelvesInfo(ObservableField<RepositoryInfo> homeViewModelShelvesInfo, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelWareHouseInfo(ObservableField<RepositoryInfo> homeViewModelWareHouseInfo, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x8L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelRemark(ObservableField<String> homeViewModelRemark, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x10L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelAreaInfo(ObservableField<RepositoryInfo> homeViewModelAreaInfo, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x20L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelInventoryCount(ObservableField<String> homeViewModelInventoryCount, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x40L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelInventoryDate(ObservableField<String> homeViewModelInventoryDate, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x80L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelOriginalCount(ObservableField<String> homeViewModelOriginalCount, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x100L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Local ids 0 to 8 match the ids passed to updateRegistration in executeBindings, and each
        // id sets bit 1 shifted left by the id: id 6, inventoryCount, sets 0x40. Id 9 is the
        // included card and sets 0x200. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLocationInfo((ObservableField<RepositoryInfo>) object, fieldId);
            case 1:
                return onChangeViewModelInventoryUser((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelShelvesInfo((ObservableField<RepositoryInfo>) object, fieldId);
            case 3:
                return onChangeViewModelWareHouseInfo((ObservableField<RepositoryInfo>) object, fieldId);
            case 4:
                return onChangeViewModelRemark((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelAreaInfo((ObservableField<RepositoryInfo>) object, fieldId);
            case 6:
                return onChangeViewModelInventoryCount((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelInventoryDate((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeViewModelOriginalCount((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeMaterialCardLayout((MaterialItemBinding2) object, fieldId);
        }
        return false;
    }

    /**
     * A card change sets 0x200, which no field mask in executeBindings includes, so that pass only
     * hands on to the card's own bindings.
     */
    private boolean onChangeMaterialCardLayout(MaterialItemBinding2 materialCardLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x200L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock; a field change arriving during this pass sets its
            // bit again and is bound on the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        InventoryCheckViewModel homeViewModel = this.viewModel;
        RepositoryInfo locationInfo = null;
        RepositoryInfo shelvesInfo = null;
        RepositoryInfo warehouseInfo = null;
        RepositoryInfo areaInfo = null;
        boolean locationNotNull = false;
        boolean shelvesNotNull = false;
        boolean warehouseNotNull = false;
        boolean areaNotNull = false;
        int locationVisibility = 0;
        int shelvesVisibility = 0;
        int warehouseVisibility = 0;
        int areaVisibility = 0;
        String inventoryUser = null;
        String remark = null;
        String inventoryCount = null;
        String inventoryDate = null;
        String originalCount = null;
        // 0xdff covers every bit from 0x1 to 0x800 except 0x200, so a pass started only by the
        // card skips reading the view model.
        if ((dirtyFlags & 0xdffL) != 0) {

            // Each block tests 0xc00 plus its own field bit: a new view model (0x400) or a full
            // rebind (0x800) reads every field again, otherwise only the field that changed. For
            // example, dirty 0x41 runs only this block and the inventoryCount block.
            if ((dirtyFlags & 0xc01L) != 0) {
                ObservableField<RepositoryInfo> locationField;
                // A null view model is handled like a null field: the registration is cleared and
                // the value stays null.
                if (homeViewModel != null) {
                    locationField = homeViewModel.locationInfo;
                } else {
                    locationField = null;
                }
                // Points local id 0 at the current view model's field, so after setViewModel the
                // old model's field stops reporting here and the new one reports instead.
                this.updateRegistration(0, locationField);
                locationInfo = (locationField != null) ? locationField.get() : null;
                boolean locationNull = (locationInfo == null);
                locationNotNull = (locationInfo != null);
                if ((dirtyFlags & 0xc01L) != 0) {
                    if (locationNull) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // Bit 0x2000 records a non-null location and decides whether the name is read
                // after this block.
                if ((dirtyFlags & 0xc01L) != 0) {
                    if (locationNotNull) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // A missing entry hides its label but keeps its space in the layout; the same rule
                // applies to shelves, warehouse and area.
                locationVisibility = locationNull ? View.INVISIBLE : View.VISIBLE;
            }

            // String fields are read and registered the same way but need no visibility or null
            // branch; a null value goes straight to setText.
            if ((dirtyFlags & 0xc02L) != 0) {
                ObservableField<String> inventoryUserField;
                if (homeViewModel != null) {
                    inventoryUserField = homeViewModel.inventoryUser;
                } else {
                    inventoryUserField = null;
                }
                this.updateRegistration(1, inventoryUserField);
                inventoryUser = (inventoryUserField != null) ? inventoryUserField.get() : null;
            }

            if ((dirtyFlags & 0xc04L) != 0) {
                ObservableField<RepositoryInfo> shelvesField;
                if (homeViewModel != null) {
                    shelvesField = homeViewModel.shelvesInfo;
                } else {
                    shelvesField = null;
                }
                this.updateRegistration(2, shelvesField);
                shelvesInfo = (shelvesField != null) ? shelvesField.get() : null;
                shelvesNotNull = (shelvesInfo != null);
                boolean shelvesNull = (shelvesInfo == null);
                // As for location, bit 0x80000 decides whether the shelves name is read; warehouse
                // uses 0x8000000 and area 0x200000 for the same purpose.
                if ((dirtyFlags & 0xc04L) != 0) {
                    if (shelvesNotNull) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0xc04L) != 0) {
                    if (shelvesNull) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                shelvesVisibility = shelvesNull ? View.INVISIBLE : View.VISIBLE;
            }

            if ((dirtyFlags & 0xc08L) != 0) {
                ObservableField<RepositoryInfo> warehouseField;
                if (homeViewModel != null) {
                    warehouseField = homeViewModel.warehouseInfo;
                } else {
                    warehouseField = null;
                }
                this.updateRegistration(3, warehouseField);
                warehouseInfo = (warehouseField != null) ? warehouseField.get() : null;
                warehouseNotNull = (warehouseInfo != null);
                boolean warehouseNull = (warehouseInfo == null);
                if ((dirtyFlags & 0xc08L) != 0) {
                    if (warehouseNotNull) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0xc08L) != 0) {
                    if (warehouseNull) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                warehouseVisibility = warehouseNull ? View.INVISIBLE : View.VISIBLE;
            }

            if ((dirtyFlags & 0xc10L) != 0) {
                ObservableField<String> remarkField;
                if (homeViewModel != null) {
                    remarkField = homeViewModel.remark;
                } else {
                    remarkField = null;
                }
                this.updateRegistration(4, remarkField);
                remark = (remarkField != null) ? remarkField.get() : null;
            }

            if ((dirtyFlags & 0xc20L) != 0) {
                ObservableField<RepositoryInfo> areaField;
                if (homeViewModel != null) {
                    areaField = homeViewModel.areaInfo;
                } else {
                    areaField = null;
                }
                this.updateRegistration(5, areaField);
                areaInfo = (areaField != null) ? areaField.get() : null;
                boolean areaNull = (areaInfo == null);
                areaNotNull = (areaInfo != null);
                if ((dirtyFlags & 0xc20L) != 0) {
                    if (areaNull) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0xc20L) != 0) {
                    if (areaNotNull) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                areaVisibility = areaNull ? View.INVISIBLE : View.VISIBLE;
            }

            if ((dirtyFlags & 0xc40L) != 0) {
                ObservableField<String> inventoryCountField;
                if (homeViewModel != null) {
                    inventoryCountField = homeViewModel.inventoryCount;
                } else {
                    inventoryCountField = null;
                }
                this.updateRegistration(6, inventoryCountField);
                inventoryCount = (inventoryCountField != null) ? inventoryCountField.get() : null;
            }

            if ((dirtyFlags & 0xc80L) != 0) {
                ObservableField<String> inventoryDateField;
                if (homeViewModel != null) {
                    inventoryDateField = homeViewModel.inventoryDate;
                } else {
                    inventoryDateField = null;
                }
                this.updateRegistration(7, inventoryDateField);
                inventoryDate = (inventoryDateField != null) ? inventoryDateField.get() : null;
            }

            // originalCount's mask 0xd00 is 0xc00 plus its own bit 0x100.
            if ((dirtyFlags & 0xd00L) != 0) {
                ObservableField<String> originalCountField;
                if (homeViewModel != null) {
                    originalCountField = homeViewModel.originalCount;
                } else {
                    originalCountField = null;
                }
                this.updateRegistration(8, originalCountField);
                originalCount = (originalCountField != null) ? originalCountField.get() : null;
            }
        }

        // A name is read only when this pass set its not-null bit, so an entry that is null or was
        // not read again gives null here.
        String locationName = ((dirtyFlags & 0x2000L) != 0 && locationInfo != null) ? locationInfo.getName() : null;
        String areaName = ((dirtyFlags & 0x200000L) != 0 && areaInfo != null) ? areaInfo.getName() : null;
        String shelvesName = ((dirtyFlags & 0x80000L) != 0 && shelvesInfo != null) ? shelvesInfo.getName() : null;
        String warehouseName = ((dirtyFlags & 0x8000000L) != 0 && warehouseInfo != null) ? warehouseInfo.getName() : null;

        long locationDirty = dirtyFlags & 0xc01L;
        // Example: a dirty location with an entry gives its name; a dirty location with no entry
        // gives an empty string on a label made INVISIBLE; a location that is not dirty gives
        // null, and its label is not written at all.
        String locationText = locationDirty != 0 ? (locationNotNull ? locationName : "") : null;
        long shelvesDirty = dirtyFlags & 0xc04L;
        // Shelves, area and warehouse follow the same three cases, written as explicit branches.
        if (shelvesDirty != 0) {
            if (!shelvesNotNull) {
                shelvesName = "";
            }
        } else {
            shelvesName = null;
        }
        long areaDirty = dirtyFlags & 0xc20L;
        if (areaDirty != 0) {
            if (!areaNotNull) {
                areaName = "";
            }
        } else {
            areaName = null;
        }
        long warehouseDirty = dirtyFlags & 0xc08L;
        if (warehouseDirty != 0) {
            if (!warehouseNotNull) {
                warehouseName = "";
            }
        } else {
            warehouseName = null;
        }

        // Each input is written only when its own field changed, the view model changed or a full
        // rebind is running.
        if ((dirtyFlags & 0xc40L) != 0) {
            TextViewBindingAdapter.setText(this.primaryInput, inventoryCount);
        }
        // Watchers are attached only on a full rebind; setViewModel alone does not attach them
        // again, since each watcher reads viewModel at the moment it fires.
        if ((dirtyFlags & 0x800L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.primaryInput, null, null, null, this.contractNoWatcher);
            TextViewBindingAdapter.setTextWatcher(this.secondaryInput, null, null, null, this.deliverNoWatcher);
            TextViewBindingAdapter.setTextWatcher(this.finishNoInput, null, null, null, this.finishNoWatcher);
            TextViewBindingAdapter.setTextWatcher(this.customerInput, null, null, null, this.customerWatcher);
        }

        if ((dirtyFlags & 0xc10L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryInput, remark);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            TextViewBindingAdapter.setText(this.finishNoInput, originalCount);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            TextViewBindingAdapter.setText(this.customerInput, inventoryUser);
        }


        // Text and visibility are set together under one dirty test, so a missing entry is both
        // blanked and hidden while keeping its space. Area drives typeLabel, warehouse unitLabel,
        // location numLabel and shelves categoryLabel.
        if (areaDirty != 0) {
            TextViewBindingAdapter.setText(this.typeLabel, areaName);
            this.typeLabel.setVisibility(areaVisibility);
        }
        if (warehouseDirty != 0) {
            TextViewBindingAdapter.setText(this.unitLabel, warehouseName);
            this.unitLabel.setVisibility(warehouseVisibility);
        }
        if (locationDirty != 0) {
            TextViewBindingAdapter.setText(this.numLabel, locationText);
            this.numLabel.setVisibility(locationVisibility);
        }
        if (shelvesDirty != 0) {
            TextViewBindingAdapter.setText(this.categoryLabel, shelvesName);
            this.categoryLabel.setVisibility(shelvesVisibility);
        }


        // titleLabel shows inventoryDate as it is, with no prefix.
        if ((dirtyFlags & 0xc80L) != 0) {
            TextViewBindingAdapter.setText(this.titleLabel, inventoryDate);
        }
        // Runs on every pass, including one started only by the card, so the included card applies
        // its own pending bindings here.
        executeBindingsOn(this.materialCardLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card also counts as pending for this binding.
        if (this.materialCardLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR; 0x800 alone makes executeBindings read every field again
            // through the 0xc00 part of each mask.
            this.dirtyFlags = 0x800L;
        }
        // The card is invalidated as well, so both refresh in the same pass.
        this.materialCardLayout.invalidateAll();
        requestRebind();

    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included card.
        this.materialCardLayout.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public final void setViewModel(InventoryCheckViewModel viewModel) {

        this.viewModel = viewModel;
        synchronized (this) {
            // 0x400 makes the next executeBindings read and register all nine fields again against
            // the new view model; a null view model clears every registration, hides the four
            // labels and writes null to the inputs.
            this.dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(11);
        requestRebind();

    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((InventoryCheckViewModel) variable);
            return true;
        }
        return false;
    }


    static {
        // 15 matches the slot count the constructor passes to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(15);
        // The material card layout is included inside the view at slot 1, the inner LinearLayout,
        // and its binding is placed at slot 12, where the constructor casts it to
        // MaterialItemBinding2.
        INCLUDES.setIncludes(1, new String[]{"layout_material_card"}, new int[]{12}, new int[]{R.layout.layout_material_card});
        VIEW_IDS = new SparseIntArray();
        // Toolbar, scan input and submit button are found by id and placed in slots 11, 13 and 14;
        // only 13 and 14 are passed to the base class.
        VIEW_IDS.put(R.id.toolbar, 11);
        VIEW_IDS.put(R.id.scan_input, 13);
        VIEW_IDS.put(R.id.tv_submit, 14);


    }
}
