/*
 * Abstract data-binding base that holds a BusinessInfo variable and the title TextView from the
 * layout; subclasses implement setBusinessInfo, and the super call registers zero observable local
 * fields.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renberia.module.scm.supply.data.bean.BusinessInfo;

public abstract class BusinessInfoBindingBase extends ViewDataBinding {
    public BusinessInfo businessInfo;
    public final TextView titleText;

    public BusinessInfoBindingBase(Object dataBindingComponent, View root, TextView titleText) {
        super(dataBindingComponent, root, 0);
        this.titleText = titleText;
    }

    public abstract void setBusinessInfo(BusinessInfo businessInfo);
}
