/*
 * Manages configurable extra fields for work orders, using a process-wide state flow that caches
 * the field definitions grouped by type. withExtraParams reads the configured "extendField"
 * definitions and pairs each one with its value from a work order's JSON params.
 * fillExtraFieldRows then shows those pairs as table rows after an anchor view, reusing hidden
 * rows where it can. The customer checks read the same cache. observe seeds a replayed flow with
 * the cached map and starts coroutines that receive it along with an optional update callback.
 */
package app.work.manager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.view.ViewGroupKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.GsonUtils;

import com.renberia.module.mes.work.data.bean.WorkOrderInfo;
import com.renberia.module.mes.work.manager.ExtraField;
import com.renberia.report.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class WorkOrderExtraFields {

    public static final WorkOrderExtraFields instance = new WorkOrderExtraFields();
    /**
     * Starts with an empty ExtraFieldMap, so readers get empty lists before any definitions are
     * stored.
     */
    public static final MutableStateFlow extraFieldCache = StateFlowKt.MutableStateFlow(new ExtraFieldMap(null, 1, null));

    // Hides earlier extra rows after the anchor, then reuses or inflates one row per non-blank extra value.
    public final void fillExtraFieldRows(View anchor, WorkOrderInfo info) {
        ViewParent parent = anchor.getParent();
        TableLayout table = parent instanceof TableLayout ? (TableLayout) parent : null;
        // Rows can only be placed when the anchor sits directly inside a TableLayout; otherwise
        // nothing changes.
        if (table == null) {
            return;
        }
        int anchorIndex = table.indexOfChild(anchor);
        if (anchorIndex < 0) {
            return;
        }

        // Only rows tagged extra_field after the anchor are hidden; other rows stay as they are,
        // and hidden rows are kept for reuse.
        int i = anchorIndex + 1;
        // For example, with the anchor at index 2 of six children, indices 3 to 5 are checked and
        // the tagged ones become GONE.
        int childCount = table.getChildCount();
        if (i < childCount) {
            int i2 = i;
            do {
                int index = i2;
                i2++;
                View view = ViewGroupKt.get(table, index);
                if (Intrinsics.areEqual(view.getTag(R.id.extra_field), true)) {
                    view.setVisibility(View.GONE);
                }
            } while (i2 < childCount);
        }

        // Hiding happens before this check, so a null info or a missing list leaves all earlier
        // extra rows hidden.
        if (info == null) {
            return;
        }
        List<Pair<String, String>> extraList = info.getExtraParamsList();
        if (extraList == null) {
            return;
        }

        // The insertion point advances only for non-blank values, so blank entries take no row.
        int row = anchorIndex + 1;
        int size = extraList.size();
        for (int index = 0; index < size; ++index) {
            Pair extraParam = extraList.get(index);
            if (!StringsKt.isBlank((CharSequence) extraParam.getSecond())) {
                ViewGroup itemView;
                if (row < table.getChildCount()) {
                    View view = ViewGroupKt.get(table, row);
                    itemView = view instanceof ViewGroup ? (ViewGroup) view : null;
                } else {
                    itemView = null;
                }

                // A tagged ViewGroup at the insertion point is reused. Anything else, such as a
                // regular row or the end of the table, gets a new row inserted before it, which
                // pushes later children down. For example, pairs ("Color","Red"), ("Size"," ") and
                // ("Lot","A1") after an anchor at index 2 fill rows 3 and 4, and Size is skipped.
                if (itemView != null && Intrinsics.areEqual(itemView.getTag(R.id.extra_field), true)) {
                    itemView.setVisibility(View.VISIBLE);

                    // Child 0 shows the name with a trailing colon and child 1 shows the value;
                    // children that are not TextViews are left untouched.
                    View keyView = ViewGroupKt.get(itemView, 0);
                    if (keyView instanceof TextView) {
                        ((TextView) keyView).setText((String) extraParam.getFirst() + ':');
                    }

                    View valueView = ViewGroupKt.get(itemView, 1);
                    if (valueView instanceof TextView) {
                        ((TextView) valueView).setText((CharSequence) extraParam.getSecond());
                    }
                } else {
                    Context context = table.getContext();
                    View inflated = LayoutInflater.from(context).inflate(R.layout.item_card_extra_field, table, false);
                    Objects.requireNonNull(inflated, "rootView");
                    // The layout's root must be a TableRow, or this cast throws.
                    TableRow extraRow = (TableRow) inflated;
                    // The tag marks the row so that later calls hide it and reuse it.
                    extraRow.setTag(R.id.extra_field, true);

                    View keyView = ViewGroupKt.get(extraRow, 0);
                    if (keyView instanceof TextView) {
                        ((TextView) keyView).setText((String) extraParam.getFirst() + ':');
                    }

                    View valueView = ViewGroupKt.get(extraRow, 1);
                    if (valueView instanceof TextView) {
                        ((TextView) valueView).setText((CharSequence) extraParam.getSecond());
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
        // The double negation leaves isEmpty unchanged, so this is true when no "customerNo"
        // fields are configured.
        return !!extraFields.getFields("customerNo").isEmpty();
    }

    public final boolean isCustomerNameEmpty() {
        ExtraFieldMap extraFields = getExtraFieldMap();
        Objects.requireNonNull(extraFields);
        // The same check, applied to the "customerName" definitions.
        return !!extraFields.getFields("customerName").isEmpty();
    }

    // Parses the JSON params and collects the values of the configured "extendField" fields as name/value pairs.
    public final WorkOrderInfo withExtraParams(WorkOrderInfo info) {
        Intrinsics.checkNotNullParameter(info, "<this>");
        String params = info.getParams();
        // Blank params or no configured "extendField" definitions return info untouched, keeping
        // any extra list it already had.
        if (params == null || StringsKt.isBlank(params)) {
            return info;
        }

        List<ExtraField> extraFields = getExtraFieldMap().getFields("extendField");
        if (extraFields.isEmpty()) {
            return info;
        }
        try {
            String json = info.getParams();
            Object paramsMap = GsonUtils.fromJson(json, GsonUtils.getMapType(String.class, String.class));
            Map map = (Map) paramsMap;
            // An empty params object also leaves the existing list as it was.
            if (!map.isEmpty()) {
                List extraList = new ArrayList();

                int fieldCount = extraFields.size();
                for (int position = 0; position < fieldCount; ++position) {
                    ExtraField extraField = (ExtraField) CollectionsKt.getOrNull(extraFields, position);
                    // Null entries and fields without a name are skipped, as are fields whose
                    // value is missing or blank.
                    if (extraField == null || StringsKt.isBlank(extraField.getName())) {
                        continue;
                    }

                    String extraValue = (String) map.get("extendField_" + extraField.getId());
                    if (extraValue == null || StringsKt.isBlank(extraValue)) {
                        continue;
                    }

                    // Pairs keep the configured field order. For example, field ID 7 named "Color"
                    // with params {"extendField_7":"Blue"} adds ("Color","Blue").
                    extraList.add(new Pair(extraField.getName(), extraValue));
                }

                info.setExtraParamsList(extraList);
            }
        } catch (Throwable t) {
            // Malformed JSON ends parsing here. The stack trace is printed and info is returned
            // without a new list.
            t.printStackTrace();
        }

        return info;
    }

    public static void observe(LifecycleOwner lifecycleOwner, Function1 onUpdate, int mask) {
        // The token is always empty here; mask bit 4 drops onUpdate.
        String token = "";
        if ((mask & 4) != 0) {
            onUpdate = null;
        }
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(token, "token");
        // A replay of one keeps the seeded value for a collector that subscribes later. With no
        // subscribers yet, tryEmit stores the value without suspending.
        MutableSharedFlow updates = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
        updates.tryEmit(extraFieldCache.getValue());
        // This coroutine runs in a new MainScope that is not tied to lifecycleOwner.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WorkOrderUpdate(token, updates));
        if (onUpdate != null) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            // The callback coroutine is bound to the owner's lifecycle scope and starts once the
            // lifecycle reaches CREATED.
            LifecycleKt.getCoroutineScope(lifecycle).launchWhenCreated(new WorkOrderUpdateWithCallback(updates, onUpdate));
        }
    }
}
