/*
 * Holds typed references to the views of a material entry form, together with an optional nested
 * item binding and a form model, for a concrete subclass to bind. The constructor fills every view
 * field once, and they are final, so a subclass that inflates the layout must pass in each view.
 * Only the nested item binding may be null. The model lives in the public viewModel field and
 * reaches the views through the abstract setViewModel.
 */
package app.binding3;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.outbound.MaterialFormModel;

import com.renberia.lib.widget.ScanInputLayout;
import com.google.android.material.button.MaterialButton;

public abstract class MaterialFormBinding extends ViewDataBinding {

    /**
     * It is assigned in the static block below rather than inline, so it is not a compile-time
     * constant, and other classes read it from this class at run time.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * This is null when the layout has no nested item section, so callers must check it before
     * use.
     */
    @Nullable
    public final MaterialItemBinding2 materialItem;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etUnit;

    @NonNull
    public final EditText etSpecification;

    @NonNull
    public final EditText etCategory;

    @NonNull
    public final EditText etType;

    @NonNull
    public final EditText etRemark;

    @NonNull
    public final ScanInputLayout codeLayout;

    @NonNull
    public final ScanInputLayout nameLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final TextView draftText;

    @NonNull
    public final TextView submitText;

    /**
     * It is neither final nor assigned by the constructor, so it is null right after construction.
     */
    public MaterialFormModel viewModel;

    public MaterialFormBinding(@NonNull Object objectValue,
                               @NonNull View root,
                               @Nullable MaterialItemBinding2 materialItemBinding,
                               @NonNull EditText editCode,
                               @NonNull EditText editName,
                               @NonNull EditText editUnit,
                               @NonNull EditText editSpecification,
                               @NonNull EditText editCategory,
                               @NonNull EditText editType,
                               @NonNull EditText editRemark,
                               @NonNull ScanInputLayout codeLayoutValue,
                               @NonNull ScanInputLayout nameLayoutValue,
                               @NonNull TextView titleTextView,
                               @NonNull MaterialButton saveButtonValue,
                               @NonNull TextView draftTextView,
                               @NonNull TextView submitTextView) {
        super(objectValue, root, 17);
        this.materialItem = materialItemBinding;
        this.etCode = editCode;
        this.etName = editName;
        this.etUnit = editUnit;
        this.etSpecification = editSpecification;
        this.etCategory = editCategory;
        this.etType = editType;
        this.etRemark = editRemark;
        this.codeLayout = codeLayoutValue;
        this.nameLayout = nameLayoutValue;
        this.titleText = titleTextView;
        this.saveButton = saveButtonValue;
        this.draftText = draftTextView;
        this.submitText = submitTextView;
    }

    /**
     * Each subclass decides how a model, or null, reaches the views.
     */
    public abstract void setViewModel(@Nullable MaterialFormModel model);
}
