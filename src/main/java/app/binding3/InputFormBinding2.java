/*
 * Binds a form layout to a MaterialFormModel in both directions: twelve two-way text inputs, three
 * one-way texts, an item container and an included card binding. Model to view: each observable
 * field of the model owns one bit in mDirtyFlags, onFieldChange sets that bit when the field
 * changes, and executeBindings takes the bits, re-reads only the flagged fields and pushes their
 * values into the views. View to model: one InverseBindingListener per input is attached as a text
 * watcher during a full rebind, and each copies the edited text back into its field. setViewModel
 * and invalidateAll set high bits that every branch tests, so all fields are re-read and
 * re-registered. The included card is invalidated, checked and executed along with this binding.
 */
package app.binding3;

import com.renberia.report.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.outbound.MaterialFormModel;

import com.renberia.lib.widget.ScanInputLayout;
import com.google.android.material.button.MaterialButton;

import java.util.List;

public final class InputFormBinding2 extends MaterialFormBinding{
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;

  /**
   * Bits 0x1 to 0x10000 follow the local field ids 0 to 16 used in onFieldChange (id n sets 1L <<
   * n), 0x20000 marks a new view model and 0x40000 a full invalidation. The field starts at -1,
   * but the constructor's invalidateAll replaces that with 0x40000 before any bind runs.
   */
  public long mDirtyFlags = -1L;

  public final EditText firstEditText;
  public final EditText secondEditText;
  public final LinearLayout itemContainer;
  public final EditText thirdEditText;
  public final EditText fourthEditText;
  public final EditText fifthEditText;

  static {
    // Sized to the 23 view slots that mapBindings fills in the constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(23);

    // View slot 2 hosts an included layout_material_card, and that layout's own binding is stored
    // in slot 19 of the bindings array.
    sIncludes.setIncludes(2, 
                new String[] {"layout_material_card"},
                new int[] {19},
                new int[] {com.renberia.report.R.layout.layout_material_card});
    // Maps views that carry an id but no binding expression to fixed slots 18, 20, 21 and 22, so
    // mapBindings places them at those positions.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.renberia.report.R.id.toolbar, 18);
    sViewsWithIds.put(com.renberia.report.R.id.scan_input, 20);
    sViewsWithIds.put(com.renberia.report.R.id.scan_supplier, 21);
    sViewsWithIds.put(com.renberia.report.R.id.tv_submit, 22);
  }

