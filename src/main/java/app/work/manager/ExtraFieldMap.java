/*
 * Holds extra-field definitions grouped by a type key and returns the list for a type. An absent
 * type falls back to an empty list.
 */
package app.work.manager;

import com.renberia.module.mes.work.manager.ExtraField;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ExtraFieldMap {

    public final Map<String, List<ExtraField>> extraFields;

    public ExtraFieldMap() {
        this.extraFields = (Map) MapsKt.emptyMap();
    }

    // Default-argument constructor: the map argument is ignored and an empty map is used.
    public ExtraFieldMap(Map extraFields, int mask, DefaultConstructorMarker marker) {
        this.extraFields = (Map) MapsKt.emptyMap();
    }

    public ExtraFieldMap(Map<String, ? extends List<ExtraField>> extraFields) {
        // The caller's map reference is stored directly; the unchecked cast only widens the value
        // type.
        this.extraFields = (Map<String, List<ExtraField>>) (Map) extraFields;
    }

    /**
     * For example, getFields("customerNo") on an empty map returns an empty list, never null.
     */
    public final List<ExtraField> getFields(String type) {
        List<ExtraField> fields = extraFields.get(type);
        return fields == null ? (List) CollectionsKt.emptyList() : fields;
    }
}
