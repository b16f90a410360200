package app.work.manager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.activity.o_2;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.q_2;

import b9.f_2;

import c9.l_2;

import ba.d_2;

import com.renberia.module.mes.work.data.bean.WorkOrderInfo;
import com.renberia.module.mes.work.manager.ExtraField;
import com.renberia.report.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import v.h_2;

import v9.k_2;

import z9.t_2;
import z9.w;
import z9.z_2;

public final class WorkOrderExtraFields {

    public static final WorkOrderExtraFields instance = new WorkOrderExtraFields();
    /**
     * Starts as an empty ExtraFieldMap, because that constructor ignores its map argument.
     */
    public static final z_2 extraFieldCache = (z_2) d_2.a(new ExtraFieldMap(null, 1, null));

    // Hides earlier extra rows after the anchor, then reuses or inflates one row per non-blank extra value.
    public final void fillExtraFieldRows(View anchor, WorkOrderInfo info) {
        ViewParent parent = anchor.getParent();
        TableLayout table = parent instanceof TableLayout ? (TableLayout) parent : null;
        // Rows must be direct children of a TableLayout; any other parent leaves the view
        // untouched.
        if (table == null) {
            return;
        }
        int anchorIndex = table.indexOfChild(anchor);
        if (anchorIndex < 0) {
            return;
        }

        // Only rows tagged extra_field after the anchor are hidden (8 is View.GONE); other rows
        // stay as they are, and hidden rows are kept for reuse.
        int i = anchorIndex + 1;
        int childCount = table.getChildCount();
        if (i < childCount) {
            int i2 = i;
            do {
                int index = i2;
                i2++;
                View view = b0.b_2.e(table, index);
                if (h_2.b(view.getTag(R.id.extra_field), true)) {
                    view.setVisibility(8);
                }
            } while (i2 < childCount);
        }

        // Hiding runs before these checks, so a null info or list clears rows shown for an earlier
        // order.
        if (info == null) {
            return;
        }
        List<f_2<String, String>> extraList = info.getExtraParamsList();
        if (extraList == null) {
            return;
        }

        // row advances only for entries that are shown, so skipped entries leave no empty slot.
        int row = anchorIndex + 1;
        int size = extraList.size();
        for (int index = 0; index < size; ++index) {
            f_2 extraParam = extraList.get(index);
            if (!k_2.N((CharSequence) extraParam.b)) {
                ViewGroup itemView;
                if (row < table.getChildCount()) {
                    View view = b0.b_2.e(table, row);
                    itemView = view instanceof ViewGroup ? (ViewGroup) view : null;
                } else {
                    itemView = null;
                }

                // Only a tagged row is reused; an untagged child in this slot gets a new row
                // inserted before it and moves down.
                if (itemView != null && h_2.b(itemView.getTag(R.id.extra_field), true)) {
                    itemView.setVisibility(View.VISIBLE);

                    View keyView = b0.b_2.e(itemView, 0);
                    if (keyView instanceof TextView) {
                        ((TextView) keyView).setText((String) extraParam.a + ':');
                    }

                    View valueView = b0.b_2.e(itemView, 1);
                    if (valueView instanceof TextView) {
                        ((TextView) valueView).setText((CharSequence) extraParam.b);
                    }
                } else {
                    Context context = table.getContext();
                    // Inflated against the table for layout params but not attached, because
                    // addView places it at this slot.
                    View inflated = LayoutInflater.from(context).inflate(R.layout.item_card_extra_field, table, false);
                    Objects.requireNonNull(inflated, "rootView");
                    TableRow extraRow = (TableRow) inflated;
                    // The tag lets later calls hide this row and reuse it.
                    extraRow.setTag(R.id.extra_field, true);

                    View keyView = b0.b_2.e(extraRow, 0);
                    if (keyView instanceof TextView) {
                        ((TextView) keyView).setText((String) extraParam.a + ':');
                    }

                    View valueView = b0.b_2.e(extraRow, 1);
                    if (valueView instanceof TextView) {
                        ((TextView) valueView).setText((CharSequence) extraParam.b);
                    }

                    table.addView(extraRow, row);
                }

                row++;
            }
        }
    }

