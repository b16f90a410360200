package app.binding3;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.renberia.module.scm.order.data.bean.ExtraAttr;
import com.renberia.report.R;

import java.util.List;

/** Binding adapters of the scm forms: the input type of an attribute row and the extra-attribute rows. */
public final class BindingAdapters {

    /** Only the type "number" gets numeric input, which allows a decimal point. */
    public static void setInputType(EditText editText, String type) {
        editText.setInputType("number".equals(type) ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_TEXT);
    }

    /** Replaces the container's rows with one item_extra_attr_item per attribute. */
    public static void setExtraAttrs(ViewGroup container, List<?> attrs) {
        container.removeAllViews();
        if (attrs == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        for (Object attr : attrs) {
            ExtraAttrBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_extra_attr_item, container, true);
            binding.setExtraAttr((ExtraAttr) attr);
        }
    }
}
