/*
 * Holds the state of an inventory-check form and looks up a material's stock count as its code
 * changes. Edits to materialCode go through scheduleQuery, which debounces them on a main-looper
 * Handler. The handler cancels any running job, builds request parameters from the code and the
 * chosen warehouse, area, shelves and location, and launches searchQuantityCount in the
 * ViewModel's coroutine scope. The four location levels form a cascade: emptying one level nulls
 * the next, whose own callback then clears the one after it. resetForm restores the starting
 * values, and onCleared drops any query still waiting in the handler.
 */
package app.outbound;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.renberia.module.scm.supply.data.bean.RepositoryInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Job;
import com.blankj.utilcode.util.TimeUtils;
import kotlin.Pair;
import androidx.lifecycle.ViewModelKt;
import kotlin.text.StringsKt;

public final class InventoryCheckViewModel extends ViewModel {

    public List<RepositoryInfo> repositoryInfos = CollectionsKt.emptyList();
    public final ArrayList<RepositoryInfo> checkedRows = new ArrayList<>();
    public final ArrayList<RepositoryInfo> pendingRows = new ArrayList<>();
    public final ArrayList<RepositoryInfo> resultRows = new ArrayList<>();
    public final ObservableField<String> materialCode = new ObservableField<>("");
    public final ObservableField<String> inventoryDate = new ObservableField<>("");
    public final ObservableField<String> inventoryUser = new ObservableField<>("");
    public final ObservableField<String> originalCount = new ObservableField<>("");
    public final ObservableField<String> inventoryCount = new ObservableField<>("");
    public final ObservableField<String> remark = new ObservableField<>("");
    public final ObservableField<String> repositoryMaterialInventoryId = new ObservableField<>("");
    public final ObservableField<RepositoryInfo> warehouseInfo = new ObservableField<>();
    public final ObservableField<RepositoryInfo> areaInfo = new ObservableField<>();
    public final ObservableField<RepositoryInfo> shelvesInfo = new ObservableField<>();
    public final ObservableField<RepositoryInfo> locationInfo = new ObservableField<>();
    /**
     * The query launched most recently; the handler cancels it before doing anything else, so only
     * the latest code and location choice has a request running.
     */
    public Job job;
    /**
     * Runs on the main looper and acts only on message 0, which scheduleQuery posts; any other
     * what value is ignored.
     */
    public final Handler scanHandler;
    // each form field paired with its request key and the message shown when it is missing
    public final List<Pair<ObservableField<String>, Pair<String, String>>> fieldRules = CollectionsKt.listOf(new Pair[]{new Pair<>(this.materialCode, new Pair<>("materialCode", "物料编号必填")), new Pair<>(this.originalCount, new Pair<>("originalCount", "")), new Pair<>(this.inventoryCount, new Pair<>("inventoryCount", "盘点数量不能为空")), new Pair<>(this.inventoryDate, new Pair<>("inventoryDate", "")), new Pair<>(this.inventoryUser, new Pair<>("inventoryUser", "")), new Pair<>(this.remark, new Pair<>("remark", "")), new Pair<>(this.repositoryMaterialInventoryId, new Pair<>("repositoryMaterialInventoryId", ""))});

