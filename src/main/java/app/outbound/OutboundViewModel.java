/*
 * Holds the state of an outbound form, keeps its total price in step with unit price and quantity,
 * and looks up stock for the entered material code. scheduleQuery debounces changes to
 * materialCode on a main-looper Handler. That handler cancels the last job and launches
 * searchQuantityCount in the ViewModel's coroutine scope with the code and the chosen location
 * levels. One shared callback on quantity and unitPrice recomputes totalPrice. The warehouse,
 * area, shelves and location fields clear downward when a level becomes null or EMPTY, and
 * resetForm restores the starting values.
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
import app.ui.helper.NumberFormatter;
import kotlin.Pair;
import androidx.lifecycle.ViewModelKt;
import kotlin.text.StringsKt;

public final class OutboundViewModel extends ViewModel {

    /**
     * resetForm selects the first of these four entries as typeStr.
     */
    public final List<String> outTypes = CollectionsKt.listOf(new String[]{"订单出库", "委外料出库", "制造领料出库", "其他出库"});
    public List<RepositoryInfo> repositoryInfos = CollectionsKt.emptyList();
    public final ArrayList<RepositoryInfo> checkedRows = new ArrayList<>();
    public final ArrayList<RepositoryInfo> pendingRows = new ArrayList<>();
    public final ArrayList<RepositoryInfo> resultRows = new ArrayList<>();
    public final ObservableField<String> materialCode = new ObservableField<>("");
    public final ObservableField<String> outCode = new ObservableField<>("");
    public final ObservableField<String> typeStr = new ObservableField<>("");
    public final ObservableField<String> referenceId = new ObservableField<>("");
    public final ObservableField<String> outDate = new ObservableField<>("");
    public final ObservableField<String> outUser = new ObservableField<>("");
    public final ObservableField<String> quantity = new ObservableField<>("");
    public final ObservableField<String> quantityError = new ObservableField<>("");
    public final ObservableField<RepositoryInfo> warehouseInfo = new ObservableField<>();
    public final ObservableField<RepositoryInfo> areaInfo = new ObservableField<>();
    public final ObservableField<RepositoryInfo> shelvesInfo = new ObservableField<>();
    public final ObservableField<RepositoryInfo> locationInfo = new ObservableField<>();
    public final ObservableField<String> unitPrice = new ObservableField<>("");
    /**
     * Starts as "0", but resetForm clears it to "" along with the other rule fields and does not
     * recompute it afterwards.
     */
    public final ObservableField<String> totalPrice = new ObservableField<>("0");
    public final ObservableField<String> remark = new ObservableField<>("");
    public final ObservableField<String> applyReason = new ObservableField<>("");
    /**
     * The query launched most recently; the handler cancels it before doing anything else, so at
     * most one search started here keeps running.
     */
    public Job job;
    /**
     * Runs on the main looper and acts only on message 0, which scheduleQuery posts.
     */
    public final Handler outHandler;
    public final List<Pair<ObservableField<String>, Pair<String, String>>> fieldRules;

    public OutboundViewModel() {
        // each form field paired with its request key and the message shown when it is missing
        List<Pair<ObservableField<String>, Pair<String, String>>> rules = CollectionsKt.listOf(new Pair[]{new Pair<>(this.materialCode, new Pair<>("materialCode", "物料编号必填")), new Pair<>(this.outCode, new Pair<>("outCode", "")), new Pair<>(this.typeStr, new Pair<>("typeStr", "")), new Pair<>(this.referenceId, new Pair<>("referenceId", "")), new Pair<>(this.outDate, new Pair<>("outDate", "")), new Pair<>(this.outUser, new Pair<>("outUser", "")), new Pair<>(this.quantity, new Pair<>("quantity", "出库数量不能为空")), new Pair<>(this.unitPrice, new Pair<>("unitPrice", "")), new Pair<>(this.totalPrice, new Pair<>("totalPrice", "")), new Pair<>(this.remark, new Pair<>("remark", "")), new Pair<>(this.applyReason, new Pair<>("applyReason", ""))});
        // The constructor never calls resetForm, so fields keep their declared values until it is
        // called: empty strings, totalPrice "0" and typeStr "". No date or type is filled in
        // before then.
        this.fieldRules = rules;
        this.materialCode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(Observable sender, int propertyId) {
                OutboundViewModel.this.scheduleQuery();
            }
        });
        // recomputes the total whenever the unit price or the quantity changes
        Observable.OnPropertyChangedCallback priceCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(Observable sender, int propertyId) {
                String price = OutboundViewModel.this.unitPrice.get();
                String count = "";
                if (price == null) {
                    price = "";
                }

                String currentQuantity = OutboundViewModel.this.quantity.get();
                if (currentQuantity != null) {
                    count = currentQuantity;
                }

                // The total is recomputed only when both strings are non-empty; otherwise it keeps
                // its last value. If either does not parse as a float, it also keeps its last value.
                boolean ready = price.length() > 0;

                if (ready) {
                    ready = count.length() > 0;

                    if (ready) {
                        // Example: price "2.5" and quantity "4" give 10.0 before NumberFormatter
                        // formats it.
                        try {
                            OutboundViewModel.this.totalPrice.set(NumberFormatter.format(Float.parseFloat(price) * Float.parseFloat(count)));
                        } catch (NumberFormatException e) {
                            // partly entered or non-numeric input; keep the last total
                        }
                    }
                }

            }
        };
        // Registered on quantity too, so entering the quantity after the price still updates the
        // total. After resetForm clears unitPrice, setting quantity to "0" leaves totalPrice at ""
        // because the price string is empty.
        this.quantity.addOnPropertyChangedCallback(priceCallback);
        this.unitPrice.addOnPropertyChangedCallback(priceCallback);
        // a missing or empty selection clears the level below it
        this.warehouseInfo.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(Observable sender, int propertyId) {
                RepositoryInfo value = OutboundViewModel.this.warehouseInfo.get();
                if (value != null) {
                    if (!Objects.equals(value, RepositoryInfo.EMPTY)) {
                        return;
                    }
                }

                OutboundViewModel.this.areaInfo.set(null);
            }
        });
        this.areaInfo.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(Observable sender, int propertyId) {
                RepositoryInfo value = OutboundViewModel.this.areaInfo.get();
                if (value != null) {
                    if (!Objects.equals(value, RepositoryInfo.EMPTY)) {
                        return;
                    }
                }

                OutboundViewModel.this.shelvesInfo.set(null);
            }
        });
        this.shelvesInfo.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(Observable sender, int propertyId) {
                RepositoryInfo value = OutboundViewModel.this.shelvesInfo.get();
                if (value != null) {
                    if (!Objects.equals(value, RepositoryInfo.EMPTY)) {
                        return;
                    }
                }

                OutboundViewModel.this.locationInfo.set(null);
            }
        });
        this.outHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what != 0) {
                    return;
                }

                OutboundViewModel viewModel = OutboundViewModel.this;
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
                // for each lower level and reset to 0 whenever that level is null, so an unset
                // level is left out of the request.
                long id = 0L;
                if (!blank) {
                    RepositoryInfo warehouse = viewModel.warehouseInfo.get();
                    if (warehouse != null) {
                        id = warehouse.getRepositoryWarehouseId();
                    }

                    // a warehouse is required; the lower levels are only sent when chosen
                    if (id > 0L) {
                        // Example: code "M1", warehouse 5, area 3, no shelves and location 9 give
                        // materialCode=M1, repositoryWarehouseId=5, repositoryAreaId=3,
                        // repositoryLocationId=9, in that insertion order.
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
                        viewModel.job = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> OutBoundSearchQuantityCountKt.searchQuantityCount(viewModel, params, cont));
                        return;
                    }
                }

                // Without a non-blank code and a warehouse id above 0 no search runs, and
                // quantityError is cleared instead.
                viewModel.quantityError.set("");
            }
        };
    }

    /**
     * Clears every field in fieldRules in list order, then sets quantity to "0", empties
     * quantityError, picks the first out type, dates the form today as yyyy-MM-dd and sets the
     * warehouse to EMPTY. That last step nulls the lower levels through the cascade. Clearing
     * materialCode also schedules a query, which finds a blank code and empties quantityError
     * again.
     */
    public final void resetForm() {
        Iterator<Pair<ObservableField<String>, Pair<String, String>>> iterator = this.fieldRules.iterator();

        while (iterator.hasNext()) {
            iterator.next().getFirst().set("");
        }

        this.quantity.set("0");
        this.quantityError.set("");
        this.typeStr.set(CollectionsKt.first(this.outTypes));
        this.outDate.set(TimeUtils.date2String(new Date(), "yyyy-MM-dd"));
        this.warehouseInfo.set(RepositoryInfo.EMPTY);
    }

    // debounces material code changes before querying
    public final void scheduleQuery() {
        // The pending message is dropped before a new one is posted, so changes less than 100 ms
        // apart send only one query. Example: edits at 0 ms and 60 ms run the handler once, near
        // 160 ms.
        this.outHandler.removeMessages(0);
        this.outHandler.sendEmptyMessageDelayed(0, 100L);
    }

    @Override
    public final void onCleared() {
        // Removes any delayed message, so no query is launched after clearing; a job already
        // running lives in viewModelScope, which is cancelled when the ViewModel is cleared.
        this.outHandler.removeCallbacksAndMessages(null);
    }
}
