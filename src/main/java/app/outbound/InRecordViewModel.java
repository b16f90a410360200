/*
 * Holds the editable fields of an inbound stock record as observable strings for data binding. The
 * constructor wires two kinds of listeners. The first is a cascade in which clearing the
 * warehouse, area or shelf level also clears the level below it. The second is one shared callback
 * that recomputes totalPrice from unitPrice and quantity. fieldList pairs every field with a key
 * string, so reset can blank them all in one loop before it applies defaults for warehouse,
 * quantity, type and date.
 */
package app.outbound;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;



import com.renberia.module.scm.supply.data.bean.RepositoryInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.blankj.utilcode.util.TimeUtils;
import app.ui.helper.NumberFormatter;

import kotlin.text.StringsKt;

public final class InRecordViewModel extends ViewModel {

    /**
     * A fixed list of six type labels. reset puts the first one into typeStr, so that entry is the
     * default.
     */
    public final List<String> inTypes = CollectionsKt.listOf(new String[]{
            "采购入库", "制造入库", "委外入库", "余料入库", "报废入库", "其他入库"
    });

    public List<RepositoryInfo> repositoryInfos = CollectionsKt.emptyList();
    public final ArrayList<RepositoryInfo> warehouseList = new ArrayList<>();
    public final ArrayList<RepositoryInfo> areaList = new ArrayList<>();

    public final ArrayList<RepositoryInfo> shelfList = new ArrayList<>();

    public final ObservableField<String> materialCode = new ObservableField<>("");
    public final ObservableField<String> inCode = new ObservableField<>("");
    public final ObservableField<String> typeStr = new ObservableField<>("");
    public final ObservableField<String> referenceId = new ObservableField<>("");
    public final ObservableField<String> inDate = new ObservableField<>("");
    public final ObservableField<String> inUser = new ObservableField<>("");
    public final ObservableField<String> productionLotNo = new ObservableField<>("");
    public final ObservableField<String> quantity = new ObservableField<>("");
    public final ObservableField<String> repositoryWarehouse = new ObservableField<>("");
    /**
     * The four repository levels form a chain: warehouse, area, shelves, location. Each level is
     * assigned in the constructor right after its parent's listener is attached.
     */
    public final ObservableField<String> repositoryArea;
    public final ObservableField<String> repositoryShelves;
    public final ObservableField<String> repositoryLocation;
    public final ObservableField<String> unitPrice;
    public final ObservableField<String> totalPrice;
    public final ObservableField<String> remark;
    /**
     * Each entry holds a field, then a key string and a second string. The second string is
     * non-empty only for materialCode, quantity and repositoryWarehouse. The order here is the
     * order in which reset blanks the fields.
     */
    public final List<Pair<ObservableField<String>, Pair<String, String>>> fieldList;