  public InputFormBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // mapBindings walks the inflated tree once and returns 23 slots, indexed as laid out by
    // sIncludes and sViewsWithIds. The private constructor then unpacks that array by position.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private InputFormBinding2(final DataBindingComponent bindingComponent, final View root, 
      final Object[] bindings) {
    // Hands positional slots to the superclass, including the card binding from slot 19 and the
    // scan layouts and button from id-only slots 20 to 22. A wrong index here casts a view to the
    // wrong type and throws ClassCastException.
    super(bindingComponent, root, (MaterialItemBinding2) bindings[19], (EditText) bindings[4], (EditText) bindings[3], (EditText) bindings[12], (EditText) bindings[17], (EditText) bindings[6], (EditText) bindings[14], (EditText) bindings[13], (ScanInputLayout) bindings[20], (ScanInputLayout) bindings[21], (TextView) bindings[15], (MaterialButton) bindings[22], (TextView) bindings[5], (TextView) bindings[1]);
    // Registers the included card as a child binding, so its pending state and rebinds are tied to
    // this binding's.
    if (this.materialItem != null) {
      setContainedBinding(this.materialItem);
    }
    // Bound views arrive tagged with binding markers from inflation. Clearing the tags leaves them
    // free once the views are mapped.
    this.etCode.setTag(null);
    this.etName.setTag(null);
    this.etUnit.setTag(null);
    this.etSpecification.setTag(null);
    this.etCategory.setTag(null);
    this.etType.setTag(null);
    this.etRemark.setTag(null);
    LinearLayout rootLayout = (LinearLayout) bindings[0];
      rootLayout.setTag(null);
    // These five inputs are assigned here rather than in the superclass. Each gets its own two-way
    // listener below.
    this.firstEditText = (EditText) bindings[10];
    this.firstEditText.setTag(null);
    this.secondEditText = (EditText) bindings[11];
    this.secondEditText.setTag(null);
    this.itemContainer = (LinearLayout) bindings[16];
      this.itemContainer.setTag(null);
    LinearLayout includeContainer = (LinearLayout) bindings[2];
      includeContainer.setTag(null);
    this.thirdEditText = (EditText) bindings[7];
    this.thirdEditText.setTag(null);
    this.fourthEditText = (EditText) bindings[8];
    this.fourthEditText.setTag(null);
    this.fifthEditText = (EditText) bindings[9];
    this.fifthEditText.setTag(null);
    this.titleText.setTag(null);
    this.draftText.setTag(null);
    this.submitText.setTag(null);
    View toolbar = (View) bindings[18];
    // Stores this binding on the root view under the dataBinding tag, so it can be looked up from
    // the view later.
    root.setTag(com.renberia.report.R.id.dataBinding, this);
    // Schedules the first full bind, which fills every view and attaches the text watchers.
    invalidateAll();
  }
  @Override
  public final void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x40000L;
    }
    materialItem.invalidateAll();
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (materialItem.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public final void setViewModel(@Nullable final MaterialFormModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20000L;
    }
    // The property notification and the rebind request come after the bit is set, so the scheduled
    // pass sees the new model.
    notifyPropertyChanged(11);
    requestRebind();
  }
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((MaterialFormModel) variable);
      return true;
    }
    return false;
  }
  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
    materialItem.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public final boolean onFieldChange(
      int localFieldId,
      Object object,
      int fieldId
  ) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelFirstText((androidx.databinding.ObservableField) object, fieldId);
        case 1 :
            return onChangeViewModelThirdText((androidx.databinding.ObservableField) object, fieldId);
        case 2 :
            return onChangeViewModelRemark((androidx.databinding.ObservableField) object, fieldId);
        case 3 :
            return onChangeViewModelType((androidx.databinding.ObservableField) object, fieldId);
        case 4 :
            return onChangeViewModelSpecification((androidx.databinding.ObservableField) object, fieldId);
        case 5 :
            return onChangeViewModelSubmitText((androidx.databinding.ObservableField) object, fieldId);
        case 6 :
            return onChangeViewModelCode((androidx.databinding.ObservableField) object, fieldId);
        case 7 :
            return onChangeViewModelFourthText((androidx.databinding.ObservableField) object, fieldId);
        case 8 :
            return onChangeViewModelTitle((androidx.databinding.ObservableField) object, fieldId);
        case 9 :
            return onChangeViewModelSecondText((androidx.databinding.ObservableField) object, fieldId);
        case 10 :
            return onChangeViewModelUnit((androidx.databinding.ObservableField) object, fieldId);
        case 11 :
            return onChangeViewModelName((androidx.databinding.ObservableField) object, fieldId);
        case 12 :
            return onChangeViewModelFifthText((androidx.databinding.ObservableField) object, fieldId);
        case 13 :
            return onChangeMaterialItem((MaterialItemBinding2) object, fieldId);
        case 14 :
            return onChangeViewModelItems((androidx.databinding.ObservableField) object, fieldId);
        case 15 :
            return onChangeViewModelCategory((androidx.databinding.ObservableField) object, fieldId);
        case 16 :
            return onChangeViewModelDraftText((androidx.databinding.ObservableField) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0, the whole-value notice that ObservableField.set sends, marks the bit; any
   * other id returns false. Each handler below follows the same pattern with its own bit.
   */
  private boolean onChangeViewModelFirstText(androidx.databinding.ObservableField viewModelFirstText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 1 is viewModel.thirdText, whose bit 0x2 later drives the thirdEditText update.
   */
  private boolean onChangeViewModelThirdText(androidx.databinding.ObservableField viewModelThirdText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 2, viewModel.remark, sets bit 0x4, which etRemark's update checks.
   */
  private boolean onChangeViewModelRemark(androidx.databinding.ObservableField viewModelRemark, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelType(androidx.databinding.ObservableField viewModelType, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSpecification(androidx.databinding.ObservableField viewModelSpecification, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSubmitText(androidx.databinding.ObservableField viewModelSubmitText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 6 sets 0x40, the bit etCode's read and setText branches both test together with 0x60000.
   */
  private boolean onChangeViewModelCode(androidx.databinding.ObservableField viewModelCode, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelFourthText(androidx.databinding.ObservableField viewModelFourthText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 8, the title, sets 0x100. That bit updates only titleText, which has no listener writing
   * back to the model.
   */
  private boolean onChangeViewModelTitle(androidx.databinding.ObservableField viewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSecondText(androidx.databinding.ObservableField viewModelSecondText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelUnit(androidx.databinding.ObservableField viewModelUnit, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelName(androidx.databinding.ObservableField viewModelName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelFifthText(androidx.databinding.ObservableField viewModelFifthText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets 0x2000, the one bit left out of the 0x7dfff read mask and out of every update mask. A
   * change reported by the card alone therefore reads no model value and only reaches
   * executeBindingsOn(materialItem) at the end of the pass.
   */
  private boolean onChangeMaterialItem(MaterialItemBinding2 MaterialItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 14 holds a list rather than a string. Its bit 0x4000 drives the item container update.
   */
  private boolean onChangeViewModelItems(androidx.databinding.ObservableField viewModelItems, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCategory(androidx.databinding.ObservableField viewModelCategory, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 16 sets 0x10000, the highest per-field bit. Its mask 0x70000 is the only one that shares
   * a nibble with the 0x60000 variable and invalidation bits.
   */
  private boolean onChangeViewModelDraftText(androidx.databinding.ObservableField viewModelDraftText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10000L;
      }
      return true;
    }
    return false;
  }

    // ------------- fields----------------------
    public InverseBindingListener etCodeTextListener = new InverseBindingListener() {
        // Runs after each edit of etCode: it reads the current text as a String and stores it in
        // viewModel.code. If the model or its code field is null, the edit is not stored. Storing
        // fires onFieldChange(6), which schedules setText on etCode with the same text.
        // TextViewBindingAdapter.setText skips text that already matches, so the round trip ends
        // there.
        @Override
        public final void onChange() {
            String editable = TextViewBindingAdapter.getTextString(etCode);
            MaterialFormModel viewModel = InputFormBinding2.this.viewModel;
            boolean hasViewModel = viewModel != null;
            if (hasViewModel) {
                androidx.databinding.ObservableField<String> field = viewModel.code;
                boolean hasField = field != null;
                if (hasField) {
                    field.set(editable);
                }
            }
        }
    };

    public InverseBindingListener etNameTextListener = new InverseBindingListener() {
        // Same flow as the code listener, writing into viewModel.name; the store comes back
        // through slot 11 and bit 0x800.
        @Override
        public final void onChange() {
            String editable = TextViewBindingAdapter.getTextString(etName);
            MaterialFormModel viewModel = InputFormBinding2.this.viewModel;
            boolean hasViewModel = viewModel != null;
            if (hasViewModel) {
                androidx.databinding.ObservableField<String> field = viewModel.name;
                boolean hasField = field != null;
                if (hasField) {
                    field.set(editable);
                }
            }
        }
    };

    public InverseBindingListener etUnitTextListener = new InverseBindingListener() {
        // Writes into viewModel.unit, which reports back through slot 10 and bit 0x400.
        @Override
        public final void onChange() {
            String editable = TextViewBindingAdapter.getTextString(etUnit);
            MaterialFormModel viewModel = InputFormBinding2.this.viewModel;
            boolean hasViewModel = viewModel != null;
            if (hasViewModel) {
                androidx.databinding.ObservableField<String> field = viewModel.unit;
                boolean hasField = field != null;
                if (hasField) {
                    field.set(editable);
                }
            }
        }
    };

    public InverseBindingListener etSpecificationTextListener = new InverseBindingListener() {
        // Writes into viewModel.specification, which reports back through slot 4 and bit 0x10.
        @Override
        public final void onChange() {
            String editable = TextViewBindingAdapter.getTextString(etSpecification);
            MaterialFormModel viewModel = InputFormBinding2.this.viewModel;
            boolean hasViewModel = viewModel != null;
            if (hasViewModel) {
                androidx.databinding.ObservableField<String> field = viewModel.specification;
                boolean hasField = field != null;
                if (hasField) {
                    field.set(editable);
                }
            }
        }
    };

    public InverseBindingListener etCategoryTextListener = new InverseBindingListener() {
        // Writes into viewModel.category, which reports back through slot 15 and bit 0x8000.
        @Override
        public final void onChange() {
            String editable = TextViewBindingAdapter.getTextString(etCategory);
            MaterialFormModel viewModel = InputFormBinding2.this.viewModel;
            boolean hasViewModel = viewModel != null;
            if (hasViewModel) {
                androidx.databinding.ObservableField<String> field = viewModel.category;
                boolean hasField = field != null;
                if (hasField) {
                    field.set(editable);
                }
            }
        }
    };

    public InverseBindingListener etTypeTextListener = new InverseBindingListener() {
        // Writes into viewModel.type, which reports back through slot 3 and bit 0x8.
        @Override
        public final void onChange() {
            String editable = TextViewBindingAdapter.getTextString(etType);
            MaterialFormModel viewModel = InputFormBinding2.this.viewModel;
            boolean hasViewModel = viewModel != null;
            if (hasViewModel) {
                androidx.databinding.ObservableField<String> field = viewModel.type;
                boolean hasField = field != null;
                if (hasField) {
                    field.set(editable);
                }
            }
        }
    };

    public InverseBindingListener etRemarkTextListener = new InverseBindingListener() {
        // Writes into viewModel.remark, which reports back through slot 2 and bit 0x4.
        @Override
        public final void onChange() {
            String editable = TextViewBindingAdapter.getTextString(etRemark);
            MaterialFormModel viewModel = InputFormBinding2.this.viewModel;
            boolean hasViewModel = viewModel != null;
            if (hasViewModel) {
                androidx.databinding.ObservableField<String> field = viewModel.remark;
                boolean hasField = field != null;
                if (hasField) {
                    field.set(editable);
                }
            }
        }
    };

    public InverseBindingListener firstEditTextListener = new InverseBindingListener() {
        // Writes into viewModel.firstText, which reports back through slot 0 and bit 0x1.
        @Override
        public final void onChange() {
            String editable = TextViewBindingAdapter.getTextString(firstEditText);
            MaterialFormModel viewModel = InputFormBinding2.this.viewModel;
            boolean hasViewModel = viewModel != null;
            if (hasViewModel) {
                androidx.databinding.ObservableField<String> field = viewModel.firstText;
                boolean hasField = field != null;
                if (hasField) {
                    field.set(editable);
                }
            }
        }
    };

    public InverseBindingListener secondEditTextListener = new InverseBindingListener() {
        // Writes into viewModel.secondText, which reports back through slot 9 and bit 0x200.
        @Override
        public final void onChange() {
            String editable = TextViewBindingAdapter.getTextString(secondEditText);
            MaterialFormModel viewModel = InputFormBinding2.this.viewModel;
            boolean hasViewModel = viewModel != null;
            if (hasViewModel) {
                androidx.databinding.ObservableField<String> field = viewModel.secondText;
                boolean hasField = field != null;
                if (hasField) {
                    field.set(editable);
                }
            }
        }
    };

    public InverseBindingListener thirdEditTextListener = new InverseBindingListener() {
        // Writes into viewModel.thirdText, which reports back through slot 1 and bit 0x2.
        @Override
        public final void onChange() {
            String editable = TextViewBindingAdapter.getTextString(thirdEditText);
            MaterialFormModel viewModel = InputFormBinding2.this.viewModel;
            boolean hasViewModel = viewModel != null;
            if (hasViewModel) {
                androidx.databinding.ObservableField<String> field = viewModel.thirdText;
                boolean hasField = field != null;
                if (hasField) {
                    field.set(editable);
                }
            }
        }
    };

    public InverseBindingListener fourthEditTextListener = new InverseBindingListener() {
        // Writes into viewModel.fourthText, which reports back through slot 7 and bit 0x80.
        @Override
        public final void onChange() {
            String editable = TextViewBindingAdapter.getTextString(fourthEditText);
            MaterialFormModel viewModel = InputFormBinding2.this.viewModel;
            boolean hasViewModel = viewModel != null;
            if (hasViewModel) {
                androidx.databinding.ObservableField<String> field = viewModel.fourthText;
                boolean hasField = field != null;
                if (hasField) {
                    field.set(editable);
                }
            }
        }
    };

    public InverseBindingListener fifthEditTextListener = new InverseBindingListener() {
        // Writes into viewModel.fifthText, which reports back through slot 12 and bit 0x1000.
        @Override
        public final void onChange() {
            String editable = TextViewBindingAdapter.getTextString(fifthEditText);
            MaterialFormModel viewModel = InputFormBinding2.this.viewModel;
            boolean hasViewModel = viewModel != null;
            if (hasViewModel) {
                androidx.databinding.ObservableField<String> field = viewModel.fifthText;
                boolean hasField = field != null;
                if (hasField) {
                    field.set(editable);
                }
            }
        }
    };



  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each local starts as null, so a view whose model, field or value is null is given null text.
    String viewModelFirstTextValue = null;
    String viewModelThirdTextValue = null;
    String viewModelRemarkValue = null;
    String viewModelTypeValue = null;
    String viewModelSpecificationValue = null;
    String viewModelSubmitTextValue = null;
    String viewModelCodeValue = null;
    String viewModelFourthTextValue = null;
    // The model is read once into a local, so the whole pass works against one model even if
    // setViewModel runs in the meantime.
    MaterialFormModel viewModel = this.viewModel;
    String viewModelTitleValue = null;
    String viewModelSecondTextValue = null;
    String viewModelUnitValue = null;
    String viewModelNameValue = null;
    String viewModelFifthTextValue = null;
    List viewModelItemsValue = null;
    String viewModelCategoryValue = null;
    String viewModelDraftTextValue = null;

    // 0x7dfff covers every bit from 0x1 to 0x40000 except 0x2000. When only the card changed, no
    // model value is read.
    if ((dirtyFlags & 0x7dfffL) != 0) {


            // Example: after an edit to the first extra input only 0x1 is set, so this branch
            // alone re-reads firstText. The other locals stay null, but their views are not
            // touched, because their setText guards test masks that miss 0x1.
            if ((dirtyFlags & 0x60001L) != 0) {
                    // read viewModel.firstText
                    androidx.databinding.ObservableField viewModelFirstText = null;
                if ((viewModel) != null) {
                    viewModelFirstText = viewModel.firstText;
                }
                // updateRegistration moves slot 0's listener to the current field, or drops it
                // when the field is null. Swapping the model therefore stops observation of the
                // old model's field.
                updateRegistration(0, viewModelFirstText);
                if (viewModelFirstText != null) {
                    viewModelFirstTextValue = (java.lang.String) viewModelFirstText.get();
                }
            }
            if ((dirtyFlags & 0x60002L) != 0) {
                    // read viewModel.thirdText
                    androidx.databinding.ObservableField viewModelThirdText = null;
                if ((viewModel) != null) {
                    viewModelThirdText = viewModel.thirdText;
                }
                updateRegistration(1, viewModelThirdText);
                if (viewModelThirdText != null) {
                    viewModelThirdTextValue = (java.lang.String) viewModelThirdText.get();
                }
            }
            if ((dirtyFlags & 0x60004L) != 0) {
                    // read viewModel.remark
                    androidx.databinding.ObservableField viewModelRemark = null;
                if ((viewModel) != null) {
                    viewModelRemark = viewModel.remark;
                }
                updateRegistration(2, viewModelRemark);
                if (viewModelRemark != null) {
                    viewModelRemarkValue = (java.lang.String) viewModelRemark.get();
                }
            }
            if ((dirtyFlags & 0x60008L) != 0) {
                    // read viewModel.type
                    androidx.databinding.ObservableField viewModelType = null;
                if ((viewModel) != null) {
                    viewModelType = viewModel.type;
                }
                updateRegistration(3, viewModelType);
                if (viewModelType != null) {
                    viewModelTypeValue = (java.lang.String) viewModelType.get();
                }
            }
            if ((dirtyFlags & 0x60010L) != 0) {
                    // read viewModel.specification
                    androidx.databinding.ObservableField viewModelSpecification = null;
                if ((viewModel) != null) {
                    viewModelSpecification = viewModel.specification;
                }
                updateRegistration(4, viewModelSpecification);
                if (viewModelSpecification != null) {
                    viewModelSpecificationValue = (java.lang.String) viewModelSpecification.get();
                }
            }
            if ((dirtyFlags & 0x60020L) != 0) {
                    // read viewModel.submitText
                    androidx.databinding.ObservableField viewModelSubmitText = null;
                if ((viewModel) != null) {
                    viewModelSubmitText = viewModel.submitText;
                }
                updateRegistration(5, viewModelSubmitText);
                if (viewModelSubmitText != null) {
                    viewModelSubmitTextValue = (java.lang.String) viewModelSubmitText.get();
                }
            }
            if ((dirtyFlags & 0x60040L) != 0) {
                    // read viewModel.code
                    androidx.databinding.ObservableField viewModelCode = null;
                if ((viewModel) != null) {
                    viewModelCode = viewModel.code;
                }
                updateRegistration(6, viewModelCode);
                if (viewModelCode != null) {
                    viewModelCodeValue = (java.lang.String) viewModelCode.get();
                }
            }
            if ((dirtyFlags & 0x60080L) != 0) {
                    // read viewModel.fourthText
                    androidx.databinding.ObservableField viewModelFourthText = null;
                if ((viewModel) != null) {
                    viewModelFourthText = viewModel.fourthText;
                }
                updateRegistration(7, viewModelFourthText);
                if (viewModelFourthText != null) {
                    viewModelFourthTextValue = (java.lang.String) viewModelFourthText.get();
                }
            }
            if ((dirtyFlags & 0x60100L) != 0) {
                    // read viewModel.title
                    androidx.databinding.ObservableField viewModelTitle = null;
                if ((viewModel) != null) {
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(8, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleValue = (java.lang.String) viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x60200L) != 0) {
                    // read viewModel.secondText
                    androidx.databinding.ObservableField viewModelSecondText = null;
                if ((viewModel) != null) {
                    viewModelSecondText = viewModel.secondText;
                }
                updateRegistration(9, viewModelSecondText);
                if (viewModelSecondText != null) {
                    viewModelSecondTextValue = (java.lang.String) viewModelSecondText.get();
                }
            }
            if ((dirtyFlags & 0x60400L) != 0) {
                    // read viewModel.unit
                    androidx.databinding.ObservableField viewModelUnit = null;
                if ((viewModel) != null) {
                    viewModelUnit = viewModel.unit;
                }
                updateRegistration(10, viewModelUnit);
                if (viewModelUnit != null) {
                    viewModelUnitValue = (java.lang.String) viewModelUnit.get();
                }
            }
            if ((dirtyFlags & 0x60800L) != 0) {
                    // read viewModel.name
                    androidx.databinding.ObservableField viewModelName = null;
                if ((viewModel) != null) {
                    viewModelName = viewModel.name;
                }
                updateRegistration(11, viewModelName);
                if (viewModelName != null) {
                    viewModelNameValue = (java.lang.String) viewModelName.get();
                }
            }
            if ((dirtyFlags & 0x61000L) != 0) {
                    // read viewModel.fifthText
                    androidx.databinding.ObservableField viewModelFifthText = null;
                if ((viewModel) != null) {
                    viewModelFifthText = viewModel.fifthText;
                }
                updateRegistration(12, viewModelFifthText);
                if (viewModelFifthText != null) {
                    viewModelFifthTextValue = (java.lang.String) viewModelFifthText.get();
                }
            }
            // The items field is read like the text fields but cast to a raw List, which is later
            // handed to BindingAdapters.setExtraAttrs.
            if ((dirtyFlags & 0x64000L) != 0) {
                    // read viewModel.items
                    androidx.databinding.ObservableField viewModelItems = null;
                if ((viewModel) != null) {
                    viewModelItems = viewModel.items;
                }
                updateRegistration(14, viewModelItems);
                if (viewModelItems != null) {
                    viewModelItemsValue = (List) viewModelItems.get();
                }
            }
            if ((dirtyFlags & 0x68000L) != 0) {
                    // read viewModel.category
                    androidx.databinding.ObservableField viewModelCategory = null;
                if ((viewModel) != null) {
                    viewModelCategory = viewModel.category;
                }
                updateRegistration(15, viewModelCategory);
                if (viewModelCategory != null) {
                    viewModelCategoryValue = (java.lang.String) viewModelCategory.get();
                }
            }
            if ((dirtyFlags & 0x70000L) != 0) {
                    // read viewModel.draftText
                    androidx.databinding.ObservableField viewModelDraftText = null;
                if ((viewModel) != null) {
                    viewModelDraftText = viewModel.draftText;
                }
                updateRegistration(16, viewModelDraftText);
                if (viewModelDraftText != null) {
                    viewModelDraftTextValue = (java.lang.String) viewModelDraftText.get();
                }
            }
    }
    // Each view update reuses the mask of its read branch, so a view is written only when its
    // value was re-read in this same pass.
    if ((dirtyFlags & 0x60040L) != 0) {
        TextViewBindingAdapter.setText(this.etCode, viewModelCodeValue);
    }
    // Only a pass that follows invalidateAll carries 0x40000. A pass caused by setViewModel alone
    // leaves the watchers untouched.
    if ((dirtyFlags & 0x40000L) != 0) {
        // two-way binding listeners are attached only on the first full rebind
        TextViewBindingAdapter.setTextWatcher(this.etCode, null, null, null, etCodeTextListener);
        TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, etNameTextListener);
        TextViewBindingAdapter.setTextWatcher(this.etUnit, null, null, null, etUnitTextListener);
        TextViewBindingAdapter.setTextWatcher(this.etSpecification, null, null, null, etSpecificationTextListener);
        TextViewBindingAdapter.setTextWatcher(this.etCategory, null, null, null, etCategoryTextListener);
        TextViewBindingAdapter.setTextWatcher(this.etType, null, null, null, etTypeTextListener);
        TextViewBindingAdapter.setTextWatcher(this.etRemark, null, null, null, etRemarkTextListener);
        TextViewBindingAdapter.setTextWatcher(this.firstEditText, null, null, null, firstEditTextListener);
        TextViewBindingAdapter.setTextWatcher(this.secondEditText, null, null, null, secondEditTextListener);
        TextViewBindingAdapter.setTextWatcher(this.thirdEditText, null, null, null, thirdEditTextListener);
        TextViewBindingAdapter.setTextWatcher(this.fourthEditText, null, null, null, fourthEditTextListener);
        TextViewBindingAdapter.setTextWatcher(this.fifthEditText, null, null, null, fifthEditTextListener);
    }
    // The order of the view updates does not matter: each update depends only on its own bit and
    // its own local.
    if ((dirtyFlags & 0x60800L) != 0) {
        TextViewBindingAdapter.setText(this.etName, viewModelNameValue);
    }
    if ((dirtyFlags & 0x60400L) != 0) {
        TextViewBindingAdapter.setText(this.etUnit, viewModelUnitValue);
    }
    if ((dirtyFlags & 0x60010L) != 0) {
        TextViewBindingAdapter.setText(this.etSpecification, viewModelSpecificationValue);
    }
    if ((dirtyFlags & 0x68000L) != 0) {
        TextViewBindingAdapter.setText(this.etCategory, viewModelCategoryValue);
    }
    if ((dirtyFlags & 0x60008L) != 0) {
        TextViewBindingAdapter.setText(this.etType, viewModelTypeValue);
    }
    if ((dirtyFlags & 0x60004L) != 0) {
        TextViewBindingAdapter.setText(this.etRemark, viewModelRemarkValue);
    }
    if ((dirtyFlags & 0x60001L) != 0) {
        TextViewBindingAdapter.setText(this.firstEditText, viewModelFirstTextValue);
    }
    if ((dirtyFlags & 0x60200L) != 0) {
        TextViewBindingAdapter.setText(this.secondEditText, viewModelSecondTextValue);
    }
    if ((dirtyFlags & 0x64000L) != 0) {
        // Hands the whole list to the container; the list is null when the model, its items field
        // or the stored value is null.
        BindingAdapters.setExtraAttrs(this.itemContainer, viewModelItemsValue);
    }
    if ((dirtyFlags & 0x60002L) != 0) {
        TextViewBindingAdapter.setText(this.thirdEditText, viewModelThirdTextValue);
    }
    if ((dirtyFlags & 0x60080L) != 0) {
        TextViewBindingAdapter.setText(this.fourthEditText, viewModelFourthTextValue);
    }
    if ((dirtyFlags & 0x61000L) != 0) {
        TextViewBindingAdapter.setText(this.fifthEditText, viewModelFifthTextValue);
    }
    if ((dirtyFlags & 0x60100L) != 0) {
        TextViewBindingAdapter.setText(this.titleText, viewModelTitleValue);
    }
    // draftText and submitText are one-way: they have no text watcher, so nothing typed into them
    // reaches the model.
    if ((dirtyFlags & 0x70000L) != 0) {
        TextViewBindingAdapter.setText(this.draftText, viewModelDraftTextValue);
    }
    if ((dirtyFlags & 0x60020L) != 0) {
        TextViewBindingAdapter.setText(this.submitText, viewModelSubmitTextValue);
    }
    // Runs the included card's pending bindings last, after this binding's own views are updated.
    // This is also the only work a card-only change (bit 0x2000) leads to.
    executeBindingsOn(materialItem);
  }
}
