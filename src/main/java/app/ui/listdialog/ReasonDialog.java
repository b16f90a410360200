/*
 * Builds and shows a right-side drawer dialog for picking a reason. showReasonDialog inflates the
 * layout, checks that each required view exists, and fills a list from newline-separated reasons.
 * It then wires three listeners: list clicks, the Done action of the custom text field, and drawer
 * closing, which cancels the dialog. buildStatusLabel supplies the coloured RE or NG badge placed
 * in front of the title.
 */
package app.ui.listdialog;

import android.view.Gravity;
import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.mes.ui.ReasonAdapter;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.Utils;
import com.renberia.report.R;

import app.dialog.RightDialog;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

import me.jessyan.autosize.utils.AutoSizeUtils;

import app.report.search.ReasonItem;

import span.RoundedSpan;

import kotlin.text.StringsKt;

public final class ReasonDialog {

    /**
     * The single shared instance; showReasonDialog calls buildStatusLabel through it.
     */
    public static final ReasonDialog INSTANCE = new ReasonDialog();

    /**
     * Returns a two-letter badge spanning its whole text: "RE" on the orange rework colour when
     * status is true, and "NG" on the red colour otherwise. The span gets the colour twice, a 12sp
     * size and topPadding converted from dp to pixels, with 2dp padding on every side. The two
     * branches differ only in text and colour.
     */
    public final CharSequence buildStatusLabel(boolean status, int topPadding) {
        RoundedSpan span;
        SpannableString label;

        if (status) {
            final int color = ColorUtils.getColor(R.color.orange_rework);
            final int topMargin = AutoSizeUtils.dp2px(Utils.getApp(), 2);
            label = new SpannableString("RE");
            span = new RoundedSpan(color, color, AutoSizeUtils.sp2px(Utils.getApp(), 12), AutoSizeUtils.dp2px(Utils.getApp(), topPadding));
            span.padding.set(topMargin, topMargin, topMargin, topMargin);
            label.setSpan(span, 0, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            final int color = ColorUtils.getColor(R.color.red_ng);
            final int topMargin = AutoSizeUtils.dp2px(Utils.getApp(), 2);
            label = new SpannableString("NG");
            span = new RoundedSpan(color, color, AutoSizeUtils.sp2px(Utils.getApp(), 12), AutoSizeUtils.dp2px(Utils.getApp(), topPadding));
            span.padding.set(topMargin, topMargin, topMargin, topMargin);
            label.setSpan(span, 0, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return label;
    }

    /**
     * Opens the right-side reason picker. Choosing a list row and pressing Done in the custom
     * field both end in callback with a MiroZaTag and this dialog.
     */
    public final void showReasonDialog(
            Context context,
            String defectReasons,
            boolean isRework,
            Function2<? super ReasonItem, ? super Dialog, Unit> callback
    ) {
        final RightDialog dialog = new RightDialog(context, R.style.DialogRightIn);

        final LayoutInflater layoutInflater = dialog.getLayoutInflater();
        // Inflated without a parent. The root is later cast to FrameLayout, so the layout's root
        // must be one or the cast throws ClassCastException.
        final View contentView = layoutInflater.inflate(R.layout.dialog_reason_right, null, false);

        // Views are checked in this order: drawer_layout, et_custom, main_layout, recycler_view,
        // tv_title. The first missing one ends the method with a NullPointerException naming its
        // resource, and nothing is shown.
        DrawerLayout drawerLayout = ViewBindings.findChildViewById(contentView, R.id.drawer_layout);
        if (drawerLayout != null) {
            EditText etCustom = ViewBindings.findChildViewById(contentView, R.id.et_custom);
            if (etCustom != null) {
                NestedScrollView mainLayout = ViewBindings.findChildViewById(contentView, R.id.main_layout);
                if (mainLayout != null) {
                    RecyclerView recyclerView = ViewBindings.findChildViewById(contentView, R.id.recycler_view);
                    if (recyclerView != null) {
                        TextView tvTitle = ViewBindings.findChildViewById(contentView, R.id.tv_title);
                        if (tvTitle != null) {
                            FrameLayout rootView = (FrameLayout) contentView;
                            recyclerView.setLayoutManager(new LinearLayoutManager(context));
                            ReasonAdapter adapter = new ReasonAdapter(isRework);

                            // Each line of defectReasons becomes one row. "A\nB" gives two rows,
                            // an empty string gives a single empty row, and null gives no rows.
                            adapter.setList(defectReasons != null
                                    ? StringsKt.split(defectReasons, new String[]{"\n"}, false, 0)
                                    : EmptyList.INSTANCE);
                            // The click listener receives the same callback, flag and dialog as
                            // the editor listener set below.
                            adapter.setOnItemClickListener(new DialogItemClickListener(callback, isRework, dialog));
                            recyclerView.setAdapter(adapter);

                            SpanUtils title = new SpanUtils();
                            // A badge with 8dp top padding, followed by the prompt text in the
                            // same title.
                            title.append(INSTANCE.buildStatusLabel(isRework, 8));
                            title.append("请选择下列原因");

                            tvTitle.setText(title.create());
                            etCustom.setOnEditorActionListener(new ReasonEditorActionListener(callback, isRework, dialog));
                            // A zero scrim colour is fully transparent, so the area beside the
                            // drawer is not darkened.
                            drawerLayout.setScrimColor(0);
                            drawerLayout.openDrawer(Gravity.RIGHT);
                            // Registered after openDrawer, so closing the drawer later also
                            // cancels the dialog.
                            drawerLayout.addDrawerListener(new DialogDrawerListener(dialog));

                            // The content is sized to the full screen width and height in pixels,
                            // so the drawer layout spans the whole display.
                            dialog.setContentView(rootView, new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()));
                            dialog.show();
                            // The success path ends here. Every statement after the nested checks
                            // only reports a missing view.
                            return;
                        }

                        String resourceName = contentView.getResources().getResourceName(R.id.tv_title);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }

                    String resourceName = contentView.getResources().getResourceName(R.id.recycler_view);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }

                String resourceName = contentView.getResources().getResourceName(R.id.main_layout);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            String resourceName = contentView.getResources().getResourceName(R.id.et_custom);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        String resourceName = contentView.getResources().getResourceName(R.id.drawer_layout);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
