/*
 * A FrameLayout that shows a list of label/value options and lets the user pick one or several of
 * them from a bottom-sheet dialog, then shows the pick as a hint, a single text or chips.
 * setOptions builds the options list, and the selection lives in selectOptions as option index
 * plus option pair. Every change to the selection ends in updateViews, and changes made through
 * the dialog also notify choiceListener. optionComparator supplies both display labels and value
 * equality, so set it before setOptions, because labels are computed only when options are set.
 * signalChoice holds a default index requested before any options exist.
 */
package com.renberia.module.mes.common.widget.option

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.list.listItemsMultiChoice
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.renberia.report.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class OptionLayout(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0, 0) {

    private var singleChoice = true
    private var forceChips = false
    /**
     * Pending default index, where -1 means none; setDefaultChoice stores it while options is
     * empty and setOptions applies it once options arrive.
     */
    private var signalChoice = 0
    private val options = ArrayList<Pair<String, Any?>>()
    // index into options paired with the option itself
    val selectOptions = ArrayList<Pair<Int, Pair<String, Any?>>>()
    /**
     * When null, labels come from toString and values are matched with ==.
     */
    private var optionComparator: OptionComparator<*>? = null
    private val hintTextView by lazy { findViewById<TextView>(R.id.tv_hint) }
    private val chipGroup by lazy { findViewById<ChipGroup>(R.id.cg_choice) }
    private val chipTextView by lazy { findViewById<Chip>(R.id.c_choice_text) }
    private val chipMore by lazy { findViewById<Chip>(R.id.c_choice_more) }

    private val singleTextView by lazy { findViewById<TextView>(R.id.tv_choice_single) }

    var choiceListener: ChoiceListener? = null

    init {
        inflate(context, R.layout.view_option_layout, this)

        context.obtainStyledAttributes(attrs, R.styleable.OptionLayout).apply {
            // Only attributes present in the XML are visited, so missing ones keep the field
            // defaults above.
            for (i in 0 until indexCount) {
                val attrIndex = getIndex(i)

                when (attrIndex) {
                    13 -> {
                        singleChoice = getBoolean(attrIndex, true)
                    }

                    0 -> {
                        forceChips = getBoolean(attrIndex, false)
                    }

                    10 -> {
                        setHintTextColor(getColor(attrIndex, -0x777778))
                    }

                    11 -> {
                        // Read in pixels; a zero or missing size leaves the layout's own text
                        // size.
                        val hintTextSize = getDimension(attrIndex, 0f)
                        if (hintTextSize > 0)
                            hintTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintTextSize)
                    }

                    7 -> {
                        setHint(getText(attrIndex))
                    }
                }
            }
        }.recycle()

        signalChoice = -1
    }

    /**
     * Picks one of three display states. For example, with three selected options in multi-choice
     * mode, the chip shows the first label and the more chip shows " + 2".
     */
    fun updateViews() {
        val count = selectOptions.size
        when {
            count == 0 -> {
                chipGroup.isGone = true
                hintTextView.isVisible = true
                singleTextView.isGone = true
            }

            singleChoice && !forceChips -> {
                singleTextView.isVisible = true
                chipGroup.isGone = true
                hintTextView.isGone = true
                singleTextView.text = selectOptions.first().second.first
            }

            else -> {
                chipGroup.isVisible = true
                singleTextView.isGone = true
                hintTextView.isGone = true
                chipTextView.text = selectOptions.first().second.first
                // In single-choice mode with forced chips, the more chip is hidden even when count
                // is above 1.
                chipMore.isVisible = count > 1 && !singleChoice
                chipMore.text = " + ${count - 1}"
            }
        }
    }

    /**
     * Returns false without showing anything when there are no options. The list order matches
     * options, so the dialog's indices map straight back into it.
     */
    fun showChoiceDialog(): Boolean {
        if (options.isEmpty()) return false
        val builder = if (singleChoice) {
            MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).listItemsSingleChoice(
                items = options.map { it.first },
                initialSelection = selectOptions.map { it.first }.firstOrNull() ?: -1
            ) { _, which, _ ->
                selectOptions.clear()
                selectOptions.add(Pair(which, options[which]))
                updateViews()
                choiceListener?.onChoiceChanged(this)
            }
        } else {
            MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).listItemsMultiChoice(
                items = options.map { it.first },
                initialSelection = selectOptions.map { it.first }.toIntArray()
            ) { _, selectedIndices, _ ->
                selectOptions.clear()
                selectedIndices.forEach {
                    selectOptions.add(Pair(it, options[it]))
                }
                updateViews()
                choiceListener?.onChoiceChanged(this)
            }.apply {
                // Turns off automatic dismissal for the multi-choice sheet only.
                noAutoDismiss()
            }
        }
        builder.show()
        return true
    }

    /**
     * Values come back in selection order with an unchecked cast, so T must match the element type
     * passed to setOptions.
     */
    fun <T> getSelectedOptions() =
        selectOptions.map { it.second.second as T }

    /**
     * Each value maps to the first option it equals. Example: options [a, b, c], multi-choice,
     * selection [0]; adding (b, z, a) appends index 1, skips z and skips a as already present,
     * then returns true.
     */
    fun <T: Any?> addSelectedOptions(vararg values: T): Boolean {
        val valueList = values.toList()
        // Returns false before touching the views.
        if (options.isEmpty())
            return false
        var matched = false
        for (value in valueList) {
            val index = options.indexOfFirst {
                (optionComparator as OptionComparator<T>?)?.compare(it.second as T, value) ?: (value == it.second)
            }
            if (index < 0) continue
            matched = true
            // In single-choice mode the first matching value replaces the selection and the
            // remaining values are ignored.
            if (singleChoice) {
                selectOptions.clear()
                selectOptions += (Pair(index, options[index]))
                break
            } else {
                if (selectOptions.find { it.first == index } == null) {
                    selectOptions += (Pair(index, options[index]))
                }
            }
        }
        updateViews()
        return matched
    }

    /**
     * Does nothing if something is already selected or the index is negative. An out-of-range
     * index falls back to the first option; for example, index 5 with three options selects option
     * 0.
     */
    fun setDefaultChoice(index: Int) {
        if (selectOptions.isEmpty() && index >= 0) {
            signalChoice = index
            if (options.isNotEmpty()) {
                addSelectedOptions(
                    options.getOrNull(index)?.second ?: options.first().second
                )
                signalChoice = -1
            }
        }
    }

    /**
     * The previous selection is matched again by value, so its indices follow the new list.
     * Example: selected value b at index 1, new list [b, c] gives index 0; values missing from the
     * new list are dropped.
     */
    fun <T> setOptions(list: List<T>) {
        val newOptions = list.map {
            (optionComparator as OptionComparator<T>?)?.run {
                Pair(label(it), it)
            } ?: Pair(it.toString(), it)
        }
        options.apply {
            clear()
            addAll(newOptions)
        }
        if (selectOptions.isNotEmpty()) {
            val oldOpts = selectOptions.map { it.second.second }
            selectOptions.clear()
            if (options.isNotEmpty()) {
                for (opt in oldOpts) {
                    val index = options.indexOfFirst {
                        (optionComparator as OptionComparator<Any?>?)?.compare(it.second, opt) ?: (opt == it.second)
                    }
                    if (index >= 0) {
                        selectOptions.add(Pair(index, options[index]))
                        if (singleChoice) break
                    }
                }
                updateViews()
            }
            signalChoice = -1
        } else {
            // With no prior selection, any pending default is applied now.
            setDefaultChoice(signalChoice)
        }
        updateViews()
    }

    /**
     * Out-of-range indices are ignored; the listener is not notified.
     */
    fun setSelectedOption(index: Int) {
        options.getOrNull(index)?.apply {
            selectOptions.clear()
            selectOptions.add(Pair(index, this))
            updateViews()
        }
    }

    fun setHint(hint: CharSequence?) {
        hintTextView.text = hint
    }

    fun setHintTextColor(@ColorInt color: Int) {
        hintTextView.setTextColor(color)
    }

    /**
     * Labels of options already set are not recomputed.
     */
    fun <T> setOptionComparator(comparator: OptionComparator<T>) {
        optionComparator = comparator
    }

    fun setSingleChoice(single: Boolean) {
        // The current selection is kept; in single-choice mode only its first entry is displayed.
        singleChoice = single
        updateViews()
    }

    interface OptionComparator<T> {
        fun compare(x: T, y: T): Boolean
        fun label(x: T): String
    }

    interface ChoiceListener {
        fun onChoiceChanged(v: OptionLayout)
    }
}
