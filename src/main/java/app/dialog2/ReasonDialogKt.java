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

import app.adapter.ItemListAdapter;
import app.collections.EmptyItemList;
import app.common.CommonUtilsKt;
import app.config.PickerConfig;
import app.customview.CustomViews;
import app.dialog.DialogSizeMode;
import app.dialog.PickerDialog;
import app.dialog.layout.DialogLayoutParams;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.right.RightDialog;
import app.screen.ScreenSize;
import app.text.StringUtils;
import app.ui.listeners.DateSelectionListener;
import app.ui.listeners.DialogCancelListener;
import picker.PickerSettings;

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
        // Depth-first, and the first behavior found wins. A null or non-group view yields null.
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
            // A coordinator with no bottom-sheet child ends the search here, without descending
            // into grandchildren.
            return null;
        }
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

    public static final void showReasonDialog(Context context, String reasons, boolean rework, TwoArgFunction callback) {
        RightDialog rightDialog = new RightDialog(context, R.style.DialogRightIn);
        // Inflated without a parent, so the root's XML layout params are dropped. setContentView
        // supplies full-screen ones below.
        View inflate = rightDialog.getLayoutInflater().inflate(R.layout.dialog_reason_right, null, false);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        ItemListAdapter reasonAdapter = new ReasonAdapter(rework);
        // one reason per line
        reasonAdapter.setItems(reasons != null ? StringUtils.split(reasons, new String[]{"\n"}) : EmptyItemList.INSTANCE);
        // The list click and the custom-text editor share the callback, rework flag and dialog, so
        // both report a reason the same way.
        reasonAdapter.onItemClickListener = new SelectionItemClickListener(callback, rework, rightDialog);
        recyclerView.setAdapter(reasonAdapter);
        EditText editText = (EditText) inflate.findViewById(R.id.et_custom);
        editText.setOnEditorActionListener(new ReasonEditorListener(callback, rework, rightDialog));
        DrawerLayout drawerLayout = (DrawerLayout) inflate.findViewById(R.id.drawer_layout);
        // 0 is fully transparent ARGB, so no scrim darkens the content behind the drawer.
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
        // Content fills the whole screen width and height.
        rightDialog.setContentView(inflate, new ViewGroup.LayoutParams(ScreenSize.getScreenWidth(), ScreenSize.getScreenHeight()));
        rightDialog.show();
    }

    public static final void showDatePicker(Context context, OneArgFunction callback) {
        PickerDialog pickerDialog = new PickerDialog(context, new DialogLayoutParams(DialogSizeMode.WRAP_CONTENT));
        DateSelectionListener selectionListener = new DateSelectionListener(callback, pickerDialog, 1);
        PickerSettings pickerSettings = new PickerSettings();
        pickerSettings.context = context;
        pickerSettings.timeSelectListener = selectionListener;
        pickerSettings.cancelListener = new DialogCancelListener(pickerDialog, 1);
        // year, month and day columns only
        pickerSettings.displayTypes = new boolean[]{true, true, true, false, false, false};
        pickerSettings.cancelText = "\u53d6\u6d88";
        pickerSettings.confirmText = "\u786e\u5b9a";
        pickerSettings.titleTextSize = 14;
        pickerSettings.visibleItemCount = 11;
        pickerSettings.itemTextSize = 14;
        pickerSettings.titleText = "";
        pickerSettings.centerLabel = true;
        // Wheels wrap around at both ends.
        pickerSettings.cyclic = true;
        // -16777216 is 0xFF000000, opaque black.
        pickerSettings.titleTextColor = -16777216;
        pickerSettings.confirmTextColor = Color.parseColor("#03B980");
        pickerSettings.cancelTextColor = Color.parseColor("#999999");
        // -1 is 0xFFFFFFFF, opaque white. The wheel below uses the same color.
        pickerSettings.titleBackgroundColor = -1;
        pickerSettings.wheelBackgroundColor = -1;
        pickerSettings.currentDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is the first month and 11 the last. set(year,
        // month, day) keeps the current time of day.
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 11, 31);
        pickerSettings.startDate = startDate;
        // The selectable range runs from the first day of the start year to the last day of the
        // end year.
        pickerSettings.endDate = endDate;
        pickerSettings.yearLabel = "\u5e74";
        pickerSettings.monthLabel = "\u6708";
        pickerSettings.dayLabel = "\u65e5";
        pickerSettings.hourLabel = "\u65f6";
        pickerSettings.minuteLabel = "\u5206";
        pickerSettings.secondLabel = "\u79d2";
        pickerSettings.lunarCalendar = false;
        pickerSettings.dialogMode = false;
        CustomViews.customView(pickerDialog, null, new PickerConfig(pickerSettings).contentView, 53);
        pickerDialog.show();
        // Looked up after show(), once the dialog's window content has been created.
        View contentView = pickerDialog.findViewById(android.R.id.content);
        BottomSheetBehavior<?> behavior = findBottomSheetBehavior(contentView);
        if (behavior != null) {
            // Stops drag gestures on the sheet. If no behavior is found, dragging is left as it
            // was.
            behavior.setDraggable(false);
        }
    }

    /**
     * Rows are styled by the rework flag: point_rework with orange text when set, point_ng with
     * red text otherwise.
     */
    public static final class ReasonAdapter extends ItemListAdapter {
        public final boolean rework;

        public ReasonAdapter(boolean rework) {
            super(R.layout.item_reason, null);
            this.rework = rework;
        }

        @Override // app.adapter.ItemListAdapter
        public final void convert(BaseViewHolder baseViewHolder, Object item) {
            // Items must be Strings. Any other type throws ClassCastException.
            String reason = (String) item;
            View findViewOrNull = baseViewHolder.getViewOrNull(R.id.point);
            // Views missing from the row layout are skipped rather than failing.
            if (findViewOrNull != null) {
                findViewOrNull.setBackgroundResource(this.rework ? R.drawable.point_rework : R.drawable.point_ng);
            }
            TextView textView = (TextView) baseViewHolder.getViewOrNull(R.id.tv_reason);
            if (textView != null) {
                textView.setTextColor(this.rework ? CommonUtilsKt.orangeColor() : CommonUtilsKt.redColor());
            }
            TextView textView2 = (TextView) baseViewHolder.getViewOrNull(R.id.tv_reason);
            if (textView2 != null) {
                textView2.setText(reason);
            }
        }
    }
}
