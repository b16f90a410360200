/*
 * Shows a hint or chips summarising the picked options, and opens a single- or multi-choice dialog
 * to change them. Options are held as label/value pairs and selections as index/option pairs, so
 * every stored index points into options and goes stale if options is replaced. When options is
 * empty and both lifecycleScope and optionsResolver are set, showOption and setSelectedOption
 * collect the resolver's flow through OptionsRefresher or OptionsCollector. Those collectors
 * refill options and call back into the same method.
 */
package com.renberia.module.mes.common.widget.option

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.ui.helper.ViewHelpers.getLifecycleScope
import app.ui.helper.ViewHelpers.showMultiChoiceList
import com.afollestad.materialdialogs.LayoutMode as DialogSizeMode
import com.afollestad.materialdialogs.MaterialDialog as PickerDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet as DialogLayoutParams
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.renberia.report.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import widget.option.LabelProvider

class OptionTextLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0, 0) {

    init {
        // Must run before the first access to the lazy view lookups below, because they find these
        // views among the inflated children.
        View.inflate(context, R.layout.view_option_text_layout, this)
    }

    private val hintTextView by lazy { findViewById<TextView>(R.id.tv_hint) }
    private val chipGroup by lazy { findViewById<ChipGroup>(R.id.cg_choice) }
    private val chipTextView by lazy { findViewById<Chip>(R.id.c_choice_text) }
    private val chipMore by lazy { findViewById<Chip>(R.id.c_choice_more) }
    var lifecycleScope: LifecycleOwner? = null
    /**
     * Label/value pairs in display order; dialog item indexes and the indexes in selectedOptions
     * are positions in this list.
     */
    val options = mutableListOf<Pair<String, Any?>>()
    var optionsResolver: LabelProvider<*>? = null

    @JvmField
    val selectedOptions = mutableListOf<Pair<Int, Pair<String, Any?>>>()


    /**
     * Replaces options with each element labelled by labelProvider; selectedOptions is left as it
     * is, so its indexes may no longer match.
     */
    fun <T> setOptions(list: List<T>, labelProvider: (T) -> String) {
        val labeledOptions = list.map { option: T ->
            Pair(labelProvider(option), option)
        }
        this.options.clear()
        this.options.addAll(labeledOptions)
    }

    fun updateChips() {
        // With no selection only the hint shows; otherwise the first selection's label fills one
        // chip and the rest are counted in the other, e.g. three selected gives the first label
        // and " + 2".
        if (selectedOptions.size == 0) {
            chipGroup.visibility = GONE
            hintTextView.visibility = VISIBLE
        } else {
            chipGroup.visibility = VISIBLE
            hintTextView.visibility = GONE
            chipTextView.text = selectedOptions.first().second.first
            chipMore.visibility = if (selectedOptions.size > 1) VISIBLE else GONE
            // Set even when chipMore is hidden, so with one selection it reads " + 0" but is not
            // visible.
            chipMore.text = " + ${selectedOptions.size - 1}"
        }
    }

    fun showOption(singleChoice: Boolean, showOptionList: Boolean) {
        if (options.isEmpty()) {
            // Options not loaded yet: load them, then show the dialog again
            if (lifecycleScope != null && optionsResolver != null) {
                // The load runs asynchronously; for each non-empty list the flow emits,
                // OptionsRefresher fills options and calls showOption again.
                lifecycleScope!!.getLifecycleScope().launch {
                    @Suppress("UNCHECKED_CAST")
                    val resolver = optionsResolver as LabelProvider<Any>
                    (resolver.value as Flow<List<Any>>).collect(OptionsRefresher(this@OptionTextLayout, singleChoice, showOptionList, resolver))
                }
            }
        }
        // Checked again because the launch above may not have filled options yet; with nothing to
        // list, no dialog opens.
        if (options.isEmpty()) {
            // 没有选项，直接返回
            return
        }
        if (singleChoice) {
            val dialog = PickerDialog(context, DialogLayoutParams(DialogSizeMode.WRAP_CONTENT))

            val items = options.map { it.first }
            val selectedIds = selectedOptions.map { it.first }
            // Only the first selected index seeds the single-choice list; -1 preselects nothing.
            val selectIdx = selectedIds.firstOrNull()

            dialog.listItemsSingleChoice(
                items = items,
                initialSelection = selectIdx ?: -1
            ) { _, which, _ ->
                selectedOptions.clear()
                // The picked index replaces any earlier selection.
                selectedOptions.add(Pair(which, options[which]))
                updateChips()
            }
            dialog.show()
        } else {
            val dialog = PickerDialog(context, DialogLayoutParams(DialogSizeMode.WRAP_CONTENT))
            val items = options.map { it.first }
            val selectedIds = selectedOptions.map { it.first }.toIntArray()

            showMultiChoiceList(
                dialog,
                items,
                selectedIds
            ) { _, which, _ ->
                selectedOptions.clear()
                // which holds the chosen indexes; each is paired with its option, replacing the
                // previous selection.
                which.forEach { selectedOptions.add(Pair(it, options[it])) }
                updateChips()
            }

            // Back presses and outside touches do not dismiss this dialog.
            dialog.setCancelable(false)
            dialog.show()
        }

    }

    // 获取选中值
    @Suppress("UNCHECKED_CAST")
    fun <T> getSelectedOptions(): List<T> = selectedOptions.map { it.second.second as T }

    /**
     * Makes options[sel] the only selection and ignores an out-of-range sel. With no options but a
     * resolver set, it starts loading, and OptionsCollector calls this again once options arrive.
     */
    fun setSelectedOption(sel: Int) {
        if (options.isEmpty()) {
            // Options not loaded yet: load them, then apply the selection
            if (lifecycleScope != null && optionsResolver != null) {
                lifecycleScope!!.getLifecycleScope().launch {
                    @Suppress("UNCHECKED_CAST")
                    val resolver = optionsResolver as LabelProvider<Any>
                    (resolver.value as Flow<List<Any>>).collect(OptionsCollector(this@OptionTextLayout, sel, resolver))
                }
                // Returning here means the selection is applied only after the options have
                // loaded.
                return
            }
        }
        options.getOrNull(sel)?.let {
            selectedOptions.clear()
            selectedOptions.add(Pair(sel, it))
            updateChips()
        }
    }


    /**
     * For each element of list, selects the first option whose value equals it and skips elements
     * with no match, so the selection order follows list.
     */
    fun <T> setSelectedOptions(list: List<T>) {
        selectedOptions.clear()
        list.forEach { value ->
            val pos = options.indexOfFirst { it.second == value }
            if (pos >= 0) {
                selectedOptions.add(Pair(pos, options[pos]))
            }
        }
        updateChips()
    }

}
