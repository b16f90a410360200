/*
 * Holds the production-order filter as observable fields: text criteria, a date range and a status
 * chosen from a fixed list of four label/code pairs. The constructor builds statusOptions and
 * fieldBindings, then defaults the range to run from the first day of the current month to today.
 * The date and status listeners replace these values later.
 */
package app.order.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import java.util.Calendar;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.Pair;

import com.blankj.utilcode.util.TimeUtils;

public final class ProductionFilterViewModel extends ViewModel {
    /**
     * Six entries, each with an empty message; lineCode, workCenter and selectedStatus are not
     * included.
     */
    public final List<Pair<ObservableField<String>, Pair<String, String>>> fieldBindings;
    public final List<Pair<String, String>> statusOptions;
    public final ObservableField<String> contractNo = new ObservableField<>("");
    public final ObservableField<String> orderNo = new ObservableField<>("");
    public final ObservableField<String> startDate = new ObservableField<>("");
    public final ObservableField<String> endDate = new ObservableField<>("");
    public final ObservableField<String> materialCode = new ObservableField<>("");
    public final ObservableField<String> customerNo = new ObservableField<>("");
    public final ObservableField<String> lineCode = new ObservableField<>("");
    public final ObservableField<String> workCenter = new ObservableField<>("");
    /**
     * Null until a status is picked through StatusSelectListener.
     */
    public final ObservableField<Pair<String, String>> selectedStatus = new ObservableField<>();

    public ProductionFilterViewModel() {
        // status label paired with its status code
        Pair<String, String>[] statusPairs = new Pair[4];
        statusPairs[0] = new Pair<>("待生产", "1");
        statusPairs[1] = new Pair<>("生产中", "2");
        statusPairs[2] = new Pair<>("部分发货", "3");
        statusPairs[3] = new Pair<>("已完成", "4");
        this.statusOptions = CollectionsKt.listOf(statusPairs);
        Pair[] fieldPairs = new Pair[6];
        fieldPairs[0] = new Pair<>(this.contractNo, new Pair("contractNo", ""));
        fieldPairs[1] = new Pair<>(this.orderNo, new Pair("orderNo", ""));
        fieldPairs[2] = new Pair<>(this.startDate, new Pair("startDate", ""));
        fieldPairs[3] = new Pair<>(this.endDate, new Pair("endDate", ""));
        fieldPairs[4] = new Pair<>(this.materialCode, new Pair("materialCode", ""));
        fieldPairs[5] = new Pair<>(this.customerNo, new Pair("customerNo", ""));
        this.fieldBindings = CollectionsKt.listOf(fieldPairs);
        Calendar instance = Calendar.getInstance();
        // endDate must be set before the calendar is changed below. Field 5 is
        // Calendar.DAY_OF_MONTH, so setting endDate afterwards would make both ends the first of
        // the month.
        this.endDate.set(TimeUtils.date2String(instance.getTime(), "yyyy-MM-dd"));
        // start date defaults to the first day of the current month
        instance.set(5, 1);
        this.startDate.set(TimeUtils.date2String(instance.getTime(), "yyyy-MM-dd"));
    }
}
