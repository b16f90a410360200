/*
 * Keeps the purchase form's state as observable fields that layouts bind to. fieldPairs links
 * every text field to a request key and a message, so code that builds or checks a request can
 * walk one list instead of naming each field. reset blanks all listed fields and the values of the
 * extra attributes, then fills in today's date; the constructor runs it, so a new model already
 * holds a date. items starts null until the settings are loaded, and reset allows for that.
 */
package app.outbound;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.TimeUtils;
import com.renberia.module.scm.order.data.bean.ExtraAttr;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kotlin.Pair;

/**
 * Form state of the purchase screen. Every text field starts empty; items holds the extra
 * attributes from the purchase settings.
 */
public final class MaterialFormModel extends ViewModel {
    /**
     * Every text field is declared before fieldPairs, so Java's initialiser order has them built
     * when the pairs capture them.
     */
    public final ObservableField<String> materialCode = new ObservableField<>("");
    public final ObservableField<String> materialName = new ObservableField<>("");
    public final ObservableField<String> code = new ObservableField<>("");
    public final ObservableField<String> name = new ObservableField<>("");
    public final ObservableField<String> unit = new ObservableField<>("");
    public final ObservableField<String> specification = new ObservableField<>("");
    public final ObservableField<String> category = new ObservableField<>("");
    public final ObservableField<String> type = new ObservableField<>("");
    public final ObservableField<String> remark = new ObservableField<>("");
    /**
     * firstText to fifthText are sent as quantity, unitPrice, totalPrice, contractNo and
     * productionLotNo; see fieldPairs.
     */
    public final ObservableField<String> firstText = new ObservableField<>("");
    public final ObservableField<String> secondText = new ObservableField<>("");
    public final ObservableField<String> thirdText = new ObservableField<>("");
    public final ObservableField<String> fourthText = new ObservableField<>("");
    public final ObservableField<String> fifthText = new ObservableField<>("");
    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableField<String> submitText = new ObservableField<>("");
    // the purchase date, yyyy-MM-dd
    public final ObservableField<String> draftText = new ObservableField<>("");
    /**
     * No initial value, so this holds null until attributes are set.
     */
    public final ObservableField<List<ExtraAttr>> items = new ObservableField<>();
    // the choices of the type picker on the form's top view; the pick goes to submitText
    public final List<String> supplierNames = Arrays.asList("采购入库", "制造入库", "委外入库", "余料入库", "报废入库", "其他入库");

    // each form field paired with its request key and the message shown when it is missing
    public final List<Pair<ObservableField<String>, Pair<String, String>>> fieldPairs = Arrays.asList(
            new Pair<>(materialCode, new Pair<>("materialCode", "物料编号必填")),
            new Pair<>(materialName, new Pair<>("supplierName", "")),
            new Pair<>(draftText, new Pair<>("inCode", "")),
            new Pair<>(title, new Pair<>("deliveryDate", "")),
            new Pair<>(submitText, new Pair<>("typeStr", "")),
            new Pair<>(code, new Pair<>("code", "")),
            new Pair<>(name, new Pair<>("name", "")),
            new Pair<>(unit, new Pair<>("unit", "")),
            new Pair<>(specification, new Pair<>("specification", "")),
            new Pair<>(category, new Pair<>("category", "")),
            new Pair<>(type, new Pair<>("type", "")),
            new Pair<>(firstText, new Pair<>("quantity", "采购数量不能为空")),
            new Pair<>(secondText, new Pair<>("unitPrice", "")),
            new Pair<>(thirdText, new Pair<>("totalPrice", "")),
            new Pair<>(fourthText, new Pair<>("contractNo", "")),
            new Pair<>(fifthText, new Pair<>("productionLotNo", "")),
            new Pair<>(remark, new Pair<>("remark", "")));

    /**
     * items is still null here, so reset only touches the text fields and the date.
     */
    public MaterialFormModel() {
        reset();
    }

    /** Blanks every listed field and the extra attribute values, then sets today's date. */
    public final void reset() {
        // All 17 text fields are in fieldPairs, so this loop blanks each of them, draftText
        // included.
        for (Pair<ObservableField<String>, Pair<String, String>> pair : fieldPairs) {
            pair.getFirst().set("");
        }
        // Extra attribute values are cleared in place; the list itself is kept.
        List<ExtraAttr> attrs = items.get();
        if (attrs != null) {
            for (ExtraAttr attr : attrs) {
                // Attributes without a value field are skipped.
                if (attr.getValue() != null) {
                    attr.getValue().set("");
                }
            }
        }
        // Must follow the loop: the loop blanks draftText, and setting the date first would leave
        // it empty.
        draftText.set(TimeUtils.date2String(new Date(), "yyyy-MM-dd"));
    }
}
