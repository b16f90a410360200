/*
 * Binds a production filter screen's search box, date labels, status picker and filter rows to a
 * ProductionFilterViewModel in both directions. Each of six observable fields on the view model is
 * registered under its own local id, and a change to one sets a matching bit in mDirtyFlags
 * through onFieldChange, while setViewModel and invalidateAll set broader bits. executeBindings
 * takes and clears those bits, re-reads only the fields whose masks match, and pushes text,
 * visibility and click listeners into the views. Text changes in the search box and date labels
 * flow back into the view model through three InverseBindingListeners, and clicks open a status
 * list dialog or a date picker through cached listener objects.
 */
package app.binding3;

import com.renberia.report.BR;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;
import com.renberia.lib.widget.ScanInputLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.afollestad.materialdialogs.LayoutMode;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.bottomsheets.BottomSheet;
import com.blankj.utilcode.util.TimeUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import app.ui.listeners.DialogHelper;
import app.order.viewmodel.EndDateListener;
import app.order.viewmodel.ProductionFilterViewModel;
import app.order.viewmodel.StartDateListener;
import app.order.viewmodel.StatusSelectListener;

public final class ReportSearchBinding extends ScanListBinding2 {

    /**
     * Maps each view id that carries no binding expression to its slot in the array mapBindings
     * fills; slots 0 to 8 hold the views this class writes to, and slots 9 to 15 come from this
     * table.
     */
    public static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        viewIdIndices.put(com.renberia.report.R.id.toolbar, 9);
        viewIdIndices.put(com.renberia.report.R.id.app_bar_layout, 10);
        viewIdIndices.put(com.renberia.report.R.id.scan_order, 11);
        viewIdIndices.put(com.renberia.report.R.id.scan_customer, 12);
        viewIdIndices.put(com.renberia.report.R.id.scan_material, 13);
        viewIdIndices.put(com.renberia.report.R.id.tv_search, 14);
        viewIdIndices.put(com.renberia.report.R.id.recycler_view, 15);
    }

    public final EditText etSearch;

    public final LinearLayout layoutClearFilter;

    public final LinearLayout layoutFilterHint;

    /**
     * Copies the search box text into contractNo whenever it changes; that set fires onFieldChange
     * with bit 0x10, and the following setText back onto etSearch leaves the view alone when the
     * text already matches, so the round trip settles after one pass.
     */
    public InverseBindingListener searchTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(etSearch);
            ProductionFilterViewModel viewModel = mViewModel;
            // With no view model, or one whose contractNo is null, the edit is dropped rather than
            // stored.
            if ((viewModel != null ? 1 : 0) != 0) {
                ObservableField<String> field = viewModel.contractNo;
                if ((field == null ? 0 : 1) != 0) {
                    field.set(value);
                }
            }
        }
    };

    /**
     * Same pattern as searchTextWatcher: text changes in tvStartDate are written into startDate,
     * behind the same null guards.
     */
    public InverseBindingListener startDateWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(tvStartDate);
            ProductionFilterViewModel viewModel = mViewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                ObservableField<String> field = viewModel.startDate;
                if ((field == null ? 0 : 1) != 0) {
                    field.set(value);
                }
            }
        }
    };

    /**
     * Same pattern again for tvEndDate and endDate.
     */
    public InverseBindingListener endDateWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(tvEndDate);
            ProductionFilterViewModel viewModel = mViewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                ObservableField<String> field = viewModel.endDate;
                if ((field == null ? 0 : 1) != 0) {
                    field.set(value);
                }
            }
        }
    };

    public final TextView tvClearFilter;

    public final TextView tvEndDate;

    public final TextView tvFilterHint;

    public final TextView tvSelectedOption;

    public final TextView tvStartDate;

    //脏标记：0-5 为视图模型各字段，6 为视图模型本身，7 为全部重新绑定
    public long mDirtyFlags = -1L;

    /**
     * Created once in executeBindings and reused; later passes only swap in the current view
     * model.
     */
    public StartDateClickListener startDateClickListener;

    public EndDateClickListener endDateClickListener;

    public OptionPickerClickListener optionClickListener;

    /**
     * Opens a bottom-sheet single-choice list of the view model's status options with the current
     * status pre-checked. statusOptions holds Pairs whose first element is the label and second
     * the code; selectedStatus holds one such Pair or null.
     */
    public static final class OptionPickerClickListener implements View.OnClickListener {

        public ProductionFilterViewModel viewModel;

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            ProductionFilterViewModel vm = this.viewModel;
            // viewModel must have been assigned by executeBindings before a click; a listener
            // still holding null throws here.
            Objects.requireNonNull(vm);
            Intrinsics.checkNotNullParameter(view, "view");
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            MaterialDialog dialog = new MaterialDialog(context, new BottomSheet(LayoutMode.WRAP_CONTENT));
            Iterable options = vm.statusOptions;
            // The option count is the ArrayList initial capacity. Labels come from each
            // pair's first element.
            ArrayList destination = new ArrayList(vm.statusOptions.size());
            Iterator optionIterator = options.iterator();
            while (optionIterator.hasNext()) {
                Pair option = (Pair) optionIterator.next();
                destination.add((String) option.getFirst());
            }
            //查找当前选中状态在列表中的位置，找不到为 -1
            Iterator statusIterator = vm.statusOptions.iterator();
            int index = -1;
            int i = 0;
            while (true) {
                if (!statusIterator.hasNext()) {
                    break;
                }
                Object element = statusIterator.next();
                // Matches on the second element only, so the selected Pair need not be the same
                // object as the list entry. Example: options ("All","0"), ("Done","2") with
                // selected ("Done","2") give index 1; with no selection the index stays -1 unless
                // an option's code is itself null.
                String code = (String) ((Pair) element).getSecond();
                Pair attrPair = (Pair) vm.selectedStatus.get();
                if (Intrinsics.areEqual(code, attrPair != null ? (String) attrPair.getSecond() : null)) {
                    index = i;
                    break;
                }
                i++;
            }
            // The found index marks the initially checked row, and StatusSelectListener receives
            // the user's choice along with the view model.
            DialogSingleChoiceExtKt.listItemsSingleChoice(dialog, null, destination, null, index, true, -1, -1, new StatusSelectListener(vm));
            dialog.show();
        }
    }

    /**
     * Parses the current startDate text as yyyy-MM-dd and opens a date picker at that date, with
     * StartDateListener for the same view model as the callback.
     */
    public static final class StartDateClickListener implements View.OnClickListener {

        public ProductionFilterViewModel viewModel;

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            ProductionFilterViewModel productionFilterViewModel = this.viewModel;
            Objects.requireNonNull(productionFilterViewModel);
            Intrinsics.checkNotNullParameter(view, "view");
            Date date = TimeUtils.string2Date(productionFilterViewModel.startDate.get(), "yyyy-MM-dd");
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            // If string2Date yields null, this check throws and no picker opens.
            Intrinsics.checkNotNullExpressionValue(date, "selectDate");
            DialogHelper.showDatePicker(context, date, new StartDateListener(productionFilterViewModel), 12);
        }
    }

    /**
     * Mirror of StartDateClickListener for endDate, with EndDateListener as the callback.
     */
    public static final class EndDateClickListener implements View.OnClickListener {

        public ProductionFilterViewModel viewModel;

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            ProductionFilterViewModel productionFilterViewModel = this.viewModel;
            Objects.requireNonNull(productionFilterViewModel);
            Intrinsics.checkNotNullParameter(view, "view");
            Date date = TimeUtils.string2Date(productionFilterViewModel.endDate.get(), "yyyy-MM-dd");
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            Intrinsics.checkNotNullExpressionValue(date, "selectDate");
            DialogHelper.showDatePicker(context, date, new EndDateListener(productionFilterViewModel), 12);
        }
    }

    /**
     * Applies pending changes in one pass: it reads each view-model field whose mask hits the
     * snapshot, then writes only to views whose mask hits. Each field mask combines the field's
     * own bit with 0x40 and 0x80, so a new view model or invalidateAll refreshes everything.
     * Example: a startDate change alone leaves dirtyFlags 0x02, which passes only 0xc2, so just
     * tvStartDate gets new text.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets a fresh bit for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProductionFilterViewModel viewModel = mViewModel;
        String endDateText;
        StartDateClickListener startDateListener;
        OptionPickerClickListener optionListener;
        EndDateClickListener endDateListener;
        String startDateText;
        Pair selectedStatus;
        boolean hasSelectedStatus;
        String lineCodeText;
        int filterHintVisibility;
        String contractNoText;
        String workCenterText;
        int clearFilterVisibility;
        // 0xff covers bits 0 to 7; with none set every value stays null, false or 0 and all the
        // view writes below are skipped.
        if ((0xffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xc1L) != 0L) {
                ObservableField<String> endDateField;
                if (viewModel != null) {
                    endDateField = viewModel.endDate;
                } else {
                    endDateField = null;
                }
                // Registering under local id 0 starts observing this endDate and drops the
                // observer from any endDate of an earlier view model; a later change reaches
                // onFieldChange as case 0 and sets bit 0x01.
                updateRegistration(0, endDateField);
                if (endDateField != null) {
                    endDateText = endDateField.get();
                } else {
                    endDateText = null;
                }
            } else {
                endDateText = null;
            }
            // Listeners are handed out only when a view model exists; with a null view model they
            // stay null and the click listeners on the three views are cleared below.
            if ((dirtyFlags & 0xc0L) != 0L && viewModel != null) {
                startDateListener = startDateClickListener;
                if (startDateListener == null) {
                    startDateListener = new StartDateClickListener();
                    startDateClickListener = startDateListener;
                }
                startDateListener.viewModel = viewModel;
                optionListener = optionClickListener;
                if (optionListener == null) {
                    optionListener = new OptionPickerClickListener();
                    optionClickListener = optionListener;
                }
                optionListener.viewModel = viewModel;
                endDateListener = endDateClickListener;
                if (endDateListener == null) {
                    endDateListener = new EndDateClickListener();
                    endDateClickListener = endDateListener;
                }
                endDateListener.viewModel = viewModel;
            } else {
                endDateListener = null;
                startDateListener = null;
                optionListener = null;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                ObservableField<String> startDateField;
                if (viewModel != null) {
                    startDateField = viewModel.startDate;
                } else {
                    startDateField = null;
                }
                // Local id 1 pairs with bit 0x02 in onFieldChange.
                updateRegistration(1, startDateField);
                if (startDateField != null) {
                    startDateText = startDateField.get();
                } else {
                    startDateText = null;
                }
            } else {
                startDateText = null;
            }
            long statusFlags = dirtyFlags & 0xc4L;
            if (statusFlags != 0L) {
                ObservableField selectedStatusField;
                if (viewModel != null) {
                    selectedStatusField = viewModel.selectedStatus;
                } else {
                    selectedStatusField = null;
                }
                // Local id 2 pairs with bit 0x04 in onFieldChange.
                updateRegistration(2, selectedStatusField);
                if (selectedStatusField != null) {
                    selectedStatus = (Pair) selectedStatusField.get();
                } else {
                    selectedStatus = null;
                }
                // Bit 0x200 records for this pass that a status is selected; it is read below to
                // take the Pair's first element as the label.
                hasSelectedStatus = selectedStatus != null;
                if (statusFlags != 0L) {
                    if (hasSelectedStatus) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                selectedStatus = null;
                hasSelectedStatus = false;
            }
            long lineCodeFlags = dirtyFlags & 0xc8L;
            if (lineCodeFlags != 0L) {
                ObservableField<String> lineCodeField;
                if (viewModel != null) {
                    lineCodeField = viewModel.lineCode;
                } else {
                    lineCodeField = null;
                }
                // Local id 3 pairs with bit 0x08 in onFieldChange.
                updateRegistration(3, lineCodeField);
                if (lineCodeField != null) {
                    lineCodeText = lineCodeField.get();
                } else {
                    lineCodeText = null;
                }
                // Null and "" both count as empty here; a value such as "L2" has length 2 and
                // counts as present.
                boolean lineCodeEmpty = (lineCodeText != null ? lineCodeText.length() : 0) == 0;
                if (lineCodeFlags != 0L) {
                    dirtyFlags |= lineCodeEmpty ? 8192L : 4096L;
                }
                if (lineCodeEmpty) {
                    // The hint row hides when lineCode is empty.
                    filterHintVisibility = View.GONE;
                } else {
                    filterHintVisibility = View.VISIBLE;
                }
            } else {
                lineCodeText = null;
                filterHintVisibility = 0;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                ObservableField<String> contractNoField;
                if (viewModel != null) {
                    contractNoField = viewModel.contractNo;
                } else {
                    contractNoField = null;
                }
                // Local id 4 pairs with bit 0x10 in onFieldChange.
                updateRegistration(4, contractNoField);
                if (contractNoField != null) {
                    contractNoText = contractNoField.get();
                } else {
                    contractNoText = null;
                }
            } else {
                contractNoText = null;
            }
            long workCenterFlags = dirtyFlags & 0xe0L;
            if (workCenterFlags != 0L) {
                ObservableField<String> workCenterField;
                if (viewModel != null) {
                    workCenterField = viewModel.workCenter;
                } else {
                    workCenterField = null;
                }
                // Local id 5 pairs with bit 0x20 in onFieldChange.
                updateRegistration(5, workCenterField);
                if (workCenterField != null) {
                    workCenterText = workCenterField.get();
                } else {
                    workCenterText = null;
                }
                // As with lineCode, null or "" both count as empty; an empty workCenter gives
                // visibility 8 (View.GONE) to hide the clear-filter row, any other value gives 0
                // (View.VISIBLE).
                boolean workCenterEmpty = (workCenterText != null ? workCenterText.length() : 0) == 0;
                if (workCenterFlags != 0L) {
                    dirtyFlags |= workCenterEmpty ? 2048L : 1024L;
                }
                if (workCenterEmpty) {
                    clearFilterVisibility = 8;
                } else {
                    clearFilterVisibility = 0;
                }
            } else {
                workCenterText = null;
                clearFilterVisibility = 0;
            }
        } else {
            workCenterText = null;
            contractNoText = null;
            clearFilterVisibility = 0;
            endDateText = null;
            selectedStatus = null;
            startDateListener = null;
            endDateListener = null;
            startDateText = null;
            lineCodeText = null;
            filterHintVisibility = 0;
            hasSelectedStatus = false;
            optionListener = null;
        }
        // With a selection, bit 0x200 was set above and the label is the Pair's first element,
        // e.g. "Done" from ("Done","2"); the next block turns a missing selection into "" so the
        // label is set to empty text.
        String selectedStatusText = (0x200L & dirtyFlags) != 0L && selectedStatus != null ? (String) selectedStatus.getFirst() : null;
        long selectedStatusDirty = 0xc4L & dirtyFlags;
        if (selectedStatusDirty != 0L) {
            if (!hasSelectedStatus) {
                selectedStatusText = "";
            }
        } else {
            selectedStatusText = null;
        }
        // On the first pass this runs before the watchers are attached, so the initial text is
        // written before searchTextWatcher is listening.
        if ((dirtyFlags & 0xd0L) != 0L) {
            TextViewBindingAdapter.setText(etSearch, contractNoText);
        }
        // Watchers are attached only on a full rebind (bit 0x80, set by invalidateAll from the
        // constructor), not on each view-model change, since they read mViewModel at the moment of
        // each edit.
        if ((dirtyFlags & 0x80L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(etSearch, null, null, null, searchTextWatcher);
            TextViewBindingAdapter.setTextWatcher(tvStartDate, null, null, null, startDateWatcher);
            TextViewBindingAdapter.setTextWatcher(tvEndDate, null, null, null, endDateWatcher);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            layoutClearFilter.setVisibility(clearFilterVisibility);
            TextViewBindingAdapter.setText(tvClearFilter, workCenterText);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            layoutFilterHint.setVisibility(filterHintVisibility);
            TextViewBindingAdapter.setText(tvFilterHint, lineCodeText);
        }
        // Runs for a new view model or a full rebind, installing the cached listeners, or null
        // when there is no view model.
        if ((dirtyFlags & 0xc0L) != 0L) {
            tvSelectedOption.setOnClickListener(optionListener);
            tvStartDate.setOnClickListener(startDateListener);
            tvEndDate.setOnClickListener(endDateListener);
        }
        if (selectedStatusDirty != 0L) {
            TextViewBindingAdapter.setText(tvSelectedOption, selectedStatusText);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            TextViewBindingAdapter.setText(tvStartDate, startDateText);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            TextViewBindingAdapter.setText(tvEndDate, endDateText);
        }
    }

    /**
     * Turns a change notice from an observed field into its dirty bit: local id n sets bit 1<<n,
     * matching the registration ids in executeBindings. Only fieldId 0, the whole-value notice an
     * ObservableField sends on set, counts; other field ids and unknown local ids return false so
     * no rebind is requested.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            case 1:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
            case 2:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }
                return true;
            case 3:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    mDirtyFlags |= 8L;
                }
                return true;
            case 4:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            case 5:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * True while any dirty bit is still unapplied, including the initial -1 or a full-rebind 0x80.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces the flags with bit 7 alone, which every mask in executeBindings includes, so the
     * next pass re-reads all fields and reattaches watchers and listeners; requestRebind schedules
     * that pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    /**
     * Stores the view model in the shared mViewModel field, which the inverse watchers also read,
     * and sets bit 0x40 so the next pass re-registers all six fields against the new object and
     * rebinds the click listeners.
     */
    @Override
    public final void setViewModel(ProductionFilterViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    /**
     * Accepts only BR.viewModel; any other id returns false, and a value of the wrong type fails
     * the cast.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ProductionFilterViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * mapBindings walks the inflated tree into a 16-slot array, using viewIdIndices for slots 9 to
     * 15.
     */
    public ReportSearchBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, viewIdIndices));
    }

    private ReportSearchBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // The list, scan inputs and search label go to the superclass from slots 11 to 15.
        super(bindingComponent, view, (RecyclerView) views[15], (ScanInputLayout) views[12], (ScanInputLayout) views[13], (ScanInputLayout) views[11], (TextView) views[14]);
        AppBarLayout appBarLayout = (AppBarLayout) views[10];
        RecyclerView recyclerView = (RecyclerView) views[15];
        ScanInputLayout scanCustomer = (ScanInputLayout) views[12];
        ScanInputLayout scanMaterial = (ScanInputLayout) views[13];
        ScanInputLayout scanOrder = (ScanInputLayout) views[11];
        View toolbar = (View) views[9];
        ((LinearLayout) views[0]).setTag(null);
        EditText searchEdit = (EditText) views[1];
        this.etSearch = searchEdit;
        searchEdit.setTag(null);
        LinearLayout clearFilterLayout = (LinearLayout) views[2];
        this.layoutClearFilter = clearFilterLayout;
        clearFilterLayout.setTag(null);
        TextView clearFilterText = (TextView) views[3];
        this.tvClearFilter = clearFilterText;
        clearFilterText.setTag(null);
        LinearLayout filterHintLayout = (LinearLayout) views[4];
        this.layoutFilterHint = filterHintLayout;
        filterHintLayout.setTag(null);
        TextView filterHintText = (TextView) views[5];
        this.tvFilterHint = filterHintText;
        filterHintText.setTag(null);
        TextView selectedOptionText = (TextView) views[6];
        this.tvSelectedOption = selectedOptionText;
        selectedOptionText.setTag(null);
        TextView startDateText = (TextView) views[7];
        this.tvStartDate = startDateText;
        startDateText.setTag(null);
        TextView endDateText = (TextView) views[8];
        this.tvEndDate = endDateText;
        endDateText.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later;
        // invalidateAll then queues the first full pass.
        view.setTag(com.renberia.report.R.id.dataBinding, this);
        invalidateAll();
    }
}
