/*
 * One class serves two unrelated callbacks, and each reads the three Object fields as different
 * types. As an item click listener, it passes the tapped work order from a search list to
 * SearchWorkOrderFragment's callback and then closes. As an observer of a step list, it opens a
 * single-choice bottom-sheet dialog of step names, preselecting the step stored in a view's tag.
 * Each role casts the fields, so an instance must be built with the argument types of the role it
 * serves.
 */
package app.mes.ui;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;

import com.afollestad.materialdialogs.LayoutMode;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.bottomsheets.BottomSheet;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.renberia.module.mes.common.data.bean.Step;
import com.renberia.module.mes.work.data.bean.WorkOrderInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.binding.ChipFormBinding;
import app.binding.SearchBarBinding;
import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;
import com.blankj.utilcode.util.KeyboardUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StepPickerCallbacks implements OnItemClickListener, Observer {
    /**
     * target is the SearchBarBinding for clicks, and for steps a View whose context hosts the
     * dialog.
     */
    public final Object target;
    /**
     * owner is the SearchWorkOrderFragment for clicks and the ChipFormBinding for steps.
     */
    public final Object owner;
    /**
     * extra is the SearchWordAdapter for clicks and the StartWorkFragment for steps.
     */
    public final Object extra;

    public StepPickerCallbacks(Object target, Object owner, Object extra) {
        this.target = target;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        SearchBarBinding searchBarBinding = (SearchBarBinding) target;
        SearchWorkOrderFragment searchWorkOrderFragment = (SearchWorkOrderFragment) owner;
        BaseQuickAdapter listAdapter = (SearchWordAdapter) this.extra;
        SearchWorkOrderFragment.Companion companion = SearchWorkOrderFragment.companion;
        Intrinsics.checkNotNullParameter(searchBarBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(searchWorkOrderFragment, "this$0");
        Intrinsics.checkNotNullParameter(listAdapter, "$listAdapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // The keyboard is hidden first, whether or not a callback is set.
        KeyboardUtils.hideSoftInput(searchBarBinding.inputView);
        SearchWorkOrderFragment.WorkOrderSearchListener workOrderSearchListener = searchWorkOrderFragment.callback;
        if (workOrderSearchListener != null) {
            // The item at the clicked position is cast to WorkOrderInfo, so the adapter must hold
            // work orders.
            workOrderSearchListener.onWorkOrderSelected((WorkOrderInfo) listAdapter.getItem(position));
        }
        // callback is read again, so if selection handling clears it, close is not called.
        SearchWorkOrderFragment.WorkOrderSearchListener workOrderSearchListener2 = searchWorkOrderFragment.callback;
        if (workOrderSearchListener2 != null) {
            workOrderSearchListener2.close();
        }
    }

    @Override
    public final void onChanged(Object obj) {
        View view = (View) target;
        ChipFormBinding chipFormBinding = (ChipFormBinding) owner;
        StartWorkFragment startWorkFragment = (StartWorkFragment) this.extra;
        List steps = (List) obj;
        int initialState = StartWorkFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(chipFormBinding, "$this_with");
        Intrinsics.checkNotNullParameter(startWorkFragment, "this$0");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        BottomSheet bottomSheet = new BottomSheet(LayoutMode.WRAP_CONTENT);
        MaterialDialog dialog = new MaterialDialog(context, bottomSheet);
        Intrinsics.checkNotNullExpressionValue(steps, "it");
        // For a List this returns its size; the 10 is used only for iterables that are not
        // collections.
        int capacity = CollectionsKt.collectionSizeOrDefault(steps, 10);
        ArrayList stepNames = new ArrayList<>(capacity);
        Iterator iterator = steps.iterator();
        while (iterator.hasNext()) {
            stepNames.add(((Step) iterator.next()).getStepName());
        }
        // The names keep the order of steps, so a dialog index matches the same index in the step
        // list.
        List items = CollectionsKt.toList(stepNames);
        // index of the step currently stored in the view's tag, or -1
        int selectedIndex = 0;
        // The tag is re-read for each step. If it holds no Step, selectedId is null, and only a
        // step whose own id is also null can match.
        Iterator searchIterator = steps.iterator();
        while (true) {
            if (!searchIterator.hasNext()) {
                selectedIndex = -1;
                break;
            }
            String stepId = ((Step) searchIterator.next()).stepId();
            Object tag = chipFormBinding.subtitleView.getTag();
            boolean isStep = tag instanceof Step;
            String selectedId = null;
            Step selectedStep;
            if (isStep) {
                selectedStep = (Step) tag;
            } else {
                selectedStep = null;
            }
            if (selectedStep != null) {
                selectedId = selectedStep.stepId();
            }
            // Example: steps with ids a, b and c, and a tag holding a Step with id b, make the
            // loop break with selectedIndex 1.
            if (Intrinsics.areEqual(stepId, selectedId)) {
                break;
            }
            selectedIndex++;
        }
        // The true argument is waitForPositiveButton, so the selection is delivered on the
        // positive button. StepSelectedHandler receives the fragment and the full step list.
        DialogSingleChoiceExtKt.listItemsSingleChoice(dialog, null, items, null, selectedIndex, true, -1, -1, new StepSelectedHandler(startWorkFragment, steps));
        dialog.show();
    }
}
