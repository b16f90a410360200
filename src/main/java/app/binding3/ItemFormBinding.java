/*
 * Binds a material edit form to a MaterialViewModel in both directions. executeBindings copies
 * seventeen observable fields of the model into text inputs, three attribute rows and three picker
 * triggers, and eleven text-change callbacks write user edits back into the model. All pending
 * work is tracked in one bitmask, mDirtyFlags. onFieldChange sets one bit per watched field,
 * setViewModel and invalidateAll set two further bits, and executeBindings takes and clears the
 * mask under the lock before touching only the affected views. Three nested click listeners each
 * open a bottom-sheet single-choice dialog over one option list of the model, preselect the
 * current entry, and pass the pick to a select callback.
 */
package app.binding3;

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
import com.afollestad.materialdialogs.LayoutMode;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.bottomsheets.BottomSheet;
import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;
import app.outbound.CategorySelectCallback;
import app.outbound.MaterialViewModel;
import app.outbound.StatusSelectCallback;
import app.outbound.TypeSelectCallback;
import com.renberia.report.BR;
import kotlin.Pair;

import com.renberia.module.scm.supply.data.bean.MaterialAttr;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Holds the bound views and the rebinding state. The viewModel, firstInput and secondInput fields
 * it reads are not declared here, so they come from InputFormBinding.
 */
public final class ItemFormBinding extends InputFormBinding {

    /**
     * Maps the toolbar and submit-button ids, which have no bindings, to slots 21 and 22 of the
     * array that mapBindings fills, so the constructor can pick them out by index.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Holds one bit per reason to rebind. Bits 0 to 16 match the local field ids used with
     * updateRegistration (bit 3, value 8, is attr1Text). Bit 17 marks a new view model and bit 18
     * a full invalidation. It is always read and written while holding the instance lock.
     */
    public long mDirtyFlags;

    /**
     * The three click listeners are created on the first pass that has a view model and are then
     * reused. Later passes only repoint their viewModel field.
     */
    public ItemsPickerListener mItemsPickerListener;

    public FirstPickerListener mFirstPickerListener;

    public SecondPickerListener mSecondPickerListener;

    /**
     * Each of the eleven callbacks copies one input's text into one view-model field when that
     * text changes. Which input and which field is fixed in the constructor body, so read that
     * body rather than trusting the callback's name.
     */
    public InverseBindingListener mNameCallback;

    public InverseBindingListener mCodeCallback;

    public InverseBindingListener mUnitCallback;

    public InverseBindingListener mValueCallback;

    public InverseBindingListener mHintCallback;

    public InverseBindingListener mDefaultCallback;

    public InverseBindingListener mRemarkCallback;

    public InverseBindingListener mLabelCallback;

    public InverseBindingListener mRangeCallback;

    public InverseBindingListener mSuffixCallback;

    public InverseBindingListener mPrefixCallback;

    /**
     * Shows materialName, and edits go back to it through mRemarkCallback.
     */
    public final EditText codeInput;

    /**
     * Value input of the second attribute row. It shows attr2Text, takes its input type and hint
     * from materialAttr2, and writes back through mHintCallback.
     */
    public final EditText firstInput2;

    /**
     * Row holding the second attribute's label and input. It is hidden unless materialAttr2
     * reports isShow() == 1.
     */
    public final LinearLayout firstRow;

    /**
     * Shows the second attribute's name followed by a colon.
     */
    public final TextView firstLabel;

    /**
     * Shows drawingNo, and edits go back through mRangeCallback.
     */
    public final EditText hintInput;

    /**
     * Value input of the first attribute row. It shows attr1Text, takes its input type and hint
     * from materialAttr1, and writes back through mValueCallback.
     */
    public final EditText valueInput;

    /**
     * Shows the first element of the current type pair, and its click opens the type picker
     * (SecondPickerListener).
     */
    public final TextView itemsTrigger;

    /**
     * Row for the first attribute. It is shown only when materialAttr1 reports isShow() == 1.
     */
    public final LinearLayout itemsRow;

    /**
     * Shows the first attribute's name followed by a colon.
     */
    public final TextView itemsLabel;

    /**
     * Shows lowerLimit, and edits go back through mSuffixCallback.
     */
    public final EditText suffixInput;

    /**
     * Shows unit, and edits go back through mPrefixCallback.
     */
    public final EditText remarkInput;

    /**
     * Shows materialCode, and edits go back through mUnitCallback.
     */
    public final EditText nameInput;

    /**
     * Shows specifications, and edits go back through mLabelCallback.
     */
    public final EditText unitInput;

    /**
     * Row for the third attribute. It is shown only when materialAttr3 reports isShow() == 1.
     */
    public final LinearLayout secondRow;

    /**
     * Shows the third attribute's name followed by a colon.
     */
    public final TextView secondLabel;

    /**
     * Value input of the third attribute row. It shows attr3Text, takes its input type and hint
     * from materialAttr3, and writes back through mDefaultCallback.
     */
    public final EditText secondInput2;

    /**
     * Shows the first element of the current category pair, and its click opens the category
     * picker (FirstPickerListener).
     */
    public final TextView firstTrigger;

