package app.order.viewmodel;

import androidx.databinding.j_2;
import androidx.lifecycle.x0_2;

import java.util.Calendar;
import java.util.List;

import b0.b_2;

import b9.f_2;

import u2.n;

/**
 * Holds the production filter fields; each status option pairs the shown label with its status
 * code.
 */
public final class ProductionFilterViewModel extends x0_2 {
    public final List<f_2<j_2<String>, f_2<String, String>>> fieldBindings;
    public final List<f_2<String, String>> statusOptions;
    public final j_2<String> contractNo = new j_2<>("");
    public final j_2<String> orderNo = new j_2<>("");
    public final j_2<String> startDate = new j_2<>("");
    public final j_2<String> endDate = new j_2<>("");
    public final j_2<String> materialCode = new j_2<>("");
    public final j_2<String> customerNo = new j_2<>("");
    public final j_2<String> lineCode = new j_2<>("");
    public final j_2<String> workCenter = new j_2<>("");
    public final j_2<f_2<String, String>> selectedStatus = new j_2<>();

    public ProductionFilterViewModel() {
        // status label paired with its status code
        f_2<String, String>[] statusPairs = new f_2[4];
        statusPairs[0] = new f_2<>("待生产", "1");
        statusPairs[1] = new f_2<>("生产中", "2");
        statusPairs[2] = new f_2<>("部分发货", "3");
        statusPairs[3] = new f_2<>("已完成", "4");
        // The positions in this list are the indexes StatusSelectListener receives from the
        // dialog.
        this.statusOptions = b_2.k(statusPairs);
        f_2[] fieldPairs = new f_2[6];
        fieldPairs[0] = new f_2<>(this.contractNo, new f_2("contractNo", ""));
        fieldPairs[1] = new f_2<>(this.orderNo, new f_2("orderNo", ""));
        fieldPairs[2] = new f_2<>(this.startDate, new f_2("startDate", ""));
        fieldPairs[3] = new f_2<>(this.endDate, new f_2("endDate", ""));
        fieldPairs[4] = new f_2<>(this.materialCode, new f_2("materialCode", ""));
        fieldPairs[5] = new f_2<>(this.customerNo, new f_2("customerNo", ""));
        this.fieldBindings = b_2.k(fieldPairs);
        Calendar instance = Calendar.getInstance();
        // The end date is taken before the calendar is changed below, because instance is mutated
        // in place. Both dates use the same clock reading.
        this.endDate.f(n.a(instance.getTime(), "yyyy-MM-dd"));
        // start date defaults to the first day of the current month
        instance.set(5, 1);
        this.startDate.f(n.a(instance.getTime(), "yyyy-MM-dd"));
    }
}