    public final ExtraFieldMap getExtraFieldMap() {
        return (ExtraFieldMap) extraFieldCache.getValue();
    }

    public final boolean isCustomerNoEmpty() {
        ExtraFieldMap extraFields = getExtraFieldMap();
        Objects.requireNonNull(extraFields);
        // True when no customerNo fields are configured.
        return !!extraFields.getFields("customerNo").isEmpty();
    }

    public final boolean isCustomerNameEmpty() {
        ExtraFieldMap extraFields = getExtraFieldMap();
        Objects.requireNonNull(extraFields);
        return !!extraFields.getFields("customerName").isEmpty();
    }

    // Parses the JSON params and collects the values of the configured "extendField" fields as name/value pairs.
    public final WorkOrderInfo withExtraParams(WorkOrderInfo info) {
        h_2.g(info, "<this>");
        String params = info.getParams();
        // With no params or no configured extendField fields, info comes back unchanged and keeps
        // any earlier extra list.
        if (params == null || k_2.N(params)) {
            return info;
        }

        List<ExtraField> extraFields = getExtraFieldMap().getFields("extendField");
        if (extraFields.isEmpty()) {
            return info;
        }
        try {
            String json = info.getParams();
            ConcurrentHashMap cache = u2.e_2.a;
            Type type = n7.a_2.a(new n7.a_2.b_2(null, Map.class, new Type[]{String.class, String.class}));
            n7.a_2.f(type);
            type.hashCode();
            Object paramsMap = u2.e_2.a().b(json, type);
            h_2.f(paramsMap, "fromJson(\n              \u2026          )\n            )");
            Map map = (Map) paramsMap;
            // An empty parsed map leaves extraParamsList as it was; a non-empty one replaces it,
            // even with an empty list.
            if (!map.isEmpty()) {
                List extraList = new ArrayList();

                int fieldCount = extraFields.size();
                for (int position = 0; position < fieldCount; ++position) {
                    ExtraField extraField = (ExtraField) l_2.C(extraFields, position);
                    if (extraField == null || k_2.N(extraField.getName())) {
                        continue;
                    }

                    // Values are looked up by field id, e.g. id 12 reads "extendField_12".
                    String extraValue = (String) map.get("extendField_" + extraField.getId());
                    if (extraValue == null || k_2.N(extraValue)) {
                        continue;
                    }

                    extraList.add(new f_2(extraField.getName(), extraValue));
                }

                info.setExtraParamsList(extraList);
            }
        } catch (Throwable t) {
            // Parse failures are printed and not rethrown; info is returned as it was.
            t.printStackTrace();
        }

        return info;
    }

    public static void observe(a0_2 lifecycleOwner, m9.l_2 onUpdate, int mask) {
        String token;
        // Mask bit 2 sets token to "" and bit 4 drops onUpdate.
        if ((mask & 2) != 0) {
            token = "";
        } else {
            token = null;
        }
        if ((mask & 4) != 0) {
            onUpdate = null;
        }
        h_2.g(lifecycleOwner, "lifecycleOwner");
        h_2.g(token, "token");
        t_2 updates = ba.b_2.a(1, 6);
        ((w) updates).c(extraFieldCache.getValue());
        g6.a_2.r(g6.a_2.b(), null, 0, new WorkOrderUpdate(token, updates, null), 3);
        // The callback is only attached to the owner's lifecycle when onUpdate is given.
        if (onUpdate != null) {
            q_2 lifecycle = lifecycleOwner.a();
            h_2.f(lifecycle, "lifecycleOwner.lifecycle");
            o_2.i(lifecycle).g(new WorkOrderUpdateWithCallback(updates, onUpdate, null));
        }
    }
}
