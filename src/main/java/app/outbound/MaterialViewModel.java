/*
 * Holds the form state for a material record: plain text fields plus three selection fields whose
 * values are label-and-code pairs taken from fixed option lists. The select callbacks write an
 * option into materialCategory, type or isValid by index. reset walks fieldList to blank the text
 * fields and null the selections, then preselects the first status option. The constructor calls
 * reset, so a new instance starts in that state.
 */
package app.outbound;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import kotlin.collections.CollectionsKt;


import com.renberia.module.scm.supply.data.bean.MaterialAttr;

import java.util.List;

import kotlin.Pair;

public final class MaterialViewModel
        extends ViewModel {

    /**
     * Each option pairs a display label with a code string. Callbacks look options up by list
     * index, so reordering entries changes which code a given index yields.
     */
    public final List<Pair<String, String>> categoryOptions = CollectionsKt.listOf(new Pair[]{
            new Pair<>("装配", "1"),
            new Pair<>("自制", "2"),
            new Pair<>("采购", "3"),
            new Pair<>("外协", "4"),
            new Pair<>("其他", "5")
    });
    public final List<Pair<String, String>> typeOptions = CollectionsKt.listOf(new Pair[]{
            new Pair<>("零件", "1"),
            new Pair<>("部件", "2"),
            new Pair<>("成品", "3"),
            new Pair<>("材料", "4")
    });
    /**
     * The first option, with code "1", is the default status that reset applies.
     */
    public final List<Pair<String, String>> statusOptions = CollectionsKt.listOf(new Pair[]{
            new Pair<>("正常", "1"),
            new Pair<>("禁用", "0")
    });

    public final ObservableField<String> materialCode = new ObservableField<>("");
    public final ObservableField<String> materialName = new ObservableField<>("");
    public final ObservableField<Pair<String, String>> materialCategory = new ObservableField<>();
    public final ObservableField<String> specifications = new ObservableField<>("");
    public final ObservableField<Pair<String, String>> type = new ObservableField<>();
    public final ObservableField<String> drawingNo = new ObservableField<>("");
    public final ObservableField<String> upperLimit = new ObservableField<>("");
    public final ObservableField<String> lowerLimit = new ObservableField<>("");
    public final ObservableField<String> unit = new ObservableField<>("");
    public final ObservableField<Pair<String, String>> isValid = new ObservableField<>();

    public final ObservableField<String> attr1Text = new ObservableField<>("");
    public final ObservableField<String> attr2Text = new ObservableField<>("");
    public final ObservableField<String> attr3Text = new ObservableField<>("");

    public final ObservableField<String> remark = new ObservableField<>("");

    /**
     * These three fields are not in fieldList, so reset leaves whatever attribute they hold
     * untouched.
     */
    public final ObservableField<MaterialAttr> materialAttr1 = new ObservableField<>(MaterialAttr.DEFAULT);
    public final ObservableField<MaterialAttr> materialAttr2 = new ObservableField<>(MaterialAttr.DEFAULT);
    public final ObservableField<MaterialAttr> materialAttr3 = new ObservableField<>(MaterialAttr.DEFAULT);

    /**
     * Mixes String fields with the three Pair-valued selection fields, and reset tells them apart
     * by identity rather than by type. The second string is non-empty only for materialName,
     * materialCategory and type.
     */
    public final List<Pair<ObservableField<?>, Pair<String, String>>> fieldList = CollectionsKt.listOf(new Pair[]{
            new Pair<>(materialCode, new Pair<>("materialCode", "")),
            new Pair<>(materialName, new Pair<>("materialName", "物料名称必填")),
            new Pair<>(materialCategory, new Pair<>("materialCategory", "物料类别必选")),
            new Pair<>(specifications, new Pair<>("specifications", "")),
            new Pair<>(type, new Pair<>("type", "类型必选")),
            new Pair<>(drawingNo, new Pair<>("drawingNo", "")),
            new Pair<>(upperLimit, new Pair<>("upperLimit", "")),
            new Pair<>(lowerLimit, new Pair<>("lowerLimit", "")),
            new Pair<>(unit, new Pair<>("unit", "")),
            new Pair<>(isValid, new Pair<>("isValid", "")),

            new Pair<>(attr1Text, new Pair<>("attr1", "")),
            new Pair<>(attr2Text, new Pair<>("attr2", "")),
            new Pair<>(attr3Text, new Pair<>("attr3", "")),

            new Pair<>(remark, new Pair<>("remark", ""))
    });

    public MaterialViewModel() {
        // Field initializers, including fieldList, run before this body, so reset sees the full
        // list.
        reset();
    }

    public final void reset() {
        for (Pair<ObservableField<?>, Pair<String, String>> attrPair : fieldList) {
            ObservableField<?> field;
            Object first = attrPair.getFirst();
            if (first instanceof ObservableField)
                field = (ObservableField) first;
            else
                field = null;
            // Text fields are blanked here. The identity test keeps the three selection fields out
            // of this String cast.
            if (field != null && field != materialCategory && field != type && field != isValid)
                ((ObservableField<String>) field).set("");
            first = attrPair.getFirst();
            if (first instanceof ObservableField)
                field = (ObservableField) first;
            else
                field = null;
            // A second look at the same entry sets the selection fields to null, dropping any
            // earlier choice.
            if (field != null && (field == materialCategory || field == type || field == isValid))
                ((ObservableField<Pair<String, String>>) field).set(null);
        }
        // Runs after the loop, so isValid ends at the first status option instead of the null the
        // loop set.
        isValid.set(CollectionsKt.firstOrNull(statusOptions));
    }
}
