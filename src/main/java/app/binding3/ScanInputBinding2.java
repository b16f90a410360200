/*
 * Binds an OutboundViewModel to an outbound form: eight EditTexts are filled from string fields
 * and copy user edits back, four labels show a RepositoryInfo name or go INVISIBLE when it is
 * null, and two TextViews get one-way text. Field changes, setViewModel and invalidateAll only set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits,
 * re-reads just the dirty fields, moves each listener to the current field object and updates only
 * the dependent views. A contained binding in bindingComponent is invalidated, given the lifecycle
 * owner and executed with this one.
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

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.outbound.OutboundViewModel;

import com.renberia.lib.widget.ScanInputLayout;
import com.renberia.module.scm.supply.data.bean.RepositoryInfo;
import com.renberia.report.R;
import com.google.android.material.button.MaterialButton;

/**
 * ReportSearchBindingBase supplies the remaining form views, mViewModel and bindingComponent; this
 * class adds four more inputs and all of the binding logic.
 */
public final class ScanInputBinding2 extends ReportSearchBindingBase {

    /**
     * These four inputs are final and are taken from the mapped view array in the constructor;
     * each gets the same two-way treatment as the inherited EditTexts.
     */
    public final EditText etLotNumber;
    public final EditText etQuantity;
    public final EditText etBarcode;
    public final EditText etLocation;

