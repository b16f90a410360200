/*
 * Inflates activity_report_work and gathers its views into fields: the drawer root, the scroll
 * view, the scan header with the work-order input, the device and step texts, the chip group, the
 * submit button, and a nested ScanResult for the included report form. inflate builds ScanResult
 * from the include first and then passes it to the outer constructor. Each binding's getRoot
 * returns its own root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.renberia.module.mes.common.widget.option.OptionLayout;
import com.renberia.report.R;

/**
 * View binding of activity_report_work; scanResult is its included report form.
 */
public final class ActivityReportWorkBinding implements ViewBinding {
    public final DrawerLayout root;
    /**
     * Holds the same reference as root, copied from it in the constructor, so drawer calls and
     * getRoot act on one view.
     */
    public final DrawerLayout drawerLayout;
    public final NestedScrollView scrollView;
    public final ImageView ivScan;
    public final EditText tvWorkOrderNum;
    public final TextView tvDevices;
    public final TextView tvSteps;
    public final ChipGroup chipGroup;
    public final TextView tvSubmit;
    /**
     * Binding of the included form; its fields are found only inside the include.
     */
    public final ScanResult scanResult;

    /**
     * Takes the root once and stores it in both root and drawerLayout; the other views are stored
     * as passed.
     */
    public ActivityReportWorkBinding(DrawerLayout root, NestedScrollView scrollView, ImageView ivScan, EditText tvWorkOrderNum, TextView tvDevices, TextView tvSteps, ChipGroup chipGroup, TextView tvSubmit, ScanResult scanResult) {
        this.root = root;
        this.drawerLayout = root;
        this.scrollView = scrollView;
        this.ivScan = ivScan;
        this.tvWorkOrderNum = tvWorkOrderNum;
        this.tvDevices = tvDevices;
        this.tvSteps = tvSteps;
        this.chipGroup = chipGroup;
        this.tvSubmit = tvSubmit;
        this.scanResult = scanResult;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityReportWorkBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached, so the caller must add getRoot() to the
        // window itself.
        View view = inflater.inflate(R.layout.activity_report_work, null, false);
        // The include must carry the id scan_result. If it does not, form is null and the lookups
        // that follow throw a NullPointerException.
        View form = view.findViewById(R.id.scan_result);
        // Every form lookup goes through form, so it sees only views inside the include; here
        // tv_work_order_num resolves to the form's TextView.
        ScanResult scanResult = new ScanResult((LinearLayout) form, (TextView) form.findViewById(R.id.tv_work_order_num),
                (TextView) form.findViewById(R.id.tv_report_time), (EditText) form.findViewById(R.id.et_ok_count),
                (EditText) form.findViewById(R.id.et_ok_tips), (EditText) form.findViewById(R.id.et_ready_hours),
                (EditText) form.findViewById(R.id.et_work_hours), (LinearLayout) form.findViewById(R.id.ll_reason),
                (TableRow) form.findViewById(R.id.row_in_worker), (EditText) form.findViewById(R.id.et_in_worker),
                (OptionLayout) form.findViewById(R.id.option_house), (OptionLayout) form.findViewById(R.id.option_area),
                (OptionLayout) form.findViewById(R.id.option_shelves), (OptionLayout) form.findViewById(R.id.option_location),
                (TableRow) form.findViewById(R.id.row_house), (TableRow) form.findViewById(R.id.row_area),
                (TableRow) form.findViewById(R.id.row_shelves), (TableRow) form.findViewById(R.id.row_location),
                (TextView) form.findViewById(R.id.tv_add_ng), (TextView) form.findViewById(R.id.tv_add_re));
        // The root is cast to DrawerLayout, so the layout must start with one. scanResult is built
        // first because this constructor needs it.
        return new ActivityReportWorkBinding((DrawerLayout) view, (NestedScrollView) view.findViewById(R.id.scroll_view),
                (ImageView) view.findViewById(R.id.iv_scan), (EditText) view.findViewById(R.id.tv_work_order_num),
                (TextView) view.findViewById(R.id.tv_devices), (TextView) view.findViewById(R.id.tv_steps),
                (ChipGroup) view.findViewById(R.id.chip_group), (TextView) view.findViewById(R.id.tv_submit), scanResult);
    }

    /**
     * View binding of the included report form (layout_report_work_result).
     */
    public static final class ScanResult implements ViewBinding {
        /**
         * The include's own LinearLayout, which ScanResult.getRoot returns in place of the
         * activity's drawer.
         */
        public final LinearLayout root;
        public final TextView tvWorkOrderNum;
        public final TextView tvReportTime;
        public final EditText etOkCount;
        public final EditText etOkTips;
        public final EditText etReadyHours;
        public final EditText etWorkHours;
        public final LinearLayout llReason;
        public final TableRow rowInWorker;
        public final EditText etInWorker;
        /**
         * The four OptionLayouts and the four TableRows below share the suffixes house, area,
         * shelves and location. Each row and each option is a separate field, and they are paired
         * only by name.
         */
        public final OptionLayout optionHouse;
        public final OptionLayout optionArea;
        public final OptionLayout optionShelves;
        public final OptionLayout optionLocation;
        public final TableRow rowHouse;
        public final TableRow rowArea;
        public final TableRow rowShelves;
        public final TableRow rowLocation;
        public final TextView tvAddNg;
        public final TextView tvAddRe;

        /**
         * Stores the twenty views in the order given, without checks; a null from a failed lookup
         * stays null.
         */
        public ScanResult(LinearLayout root, TextView tvWorkOrderNum, TextView tvReportTime, EditText etOkCount, EditText etOkTips, EditText etReadyHours, EditText etWorkHours, LinearLayout llReason, TableRow rowInWorker, EditText etInWorker, OptionLayout optionHouse, OptionLayout optionArea, OptionLayout optionShelves, OptionLayout optionLocation, TableRow rowHouse, TableRow rowArea, TableRow rowShelves, TableRow rowLocation, TextView tvAddNg, TextView tvAddRe) {
            this.root = root;
            this.tvWorkOrderNum = tvWorkOrderNum;
            this.tvReportTime = tvReportTime;
            this.etOkCount = etOkCount;
            this.etOkTips = etOkTips;
            this.etReadyHours = etReadyHours;
            this.etWorkHours = etWorkHours;
            this.llReason = llReason;
            this.rowInWorker = rowInWorker;
            this.etInWorker = etInWorker;
            this.optionHouse = optionHouse;
            this.optionArea = optionArea;
            this.optionShelves = optionShelves;
            this.optionLocation = optionLocation;
            this.rowHouse = rowHouse;
            this.rowArea = rowArea;
            this.rowShelves = rowShelves;
            this.rowLocation = rowLocation;
            this.tvAddNg = tvAddNg;
            this.tvAddRe = tvAddRe;
        }

        @Override
        public View getRoot() {
            // Returns the form container, a child inside the activity's tree, not the
            // DrawerLayout.
            return root;
        }
    }
}