    /**
     * Shows the first element of the current isValid pair, and its click opens the status picker
     * (ItemsPickerListener).
     */
    public final TextView secondTrigger;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renberia.report.R.id.toolbar, 21);
        sViewsWithIds.put(com.renberia.report.R.id.tv_submit, 22);
    }

    public ItemFormBinding(DataBindingComponent root, View view) {
        // mapBindings walks the inflated layout and fills a 23-slot array. Tagged bound views land
        // in slots 0 to 20, and the two ids from sViewsWithIds land in 21 and 22. The private
        // constructor then casts each slot to its view type, so slot numbers here and in the
        // layout must agree.
        this(root, view, ViewDataBinding.mapBindings(root, view, 23, null, sViewsWithIds));
    }

    // The bound views have to be mapped before the parent constructor runs.
    private ItemFormBinding(DataBindingComponent root, View view, Object[] os) {
        // Slots 7, 20 and 22 go to the superclass constructor. The remaining slots are assigned to
        // this class's fields further down.
        super(root, view, (EditText) os[7], (EditText) os[20], (MaterialButton) os[22]);
        // Fires when firstInput's text changes and stores that text in upperLimit. The view model
        // is looked up at event time, so the callback keeps working after setViewModel swaps it.
        // With no view model or a null field, the edit is not stored anywhere.
        this.mNameCallback = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String textString = TextViewBindingAdapter.getTextString(firstInput);
                MaterialViewModel viewModel = ItemFormBinding.this.viewModel;
                if ((viewModel != null) != false) {
                    ObservableField<String> stringObservableField = viewModel.upperLimit;
                    if ((stringObservableField == null) == false) {
                        stringObservableField.set(textString);
                    }
                }
            }
        };
        // Stores secondInput's text in remark, with the same null handling as the callback above.
        this.mCodeCallback = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String textString = TextViewBindingAdapter.getTextString(secondInput);
                MaterialViewModel viewModel = ItemFormBinding.this.viewModel;
                if ((viewModel != null) != false) {
                    ObservableField<String> stringObservableField = viewModel.remark;
                    if ((stringObservableField == null) == false) {
                        stringObservableField.set(textString);
                    }
                }
            }
        };
        // Stores nameInput's text in materialCode.
        this.mUnitCallback = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String textString = TextViewBindingAdapter.getTextString(nameInput);
                MaterialViewModel viewModel = ItemFormBinding.this.viewModel;
                if ((viewModel != null) != false) {
                    ObservableField<String> stringObservableField = viewModel.materialCode;
                    if ((stringObservableField == null) == false) {
                        stringObservableField.set(textString);
                    }
                }
            }
        };
        // Stores valueInput's text in attr1Text, the first attribute's value.
        this.mValueCallback = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String textString = TextViewBindingAdapter.getTextString(valueInput);
                MaterialViewModel viewModel = ItemFormBinding.this.viewModel;
                if ((viewModel != null) != false) {
                    ObservableField<String> stringObservableField = viewModel.attr1Text;
                    if ((stringObservableField == null) == false) {
                        stringObservableField.set(textString);
                    }
                }
            }
        };
        // Stores firstInput2's text in attr2Text, the second attribute's value.
        this.mHintCallback = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String textString = TextViewBindingAdapter.getTextString(firstInput2);
                MaterialViewModel viewModel = ItemFormBinding.this.viewModel;
                if ((viewModel != null) != false) {
                    ObservableField<String> stringObservableField = viewModel.attr2Text;
                    if ((stringObservableField == null) == false) {
                        stringObservableField.set(textString);
                    }
                }
            }
        };
        // Stores secondInput2's text in attr3Text, the third attribute's value.
        this.mDefaultCallback = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String textString = TextViewBindingAdapter.getTextString(secondInput2);
                MaterialViewModel viewModel = ItemFormBinding.this.viewModel;
                if ((viewModel != null) != false) {
                    ObservableField<String> stringObservableField = viewModel.attr3Text;
                    if ((stringObservableField == null) == false) {
                        stringObservableField.set(textString);
                    }
                }
            }
        };
        // Stores codeInput's text in materialName.
        this.mRemarkCallback = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String textString = TextViewBindingAdapter.getTextString(codeInput);
                MaterialViewModel viewModel = ItemFormBinding.this.viewModel;
                if ((viewModel != null) != false) {
                    ObservableField<String> stringObservableField = viewModel.materialName;
                    if ((stringObservableField == null) == false) {
                        stringObservableField.set(textString);
                    }
                }
            }
        };
        // Stores unitInput's text in specifications.
        this.mLabelCallback = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String textString = TextViewBindingAdapter.getTextString(unitInput);
                MaterialViewModel viewModel = ItemFormBinding.this.viewModel;
                if ((viewModel != null) != false) {
                    ObservableField<String> stringObservableField = viewModel.specifications;
                    if ((stringObservableField == null) == false) {
                        stringObservableField.set(textString);
                    }
                }
            }
        };
        // Stores hintInput's text in drawingNo.
        this.mRangeCallback = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String textString = TextViewBindingAdapter.getTextString(hintInput);
                MaterialViewModel viewModel = ItemFormBinding.this.viewModel;
                if ((viewModel != null) != false) {
                    ObservableField<String> stringObservableField = viewModel.drawingNo;
                    if ((stringObservableField == null) == false) {
                        stringObservableField.set(textString);
                    }
                }
            }
        };
        // Stores suffixInput's text in lowerLimit.
        this.mSuffixCallback = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String textString = TextViewBindingAdapter.getTextString(suffixInput);
                MaterialViewModel viewModel = ItemFormBinding.this.viewModel;
                if ((viewModel != null) != false) {
                    ObservableField<String> stringObservableField = viewModel.lowerLimit;
                    if ((stringObservableField == null) == false) {
                        stringObservableField.set(textString);
                    }
                }
            }
        };
        // Stores remarkInput's text in unit.
        this.mPrefixCallback = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String textString = TextViewBindingAdapter.getTextString(remarkInput);
                MaterialViewModel viewModel = ItemFormBinding.this.viewModel;
                if ((viewModel != null) != false) {
                    ObservableField<String> stringObservableField = viewModel.unit;
                    if ((stringObservableField == null) == false) {
                        stringObservableField.set(textString);
                    }
                }
            }
        };
        // Marks everything dirty for now. invalidateAll at the end of the constructor replaces
        // this with the single full-rebind bit.
        this.mDirtyFlags = -1L;
        // Bound views carry layout tags that mapBindings used to find them. Each tag is cleared
        // once the view has been captured.
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        ((LinearLayout) os[0]).setTag(null);
        this.nameInput = (EditText) os[1];
        this.nameInput.setTag(null);
        this.itemsTrigger = (TextView) os[10];
        this.itemsTrigger.setTag(null);
        this.itemsRow = (LinearLayout) os[11];
        this.itemsRow.setTag(null);
        this.itemsLabel = (TextView) os[12];
        this.itemsLabel.setTag(null);
        this.valueInput = (EditText) os[13];
        this.valueInput.setTag(null);
        this.firstRow = (LinearLayout) os[14];
        this.firstRow.setTag(null);
        this.firstLabel = (TextView) os[15];
        this.firstLabel.setTag(null);
        this.firstInput2 = (EditText) os[16];
        this.firstInput2.setTag(null);
        this.secondRow = (LinearLayout) os[17];
        this.secondRow.setTag(null);
        this.secondLabel = (TextView) os[18];
        this.secondLabel.setTag(null);
        this.secondInput2 = (EditText) os[19];
        this.secondInput2.setTag(null);
        this.codeInput = (EditText) os[2];
        this.codeInput.setTag(null);
        this.firstTrigger = (TextView) os[3];
        this.firstTrigger.setTag(null);
        this.unitInput = (EditText) os[4];
        this.unitInput.setTag(null);
        this.secondTrigger = (TextView) os[5];
        this.secondTrigger.setTag(null);
        this.hintInput = (EditText) os[6];
        this.hintInput.setTag(null);
        this.suffixInput = (EditText) os[8];
        this.suffixInput.setTag(null);
        this.remarkInput = (EditText) os[9];
        this.remarkInput.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so the binding can later
        // be looked up from the view.
        view.setTag(com.renberia.report.R.id.dataBinding, this);
        // Schedules the first full pass. Until executeBindings runs, the views show only their
        // layout defaults.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Works in three stages. It snapshots the dirty bits, then reads every source whose bit is
        // set and registers for its changes, then pushes only those values to the views. Each mask
        // has the form 0x60000 plus one field bit. A new view model or a full invalidation
        // therefore refreshes every view, while one field change refreshes only the views fed by
        // that field.
        long bindingFlags;
        // Copying and clearing happen under one lock. A change reported by onFieldChange during
        // this pass sets its bit again and leads to another pass instead of being lost.
        synchronized (this) {
            bindingFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MaterialViewModel viewModel = this.viewModel;
        boolean hasType;
        String materialCodeText;
        String attr2Hint;
        String materialNameText;
        String specificationsText;
        String attr2Type;
        FirstPickerListener firstPickerListener;
        SecondPickerListener secondPickerListener;
        String attr3Type;
        String attr2Label;
        String attr3Text;
        String attr3Hint;
        String attr1Type;
        String attr1Label;
        String attr1Hint;
        String attr1Text;
        String drawingNoText;
        String lowerLimitText;
        int attr2Visibility;
        String remarkText;
        String attr2Text;
        int attr1Visibility;
        boolean hasCategory;
        Pair categoryPair;
        Pair validPair;
        String unitText;
        int attr3Visibility;
        String upperLimitText;
        Pair typePair;
        boolean hasValid;
        ItemsPickerListener itemsPickerListener;
        String attr3Label;
        // 0x7ffff covers bits 0 to 18, every source. When none is set, all locals take the else
        // branch and none of the view updates below can match.
        if ((bindingFlags & 0x7ffffL) != 0L) {
            long attr2Dirty = bindingFlags & 0x60001L;
            // Starts true and is cleared only when the category pair reads as null.
            hasCategory = true;
            if (attr2Dirty != 0L) {
                // updateRegistration ties local id 0 to this field, so later changes arrive at
                // onFieldChange case 0 and set bit 0. With no view model the field is null and the
                // id watches nothing.
                ObservableField materialAttr2Field = viewModel != null ? viewModel.materialAttr2 : null;
                updateRegistration(0, materialAttr2Field);
                MaterialAttr materialAttr2 = materialAttr2Field != null ? (MaterialAttr) materialAttr2Field.get() : null;
                String name;
                int show;
                // A missing attribute reads as name null, show 0 and type null, which hides its
                // row.
                if (materialAttr2 != null) {
                    name = materialAttr2.getName();
                    show = materialAttr2.isShow();
                    attr2Type = materialAttr2.getType();
                } else {
                    attr2Type = null;
                    show = 0;
                    name = null;
                }
                // The label is the name plus a colon. The hint is a fixed prefix followed by the
                // name.
                attr2Label = name + ":";
                attr2Hint = "输入" + name;
                // Only isShow() == 1 shows the row (0, View.VISIBLE). Every other value gives 8,
                // View.GONE.
                boolean attr2Shown = show == 1;
                if (attr2Dirty != 0L) {
                    bindingFlags |= attr2Shown ? 67108864L : 33554432L;
                }
                attr2Visibility = attr2Shown ? 0 : 8;
            } else {
                // The attribute is not dirty, so these values are never pushed and their defaults
                // do not matter.
                attr2Visibility = 0;
                attr2Type = null;
                attr2Hint = null;
                attr2Label = null;
            }
            // The category watch uses local id 1 and bit 2. Its mask adds the view-model and
            // full-rebind bits.
            long categoryDirty = bindingFlags & 0x60002L;
            if (categoryDirty != 0L) {
                ObservableField categoryField = viewModel != null ? viewModel.materialCategory : null;
                updateRegistration(1, categoryField);
                // The category is a Pair whose first element is the display text. A null pair
                // leaves hasCategory false, and the trigger later shows an empty string.
                categoryPair = categoryField != null ? (Pair) categoryField.get() : null;
                if (categoryPair == null) {
                    hasCategory = false;
                }
                if (categoryDirty != 0L) {
                    if (hasCategory) {
                        // Bit 0x1000000 lets the text step after this block read the pair's first
                        // element only when the pair exists.
                        bindingFlags |= 0x1000000L;
                    } else {
                        bindingFlags |= 0x800000L;
                    }
                }
            } else {
                categoryPair = null;
                hasCategory = false;
            }
            // Plain text sources all follow the same pattern. Each registers under its own local
            // id and reads the current string, or null when the field or the view model is absent.
            if ((bindingFlags & 0x60004L) != 0L) {
                ObservableField materialNameField = viewModel != null ? viewModel.materialName : null;
                updateRegistration(2, materialNameField);
                materialNameText = materialNameField != null ? (String) materialNameField.get() : null;
            } else {
                materialNameText = null;
            }
            if ((bindingFlags & 0x60008L) != 0L) {
                ObservableField attr1TextField = viewModel != null ? viewModel.attr1Text : null;
                updateRegistration(3, attr1TextField);
                attr1Text = attr1TextField != null ? (String) attr1TextField.get() : null;
            } else {
                attr1Text = null;
            }
            if ((bindingFlags & 0x60010L) != 0L) {
                ObservableField specificationsField = viewModel != null ? viewModel.specifications : null;
                updateRegistration(4, specificationsField);
                specificationsText = specificationsField != null ? (String) specificationsField.get() : null;
            } else {
                specificationsText = null;
            }
            long validDirty = bindingFlags & 0x60020L;
            if (validDirty != 0L) {
                // isValid uses local id 5 and bit 32. Its Pair is handled like the category pair,
                // with 0x40000000 marking that it is present.
                ObservableField validField = viewModel != null ? viewModel.isValid : null;
                updateRegistration(5, validField);
                validPair = validField != null ? (Pair) validField.get() : null;
                hasValid = validPair != null;
                if (validDirty != 0L) {
                    if (hasValid) {
                        bindingFlags |= 0x40000000L;
                    } else {
                        bindingFlags |= 0x20000000L;
                    }
                }
            } else {
                validPair = null;
                hasValid = false;
            }
            if ((bindingFlags & 0x60040L) != 0L) {
                ObservableField drawingNoField = viewModel != null ? viewModel.drawingNo : null;
                updateRegistration(6, drawingNoField);
                drawingNoText = drawingNoField != null ? (String) drawingNoField.get() : null;
            } else {
                drawingNoText = null;
            }
            // The click listeners depend only on the view model, so they are refreshed on a new
            // view model or a full pass. Without a view model all three stay null, and the
            // triggers lose their click handlers.
            if ((bindingFlags & 0x60000L) != 0L && viewModel != null) {
                itemsPickerListener = mItemsPickerListener;
                if (itemsPickerListener == null) {
                    itemsPickerListener = new ItemsPickerListener();
                    mItemsPickerListener = itemsPickerListener;
                }
                // Repointing the listener rather than creating a new one keeps the same objects
                // attached across view-model changes.
                itemsPickerListener.viewModel = viewModel;
                firstPickerListener = mFirstPickerListener;
                if (firstPickerListener == null) {
                    firstPickerListener = new FirstPickerListener();
                    mFirstPickerListener = firstPickerListener;
                }
                firstPickerListener.viewModel = viewModel;
                secondPickerListener = mSecondPickerListener;
                if (secondPickerListener == null) {
                    secondPickerListener = new SecondPickerListener();
                    mSecondPickerListener = secondPickerListener;
                }
                secondPickerListener.viewModel = viewModel;
            } else {
                secondPickerListener = null;
                itemsPickerListener = null;
                firstPickerListener = null;
            }
            if ((bindingFlags & 0x60080L) != 0L) {
                ObservableField unitField = viewModel != null ? viewModel.unit : null;
                updateRegistration(7, unitField);
                unitText = unitField != null ? (String) unitField.get() : null;
            } else {
                unitText = null;
            }
            if ((bindingFlags & 0x60100L) != 0L) {
                ObservableField lowerLimitField = viewModel != null ? viewModel.lowerLimit : null;
                updateRegistration(8, lowerLimitField);
                lowerLimitText = lowerLimitField != null ? (String) lowerLimitField.get() : null;
            } else {
                lowerLimitText = null;
            }
            // The third attribute mirrors the second, with local id 9 and bit 512.
            long attr3Dirty = bindingFlags & 0x60200L;
            if (attr3Dirty != 0L) {
                ObservableField materialAttr3Field = viewModel != null ? viewModel.materialAttr3 : null;
                updateRegistration(9, materialAttr3Field);
                MaterialAttr materialAttr3 = materialAttr3Field != null ? (MaterialAttr) materialAttr3Field.get() : null;
                int show;
                String name;
                if (materialAttr3 != null) {
                    show = materialAttr3.isShow();
                    name = materialAttr3.getName();
                    attr3Type = materialAttr3.getType();
                } else {
                    name = null;
                    show = 0;
                    attr3Type = null;
                }
                boolean attr3Shown = show == 1;
                attr3Hint = "输入" + name;
                attr3Label = name + ":";
                if (attr3Dirty != 0L) {
                    bindingFlags |= attr3Shown ? 268435456L : 134217728L;
                }
                attr3Visibility = attr3Shown ? 0 : 8;
            } else {
                attr3Label = null;
                attr3Hint = null;
                attr3Visibility = 0;
                attr3Type = null;
            }
            if ((bindingFlags & 0x60400L) != 0L) {
                ObservableField attr3TextField = viewModel != null ? viewModel.attr3Text : null;
                updateRegistration(10, attr3TextField);
                attr3Text = attr3TextField != null ? (String) attr3TextField.get() : null;
            } else {
                attr3Text = null;
            }
            if ((bindingFlags & 0x60800L) != 0L) {
                ObservableField remarkField = viewModel != null ? viewModel.remark : null;
                updateRegistration(11, remarkField);
                remarkText = remarkField != null ? (String) remarkField.get() : null;
            } else {
                remarkText = null;
            }
            // The first attribute mirrors the second, with local id 12 and bit 4096, so its mask
            // is 0x61000.
            long attr1Dirty = bindingFlags & 0x61000L;
            if (attr1Dirty != 0L) {
                ObservableField materialAttr1Field = viewModel != null ? viewModel.materialAttr1 : null;
                updateRegistration(12, materialAttr1Field);
                MaterialAttr materialAttr1 = materialAttr1Field != null ? (MaterialAttr) materialAttr1Field.get() : null;
                String name;
                int show;
                if (materialAttr1 != null) {
                    name = materialAttr1.getName();
                    show = materialAttr1.isShow();
                    attr1Type = materialAttr1.getType();
                } else {
                    show = 0;
                    name = null;
                    attr1Type = null;
                }
                attr1Hint = "输入" + name;
                attr1Label = name + ":";
                boolean attr1Shown = show == 1;
                if (attr1Dirty != 0L) {
                    bindingFlags |= attr1Shown ? 4194304L : 2097152L;
                }
                attr1Visibility = attr1Shown ? 0 : 8;
            } else {
                attr1Type = null;
                attr1Label = null;
                attr1Hint = null;
                attr1Visibility = 0;
            }
            // The type pair uses local id 13 and bit 8192, and 0x100000 marks that it is present.
            long typeDirty = bindingFlags & 0x62000L;
            if (typeDirty != 0L) {
                ObservableField typeField = viewModel != null ? viewModel.type : null;
                updateRegistration(13, typeField);
                typePair = typeField != null ? (Pair) typeField.get() : null;
                hasType = typePair != null;
                if (typeDirty != 0L) {
                    if (hasType) {
                        bindingFlags |= 0x100000L;
                    } else {
                        bindingFlags |= 0x80000L;
                    }
                }
            } else {
                typePair = null;
                hasType = false;
            }
            if ((bindingFlags & 0x64000L) != 0L) {
                ObservableField attr2TextField = viewModel != null ? viewModel.attr2Text : null;
                updateRegistration(14, attr2TextField);
                attr2Text = attr2TextField != null ? (String) attr2TextField.get() : null;
            } else {
                attr2Text = null;
            }
            if ((bindingFlags & 0x68000L) != 0L) {
                ObservableField upperLimitField = viewModel != null ? viewModel.upperLimit : null;
                updateRegistration(15, upperLimitField);
                upperLimitText = upperLimitField != null ? (String) upperLimitField.get() : null;
            } else {
                upperLimitText = null;
            }
            // materialCode is the highest field bit, 0x10000, giving the mask 0x70000.
            if ((bindingFlags & 0x70000L) != 0L) {
                ObservableField materialCodeField = viewModel != null ? viewModel.materialCode : null;
                updateRegistration(16, materialCodeField);
                materialCodeText = materialCodeField != null ? (String) materialCodeField.get() : null;
            } else {
                materialCodeText = null;
            }
        } else {
            // Nothing is dirty. Every value is cleared, and since each view-update mask below lies
            // inside 0x7ffff, none of them can fire.
            materialCodeText = null;
            typePair = null;
            upperLimitText = null;
            remarkText = null;
            secondPickerListener = null;
            attr1Type = null;
            attr1Hint = null;
            attr1Label = null;
            attr3Text = null;
            attr3Hint = null;
            attr3Label = null;
            attr2Hint = null;
            attr2Type = null;
            attr2Label = null;
            attr1Text = null;
            materialNameText = null;
            specificationsText = null;
            attr3Type = null;
            hasType = false;
            hasValid = false;
            attr3Visibility = 0;
            hasCategory = false;
            attr2Text = null;
            attr2Visibility = 0;
            validPair = null;
            firstPickerListener = null;
            drawingNoText = null;
            lowerLimitText = null;
            unitText = null;
            itemsPickerListener = null;
            attr1Visibility = 0;
            categoryPair = null;
        }
        // Each pair's first element is taken only when its presence bit was set above, and
        // otherwise stays null. For example, type = ("A","1") sets 0x100000, so typeName becomes
        // "A".
        String typeName = (bindingFlags & 0x100000L) != 0L && typePair != null ? (String) typePair.getFirst() : null;
        String categoryName = (bindingFlags & 0x1000000L) != 0L && categoryPair != null ? (String) categoryPair.getFirst() : null;
        String validName;
        if ((bindingFlags & 0x40000000L) != 0L && validPair != null) {
            validName = (String) validPair.getFirst();
        } else {
            validName = null;
        }
        // When the type source is dirty but its pair is null, the trigger gets an empty string
        // rather than null. When the source is not dirty, the value is never used.
        long typeTextDirty = bindingFlags & 0x62000L;
        if (typeTextDirty != 0L) {
            if (!hasType) {
                typeName = "";
            }
        } else {
            typeName = null;
        }
        long categoryTextDirty = bindingFlags & 0x60002L;
        if (categoryTextDirty != 0L) {
            if (!hasCategory) {
                categoryName = "";
            }
        } else {
            categoryName = null;
        }
        long validTextDirty = bindingFlags & 0x60020L;
        if (validTextDirty != 0L) {
            if (!hasValid) {
                validName = "";
            }
        } else {
            validName = null;
        }
        // TextViewBindingAdapter.setText skips the view when its text already equals the new
        // value. This keeps a value that a watcher just wrote back from being set again and moving
        // the cursor.
        if ((bindingFlags & 0x68000L) != 0L) {
            TextViewBindingAdapter.setText(this.firstInput, upperLimitText);
        }
        // Watchers are attached only on a full pass (bit 18), not on a view-model change, because
        // each callback fetches the current view model when it fires.
        if ((bindingFlags & 0x40000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, mNameCallback);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, mCodeCallback);
            TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, mUnitCallback);
            TextViewBindingAdapter.setTextWatcher(valueInput, null, null, null, mValueCallback);
            TextViewBindingAdapter.setTextWatcher(firstInput2, null, null, null, mHintCallback);
            TextViewBindingAdapter.setTextWatcher(secondInput2, null, null, null, mDefaultCallback);
            TextViewBindingAdapter.setTextWatcher(codeInput, null, null, null, mRemarkCallback);
            TextViewBindingAdapter.setTextWatcher(unitInput, null, null, null, mLabelCallback);
            TextViewBindingAdapter.setTextWatcher(hintInput, null, null, null, mRangeCallback);
            TextViewBindingAdapter.setTextWatcher(suffixInput, null, null, null, mSuffixCallback);
            TextViewBindingAdapter.setTextWatcher(remarkInput, null, null, null, mPrefixCallback);
        }
        if ((bindingFlags & 0x60800L) != 0L) {
            TextViewBindingAdapter.setText(this.secondInput, remarkText);
        }
        if ((bindingFlags & 0x70000L) != 0L) {
            TextViewBindingAdapter.setText(nameInput, materialCodeText);
        }
        // The type picker goes on itemsTrigger, the category picker on firstTrigger, and the
        // status picker on secondTrigger. All three are null when there is no view model.
        if ((bindingFlags & 0x60000L) != 0L) {
            itemsTrigger.setOnClickListener(secondPickerListener);
            firstTrigger.setOnClickListener(firstPickerListener);
            secondTrigger.setOnClickListener(itemsPickerListener);
        }
        if (typeTextDirty != 0L) {
            TextViewBindingAdapter.setText(itemsTrigger, typeName);
        }
        // The first row's visibility, label, input type and hint change together when
        // materialAttr1 or the view model changes. Its text follows attr1Text separately under
        // mask 0x60008.
        if ((bindingFlags & 0x61000L) != 0L) {
            itemsRow.setVisibility(attr1Visibility);
            TextViewBindingAdapter.setText(itemsLabel, attr1Label);
            // The attribute's type string goes to BindingAdapters.setInputType together with its input.
            BindingAdapters.setInputType(valueInput, attr1Type);
            valueInput.setHint(attr1Hint);
        }
        if ((bindingFlags & 0x60008L) != 0L) {
            TextViewBindingAdapter.setText(valueInput, attr1Text);
        }
        // The second attribute row is driven the same way from materialAttr2. Its text follows
        // attr2Text under 0x64000.
        if ((bindingFlags & 0x60001L) != 0L) {
            firstRow.setVisibility(attr2Visibility);
            TextViewBindingAdapter.setText(firstLabel, attr2Label);
            BindingAdapters.setInputType(firstInput2, attr2Type);
            firstInput2.setHint(attr2Hint);
        }
        if ((bindingFlags & 0x64000L) != 0L) {
            TextViewBindingAdapter.setText(firstInput2, attr2Text);
        }
        // The third attribute row is driven the same way from materialAttr3. Its text follows
        // attr3Text under 0x60400.
        if ((bindingFlags & 0x60200L) != 0L) {
            secondRow.setVisibility(attr3Visibility);
            TextViewBindingAdapter.setText(secondLabel, attr3Label);
            BindingAdapters.setInputType(secondInput2, attr3Type);
            secondInput2.setHint(attr3Hint);
        }
        if ((bindingFlags & 0x60400L) != 0L) {
            TextViewBindingAdapter.setText(secondInput2, attr3Text);
        }
        if ((bindingFlags & 0x60004L) != 0L) {
            TextViewBindingAdapter.setText(codeInput, materialNameText);
        }
        // Shows the category's first element, or an empty string when there is no category pair.
        if (categoryTextDirty != 0L) {
            TextViewBindingAdapter.setText(firstTrigger, categoryName);
        }
        if ((bindingFlags & 0x60010L) != 0L) {
            TextViewBindingAdapter.setText(unitInput, specificationsText);
        }
        // Shows the isValid pair's first element, or an empty string when the pair is null.
        if (validTextDirty != 0L) {
            TextViewBindingAdapter.setText(secondTrigger, validName);
        }
        if ((bindingFlags & 0x60040L) != 0L) {
            TextViewBindingAdapter.setText(hintInput, drawingNoText);
        }
        if ((bindingFlags & 0x60100L) != 0L) {
            TextViewBindingAdapter.setText(suffixInput, lowerLimitText);
        }
        if ((bindingFlags & 0x60080L) != 0L) {
            TextViewBindingAdapter.setText(remarkInput, unitText);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called for a registered field under the local id given to updateRegistration. fieldId 0
        // is the whole-value change that ObservableField.set reports. Each case sets bit 1 <<
        // localFieldId and returns true, which requests a rebind. For example, id 13 (type) sets
        // 8192, which the type mask 0x62000 picks up. Other field ids and unknown local ids return
        // false and change nothing.
        switch (localFieldId) {
            case 0: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (ItemFormBinding.this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (ItemFormBinding.this) {
                        this.mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (ItemFormBinding.this) {
                        this.mDirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (ItemFormBinding.this) {
                        this.mDirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (ItemFormBinding.this) {
                        this.mDirtyFlags |= 16L;
                    }
                    return true;
                }
                return false;
            }
            case 5: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (ItemFormBinding.this) {
                        this.mDirtyFlags |= 32L;
                    }
                    return true;
                }
                return false;
            }
            case 6: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (ItemFormBinding.this) {
                        this.mDirtyFlags |= 64L;
                    }
                    return true;
                }
                return false;
            }
            case 7: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (ItemFormBinding.this) {
                        this.mDirtyFlags |= 128L;
                    }
                    return true;
                }
                return false;
            }
            case 8: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (ItemFormBinding.this) {
                        this.mDirtyFlags |= 256L;
                    }
                    return true;
                }
                return false;
            }
            case 9: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (ItemFormBinding.this) {
                        this.mDirtyFlags |= 512L;
                    }
                    return true;
                }
                return false;
            }
            case 10: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (ItemFormBinding.this) {
                        this.mDirtyFlags |= 1024L;
                    }
                    return true;
                }
                return false;
            }
            case 11: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (ItemFormBinding.this) {
                        this.mDirtyFlags |= 2048L;
                    }
                    return true;
                }
                return false;
            }
            case 12: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (ItemFormBinding.this) {
                        this.mDirtyFlags |= 4096L;
                    }
                    return true;
                }
                return false;
            }
            case 13: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (ItemFormBinding.this) {
                        this.mDirtyFlags |= 8192L;
                    }
                    return true;
                }
                return false;
            }
            case 14: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (ItemFormBinding.this) {
                        this.mDirtyFlags |= 16384L;
                    }
                    return true;
                }
                return false;
            }
            case 15: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (ItemFormBinding.this) {
                        this.mDirtyFlags |= 32768L;
                    }
                    return true;
                }
                return false;
            }
            case 16: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (ItemFormBinding.this) {
                        this.mDirtyFlags |= 65536L;
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            // True while any bit awaits executeBindings, which resets the mask to 0.
            if (this.mDirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }
        }
        return pending;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 18 alone makes every mask in executeBindings
            // match. This also turns on the text watchers, which no other bit does.
            this.mDirtyFlags = 262144L;
        }
        // Asks the framework to run executeBindings soon instead of updating views right away.
        requestRebind();
    }

    @Override
    public final void setViewModel(MaterialViewModel viewModel) {
        // Stores the model before setting bit 17, so the next pass re-registers all seventeen
        // fields against it and refreshes every value and click listener. The text watchers are
        // not reattached, since they read the model on each change.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x20000L;
        }
        // Reports property id 11 as changed to anything observing this binding.
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted. Any other id returns false and leaves the
        // binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((MaterialViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Opens the type picker. It shows a bottom sheet listing the first element of each typeOptions
     * pair, with the current type preselected, and TypeSelectCallback receives the choice.
     */
    public static final class SecondPickerListener
            implements android.view.View.OnClickListener {

        /**
         * Assigned by executeBindings on every pass that has a view model.
         */
        public MaterialViewModel viewModel;

        @Override
        public final void onClick(View view) {
            MaterialViewModel viewModel = this.viewModel;
            // Throws if clicked before any pass supplied a view model.
            Objects.requireNonNull(viewModel);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            Context context = view.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "view.context");
            // The bottom sheet wraps the height of its content.
            BottomSheet params = new BottomSheet(LayoutMode.WRAP_CONTENT);
            MaterialDialog pickerDialog = new MaterialDialog(context, params);
            // Labels come from each pair's first element, in list order. The casts require
            // typeOptions to be a List of Pairs whose first elements are Strings.
            Iterable options = viewModel.typeOptions;
            int capacity = ((List) options).size();
            ArrayList arrayList = new ArrayList<>(capacity);
            for (Pair pair : (Iterable<Pair>) options) {
                arrayList.add((String) pair.getFirst());
            }
            List<Pair<String, String>> optionList = viewModel.typeOptions;
            // This is the index of the first option whose second element matches the current
            // type's second element, compared with Intrinsics.areEqual. If nothing matches it becomes -1.
            int selectedIndex = 0;
            Iterator<Pair<String, String>> iterator = optionList.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    selectedIndex = -1;
                    break;
                }
                Object second = iterator.next().getSecond();
                // The current type is re-read on each step. When it is null, every option's second
                // element is compared with null.
                Pair selected = (Pair) viewModel.type.get();
                if (kotlin.jvm.internal.Intrinsics.areEqual(second, selected != null ? (String) selected.getSecond() : null)) {
                    break;
                }
                selectedIndex++;
            }
            // For example, options ("A","1") and ("B","2") with current type ("B","2") give index
            // 1, so that row opens checked. An index of -1 leaves no row checked. The pick goes to
            // a TypeSelectCallback built over the same view model.
            DialogSingleChoiceExtKt.listItemsSingleChoice(pickerDialog, null, arrayList, null, selectedIndex, true, -1, -1, new TypeSelectCallback(viewModel));
            pickerDialog.show();
        }
    }

    /**
     * Opens the category picker. It works like the type picker but lists categoryOptions, matches
     * against materialCategory, and reports through CategorySelectCallback.
     */
    public static final class FirstPickerListener
            implements android.view.View.OnClickListener {

        public MaterialViewModel viewModel;

        @Override
        public final void onClick(View view) {
            MaterialViewModel viewModel = this.viewModel;
            Objects.requireNonNull(viewModel);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            Context context = view.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "view.context");
            BottomSheet params = new BottomSheet(LayoutMode.WRAP_CONTENT);
            MaterialDialog pickerDialog = new MaterialDialog(context, params);
            // Labels are each category pair's first element, so the category list must hold
            // String-first Pairs.
            Iterable options = viewModel.categoryOptions;
            int capacity = ((List) options).size();
            ArrayList arrayList = new ArrayList<>(capacity);
            for (Pair pair : (Iterable<Pair>) options) {
                arrayList.add((String) pair.getFirst());
            }
            List<Pair<String, String>> optionList = viewModel.categoryOptions;
            // Becomes the position of the first option whose second element equals that of the
            // current category, or -1 when nothing matches or the current category is null and no
            // option has a null second element.
            int selectedIndex = 0;
            Iterator<Pair<String, String>> iterator = optionList.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    selectedIndex = -1;
                    break;
                }
                Object second = iterator.next().getSecond();
                Pair selected = (Pair) viewModel.materialCategory.get();
                if (kotlin.jvm.internal.Intrinsics.areEqual(second, selected != null ? (String) selected.getSecond() : null)) {
                    break;
                }
                selectedIndex++;
            }
            // The dialog opens with that category checked, and CategorySelectCallback receives the
            // chosen row.
            DialogSingleChoiceExtKt.listItemsSingleChoice(pickerDialog, null, arrayList, null, selectedIndex, true, -1, -1, new CategorySelectCallback(viewModel));
            pickerDialog.show();
        }
    }

    /**
     * Opens the status picker over statusOptions. The entry whose second element matches isValid
     * is preselected, and the choice goes to StatusSelectCallback.
     */
    public static final class ItemsPickerListener
            implements android.view.View.OnClickListener {

        public MaterialViewModel viewModel;

        @Override
        public final void onClick(View view) {
            MaterialViewModel viewModel = this.viewModel;
            Objects.requireNonNull(viewModel);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            Context context = view.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "view.context");
            BottomSheet params = new BottomSheet(LayoutMode.WRAP_CONTENT);
            MaterialDialog pickerDialog = new MaterialDialog(context, params);
            // Labels are each status pair's first element, in list order.
            Iterable options = viewModel.statusOptions;
            int capacity = ((List) options).size();
            ArrayList arrayList = new ArrayList<>(capacity);
            for (Pair pair : (Iterable<Pair>) options) {
                arrayList.add((String) pair.getFirst());
            }
            List<Pair<String, String>> optionList = viewModel.statusOptions;
            // Same matching rule as the other pickers, applied to the isValid pair. For example, a
            // null isValid with no null-keyed option gives -1.
            int selectedIndex = 0;
            Iterator<Pair<String, String>> iterator = optionList.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    selectedIndex = -1;
                    break;
                }
                Object second = iterator.next().getSecond();
                Pair selected = (Pair) viewModel.isValid.get();
                if (kotlin.jvm.internal.Intrinsics.areEqual(second, selected != null ? (String) selected.getSecond() : null)) {
                    break;
                }
                selectedIndex++;
            }
            // StatusSelectCallback is built over the same view model that was read at click time.
            DialogSingleChoiceExtKt.listItemsSingleChoice(pickerDialog, null, arrayList, null, selectedIndex, true, -1, -1, new StatusSelectCallback(viewModel));
            pickerDialog.show();
        }
    }
}
