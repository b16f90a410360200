/*
 * Binds one ExtraAttr to a label and an EditText, with the value bound both ways. Bits in
 * mDirtyFlags record what changed: 1 for the observed value field, 2 for a new attribute and 4 for
 * a full invalidation. setExtraAttr, invalidateAll and onFieldChange set these bits and request a
 * rebind. executeBindings then takes and clears the flags under the lock and refreshes only the
 * views tied to the set bits. The inverse listener copies typed text back into the attribute's
 * value field.
 */
package app.binding3;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.renberia.module.scm.order.data.bean.ExtraAttr;
import com.renberia.report.BR;
import com.renberia.report.R;

public final class ExtraAttrEditBinding extends ExtraAttrBinding {
    // Writes the edited text back into the attribute's observable value.
    public InverseBindingListener inputListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the text now in the input. If there is no attribute or no value field, the
            // edit is not stored anywhere.
            String text = TextViewBindingAdapter.getTextString(ExtraAttrEditBinding.this.inputView);
            ExtraAttr extraAttr = ExtraAttrEditBinding.this.extraAttr;
            boolean hasExtraAttr = false;
            if (extraAttr != null) {
                hasExtraAttr = true;
            }
            if (hasExtraAttr) {
                ObservableField<String> value = extraAttr.getValue();
                boolean hasValue = false;
                if (value != null) {
                    hasValue = true;
                }
                if (hasValue) {
                    value.set(text);
                }
            }
        }
    };
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 4 before
     * any binding pass.
     */
    public long mDirtyFlags = -1L;
    public final TextView labelView;
    public final EditText inputView;

    public ExtraAttrEditBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 3 tagged views from the layout: index 0 is the root LinearLayout, 1
        // the label and 2 the input.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ExtraAttrEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        labelView = (TextView) bindings[1];
        labelView.setTag(null);
        inputView = (EditText) bindings[2];
        inputView.setTag(null);
        // Tags the root so the binding object can later be looked up from its view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags in one locked step. A setter running during this pass
            // then marks its change for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ExtraAttr extraAttr = this.extraAttr;
        long changedFlags = 7L & dirtyFlags;
        String label = null;
        String value = null;
        String type;
        String hint;
        if (changedFlags != 0L) {
            if ((dirtyFlags & 6L) != 0L) {
                String name;
                if (extraAttr != null) {
                    name = extraAttr.getName();
                    type = extraAttr.getType();
                } else {
                    name = null;
                    type = null;
                }
                // With no attribute, name is null and Java string concatenation yields "null:" for
                // the label. The hint also carries "null".
                label = name + ":";
                hint = "\u8f93\u5165" + name;
            } else {
                hint = null;
                type = null;
            }
            ObservableField<String> valueField;
            if (extraAttr != null) {
                valueField = extraAttr.getValue();
            } else {
                valueField = null;
            }
            // Registers the value field as local field 0, so its changes arrive in onFieldChange.
            // A null field or a different object replaces the earlier registration.
            updateRegistration(0, valueField);
            if (valueField != null) {
                value = valueField.get();
            }
        } else {
            hint = null;
            type = null;
        }
        // Label, input type and hint depend only on the attribute itself. A change to the value
        // alone (bit 1) skips them.
        if ((6L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(labelView, label);
            BindingAdapters.setInputType(inputView, type);
            inputView.setHint(hint);
        }
        if (changedFlags != 0L) {
            TextViewBindingAdapter.setText(inputView, value);
        }
        // The text watcher is attached only when bit 4 is set, that is at construction and after
        // any later invalidateAll. Plain attribute or value changes do not attach it again.
        if ((dirtyFlags & 4L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(inputView, null, null, null, inputListener);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other variable id is rejected with false, so the caller knows this layout does not
        // use it.
        if (BR.extraAttr == variableId) {
            setExtraAttr((ExtraAttr) variable);
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only the value field is registered, under local id 0; other ids are ignored.
        if (localFieldId != 0) {
            return false;
        }
        ObservableField<?> valueField = (ObservableField<?>) object;
        // ObservableField.set notifies with field id 0, so a new value marks bit 1 and leads to a
        // text refresh.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setExtraAttr(ExtraAttr extraAttr) {
        this.extraAttr = extraAttr;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Notifies observers of this binding with property id 1 before scheduling the rebind.
        notifyPropertyChanged(1);
        requestRebind();
    }
}
