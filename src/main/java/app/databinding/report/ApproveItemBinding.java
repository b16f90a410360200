/*
 * Declares the typed view references and the bindable ApproveInfo variable for an approval list
 * row, and leaves setApproveInfo to subclasses. The constructor only stores the checkbox and five
 * text views it is handed, and passes 0 to ViewDataBinding as the number of observable fields to
 * watch.
 */
package app.databinding.report;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.renberia.report.data.bean.ApproveInfo;

public abstract class ApproveItemBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final TextView approveActionText;
    public final TextView approveNameText;
    public final TextView approveStatusText;
    public final TextView approveTimeText;
    public final TextView remarkText;
    /**
     * Current row data. It is assigned only through the abstract setApproveInfo, so any rebind
     * logic lives in the subclass.
     */
    public ApproveInfo approveInfo;
    public final CheckBox checkBox;

    public ApproveItemBinding(Object bindingComponent, View view, CheckBox checkBox, TextView approveActionText, TextView approveNameText, TextView approveStatusText, TextView approveTimeText, TextView remarkText) {
        super(bindingComponent, view, 0);
        this.checkBox = checkBox;
        this.approveActionText = approveActionText;
        this.approveNameText = approveNameText;
        this.approveStatusText = approveStatusText;
        this.approveTimeText = approveTimeText;
        this.remarkText = remarkText;
    }

    public abstract void setApproveInfo(ApproveInfo approveInfo);
}
