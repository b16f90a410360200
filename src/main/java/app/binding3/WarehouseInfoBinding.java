/*
 * Shows a BusinessInfo's warehouse, area, shelves and location names, hiding each one that is
 * empty. Its inventory text goes into the title view inherited from BusinessInfoBindingBase.
 * setBusinessInfo sets dirty bit 1 and invalidateAll sets bit 2. executeBindings clears the flags
 * under the lock and, when either bit is set, reads all fields once and writes all five texts and
 * four visibilities. No observable fields are registered, so changes inside the same BusinessInfo
 * object appear only after setBusinessInfo or invalidateAll.
 */
package app.binding3;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renberia.module.scm.supply.data.bean.BusinessInfo;
import com.renberia.report.BR;
import com.renberia.report.R;

public final class WarehouseInfoBinding extends BusinessInfoBindingBase {
    public long mDirtyFlags = -1L;
    public final TextView warehouseNameText;
    public final TextView areaNameText;
    public final TextView shelvesNameText;
    public final TextView locationNameText;

    public WarehouseInfoBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers 6 views: 0 is the root ConstraintLayout, 1 to 4 are the name texts
        // and 5 is the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private WarehouseInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title view goes to the base constructor, which owns titleText, before this class
        // assigns its own fields.
        super(bindingComponent, root, (TextView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        warehouseNameText = (TextView) bindings[1];
        warehouseNameText.setTag(null);
        areaNameText = (TextView) bindings[2];
        areaNameText.setTag(null);
        shelvesNameText = (TextView) bindings[3];
        shelvesNameText.setTag(null);
        locationNameText = (TextView) bindings[4];
        locationNameText.setTag(null);
        // titleText is the field set by the base constructor from bindings[5].
        titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BusinessInfo businessInfo = this.businessInfo;
        long changedFlags = dirtyFlags & 3L;
        String warehouseName = null;
        // Starts at 0, which equals View.VISIBLE. In the else branch the visibilities stay 0 but
        // are never applied, because the write block needs bit 1 or 2.
        int warehouseNameVisibility = 0;
        String inventory;
        String shelvesName;
        String locationName;
        String areaName;
        int shelvesNameVisibility;
        int areaNameVisibility;
        int locationNameVisibility;
        if (changedFlags != 0L) {
            // A null businessInfo leaves every name null, so all four name views become GONE and
            // the title text is cleared.
            if (businessInfo != null) {
                warehouseName = businessInfo.getWarehouseName();
                inventory = businessInfo.getInventory();
                shelvesName = businessInfo.getShelvesName();
                locationName = businessInfo.getLocationName();
                areaName = businessInfo.getAreaName();
            } else {
                areaName = null;
                inventory = null;
                shelvesName = null;
                locationName = null;
            }
            boolean warehouseNameEmpty = TextUtils.isEmpty(warehouseName);
            boolean shelvesNameEmpty = TextUtils.isEmpty(shelvesName);
            boolean locationNameEmpty = TextUtils.isEmpty(locationName);
            boolean areaNameEmpty = TextUtils.isEmpty(areaName);
            // The pairs 128/64, 8/4, 512/256 and 32/16 record in the local copy whether each name
            // was empty. The write block below tests only bits 1 and 2, so these bits do not
            // change which views get updated.
            if (changedFlags != 0L) {
                dirtyFlags |= warehouseNameEmpty ? 128L : 64L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= shelvesNameEmpty ? 8L : 4L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= locationNameEmpty ? 512L : 256L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= areaNameEmpty ? 32L : 16L;
            }
            // TextUtils.isEmpty counts both null and "" as empty. For example, "" gives GONE,
            // while " " or "A1" gives VISIBLE.
            warehouseNameVisibility = warehouseNameEmpty ? View.GONE : View.VISIBLE;
            shelvesNameVisibility = shelvesNameEmpty ? View.GONE : View.VISIBLE;
            locationNameVisibility = locationNameEmpty ? View.GONE : View.VISIBLE;
            areaNameVisibility = areaNameEmpty ? View.GONE : View.VISIBLE;
        } else {
            areaName = null;
            inventory = null;
            shelvesName = null;
            locationName = null;
            areaNameVisibility = 0;
            locationNameVisibility = 0;
            shelvesNameVisibility = 0;
        }
        // All views are written together whenever the info or a full invalidation is pending.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(warehouseNameText, warehouseName);
            warehouseNameText.setVisibility(warehouseNameVisibility);
            TextViewBindingAdapter.setText(areaNameText, areaName);
            areaNameText.setVisibility(areaNameVisibility);
            TextViewBindingAdapter.setText(shelvesNameText, shelvesName);
            shelvesNameText.setVisibility(shelvesNameVisibility);
            TextViewBindingAdapter.setText(locationNameText, locationName);
            locationNameText.setVisibility(locationNameVisibility);
            // The title shows the inventory value, not a name, and it has no visibility rule.
            TextViewBindingAdapter.setText(titleText, inventory);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.businessInfo == variableId) {
            setBusinessInfo((BusinessInfo) variable);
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
            // Replaces all pending bits with 2. This also clears the initial -1 set at
            // construction.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void setBusinessInfo(BusinessInfo businessInfo) {
        this.businessInfo = businessInfo;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Notifies observers of this binding with property id 3, then schedules the rebind.
        notifyPropertyChanged(3);
        requestRebind();
    }
}
