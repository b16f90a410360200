/*
 * Singleton helpers for prompts, confirm dialogs, error feedback and a bottom-sheet date/time
 * picker. The message and error paths first check that the activity is alive, then go through
 * alert. alert calls confirm with an empty cancel text, so only the confirm button shows. confirm
 * inflates R.layout.dialog_alert into a modal MaterialDialog, fills it, hides views whose text is
 * blank, and hands the DialogCallbacks filled by the caller's init function to the button
 * listeners. The static wrappers fill in fixed default strings chosen by mask bits, or take the
 * activity from a fragment and skip the call when the fragment has none.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.renberia.report.R;
import com.afollestad.materialdialogs.LayoutMode;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.afollestad.materialdialogs.bottomsheets.BottomSheet;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonParseException;

import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.Date;

import javax.net.ssl.SSLException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;


import app.network.ApiException;

public final class DialogHelper {

    public static final DialogHelper INSTANCE = new DialogHelper();

    /**
     * Shows nothing for a dead activity, for an ApiException whose message is null, or for any
     * exception type not tested below. Only ApiException leads to a dialog, and only that path
     * passes the listener on; the other handled types get a short toast.
     */
    public final void showError(FragmentActivity activity, Throwable throwable,
            Function1<? super DialogInterface, Boolean> listener) {
        if (ActivityUtils.isActivityAlive(activity)) {
            if (throwable instanceof ApiException) {
                String message = ((ApiException) throwable).message;
                if (message == null) {
                    return;
                }
                showMessage(activity, message, listener);
            } else if (throwable instanceof JsonParseException) {
                ToastUtils.showShort("\u6570\u636e\u89e3\u6790\u5f02\u5e38");
            } else if (throwable instanceof UnknownHostException || throwable instanceof SSLException) {
                ToastUtils.showShort("\u7f51\u7edc\u5f02\u5e38\u8bf7\u7a0d\u540e");
            }
        }
    }

    // Searches the view tree for the behavior attached to a bottom sheet.
    public final BottomSheetBehavior<?> findBottomSheetBehavior(View view) {
        boolean isCoordinator = view instanceof CoordinatorLayout;
        int index = 0;
        // A CoordinatorLayout ends the search. Only its direct children's layout params are
        // checked, and if none holds a BottomSheetBehavior the result is null without looking
        // deeper.
        if (isCoordinator) {
            ViewGroup group = (CoordinatorLayout) view;
            int childCount = group.getChildCount();
            for (; index < childCount; index++) {
                ViewGroup.LayoutParams layoutParams = group.getChildAt(index).getLayoutParams();
                CoordinatorLayout.LayoutParams params;
                if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
                    params = (CoordinatorLayout.LayoutParams) layoutParams;
                } else {
                    params = null;
                }
                CoordinatorLayout.Behavior behavior;
                if (params != null) {
                    behavior = params.getBehavior();
                } else {
                    behavior = null;
                }
                if (behavior instanceof BottomSheetBehavior) {
                    return (BottomSheetBehavior) behavior;
                }
            }
            return null;
        }
        // Any other ViewGroup is searched depth first, and the first behavior found wins. A plain
        // view yields null.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (; index < childCount; index++) {
                View child = group.getChildAt(index);
                BottomSheetBehavior<?> behavior = findBottomSheetBehavior(child);
                if (behavior != null) {
                    return behavior;
                }
            }
        }
        return null;
    }

    public final void showTimePicker(Context context, Date date, Date startDate, Date endDate, boolean[] type,
            Function1<? super Date, Unit> listener) {
        // The picker is hosted in a wrap-content bottom sheet rather than shown as its own dialog.
        MaterialDialog dialog = new MaterialDialog(context, new BottomSheet(LayoutMode.WRAP_CONTENT));
        TimeSelectListener selectListener = new TimeSelectListener(listener, dialog);
        PickerOptions options = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
        options.context = context;
        options.timeSelectListener = selectListener;
        options.cancelListener = new PickerDialogListener(dialog);
        // The six flags pick the visible wheels in the same order as the labels set below, from
        // year to seconds. A null array shows all six.
        options.type = type == null ? new boolean[]{true, true, true, true, true, true} : type;
        options.textContentCancel = "\u53d6\u6d88";
        options.textContentConfirm = "\u786e\u5b9a";
        options.textSizeTitle = 14;
        options.itemsVisibleCount = 11;
        options.textSizeSubmitCancel = 14;
        options.textContentTitle = "";
        options.cancelable = true;
        options.cyclic = true;
        // -16777216 is the color int of opaque black (Color.BLACK), and -1 below is opaque white.
        options.textColorTitle = -16777216;
        options.textColorConfirm = Color.parseColor("#03B980");
        options.textColorCancel = Color.parseColor("#999999");
        options.bgColorTitle = -1;
        options.bgColorWheel = -1;
        Calendar selected = Calendar.getInstance();
        // date must not be null, because Calendar.setTime reads it at once and would throw.
        selected.setTime(date);
        options.date = selected;
        Calendar start = Calendar.getInstance();
        if (startDate == null) {
            // Calendar months are zero-based, so 0 and 11 are the first and last month. set(y, m,
            // d) keeps the current time of day on these bounds.
            start.set(2000, 0, 1);
        } else {
            start.setTime(startDate);
        }
        Calendar end = Calendar.getInstance();
        if (endDate == null) {
            end.set(2050, 11, 31);
        } else {
            end.setTime(endDate);
        }
        options.startDate = start;
        options.endDate = end;
        options.label_year = "\u5e74";
        options.label_month = "\u6708";
        options.label_day = "\u65e5";
        options.label_hours = "\u65f6";
        options.label_minutes = "\u5206";
        options.label_seconds = "\u79d2";
        options.isCenterLabel = false;
        options.isDialog = false;
        // The picker's container view becomes the dialog's custom content, which is why isDialog
        // is false above.
        DialogCustomViewExtKt.customView(dialog, null, new TimePickerView(options).getDialogContainerLayout(), false, true, false, false);
        dialog.show();
        // The behavior is looked up after show, once the sheet's view tree exists. If none is
        // found, the sheet stays draggable.
        DialogHelper helper = INSTANCE;
        View content = dialog.findViewById(android.R.id.content);
        BottomSheetBehavior behavior = helper.findBottomSheetBehavior(content);
        if (behavior != null) {
            behavior.setDraggable(false);
        }
    }

    // Applies the default arguments selected by the mask bits.
    public static Dialog confirmWithDefaults(Context context, CharSequence title, CharSequence content,
            CharSequence cancelText, CharSequence confirmText, Function1 init, int mask) {
        // Each set bit replaces one argument with a fixed default. For example, mask 0x1A (2, 8
        // and 16) replaces the title, cancel and confirm texts, keeps the content, and keeps init
        // unless 0x20 is also set.
        return INSTANCE.confirm(context, (mask & 2) != 0 ? "\u63d0\u793a" : title, content,
                (mask & 8) != 0 ? "\u53d6\u6d88" : cancelText, (mask & 0x10) != 0 ? "\u786e\u5b9a" : confirmText,
                (mask & 0x20) != 0 ? null : init);
    }

    /**
     * Uses fixed title and confirm texts, so callers supply only the content and the confirm
     * listener.
     */
    public static void alertDefault(Context context, CharSequence content, Function1 listener) {
        INSTANCE.alert(context, "\u63d0\u793a", content, "\u786e\u5b9a", listener);
    }

    /**
     * A fragment not attached to an activity shows nothing. No listener is passed.
     */
    public static void showFragmentError(Fragment fragment, Throwable e) {
        DialogHelper helper = INSTANCE;
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            helper.showError(activity, e, null);
        }
    }

    public static void showSimpleMessage(FragmentActivity activity, String msg) {
        DialogHelper helper = INSTANCE;
        helper.showMessage(activity, msg, null);
    }

    /**
     * Takes the helper as a parameter instead of using INSTANCE, and does nothing for a detached
     * fragment.
     */
    public static void showFragmentSimpleMessage(DialogHelper helper, Fragment fragment, String msg) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            helper.showMessage(activity, msg, null);
        }
    }

    // Applies the default date selected by the mask bits and shows only year, month and day.
    public static void showDatePicker(Context context, Date date, Function1 listener, int mask) {
        DialogHelper helper = INSTANCE;
        // Without bit 2, date is used as given and must not be null. Start and end stay null, so
        // the picker's default range applies.
        Date selected = (mask & 2) != 0 ? new Date() : date;
        helper.showTimePicker(context, selected, null, null, new boolean[]{true, true, true, false, false, false},
                listener);
    }

    public final Dialog confirm(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
            CharSequence confirmText, Function1<? super DialogCallbacks, Unit> init) {
        DialogCallbacks callbacks;
        // init runs synchronously, before the dialog is built, so it can only fill the callback
        // fields. With no init, the button listeners receive null.
        if (init != null) {
            callbacks = new DialogCallbacks();
            init.invoke(callbacks);
        } else {
            callbacks = null;
        }
        MaterialDialog dialog = new MaterialDialog(context, ModalDialog.INSTANCE);
        DialogCustomViewExtKt.customView(dialog, R.layout.dialog_alert, null, false, true, false, false);
        View view = DialogCustomViewExtKt.getCustomView(dialog);
        TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        if (titleView != null) {
            titleView.setText(title);
            // A blank title removes the title view; blank content only turns invisible and keeps
            // its space in the layout.
            titleView.setVisibility(title == null || StringsKt.isBlank(title) ? View.GONE : View.VISIBLE);
        }
        TextView contentView = (TextView) view.findViewById(R.id.tv_content);
        if (contentView != null) {
            contentView.setText(content);
            contentView.setVisibility(content == null || StringsKt.isBlank(content) ? View.INVISIBLE : View.VISIBLE);
            // Makes links in the content text respond to taps.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        TextView cancelButton = (TextView) view.findViewById(R.id.btn_cancel);
        if (cancelButton != null) {
            cancelButton.setText(cancelText);
            cancelButton.setVisibility(cancelText != null && !StringsKt.isBlank(cancelText) ? View.VISIBLE : View.GONE);
            // Cancel and OK get different listener classes, each given the same callbacks object
            // (possibly null) and the dialog.
            cancelButton.setOnClickListener(new ScreenClickListener(callbacks, dialog, 0));
        }
        TextView confirmButton = (TextView) view.findViewById(R.id.btn_ok);
        if (confirmButton != null) {
            confirmButton.setText(confirmText);
            confirmButton.setVisibility(confirmText != null && !StringsKt.isBlank(confirmText) ? View.VISIBLE : View.GONE);
            confirmButton.setOnClickListener(new DispatchClickListener(callbacks, dialog, 0));
        }
        dialog.show();
        // The shown dialog is returned so the caller can dismiss it or keep a reference.
        return dialog;
    }

    public final void alert(Context context, CharSequence title, CharSequence content, CharSequence confirmText,
            Function1<? super DialogInterface, Boolean> listener) {
        // The empty cancel text hides the cancel button through the blank check in confirm. The
        // listener becomes onConfirm, and onCancel stays null.
        confirm(context, title, content, "", confirmText, callbacks -> {
            callbacks.onConfirm = listener;
            return Unit.INSTANCE;
        });
    }

    public final void showFragmentMessage(Fragment fragment, String msg,
            Function1<? super DialogInterface, Boolean> listener) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            showMessage(activity, msg, listener);
        }
    }

    public final void showMessage(FragmentActivity activity, String msg,
            Function1<? super DialogInterface, Boolean> listener) {
        // A finished or destroyed activity gets no dialog, and the listener is never called.
        if (ActivityUtils.isActivityAlive(activity)) {
            alert(activity, "\u63d0\u793a", msg, "\u786e\u5b9a", listener);
        }
    }

    /**
     * Mutable holder that the init function passed to confirm fills with per-button handlers.
     */
    public static final class DialogCallbacks {
        public Function1<? super DialogInterface, Boolean> onCancel;
        public Function1<? super DialogInterface, Boolean> onConfirm;
    }
}