    public InRecordViewModel() {
        // Clearing a repository level also clears the level below it.
        final ObservableField<String> areaObservable = new ObservableField<>("");
        this.repositoryWarehouse.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(Observable observable, int propertyId) {
                String warehouseName = InRecordViewModel.this.repositoryWarehouse.get();
                // Null, RepositoryInfo.EMPTY's name, and text accepted by StringsKt.isBlank all count as no
                // warehouse.
                if (Intrinsics.areEqual(warehouseName, RepositoryInfo.EMPTY.getName())
                        || warehouseName == null || StringsKt.isBlank(warehouseName)) {
                    areaObservable.set("");
                }

            }
        });
        this.repositoryArea = areaObservable;

        // Same pattern one level down: a blank or EMPTY-named area clears shelves, and that change
        // in turn reaches the shelves listener.
        final ObservableField<String> shelvesObservable = new ObservableField<>("");
        this.repositoryArea.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(Observable observable, int propertyId) {
                String areaName = InRecordViewModel.this.repositoryArea.get();
                if (Intrinsics.areEqual(areaName, RepositoryInfo.EMPTY.getName())
                        || areaName == null || StringsKt.isBlank(areaName)) {
                    shelvesObservable.set("");
                }

            }
        });
        this.repositoryShelves = shelvesObservable;

        // This is the last level of the chain. Location has no listener of its own, so nothing
        // further is cleared.
        final ObservableField<String> locationObservable = new ObservableField<>("");
        this.repositoryShelves.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(Observable observable, int propertyId) {
                String shelvesName = InRecordViewModel.this.repositoryShelves.get();
                if (Intrinsics.areEqual(shelvesName, RepositoryInfo.EMPTY.getName())
                        || shelvesName == null || StringsKt.isBlank(shelvesName)) {
                    locationObservable.set("");
                }

            }
        });
        this.repositoryLocation = locationObservable;

        this.unitPrice = new ObservableField<>("");
        // An alias used in fieldList and for attaching the total-price callback; it is the same
        // object as unitPrice.
        final ObservableField<String> unitPriceBase = this.unitPrice;

        // Starts at "0" rather than empty, and keeps a value until both inputs parse or until
        // reset blanks it.
        this.totalPrice = new ObservableField<>("0");
        this.remark = new ObservableField<>("");

        this.fieldList = CollectionsKt.listOf(new Pair[]{
                new Pair<>(materialCode, new Pair<>("materialCode", "物料编号必填")),
                new Pair<>(inCode, new Pair<>("inCode", "")),
                new Pair<>(typeStr, new Pair<>("typeStr", "")),
                new Pair<>(referenceId, new Pair<>("referenceId", "")),
                new Pair<>(inDate, new Pair<>("inDate", "")),
                new Pair<>(inUser, new Pair<>("inUser", "")),
                new Pair<>(productionLotNo, new Pair<>("productionLotNo", "")),
                new Pair<>(quantity, new Pair<>("quantity", "入库数量不能为空")),
                new Pair<>(repositoryWarehouse, new Pair<>("repositoryWarehouseStr", "仓库必填")),
                new Pair<>(repositoryArea, new Pair<>("repositoryAreaStr", "")),
                new Pair<>(repositoryShelves, new Pair<>("repositoryShelvesStr", "")),
                new Pair<>(repositoryLocation, new Pair<>("repositoryLocationStr", "")),
                new Pair<>(unitPriceBase, new Pair<>("unitPrice", "")),
                new Pair<>(totalPrice, new Pair<>("totalPrice", "")),
                new Pair<>(remark, new Pair<>("remark", ""))
        });

        // Recomputes the total price whenever unit price or quantity changes.
        Observable.OnPropertyChangedCallback totalPriceCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(Observable observable, int propertyId) {
                String unitPriceValue = InRecordViewModel.this.unitPrice.get();
                // Null becomes empty so the length check below needs no separate null test.
                if (unitPriceValue == null) {
                    unitPriceValue = "";
                }

                String quantityValue = InRecordViewModel.this.quantity.get();
                if (quantityValue == null) {
                    quantityValue = "";
                }

                // If either value is empty or does not parse as a float, totalPrice keeps its
                // previous value.
                if (unitPriceValue.length() > 0 && quantityValue.length() > 0) {
                    // Example: a unit price of "2.5" and a quantity of "4" pass 10.0f to
                    // NumberFormatter.format.
                    try {
                        // The multiplication is done in float, so the product carries float
                        // rounding before NumberFormatter.format turns it into the stored text.
                        InRecordViewModel.this.totalPrice.set(NumberFormatter.format(
                                Float.parseFloat(unitPriceValue) * Float.parseFloat(quantityValue)
                        ));
                    } catch (NumberFormatException e) {
                        // partly entered input such as "." or "-"; keep the last total
                    }
                }
            }
        };
        // One callback instance is registered on both inputs, so editing either one recomputes the
        // total. Each run reads the current values of both fields.
        this.quantity.addOnPropertyChangedCallback(totalPriceCallback);
        unitPriceBase.addOnPropertyChangedCallback(totalPriceCallback);
        new MutableLiveData<>(null);
    }

    /**
     * Blanks every field in fieldList first and then applies defaults; reversing the order would
     * let the loop wipe the defaults. Trace: the loop sets totalPrice to "", then quantity becomes
     * "0" and runs the total callback. Since unitPrice is "", the total stays "" rather than "0".
     */
    public final void reset() {
        for (Pair<ObservableField<String>, Pair<String, String>> attrPair : this.fieldList) {
            attrPair.getFirst().set("");
        }

        // The warehouse listener treats the EMPTY name as no warehouse, so setting it keeps area
        // and the levels below it cleared.
        this.repositoryWarehouse.set(RepositoryInfo.EMPTY.getName());

        this.quantity.set("0");
        this.typeStr.set(CollectionsKt.first(this.inTypes));
        // Today's date from the device clock, as year-month-day text.
        this.inDate.set(TimeUtils.date2String(new Date(), "yyyy-MM-dd"));
    }
}
