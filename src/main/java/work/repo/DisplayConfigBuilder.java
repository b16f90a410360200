/*
 * Builds the work-order display field map from a list of hidden field names and a list of extra
 * fields. invoke makes a fresh instance for each call, stores both lists in its fields and runs
 * invokeSuspend at once, which does not suspend and returns an ExtraFieldMap.
 */
package work.repo;

import app.work.manager.ExtraFieldMap;

import com.renberia.module.mes.work.manager.ExtraField;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/* compiled from: WorkRepository.kt */
@DebugMetadata(c = "com.renberia.module.mes.work.data.WorkRepository$workOrderDisplayConfig$1", f = "WorkRepository.kt", l = {}, m = "invokeSuspend")
public final class DisplayConfigBuilder extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public List hiddenFields;
    public List extraFields;

    public DisplayConfigBuilder(Continuation<? super DisplayConfigBuilder> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List hiddenNames = this.hiddenFields;
        Collection extraFieldList = this.extraFields;
        // LinkedHashMap keeps insertion order, so keys come out as customerName, customerNo, then
        // extendField when present.
        Map map = new LinkedHashMap<>();
        map.put("customerName", CollectionsKt.listOf(new ExtraField(0L, 0, "客户名称", "string", 0, 0)));
        map.put("customerNo", CollectionsKt.listOf(new ExtraField(0L, 0, "客户编号", "string", 0, 0)));
        // 隐藏的字段不展示
        if (!hiddenNames.isEmpty()) {
            Iterator iterator = hiddenNames.iterator();
            while (iterator.hasNext()) {
                map.remove((String) iterator.next());
            }
        }
        // 没有扩展字段时不加入
        if (extraFieldList.isEmpty()) {
            extraFieldList = null;
        }
        if (extraFieldList != null) {
            map.put("extendField", extraFieldList);
        }
        return new ExtraFieldMap(map);
    }

    @Override
    public final Object invoke(Object hiddenFields, Object extraFields, Object continuation) {
        DisplayConfigBuilder builder = new DisplayConfigBuilder((Continuation) continuation);
        builder.hiddenFields = (List) hiddenFields;
        builder.extraFields = (List) extraFields;
        return builder.invokeSuspend(Unit.INSTANCE);
    }
}
