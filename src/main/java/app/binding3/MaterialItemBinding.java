/*
 * Binds one MaterialBean to eight TextViews in a table row. setMaterial stores the bean and sets
 * dirty bit 0, while invalidateAll sets bit 1, and either call requests a rebind. executeBindings
 * then takes and clears the flags and, if either bit is set, copies every bean property into its
 * view. The bean is read only during that pass, so later changes to its properties reach the views
 * only through another setMaterial or invalidateAll call.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.helper.NumberFormatter;
import com.renberia.module.scm.supply.data.bean.MaterialBean;
import com.renberia.report.BR;
import com.renberia.report.R;

public final class MaterialItemBinding extends MaterialImageBinding {
    /**
     * Maps the R.id.iv_expand view to binding slot 9, which the private constructor casts to
     * ImageView and passes to the superclass.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView4;
    public final TextView mboundView5;
    public final TextView mboundView6;
    public final TextView mboundView7;
    public final TextView mboundView8;
    /**
     * Pending-work bits: 1 comes from setMaterial and 2 from invalidateAll. The flags are read and
     * written only while holding the lock on this binding.
     */
    public long dirtyFlags;

    /**
     * Runs a rebind pass: snapshot the flags, read the current bean once, then write all eight
     * views together.
     */
    @Override
    public final void executeBindings() {
        long dirty;
        String relationship;
        String materialCode;
        String categoryText;
        Float num;
        String unit;
        String materialName;
        int sort;
        String specifications;
        // The flags are taken and cleared under the lock, so a setMaterial that arrives while
        // views are being written sets a fresh bit and is handled on the next pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MaterialBean materialBean = this.material;
        String numText = null;
        // Mask 3 covers both bits, so a new bean and a full invalidation take the same path. With
        // a null bean every text becomes null and sort becomes 0.
        if ((dirty & 3) != 0) {
            if (materialBean != null) {
                unit = materialBean.getUnit();
                materialName = materialBean.getMaterialName();
                categoryText = materialBean.getCategoryText();
                relationship = materialBean.getRelationship();
                num = materialBean.getNum();
                specifications = materialBean.getSpecifications();
                sort = materialBean.getSort();
                materialCode = materialBean.getMaterialCode();
            } else {
                unit = null;
                materialName = null;
                categoryText = null;
                relationship = null;
                num = null;
                specifications = null;
                sort = 0;
                materialCode = null;
            }
            // The Float quantity goes through NumberFormatter with the argument "1" before
            // display. num is null here whenever the bean is null.
            numText = NumberFormatter.format(num, "1");
        } else {
            relationship = null;
            materialCode = null;
            categoryText = null;
            num = null;
            unit = null;
            materialName = null;
            specifications = null;
            sort = 0;
        }
        if ((dirty & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, relationship);
            TextViewBindingAdapter.setText(this.mboundView2, materialCode);
            TextViewBindingAdapter.setText(this.mboundView3, materialName);
            TextViewBindingAdapter.setText(this.mboundView4, categoryText);
            TextViewBindingAdapter.setText(this.mboundView5, specifications);
            TextViewBindingAdapter.setText(this.mboundView6, unit);
            TextViewBindingAdapter.setText(this.mboundView7, numText);
            // sort is a primitive int, so the eighth view shows "0" for a null bean and "5" for a
            // bean whose sort is 5. It never shows an empty string.
            TextViewBindingAdapter.setText(this.mboundView8, String.valueOf(sort));
        }
    }

    /**
     * Only the material variable is accepted. Any other id returns false, so the caller can tell
     * the variable was not handled here.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.material == variableId) {
            setMaterial((MaterialBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Assigns bit 1 rather than OR-ing it in. Bit 1 alone already passes mask 3 in
     * executeBindings, so every view is rewritten.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Returns false for every id because this binding registers no observable fields; the bean is
     * read once per pass.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Setting bit 0 before requestRebind ensures the scheduled pass sees the new bean and rewrites
     * all eight views.
     */
    @Override
    public final void setMaterial(MaterialBean materialBean) {
        this.material = materialBean;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    public MaterialItemBinding(DataBindingComponent bindingComponent, View view) {
        // Asks mapBindings for 10 slots. Slots 0 to 8 hold the row and its text views, and slot 9
        // is resolved through VIEW_ID_MAP.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, VIEW_ID_MAP));
    }

    private MaterialItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[9]);
        // The -1 start value is overwritten by invalidateAll at the end of this constructor, which
        // schedules the first full bind with bit 1.
        this.dirtyFlags = -1L;
        ((TableRow) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.iv_expand, 9);
    }
}
