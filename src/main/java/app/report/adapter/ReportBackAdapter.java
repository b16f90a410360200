/*
 * List adapter that renders report work records as rows showing machine, worker, time and hours,
 * plus a result-type badge and an approval badge, and tracks which rows are ticked.
 * onCreateDefViewHolder inflates the row layout and binds its child views by id, failing on the
 * first one that is absent. convert then fills a recycled row from one ReportWorkInfo. Ticked
 * state lives in selectedIds, keyed by record id rather than position, so it survives scrolling
 * and rebinding. Each checkbox gets a fresh ReportCheckListener that updates the set and passes it
 * to onSelectionChanged.
 */
package app.report.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renberia.module.mes.work.data.bean.ReportWorkInfo;
import com.renberia.report.R;
import com.dm.renberia.ui.report.adapter.ReportBackViewHolder;

import app.binding.ReportBackBinding;

import androidx.viewbinding.ViewBindings;

import app.ui.helper.NumberFormatter;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public class ReportBackAdapter extends BaseQuickAdapter<ReportWorkInfo, ReportBackViewHolder> {
    /**
     * Ids of ticked records; convert reads it to restore each checkbox, and ReportCheckListener
     * writes to it.
     */
    public final HashSet<Long> selectedIds;

    public ReportBackAdapter() {
        super(R.layout.item_report_back, null);
        // clicks on the checkbox are reported as child-view clicks
        addChildClickViewIds(R.id.checkbox);
        this.selectedIds = new HashSet<>();
    }

    @Override
    protected final void convert(ReportBackViewHolder baseViewHolder, ReportWorkInfo item) {
        ReportBackViewHolder reportBackViewHolder = (ReportBackViewHolder) baseViewHolder;
        ReportWorkInfo reportWorkInfo = (ReportWorkInfo) item;
        Intrinsics.checkNotNullParameter(reportWorkInfo, "item");
        ReportBackBinding binding = reportBackViewHolder.binding;
        binding.title.setText("设备名称 : " + reportWorkInfo.getMachine());
        binding.worker.setText(reportWorkInfo.getWorker());
        binding.by.setText(reportWorkInfo.getBy());
        binding.time.setText(reportWorkInfo.getTime());
        TextView hoursText = binding.hours;
        hoursText.setText("操作工时:" + NumberFormatter.format(reportWorkInfo.getGs1()));
        Float gs1 = reportWorkInfo.getGs1();
        boolean showHours = true;
        // Hours show only when gs1 is present and above zero; 0 or a negative value hides the view
        // entirely (0 is View.VISIBLE, 8 is View.GONE).
        if (gs1 == null || reportWorkInfo.getGs1() <= 0.0f) {
            showHours = false;
        }
        hoursText.setVisibility(showHours ? 0 : 8);
        TextView typeText = binding.type;
        String type = reportWorkInfo.getType();
        // Branches on the type text: only the three exact labels checked below restyle the badge.
        // Each shows its own prefix with the formatted quantity and a matching stroke and color;
        // any other type string changes nothing on the badge.
        int hashCode = type.hashCode();
        if (hashCode != -1970112800) {
            if (hashCode != -1941308375) {
                if (hashCode == -1846333117 && type.equals("RE(返工)")) {
                    typeText.setText("返工:" + NumberFormatter.format(reportWorkInfo.getQuantity()));
                    typeText.setBackgroundResource(R.drawable.shape_stroke_orange_7dp);
                    typeText.setTextColor(ColorUtils.getColor(R.color.orange_rework));
                }
            } else if (type.equals("OK(合格)")) {
                typeText.setText("合格:" + NumberFormatter.format(reportWorkInfo.getQuantity()));
                typeText.setBackgroundResource(R.drawable.shape_stroke_green_7dp);
                typeText.setTextColor(ColorUtils.getColor(R.color.green_ok));
            }
        } else if (type.equals("NG(报废)")) {
            typeText.setText("报废:" + NumberFormatter.format(reportWorkInfo.getQuantity()));
            typeText.setBackgroundResource(R.drawable.shape_stroke_red_7dp);
            typeText.setTextColor(ColorUtils.getColor(R.color.red_ng));
        }
        TextView approvalText = binding.approval;
        approvalText.setText(reportWorkInfo.getApprovalResult());
        // The approval label is hidden when the result is "-" or blank.
        approvalText.setVisibility(!Intrinsics.areEqual(reportWorkInfo.getApprovalResult(), "-") && !StringsKt.isBlank(reportWorkInfo.getApprovalResult()) ? View.VISIBLE : View.GONE);
        // Green applies only when the result equals the one string tested below. Every other
        // value, including those hidden above, gets the orange stroke and color.
        int colorRes = R.color.green_ok;
        if (Intrinsics.areEqual(reportWorkInfo.getApprovalResult(), "通过")) {
            approvalText.setBackgroundResource(R.drawable.shape_stroke_green_7dp);
        } else {
            approvalText.setBackgroundResource(R.drawable.shape_stroke_orange_7dp);
            colorRes = R.color.orange_rework;
        }
        approvalText.setTextColor(ColorUtils.getColor(colorRes));
        CheckBox checkBox = binding.checkbox;
        // The old listener is detached first because this row view may be recycled from another
        // record. Otherwise setChecked would fire it and add or remove the previous record's id in
        // selectedIds.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(this.selectedIds.contains(reportWorkInfo.getId()));
        // A new listener on each bind captures the current record, so toggling affects only this
        // record's id.
        checkBox.setOnCheckedChangeListener(new ReportCheckListener(this, reportWorkInfo));
    }

    @Override
    protected final ReportBackViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false so the row is returned unattached, for the list to add itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_back, parent, false);
        // missingId always holds the id being looked up, so when a lookup returns null the
        // exception below names that first absent view.
        int missingId = R.id.checkbox;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(itemView, R.id.checkbox);
        if (checkBox != null) {
            missingId = R.id.flow;
            // The Flow view is only checked for presence; it is not stored in the binding.
            if (((Flow) ViewBindings.findChildViewById(itemView, R.id.flow)) != null) {
                missingId = R.id.tv_approval;
                TextView approvalText = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_approval);
                if (approvalText != null) {
                    missingId = R.id.tv_by;
                    TextView byText = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_by);
                    if (byText != null) {
                        missingId = R.id.tv_hours;
                        TextView hoursText = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_hours);
                        if (hoursText != null) {
                            missingId = R.id.tv_time;
                            TextView timeText = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_time);
                            if (timeText != null) {
                                missingId = R.id.tv_title;
                                TextView titleText = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_title);
                                if (titleText != null) {
                                    missingId = R.id.tv_type;
                                    TextView typeText = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_type);
                                    if (typeText != null) {
                                        missingId = R.id.tv_worker;
                                        TextView workerText = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_worker);
                                        if (workerText != null) {
                                            // Reached only when all nine looked-up views exist;
                                            // the root is cast to LinearLayout.
                                            return new ReportBackViewHolder(new ReportBackBinding((LinearLayout) itemView, checkBox, approvalText, byText, hoursText, timeText, titleText, typeText, workerText));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Throws with the resource name of the first missing id. For example, a layout without
        // tv_by passes the tv_approval lookup and then fails, naming tv_by.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }

    public void onSelectionChanged(Set<Long> selection) {
        throw null;
    }
}
