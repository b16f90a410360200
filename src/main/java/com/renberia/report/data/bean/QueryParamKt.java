/*
 * Flattens a list of QueryParam into an ordered string map of request parameters. Params with a
 * blank name are skipped. A single value is stored under the name, wrapped in % when fuzzy. A
 * multi-value param expands into indexed keys.
 */
package com.renberia.report.data.bean;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class QueryParamKt {
    /** 构造查询参数 */
    public static final Map<String, String> toQueryMap(List<QueryParam> list) {
        // Null or empty input returns the empty map, not a new map.
        if (list == null || list.isEmpty()) return MapsKt.emptyMap();
        // LinkedHashMap keeps keys in input order. A later param with the same name overwrites the
        // earlier value but keeps its original position.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (QueryParam param : list) {
            if (!StringsKt.isBlank(param.getName())) {
                Collection values = param.getValues();
                // A non-empty values collection takes precedence over value. value is read only
                // when values is null or empty, and a null value adds no entry.
                if (values == null || values.isEmpty()) {
                    String value = param.getValue();
                    if (value != null) {
                        String name = param.getName();
                        // 模糊查询时两侧加上 %
                        if (param.isFuzzy()) value = "%" + value + "%";
                        linkedHashMap.put(name, value);
                    }
                } else {
                    int index = 0;
                    for (String next : param.getValues()) {
                        // For example, name ids with values [a, b] yields ids[0]=a and ids[1]=b.
                        linkedHashMap.put(param.getName() + "[" + index + "]", next);
                        index++;
                    }
                }
            }
        }

        return linkedHashMap;
    }
}
