package viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network.Result;
import app.network.StateResultKt;
import com.renberia.module.mes.common.data.bean.ExtendField;
import factory.repository.ExtendFieldsLambda;
import java.util.List;
import java.util.Map;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import work.repo.AddWorkOrderCoroutine;

/**
 * Holds no fields of its own, so every instance behaves the same.
 */
public final class LiveDataViewModel extends ViewModel {

    public LiveDataViewModel() {
        new MutableLiveData<>();
    }

    /** 工单扩展字段, one input row each on the add-work-order form */
    public final Flow<Result<List<ExtendField>>> getExtendFields() {
        return (Flow) StateResultKt.state((Flow) FlowKt.flow(new ExtendFieldsLambda()));
    }

    /** 添加工单: the form values go to the server as one JSON object */
    public final Flow<Result<Object>> addWorkOrder(Map<String, Object> queryMap) {
        return (Flow) StateResultKt.state((Flow) FlowKt.flow((collector, continuation) -> new AddWorkOrderCoroutine(queryMap).collect(collector, continuation)));
    }
}
