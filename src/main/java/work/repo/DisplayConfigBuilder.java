package work.repo;

import app.util.Collections2;
import app.util.CoroutineUtils;
import app.work.manager.ExtraFieldConfig;

import com.renberia.module.mes.work.manager.ExtraField;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/* compiled from: WorkRepository.kt */
@DebugMetadata(c = "com.renberia.module.mes.work.data.WorkRepository$workOrderDisplayConfig$1", f = "WorkRepository.kt", l = {}, m = "invokeSuspend")
public final class DisplayConfigBuilder extends SuspendLambda implements Function3 {
    public List hiddenFields;
    public List extraFields;

    // Arity 3 matches invoke: hidden fields, extra fields and the continuation.
    public DisplayConfigBuilder(Continuation<? super DisplayConfigBuilder> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        List list = this.hiddenFields;
        Collection list2 = this.extraFields;
        // LinkedHashMap keeps keys in insertion order: customerName, customerNo, then extendField.
        Map map = new LinkedHashMap<>();
        map.put("customerName", Collections2.listOf(new ExtraField(0L, 0, "客户名称", null, 0, 0, 59, null)));
        map.put("customerNo", Collections2.listOf(new ExtraField(0L, 0, "客户编号", null, 0, 0, 59, null)));
        // 隐藏的字段不展示
        if (!list.isEmpty()) {
            // Hidden names that are not keys in the map are ignored.
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                map.remove((String) iterator.next());
            }
        }
        // 没有扩展字段时不加入
        if (list2.isEmpty()) {
            list2 = null;
        }
        // extendField goes in after the hidden names are removed, so hiding it by name has no
        // effect here. Example: hidden customerNo with one extra field gives customerName and
        // extendField.
        if (list2 != null) {
            map.put("extendField", list2);
        }
        return new ExtraFieldConfig(map);
    }

    @Override
    public final Object invoke(Object hiddenFields, Object extraFields, Object continuation) {
        // A fresh builder per call runs its body at once; nothing here suspends.
        DisplayConfigBuilder builder = new DisplayConfigBuilder((Continuation) continuation);
        builder.hiddenFields = (List) hiddenFields;
        builder.extraFields = (List) extraFields;
        return builder.invokeSuspend(Unit.INSTANCE);
    }
}