    /**
     * Reverse half of the etSearchKeyword binding: after an edit, that field's text is copied into
     * viewModel.quantity, and nothing is written while no view model or field is set.
     */
    public InverseBindingListener codeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String title = TextViewBindingAdapter.getTextString(etSearchKeyword);
            // The view model is read at edit time, so a watcher attached once keeps writing into
            // whichever model setViewModel stored last.
            OutboundViewModel viewModel = ScanInputBinding2.this.mViewModel;
            if (viewModel != null) {
                // 确保观察者对象存在
                if (viewModel.quantity != null) {
                    // Setting the field notifies its listener, which reaches onFieldChange slot
                    // 10, sets bit 0x400 and schedules a rebind; that rebind writes the same text
                    // back, which the adapter's setText skips when the contents are unchanged.
                    viewModel.quantity.set(title);
                }
            }
        }
    };
    /**
     * Copies etOrderNo's text into viewModel.remark, the reverse of the write that fills etOrderNo
     * from remark.
     */
    public InverseBindingListener remarkWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String title = TextViewBindingAdapter.getTextString(etOrderNo);
            OutboundViewModel viewModel = ScanInputBinding2.this.mViewModel;
            if (viewModel != null) {
                // 确保观察者对象存在
                if (viewModel.remark != null) {
                    viewModel.remark.set(title);
                }
            }
        }
    };
    /**
     * Copies etCustomer's text into viewModel.totalPrice; the forward path fills etCustomer from
     * totalPrice.
     */
    public InverseBindingListener typeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String type = TextViewBindingAdapter.getTextString(etCustomer);
            OutboundViewModel viewModel = ScanInputBinding2.this.mViewModel;
            if (viewModel != null) {
                // 确保观察者对象存在
                if (viewModel.totalPrice != null) {
                    viewModel.totalPrice.set(type);
                }
            }
        }
    };
    /**
     * Copies etMaterial's text into viewModel.unitPrice, mirroring the unitPrice to etMaterial
     * write.
     */
    public InverseBindingListener unitWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String type = TextViewBindingAdapter.getTextString(etMaterial);
            OutboundViewModel viewModel = ScanInputBinding2.this.mViewModel;
            if (viewModel != null) {
                // 确保观察者对象存在
                if (viewModel.unitPrice != null) {
                    viewModel.unitPrice.set(type);
                }
            }
        }
    };
    /**
     * Copies etLotNumber's text into viewModel.quantityError, the same field that fills
     * etLotNumber on the forward path.
     */
    public InverseBindingListener lotWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String type = TextViewBindingAdapter.getTextString(etLotNumber);
            OutboundViewModel viewModel = ScanInputBinding2.this.mViewModel;
            if (viewModel != null) {
                // 确保观察者对象存在
                if (viewModel.quantityError != null) {
                    viewModel.quantityError.set(type);
                }
            }
        }
    };
    /**
     * Copies etQuantity's text into viewModel.applyReason, mirroring the applyReason to etQuantity
     * write.
     */
    public InverseBindingListener qtyWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String type = TextViewBindingAdapter.getTextString(etQuantity);
            OutboundViewModel viewModel = ScanInputBinding2.this.mViewModel;
            if (viewModel != null) {
                // 确保观察者对象存在
                if (viewModel.applyReason != null) {
                    viewModel.applyReason.set(type);
                }
            }
        }
    };
    /**
     * Copies etBarcode's text into viewModel.outCode, the field that also fills etBarcode.
     */
    public InverseBindingListener barcodeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String type = TextViewBindingAdapter.getTextString(etBarcode);
            OutboundViewModel viewModel = ScanInputBinding2.this.mViewModel;
            if (viewModel != null) {
                // 确保观察者对象存在
                if (viewModel.outCode != null) {
                    viewModel.outCode.set(type);
                }
            }
        }
    };
    /**
     * Copies etLocation's text into viewModel.outUser, the reverse of the outUser to etLocation
     * write.
     */
    public InverseBindingListener locationWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String location = TextViewBindingAdapter.getTextString(etLocation);
            OutboundViewModel viewModel = ScanInputBinding2.this.mViewModel;
            if (viewModel != null) {
                // 确保观察者对象存在
                if (viewModel.outUser != null) {
                    viewModel.outUser.set(location);
                }
            }
        }
    };

    /**
     * Describes the 21 slots of the mapped view array that mapBindings fills from the inflated
     * layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(21);

    public static final SparseIntArray sViewsWithIds;
    static {
        // The view at index 3 hosts an include; its binding is built from
        // R.layout.layout_material_card and stored at index 17, which the constructor passes on as
        // the card binding.
        sIncludes.setIncludes(3, new String[]{"layout_material_card"}, new int[]{17}, new int[]{R.layout.layout_material_card});
        // Maps ids of views with no binding expressions to their slots (16, 18, 19, 20), so
        // mapBindings can place them in the array as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.scan_type_num, 18);
        sViewsWithIds.put(R.id.scan_input, 19);
        sViewsWithIds.put(R.id.tv_submit, 20);
    }

    // One bit per observed field (0-14), 0x8000 for the view model, 0x10000 for a full rebind
    public long mDirtyFlags = -1L;

    public ScanInputBinding2(DataBindingComponent bindingComp, View root) {
        // mapBindings walks the root and fills a 21-slot array using sIncludes and sViewsWithIds;
        // the private constructor then unpacks that array.
        this(bindingComp, root, mapBindings(bindingComp, root, 21, sIncludes, sViewsWithIds));
    }

    private ScanInputBinding2(DataBindingComponent bindingComp, View root, Object[] objects) {
        // Each slot is cast to its view type in the order the base constructor expects, so if a
        // view moves in the layout, both its index and its cast here have to change.
        super(bindingComp, root, (MaterialItemBinding2) objects[17], (EditText) objects[11], (EditText) objects[14],
                (EditText) objects[13], (EditText) objects[12], (ScanInputLayout) objects[19],
                (ScanInputLayout) objects[18], (TextView) objects[7], (TextView) objects[6], (TextView) objects[9],
                (TextView) objects[8], (MaterialButton) objects[20], (TextView) objects[4], (TextView) objects[1]);
        // Marking the included binding as contained makes its rebind requests go through this
        // binding, so both update in one pass.
        ViewDataBinding included = this.bindingComponent;
        if (included != null) {
            setContainedBinding(included);
        }
        // Tags are cleared on every bound view because mapBindings has already located these views
        // by their tags.
        this.etSearchKeyword.setTag(null);
        this.etOrderNo.setTag(null);
        this.etCustomer.setTag(null);
        this.etMaterial.setTag(null);
        ((LinearLayout) objects[0]).setTag(null);
        // The four local EditTexts come from slots 10, 15, 2 and 5 and must be assigned before the
        // constructor ends because the fields are final.
        this.etLotNumber = (EditText) objects[10];
        this.etLotNumber.setTag(null);
        this.etQuantity = (EditText) objects[15];
        this.etQuantity.setTag(null);
        this.etBarcode = (EditText) objects[2];
        this.etBarcode.setTag(null);
        ((LinearLayout) objects[3]).setTag(null);
        this.etLocation = (EditText) objects[5];
        this.etLocation.setTag(null);
        this.tvSummary.setTag(null);
        this.tvFooter.setTag(null);
        this.tvHint.setTag(null);
        this.tvLabel.setTag(null);
        this.tvTitle.setTag(null);
        this.tvValue.setTag(null);
        // Storing this binding under R.id.dataBinding on the root lets it be looked up again from
        // that view.
        root.setTag(R.id.dataBinding, this);
        // invalidateAll replaces the initial -1L dirty value with the full-rebind bit only, so the
        // first pass reads every field and attaches the text watchers.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The snapshot and clear share the lock used by onFieldChange and setViewModel, so a
        // change that arrives mid-pass sets fresh bits for the next pass instead of being erased.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Every field below is read from this single reference; with a null model each field comes
        // out null and each registration is dropped.
        OutboundViewModel bean = this.mViewModel;

        RepositoryInfo location;
        boolean hasLocation;
        boolean hasWarehouse;
        int shelvesVisibility;
        String applyReason;
        String outUser;
        int locationVisibility;
        RepositoryInfo shelves;
        String totalPrice;
        String quantity;
        boolean hasShelves;
        String remark;
        int areaVisibility;
        String quantityError;
        String outCode;
        String titleText;
        int warehouseVisibility;
        boolean hasArea;
        String valueText;
        RepositoryInfo warehouse;
        RepositoryInfo area;
        String unitPrice;

        // 0x1f7ff covers bits 0-10, 12-14, 0x8000 and 0x10000 but not 0x800, so a pass caused only
        // by the included card skips every read and view write and just runs the card's bindings.
        if ((dirtyFlags & 0x1f7ffL) != 0L) {
            // Each field mask combines the field's own bit with 0x8000 and 0x10000; for area,
            // 0x18001 means areaInfo changed, the view model was replaced, or everything was
            // invalidated.
            long areaFlags = dirtyFlags & 0x18001L;
            if (areaFlags != 0L) {
                ObservableField areaField;
                if (bean != null) {
                    areaField = bean.areaInfo;
                } else {
                    areaField = null;
                }
                // updateRegistration points slot 0 at the current field and drops the listener on
                // any earlier one; with null it only unregisters, so later changes reach
                // onFieldChange case 0 from this field alone.
                updateRegistration(0, areaField);
                if (areaField != null) {
                    area = (RepositoryInfo) areaField.get();
                } else {
                    area = null;
                }
                boolean areaMissing = area == null;
                hasArea = area != null;
                if (areaFlags != 0L) {
                    dirtyFlags |= areaMissing ? 1073741824L : 536870912L;
                }
                if ((dirtyFlags & 0x18001L) != 0L) {
                    if (hasArea) {
                        // 0x40000 records that an area is present; it is the bit that later allows
                        // area.getName to be called.
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // INVISIBLE keeps the label's layout space: a null areaInfo value gives tvTitle
                // empty text and INVISIBLE, while a set value shows its name and VISIBLE.
                areaVisibility = areaMissing ? View.INVISIBLE : View.VISIBLE;
            } else {
                // These defaults are never shown, because tvTitle is updated only under the same
                // 0x18001 mask that was just found clear.
                areaVisibility = 0;
                hasArea = false;
                area = null;
            }

            // The plain text fields follow one pattern: re-register the slot, read the String or
            // null, and stay null when the mask is clear, because the matching setText is skipped
            // then too.
            if ((dirtyFlags & 0x18002L) != 0L) {
                ObservableField unitPriceField;
                if (bean != null) {
                    unitPriceField = bean.unitPrice;
                } else {
                    unitPriceField = null;
                }
                // Slot 1 holds unitPrice, whose text goes to etMaterial.
                updateRegistration(1, unitPriceField);
                if (unitPriceField != null) {
                    unitPrice = (String) unitPriceField.get();
                } else {
                    unitPrice = null;
                }
            } else {
                unitPrice = null;
            }

            // Slot 2 holds quantityError, written into etLotNumber.
            if ((dirtyFlags & 0x18004L) != 0L) {
                ObservableField quantityErrorField;
                if (bean != null) {
                    quantityErrorField = bean.quantityError;
                } else {
                    quantityErrorField = null;
                }
                updateRegistration(2, quantityErrorField);
                if (quantityErrorField != null) {
                    quantityError = (String) quantityErrorField.get();
                } else {
                    quantityError = null;
                }
            } else {
                quantityError = null;
            }

            // Slot 3 holds totalPrice, written into etCustomer.
            if ((dirtyFlags & 0x18008L) != 0L) {
                ObservableField totalPriceField;
                if (bean != null) {
                    totalPriceField = bean.totalPrice;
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

            // Shelves use slot 4; when a value is present, bit 0x1000000 is set, which later lets
            // its name reach tvValue.
            long shelvesFlags = dirtyFlags & 0x18010L;
            if (shelvesFlags != 0L) {
                ObservableField shelvesField;
                if (bean != null) {
                    shelvesField = bean.shelvesInfo;
                } else {
                    shelvesField = null;
                }
                updateRegistration(4, shelvesField);
                if (shelvesField != null) {
                    shelves = (RepositoryInfo) shelvesField.get();
                } else {
                    shelves = null;
                }
                hasShelves = shelves != null;
                boolean shelvesMissing = shelves == null;
                if (shelvesFlags != 0L) {
                    if (hasShelves) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x18010L) != 0L) {
                    dirtyFlags |= shelvesMissing ? 4194304L : 2097152L;
                }
                shelvesVisibility = shelvesMissing ? View.INVISIBLE : View.VISIBLE;
            } else {
                shelves = null;
                hasShelves = false;
                shelvesVisibility = 0;
            }

            // Slot 5 holds outUser, written into etLocation.
            if ((dirtyFlags & 0x18020L) != 0L) {
                ObservableField outUserField;
                if (bean != null) {
                    outUserField = bean.outUser;
                } else {
                    outUserField = null;
                }
                updateRegistration(5, outUserField);
                if (outUserField != null) {
                    outUser = (String) outUserField.get();
                } else {
                    outUser = null;
                }
            } else {
                outUser = null;
            }

            // Location uses slot 6, and its presence bit 0x100000000L is bit 32, reachable only
            // because the literal and dirtyFlags are long.
            long locationFlags = dirtyFlags & 0x18040L;
            if (locationFlags != 0L) {
                ObservableField locationField;
                if (bean != null) {
                    locationField = bean.locationInfo;
                } else {
                    locationField = null;
                }
                updateRegistration(6, locationField);
                if (locationField != null) {
                    location = (RepositoryInfo) locationField.get();
                } else {
                    location = null;
                }
                hasLocation = location != null;
                boolean locationMissing = location == null;
                if (locationFlags != 0L) {
                    if (hasLocation) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                if ((dirtyFlags & 0x18040L) != 0L) {
                    dirtyFlags |= locationMissing ? 1048576L : 524288L;
                }
                // Example: locationInfo holding null gives tvLabel an empty string and INVISIBLE;
                // holding an info shows its name and VISIBLE.
                locationVisibility = locationMissing ? View.INVISIBLE : View.VISIBLE;
            } else {
                location = null;
                hasLocation = false;
                locationVisibility = 0;
            }

            // Slot 7 holds remark, written into etOrderNo.
            if ((dirtyFlags & 0x18080L) != 0L) {
                ObservableField remarkField;
                if (bean != null) {
                    remarkField = bean.remark;
                } else {
                    remarkField = null;
                }
                updateRegistration(7, remarkField);
                if (remarkField != null) {
                    remark = (String) remarkField.get();
                } else {
                    remark = null;
                }
            } else {
                remark = null;
            }

            // Slot 8 holds applyReason, written into etQuantity.
            if ((dirtyFlags & 0x18100L) != 0L) {
                ObservableField applyReasonField;
                if (bean != null) {
                    applyReasonField = bean.applyReason;
                } else {
                    applyReasonField = null;
                }
                updateRegistration(8, applyReasonField);
                if (applyReasonField != null) {
                    applyReason = (String) applyReasonField.get();
                } else {
                    applyReason = null;
                }
            } else {
                applyReason = null;
            }

            // Warehouse uses slot 9, and presence bit 0x4000000 later lets its name reach tvHint.
            long warehouseFlags = dirtyFlags & 0x18200L;
            if (warehouseFlags != 0L) {
                ObservableField warehouseField;
                if (bean != null) {
                    warehouseField = bean.warehouseInfo;
                } else {
                    warehouseField = null;
                }
                updateRegistration(9, warehouseField);
                if (warehouseField != null) {
                    warehouse = (RepositoryInfo) warehouseField.get();
                } else {
                    warehouse = null;
                }
                boolean warehouseMissing = warehouse == null;
                hasWarehouse = warehouse != null;
                if (warehouseFlags != 0L) {
                    dirtyFlags |= warehouseMissing ? 268435456L : 134217728L;
                }
                if ((dirtyFlags & 0x18200L) != 0L) {
                    if (hasWarehouse) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                warehouseVisibility = warehouseMissing ? View.INVISIBLE : View.VISIBLE;
            } else {
                warehouse = null;
                warehouseVisibility = 0;
                hasWarehouse = false;
            }

            // Slot 10 holds quantity, written into etSearchKeyword.
            if ((dirtyFlags & 0x18400L) != 0L) {
                ObservableField quantityField;
                if (bean != null) {
                    quantityField = bean.quantity;
                } else {
                    quantityField = null;
                }
                updateRegistration(10, quantityField);
                if (quantityField != null) {
                    quantity = (String) quantityField.get();
                } else {
                    quantity = null;
                }
            } else {
                quantity = null;
            }

            // Slot 11 belongs to the included card, so outCode takes slot 12 with bit 0x1000,
            // giving mask 0x19000.
            if ((dirtyFlags & 0x19000L) != 0L) {
                ObservableField outCodeField;
                if (bean != null) {
                    outCodeField = bean.outCode;
                } else {
                    outCodeField = null;
                }
                updateRegistration(12, outCodeField);
                if (outCodeField != null) {
                    outCode = (String) outCodeField.get();
                } else {
                    outCode = null;
                }
            } else {
                outCode = null;
            }

            // Slot 13 holds outDate, shown one-way in tvFooter.
            if ((dirtyFlags & 0x1a000L) != 0L) {
                ObservableField valueField;
                if (bean != null) {
                    valueField = bean.outDate;
                } else {
                    valueField = null;
                }
                updateRegistration(13, valueField);
                if (valueField != null) {
                    valueText = (String) valueField.get();
                } else {
                    valueText = null;
                }
            } else {
                valueText = null;
            }

            // Slot 14 holds typeStr, shown one-way in tvSummary.
            if ((dirtyFlags & 0x1c000L) != 0L) {
                ObservableField titleField;
                if (bean != null) {
                    titleField = bean.typeStr;
                } else {
                    titleField = null;
                }
                updateRegistration(14, titleField);
                if (titleField != null) {
                    titleText = (String) titleField.get();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
        } else {
            // These assignments only satisfy Java's definite-assignment rule; no value is written
            // to a view, because every view update's mask is clear in this case.
            warehouseVisibility = 0;
            warehouse = null;
            remark = null;
            applyReason = null;
            outCode = null;
            unitPrice = null;
            quantity = null;
            quantityError = null;
            area = null;
            shelves = null;
            hasShelves = false;
            outUser = null;
            totalPrice = null;
            location = null;
            hasArea = false;
            valueText = null;
            hasWarehouse = false;
            titleText = null;
            hasLocation = false;
            areaVisibility = 0;
            locationVisibility = 0;
            shelvesVisibility = 0;
        }

        String areaName;
        // A name is read only when its presence bit was set in this pass and the object is
        // non-null, so getName never runs on null.
        if ((dirtyFlags & 0x40000L) != 0L && area != null) {
            areaName = area.getName();
        } else {
            areaName = null;
        }
        String warehouseName = (dirtyFlags & 0x4000000L) != 0L && warehouse != null ? warehouse.getName() : null;
        String shelvesName;
        if ((dirtyFlags & 0x1000000L) != 0L && shelves != null) {
            shelvesName = shelves.getName();
        } else {
            shelvesName = null;
        }
        String locationValue = (dirtyFlags & 0x100000000L) != 0L && location != null ? location.getName() : null;

        // For a dirty slot with no object, the name becomes an empty string: shelvesInfo set to
        // null gives tvValue "" plus INVISIBLE.
        long areaFlags = dirtyFlags & 0x18001L;
        if (areaFlags != 0L) {
            if (!hasArea) {
                areaName = "";
            }
        } else {
            // With a clean mask, the name is reset to null; the label update below is skipped in
            // that case anyway.
            areaName = null;
        }
        long shelvesFlags = dirtyFlags & 0x18010L;
        if (shelvesFlags != 0L) {
            if (!hasShelves) {
                shelvesName = "";
            }
        } else {
            shelvesName = null;
        }
        long warehouseFlags = dirtyFlags & 0x18200L;
        if (warehouseFlags != 0L) {
            if (!hasWarehouse) {
                warehouseName = "";
            }
        } else {
            warehouseName = null;
        }
        long locationFlags = dirtyFlags & 0x18040L;
        String locationName;
        if (locationFlags != 0L) {
            // Location folds the same empty-string rule into one expression, reusing the name read
            // earlier when an info is present.
            locationName = !hasLocation ? "" : locationValue;
        } else {
            locationName = null;
        }

        // Each setText is gated by the same mask used when its field was read, so a value left
        // null only because its mask was clear is never written.
        if ((dirtyFlags & 0x18400L) != 0L) {
            TextViewBindingAdapter.setText(this.etSearchKeyword, quantity);
        }
        // Watchers are attached only on a full rebind, which invalidateAll triggers; field or view
        // model changes never add them again, and setTextWatcher replaces the watcher it attached
        // earlier on the same view.
        if ((dirtyFlags & 0x10000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.etSearchKeyword, null, null, null, codeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etOrderNo, null, null, null, remarkWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etCustomer, null, null, null, typeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etMaterial, null, null, null, unitWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etLotNumber, null, null, null, lotWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etQuantity, null, null, null, qtyWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etBarcode, null, null, null, barcodeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etLocation, null, null, null, locationWatcher);
        }
        if ((dirtyFlags & 0x18080L) != 0L) {
            TextViewBindingAdapter.setText(this.etOrderNo, remark);
        }
        if ((dirtyFlags & 0x18008L) != 0L) {
            TextViewBindingAdapter.setText(this.etCustomer, totalPrice);
        }
        if ((dirtyFlags & 0x18002L) != 0L) {
            TextViewBindingAdapter.setText(this.etMaterial, unitPrice);
        }
        if ((dirtyFlags & 0x18004L) != 0L) {
            TextViewBindingAdapter.setText(this.etLotNumber, quantityError);
        }
        if ((dirtyFlags & 0x18100L) != 0L) {
            TextViewBindingAdapter.setText(this.etQuantity, applyReason);
        }
        if ((dirtyFlags & 0x19000L) != 0L) {
            TextViewBindingAdapter.setText(this.etBarcode, outCode);
        }
        if ((dirtyFlags & 0x18020L) != 0L) {
            TextViewBindingAdapter.setText(this.etLocation, outUser);
        }
        // The four label masks, recomputed from dirtyFlags above, gate both the text and the
        // visibility of each label, so the two always change together.
        if (warehouseFlags != 0L) {
            TextViewBindingAdapter.setText(this.tvHint, warehouseName);
            this.tvHint.setVisibility(warehouseVisibility);
        }
        if (locationFlags != 0L) {
            TextViewBindingAdapter.setText(this.tvLabel, locationName);
            this.tvLabel.setVisibility(locationVisibility);
        }
        if (areaFlags != 0L) {
            TextViewBindingAdapter.setText(this.tvTitle, areaName);
            this.tvTitle.setVisibility(areaVisibility);
        }
        if (shelvesFlags != 0L) {
            TextViewBindingAdapter.setText(this.tvValue, shelvesName);
            this.tvValue.setVisibility(shelvesVisibility);
        }
        // tvSummary shows typeStr and tvFooter shows outDate; neither has a watcher, so these two
        // are display-only.
        if ((dirtyFlags & 0x1c000L) != 0L) {
            TextViewBindingAdapter.setText(this.tvSummary, titleText);
        }
        if ((dirtyFlags & 0x1a000L) != 0L) {
            TextViewBindingAdapter.setText(this.tvFooter, valueText);
        }
        // Runs the included card's pending bindings in the same pass, after this layout's own
        // views are updated.
        executeBindingsOn(this.bindingComponent);
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock guards only the read of mDirtyFlags; the included binding is asked separately
        // and can report pending work on its own.
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.bindingComponent.hasPendingBindings()) {
                return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The value is assigned, not OR-ed: 0x10000 alone is enough because every read mask
            // contains it, and it is also the bit that attaches the watchers.
            this.mDirtyFlags = 65536L;
        }
        // The included binding is invalidated too, so a full refresh also reaches the card.
        this.bindingComponent.invalidateAll();
        // requestRebind schedules executeBindings rather than running it right away.
        this.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the owner on, so the included card observes with the same lifecycle.
        this.bindingComponent.setLifecycleOwner(owner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = true;
        // localFieldId is the slot given to updateRegistration, and slot n sets bit 1 << n;
        // fieldId 0 is the whole-value change that ObservableField.set reports, and any other id
        // marks nothing and returns false.
        switch (localFieldId) {
            case 0: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 1: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 2: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 3: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 4: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 5: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 6: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 7: {
                ObservableField field = (ObservableField) object;
                // Example: remark.set(...) arrives as slot 7 with fieldId 0 and sets 0x80, so the
                // next pass re-reads remark and rewrites etOrderNo.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 8: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x100L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 9: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x200L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 10: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x400L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 11: {
                // Slot 11 receives the card binding and sets 0x800, which lies outside 0x1f7ff, so
                // the resulting pass only runs the card's bindings.
                MaterialItemBinding2 card = (MaterialItemBinding2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x800L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 12: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 13: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 14: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            default:
                // An unknown slot reports no change, so no rebind follows.
                return false;
        }
    }

    @Override
    public final void setViewModel(OutboundViewModel vm) {
        // The model is stored first; OR-ing 0x8000 then dirties every field mask at once, so the
        // next pass re-reads all fields from the new model and moves each registration to it.
        this.mViewModel = vm;
        // mark dirty
        synchronized(this) {
            this.mDirtyFlags |= 32768L;
        }
        this.notifyPropertyChanged(11);
        // The watchers are not re-attached here, since they read mViewModel at edit time.
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted; a value of another type fails the cast with
        // ClassCastException, and any other id returns false without changing anything.
        if (BR.viewModel == variableId) {
            setViewModel((OutboundViewModel) variable);
            return true;
        }
        return false;
    }
}