    public InventoryCheckViewModel() {
        // This runs before any callback is attached and before scanHandler is assigned, so the
        // values it sets start no query and no cascade. fieldRules is already filled by its field
        // initializer, so the loop in resetForm has entries to clear.
        this.resetForm();
        // a missing or empty selection clears the level below it
        this.warehouseInfo.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(Observable sender, int propertyId) {
                RepositoryInfo value = InventoryCheckViewModel.this.warehouseInfo.get();
                if (value != null) {
                    if (!Objects.equals(value, RepositoryInfo.EMPTY)) {
                        return;
                    }
                }

                InventoryCheckViewModel.this.areaInfo.set(null);
            }
        });
        this.areaInfo.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(Observable sender, int propertyId) {
                RepositoryInfo value = InventoryCheckViewModel.this.areaInfo.get();
                if (value != null) {
                    if (!Objects.equals(value, RepositoryInfo.EMPTY)) {
                        return;
                    }
                }

                InventoryCheckViewModel.this.shelvesInfo.set(null);
            }
        });
        this.shelvesInfo.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(Observable sender, int propertyId) {
                RepositoryInfo value = InventoryCheckViewModel.this.shelvesInfo.get();
                if (value != null) {
                    if (!Objects.equals(value, RepositoryInfo.EMPTY)) {
                        return;
                    }
                }

                InventoryCheckViewModel.this.locationInfo.set(null);
            }
        });
        this.materialCode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(Observable sender, int propertyId) {
                InventoryCheckViewModel.this.scheduleQuery();
            }
        });
        this.scanHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what != 0) {
                    return;
                }

                InventoryCheckViewModel viewModel = InventoryCheckViewModel.this;
                Job previousJob = viewModel.job;
                if (previousJob != null) {
                    // The old query is cancelled even when the new code turns out blank, so no
                    // request for an earlier code keeps running.
                    previousJob.cancel(null);
                }

                String code = viewModel.materialCode.get();
                boolean blank;
                // A null, empty or whitespace-only code counts as blank and skips the lookup.
                if (code == null || StringsKt.isBlank(code)) {
                    blank = true;
                } else {
                    blank = false;
                }

                // id stays 0 when the code is blank or no warehouse is chosen. It is then reused
                // for each lower level and reset to 0 whenever that level is null.
                long id = 0L;
                if (!blank) {
                    RepositoryInfo warehouse = viewModel.warehouseInfo.get();
                    if (warehouse != null) {
                        id = warehouse.getRepositoryWarehouseId();
                    }

                    // a warehouse is required; the lower levels are only sent when chosen
                    if (id > 0L) {
                        // Example: code "M1", warehouse 5, no area, shelves 7 and no location give
                        // materialCode=M1, repositoryWarehouseId=5, repositoryShelvesId=7, kept in
                        // that insertion order.
                        Map<String, String> params = new LinkedHashMap<>();
                        params.put("materialCode", code);
                        params.put("repositoryWarehouseId", String.valueOf(id));
                        RepositoryInfo info = viewModel.areaInfo.get();
                        if (info != null) {
                            id = info.getRepositoryAreaId();
                        } else {
                            id = 0L;
                        }

                        if (id > 0L) {
                            params.put("repositoryAreaId", String.valueOf(id));
                        }

                        info = viewModel.shelvesInfo.get();
                        if (info != null) {
                            id = info.getRepositoryShelvesId();
                        } else {
                            id = 0L;
                        }

                        if (id > 0L) {
                            params.put("repositoryShelvesId", String.valueOf(id));
                        }

                        info = viewModel.locationInfo.get();
                        if (info != null) {
                            id = info.getRepositoryLocationId();
                        } else {
                            id = 0L;
                        }

                        if (id > 0L) {
                            params.put("repositoryLocationId", String.valueOf(id));
                        }

                        // The search receives this ViewModel and the parameter map; its Job is
                        // stored so the next handler run can cancel it.
                        viewModel.job = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> InventorySearchQuantityCountKt.searchQuantityCount(viewModel, params, cont));
                        return;
                    }
                }

                // Without a non-blank code and a warehouse id above 0 no search runs, and the
                // original count is emptied instead.
                viewModel.originalCount.set("");
            }
        };
    }

    /**
     * Clears every field in fieldRules, then sets the count to "0", the date to today as
     * yyyy-MM-dd and the warehouse to EMPTY. Once callbacks are attached, EMPTY nulls area,
     * shelves and location through the cascade. Clearing materialCode schedules a query, which
     * finds a blank code and empties originalCount.
     */
    public final void resetForm() {
        Iterator<Pair<ObservableField<String>, Pair<String, String>>> iterator = this.fieldRules.iterator();

        while (iterator.hasNext()) {
            iterator.next().getFirst().set("");
        }

        this.inventoryCount.set("0");
        this.inventoryDate.set(TimeUtils.date2String(new Date(), "yyyy-MM-dd"));
        this.warehouseInfo.set(RepositoryInfo.EMPTY);
    }

    // debounces material code changes before querying
    public final void scheduleQuery() {
        // The pending message is dropped before a new one is posted, so changes less than 100 ms
        // apart send only one query. Example: typing "A" and then "AB" 50 ms later runs the
        // handler once, about 100 ms after "AB".
        this.scanHandler.removeMessages(0);
        this.scanHandler.sendEmptyMessageDelayed(0, 100L);
    }

    @Override
    public final void onCleared() {
        // Removes any delayed message, so no query is launched after clearing; a job already
        // running lives in viewModelScope, which is cancelled when the ViewModel is cleared.
        this.scanHandler.removeCallbacksAndMessages(null);
    }
}
