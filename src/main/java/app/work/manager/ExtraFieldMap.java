package app.work.manager;

import c9.n;
import c9.o_2;

import com.renberia.module.mes.work.manager.ExtraField;

import java.util.List;
import java.util.Map;

import n9.e_2;

/**
 * Field definitions keyed by type; getFields never returns null.
 */
public final class ExtraFieldMap {

    public final Map<String, List<ExtraField>> extraFields;

    public ExtraFieldMap() {
        this.extraFields = (Map) o_2.a;
    }

    // Default-argument constructor: the map argument is ignored and an empty map is used.
    public ExtraFieldMap(Map extraFields, int mask, e_2 marker) {
        this.extraFields = (Map) o_2.a;
    }

    public ExtraFieldMap(Map<String, ? extends List<ExtraField>> extraFields) {
        // Keeps the caller's map reference, so later changes to that map show through here.
        this.extraFields = (Map<String, List<ExtraField>>) (Map) extraFields;
    }

    public final List<ExtraField> getFields(String type) {
        List<ExtraField> fields = extraFields.get(type);
        // An unknown type yields n.a, so callers can test isEmpty without a null check.
        return fields == null ? (List) n.a : fields;
    }
}
