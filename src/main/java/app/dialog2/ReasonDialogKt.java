/*
 * Builds two pickers: a right-side drawer dialog that lists reasons and accepts typed ones, and a
 * bottom-sheet date wheel. showReasonDialog splits a newline-separated string into rows of
 * ReasonAdapter, whose styling depends on the rework flag. Both a tapped row and typed text go to
 * the same two-argument callback together with the dialog. showDatePicker embeds a wheel picker
 * into a MaterialDialog and, once it is shown, uses findBottomSheetBehavior to stop the sheet from
 * being dragged.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.CommonUtilsKt;
import app.dialog.RightDialog;
import app.ui.listeners.DateSelectionListener;
import app.ui.listeners.DialogCancelListener;
import com.afollestad.materialdialogs.LayoutMode;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.bottomsheets.BottomSheet;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ScreenUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renberia.report.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Calendar;

public final class ReasonDialogKt {
    /**
     * Searches the view tree for a child whose behavior is a {@link BottomSheetBehavior}.
     * Inside a CoordinatorLayout only its direct children are checked.
     */
    public static final BottomSheetBehavior<?> findBottomSheetBehavior(View view) {
        // Non-coordinator ViewGroups are searched depth-first in child order and the first match
        // wins. A CoordinatorLayout without a matching direct child returns null, so its deeper
        // descendants are never searched and the caller moves on to the next sibling.
        boolean isCoordinator = view instanceof CoordinatorLayout;
        int index = 0;
        if (isCoordinator) {
            ViewGroup group = (CoordinatorLayout) view;
            int childCount = group.getChildCount();
            for (; index < childCount; index++) {
                ViewGroup.LayoutParams layoutParams = group.getChildAt(index).getLayoutParams();
                CoordinatorLayout.LayoutParams coordinatorParams;
                if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
                    coordinatorParams = (CoordinatorLayout.LayoutParams) layoutParams;
                } else {
                    coordinatorParams = null;
                }
                CoordinatorLayout.Behavior behavior;
                if (coordinatorParams != null) {
                    behavior = coordinatorParams.getBehavior();
                } else {
                    behavior = null;
                }
                if (behavior instanceof BottomSheetBehavior) {
                    return (BottomSheetBehavior<?>) behavior;
                }
            }
            return null;
        }
        // A view that is not a group has no children and yields null.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (; index < childCount; index++) {
                View childAt = group.getChildAt(index);
                BottomSheetBehavior<?> behavior = findBottomSheetBehavior(childAt);
                if (behavior != null) {
                    return behavior;
                }
            }
        }
        return null;
    }

    public static final void showReasonDialog(Context context, String reasons, boolean rework, Function2 callback) {
        RightDialog rightDialog = new RightDialog(context, R.style.DialogRightIn);
        // Inflated without a parent; setContentView below supplies full-screen layout params.
        View dialogView = rightDialog.getLayoutInflater().inflate(R.layout.dialog_reason_right, null, false);
        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // For example, reasons "A\nB" gives rows "A" and "B"; null gives no rows, while an empty
        // string gives one blank row because splitting it yields one empty element.
        ReasonAdapter reasonAdapter = new ReasonAdapter(rework);
        // one reason per line
        reasonAdapter.setList(reasons != null ? StringsKt.split(reasons, new String[]{"\n"}, false, 0) : CollectionsKt.emptyList());
        // A tapped row and the keyboard's done action both report through the same callback,
        // rework flag and dialog.
        reasonAdapter.setOnItemClickListener(new SelectionItemClickListener(callback, rework, rightDialog));
        recyclerView.setAdapter(reasonAdapter);
        EditText customInput = (EditText) dialogView.findViewById(R.id.et_custom);
        customInput.setOnEditorActionListener(new ReasonEditorListener(callback, rework, rightDialog));
        DrawerLayout drawerLayout = (DrawerLayout) dialogView.findViewById(R.id.drawer_layout);
        // A scrim color of 0 is fully transparent, so the area beside the drawer is not dimmed.
        drawerLayout.setScrimColor(0);
        // 5 opens the right-hand drawer
        drawerLayout.openDrawer(5);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {

            @Override // androidx.drawerlayout.widget.DrawerLayout.DrawerListener
            public final void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override // androidx.drawerlayout.widget.DrawerLayout.DrawerListener
            public final void onDrawerOpened(View drawerView) {
            }

            @Override // androidx.drawerlayout.widget.DrawerLayout.DrawerListener
            public final void onDrawerStateChanged(int newState) {
            }

            // closing the drawer dismisses the dialog
            @Override // androidx.drawerlayout.widget.DrawerLayout.DrawerListener
            public final void onDrawerClosed(View drawerView) {
                rightDialog.cancel();
            }
        });
        // The dialog content fills the whole screen, and the drawer inside it provides the
        // right-hand panel.
        rightDialog.setContentView(dialogView, new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()));
        rightDialog.show();
    }

    public static final void showDatePicker(Context context, Function1 callback) {
        MaterialDialog pickerDialog = new MaterialDialog(context, new BottomSheet(LayoutMode.WRAP_CONTENT));
        DateSelectionListener selectionListener = new DateSelectionListener(callback, pickerDialog, 1);
        PickerOptions pickerSettings = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
        pickerSettings.context = context;
        // The picker's selected Date is forwarded to the listener; the view argument is not passed
        // on.
        pickerSettings.timeSelectListener = (date, v) -> selectionListener.onDate(date);
        pickerSettings.cancelListener = new DialogCancelListener(pickerDialog, 1);
        // year, month and day columns only
        pickerSettings.type = new boolean[]{true, true, true, false, false, false};
        pickerSettings.textContentCancel = "\u53d6\u6d88";
        pickerSettings.textContentConfirm = "\u786e\u5b9a";
        pickerSettings.textSizeTitle = 14;
        pickerSettings.itemsVisibleCount = 11;
        pickerSettings.textSizeContent = 14;
        pickerSettings.textContentTitle = "";
        pickerSettings.isCenterLabel = true;
        // Cyclic wheels wrap around, so scrolling past the last month returns to the first.
        pickerSettings.cyclic = true;
        // -16777216 is the ARGB int for opaque black; -1 below is opaque white for the title bar
        // and wheel backgrounds.
        pickerSettings.textColorTitle = -16777216;
        pickerSettings.textColorConfirm = Color.parseColor("#03B980");
        pickerSettings.textColorCancel = Color.parseColor("#999999");
        pickerSettings.bgColorTitle = -1;
        pickerSettings.bgColorWheel = -1;
        // The wheels start on the current date.
        pickerSettings.date = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, with 0 for January and 11 for December, so the range
        // covers the first day of the start year through the last day of the end year; the time of
        // day keeps the current time.
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 11, 31);
        pickerSettings.startDate = startDate;
        pickerSettings.endDate = endDate;
        pickerSettings.label_year = "\u5e74";
        pickerSettings.label_month = "\u6708";
        pickerSettings.label_day = "\u65e5";
        pickerSettings.label_hours = "\u65f6";
        pickerSettings.label_minutes = "\u5206";
        pickerSettings.label_seconds = "\u79d2";
        pickerSettings.isLunarCalendar = false;
        pickerSettings.isDialog = false;
        // The picker's container layout becomes the MaterialDialog's custom view instead of being
        // shown by the picker itself.
        DialogCustomViewExtKt.customView(pickerDialog, null, new TimePickerView(pickerSettings).getDialogContainerLayout(), false, true, false, false);
        pickerDialog.show();
        // The lookup runs after show() so that the dialog's views exist; if no bottom-sheet
        // behavior is found, dragging stays enabled.
        View contentView = pickerDialog.findViewById(android.R.id.content);
        BottomSheetBehavior<?> behavior = findBottomSheetBehavior(contentView);
        if (behavior != null) {
            behavior.setDraggable(false);
        }
    }

    /**
     * Rows are the String lines set by showReasonDialog; rework chooses the bullet drawable and
     * text color for every row.
     */
    public static final class ReasonAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
        public final boolean rework;

        public ReasonAdapter(boolean rework) {
            super(R.layout.item_reason, null);
            this.rework = rework;
        }

        @Override // com.chad.library.adapter.base.BaseQuickAdapter
        public final void convert(BaseViewHolder holder, Object item) {
            String reason = (String) item;
            // getViewOrNull returns null when the row layout lacks the id, so each styling step is
            // skipped instead of failing.
            View pointView = holder.getViewOrNull(R.id.point);
            if (pointView != null) {
                pointView.setBackgroundResource(this.rework ? R.drawable.point_rework : R.drawable.point_ng);
            }
            TextView reasonView = (TextView) holder.getViewOrNull(R.id.tv_reason);
            if (reasonView != null) {
                // Rework rows are orange and the others red, matching point_rework versus
                // point_ng.
                reasonView.setTextColor(this.rework ? CommonUtilsKt.orangeColor() : CommonUtilsKt.redColor());
            }
            TextView reasonText = (TextView) holder.getViewOrNull(R.id.tv_reason);
            if (reasonText != null) {
                reasonText.setText(reason);
            }
        }
    }
}
