/*
 * Shows a pickable field: a hint while nothing is picked, then either a plain text line or a chip
 * row with a "+N" counter, and opens a bottom-sheet list dialog to change the pick. Options are
 * kept as label/value pairs, and the selection as pairs of an option index and that same option
 * pair. Every path that changes the selection (toggleOptions, the dialog callbacks, setOptions and
 * setSelectedOption) ends in updateViews, so the visible views match the stored selection. An
 * optional comparator supplies labels and value equality in place of toString and ==.
 * setDefaultChoice may run before any options exist; its index is held in defaultChoice and
 * applied by the next setOptions.
 */
package com.renberia.lib.widget.option

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.list.listItemsMultiChoice
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.renberia.report.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class OptionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0, 0) {

    /**
     * Label/value pairs in display order; a pair's list index is the index the dialog shows and
     * selectedOptions stores.
     */
    private val options = mutableListOf<Pair<String, Any?>>()

    /**
     * Each entry is (index into options, the option pair at that index); rebuilt from values
     * whenever setOptions replaces the list.
     */
    private val selectedOptions = mutableListOf<Pair<Int, Pair<String, Any?>>>()

    /**
     * When set, it is used for labels in setOptions and for value matching in toggleOptions and
     * setOptions, in place of toString() and ==.
     */
    private var optionComparator: OptionComparator<Any?>? = null

    private var choiceListener: OptionChoiceListener? = null
    
    /**
     * These lazy lookups resolve on first use, after the inflate in init has added the layout's
     * children.
     */
    private val hintTextView: TextView by lazy { findViewById(R.id.tv_hint) }
    
    private val chipGroup: ChipGroup by lazy { findViewById(R.id.cg_choice) }
    
    private val chipTextView: Chip by lazy { findViewById(R.id.c_choice_text) }
    
    private val chipMore: Chip by lazy { findViewById(R.id.c_choice_more) }
    
    private val singleTextView: TextView by lazy { findViewById(R.id.tv_choice_single) }

    /**
     * Read by toggleOptions, updateViews, showOptionDialog and setOptions to choose between
     * replacing and appending.
     */
    private var singleChoice: Boolean = true

    /**
     * With single choice, true shows the pick as a chip instead of the plain text view.
     */
    private var alwaysShowChips: Boolean = false

    /**
     * Pending default index, -1 for none; setDefaultChoice keeps it while options is empty and
     * setOptions consumes it.
     */
    private var defaultChoice: Int = -1
    

    init {
        // Attaches the inflated layout to this view, so the lazy lookups below find their
        // children.
        inflate(context, R.layout.view_option_layout, this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.OptionLayout)
        // Only attributes actually set are visited, so absent ones keep the field initializers.
        for (i in 0 until typedArray.indexCount) {
            val attr = typedArray.getIndex(i)
            // Indices into R.styleable.OptionLayout
            when (attr) {
                13 -> {
                    singleChoice = typedArray.getBoolean(attr, true)
                }
                0 -> {
                    alwaysShowChips = typedArray.getBoolean(attr, false)
                }
                10 -> {
                    setHintTextColor(typedArray.getColor(attr, Color.GRAY))
                }
                11 -> {
                    // A size of 0 or less keeps the hint's size from the layout.
                    typedArray.getDimension(attr, 0f).run { if (this > 0f) hintTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this) }
                }
                7 -> {
                    setHint(typedArray.getText(attr))
                }
                2 -> {
                    val color = typedArray.getColor(attr, Color.parseColor("#EEEEEE"))
                    chipTextView.setTextColor(color)
                    chipMore.setTextColor(color)
                    singleTextView.setTextColor(color)
                }
                3 -> {
                    val size = typedArray.getDimension(attr, 0f)
                    // One pixel size is applied to the text chip, the counter chip and the
                    // single-choice text.
                    chipTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
                    chipMore.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
                    singleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
                }
                12 -> {
                    val color = typedArray.getColorStateList(attr)
                    chipTextView.chipBackgroundColor = color
                    chipMore.chipBackgroundColor = color
                }
                5 -> {
                    val padding = typedArray.getDimensionPixelOffset(attr, 0)
                    // Only the left padding changes; the other sides are read back from the view.
                    chipGroup.setPadding(
                        padding, chipGroup.paddingTop,
                        chipGroup.paddingRight, chipGroup.paddingBottom
                    )
                }
                4 -> {
                    val padding = typedArray.getDimensionPixelOffset(attr, 0)
                    // Only the right padding changes; the other sides are read back from the view.
                    chipGroup.setPadding(
                        chipGroup.paddingLeft, chipGroup.paddingTop,
                        padding, chipGroup.paddingBottom
                    )
                }
                9 -> {
                    val padding = typedArray.getDimensionPixelOffset(attr, 0)
                    // The same left padding goes to the hint and the single-choice text, so the
                    // two line up.
                    hintTextView.setPadding(
                        padding, hintTextView.paddingTop,
                        hintTextView.paddingRight, hintTextView.paddingBottom
                    )
                    singleTextView.setPadding(
                        padding, singleTextView.paddingTop,
                        singleTextView.paddingRight, singleTextView.paddingBottom
                    )
                }
                8 -> {
                    val padding = typedArray.getDimensionPixelOffset(attr, 0)
                    hintTextView.setPadding(
                        hintTextView.paddingLeft, hintTextView.paddingTop,
                        padding, hintTextView.paddingBottom
                    )
                    singleTextView.setPadding(
                        singleTextView.paddingLeft, singleTextView.paddingTop,
                        padding, singleTextView.paddingBottom
                    )
                }
                6 -> {
                    val icon = typedArray.getDrawable(attr)
                    // A missing drawable keeps the chip's current close icon.
                    if (icon != null) {
                        chipTextView.closeIcon = icon
                    }
                }
                1 -> {
                    val colors = typedArray.getColorStateList(attr)
                    findViewById<ImageView>(R.id.iv_arrow).imageTintList = colors
                }
            }
        }
        // Runs after every read, since the TypedArray is not touched again.
        typedArray.recycle()
        defaultChoice = -1
    }

    /**
     * Matches each value to the first option equal to it, by comparator or ==. In single choice
     * the first match replaces the selection and the loop stops; in multi choice, matches not
     * already selected are appended in argument order. Returns true if any value matched, and
     * false at once when there are no options; the listener is not called. Example: multi choice,
     * values [a,b,c], selected [0]; toggleOptions(c,a,x) adds 2, skips 0 as already present,
     * ignores x, returns true.
     */
    fun <T> toggleOptions(vararg os: T): Boolean {
        if (options.isEmpty()) return false
        var result = false
        for (value in os) {
            val index = options.indexOfFirst {
                if (optionComparator != null) optionComparator!!.compare(it.second, value)
                else value == it.second
            }
            if (index >= 0) {
                if (singleChoice) {
                    selectedOptions.clear()
                    selectedOptions.add(Pair(index, options[index]))
                    result = true
                    break
                }
                else if (selectedOptions.find { it.first == index } == null) {
                    selectedOptions.add(Pair(index, options[index]))
                }
                result = true
            }
        }
        // Redraws even when nothing matched.
        updateViews()
        return result
    }

    /**
     * Three states: an empty selection shows only the hint; single choice without alwaysShowChips
     * shows the first label as plain text; otherwise the chip row shows the first label and, in
     * multi choice, a counter for the rest. Example: three items selected in multi choice show the
     * first label and " + 2".
     */
    private fun updateViews() {
        if (selectedOptions.isEmpty()) {
            chipGroup.visibility = View.GONE
            hintTextView.visibility = View.VISIBLE
            singleTextView.visibility = View.GONE
        } else if (singleChoice && !alwaysShowChips) {
            singleTextView.visibility = View.VISIBLE
            chipGroup.visibility = View.GONE
            hintTextView.visibility = View.GONE
            singleTextView.text = selectedOptions.first().second.first
        } else {
            val size = selectedOptions.size
            chipGroup.visibility = View.VISIBLE
            singleTextView.visibility = View.GONE
            hintTextView.visibility = View.GONE
            chipTextView.text = selectedOptions.first().second.first
            // The counter is hidden for a single item or in single choice; its text is still set
            // below.
            chipMore.visibility = if (size <= 1 || singleChoice) View.GONE else View.VISIBLE
            chipMore.text = " + ${size - 1}"
        }
    }

    /**
     * Returns false, without a dialog, when no options exist. Single choice preselects the first
     * stored index, or -1 when nothing is selected, and replaces the selection with the picked
     * index. Multi choice preselects every stored index and replaces the selection with the
     * checked set, which may be empty. Both callbacks redraw and then notify the listener, and
     * nowhere else in this class is it called.
     */
    fun showOptionDialog(): Boolean {
        if (options.isEmpty()) return false
        val builder = if (singleChoice) {
            MaterialDialog(
                context,
                BottomSheet(LayoutMode.WRAP_CONTENT)
            ).apply {
                listItemsSingleChoice(
                    items = options.map { it.first },
                    initialSelection = selectedOptions.map { it.first }.firstOrNull() ?: -1
                ) { _, index, _ ->
                    selectedOptions.clear()
                    selectedOptions.add(Pair(index, options[index]))
                    updateViews()
                    choiceListener?.onOptionsChanged(this@OptionLayout)
                }
            }
        } else {
            MaterialDialog(
                context,
                BottomSheet(LayoutMode.WRAP_CONTENT)
            ).apply {
                listItemsMultiChoice(
                    items = options.map { it.first },
                    initialSelection = selectedOptions.map { it.first }.toIntArray()
                ) { _, indices, _ ->
                    selectedOptions.clear()
                    indices.forEach { index ->
                        selectedOptions.add(Pair(index, options[index]))
                    }
                    updateViews()
                    choiceListener?.onOptionsChanged(this@OptionLayout)
                }
                noAutoDismiss()
            }
        }
        builder.show()
        return true
    }

    /**
     * Values come back in stored order. The cast to T is unchecked, so a wrong T fails only where
     * an element is later used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getSelectedOptions(): List<T> {
        return selectedOptions.map { it.second.second as T }
    }

    /**
     * Does nothing once anything is selected, or for a negative index. With options present, it
     * selects the option at index, or the first option when index is out of range, and clears the
     * pending value. With no options, it stores index for setOptions. Selection goes through
     * toggleOptions by value, so among duplicate values the first equal option wins. Example: 3
     * options, index 5 selects option 0.
     */
    fun setDefaultChoice(@IntRange(from = 0) index: Int) {
        if (selectedOptions.isEmpty()) {
            if (index >= 0) {
                defaultChoice = index
                if (options.isNotEmpty()) {
                    val choice = options.getOrNull(index)?.second
                    toggleOptions(choice ?: options.first().second)
                    defaultChoice = -1
                }
            }
        }
    }

    /**
     * Replaces every option, labelled by the comparator or toString, and then keeps previously
     * selected values that still match, re-indexed against the new list; single choice keeps only
     * the first match. With no prior selection it applies any pending default instead. The
     * listener is not called. Example: old selection holds value b, new list [x,b] gives index 1.
     */
    fun <T> setOptions(list: List<T>) {
        val labeledOptions = list.map {
            if (optionComparator == null) Pair(it.toString(), it)
            else Pair(optionComparator!!.toLabel(it), it)
        }
        this.options.clear()
        this.options.addAll(labeledOptions)

        if (selectedOptions.isNotEmpty()) {
            // Values are saved before clearing, since indices into the old list carry no meaning
            // in the new one.
            val previousValues = selectedOptions.map { it.second.second }
            selectedOptions.clear()

            if (this.options.isNotEmpty()) {
                for (value in previousValues) {
                    val index = this.options.indexOfFirst {
                        if (optionComparator != null) optionComparator!!.compare(it.second, value)
                        else value == it.second
                    }
                    if (index >= 0) {
                        selectedOptions.add(Pair(index, this.options[index]))
                        if (singleChoice) break
                    }
                }
                if (selectedOptions.isEmpty()) {
                }
            }
            // Also with an empty list, which leaves nothing selected.
            updateViews()
            // A selection existed before the call, so any pending default is dropped.
            defaultChoice = -1
        } else {
            setDefaultChoice(defaultChoice)
        }
    }

    /**
     * An out-of-range index is ignored; otherwise the selection is replaced, even in multi choice,
     * and the listener is not called.
     */
    fun setSelectedOption(index: Int) {
        options.getOrNull(index)?.let { option ->
            selectedOptions.clear()
            selectedOptions.add(Pair(index, option))
            updateViews()
        }
    }

    fun getChoiceListener(): OptionChoiceListener? = choiceListener
    fun setChoiceListener(listener: OptionChoiceListener?) { choiceListener = listener }

    fun setHint(hint: CharSequence?) {
        hintTextView.text = hint
    }

    fun setHintTextColor(@ColorInt color: Int) {
        hintTextView.setTextColor(color)
    }

    /**
     * Only later setOptions calls pick it up for labels and matching; labels already built stay
     * unchanged.
     */
    fun <T> setOptionComparator(comparator: OptionComparator<T>) {
        @Suppress("UNCHECKED_CAST")
        this.optionComparator = (comparator as OptionComparator<Any?>)
    }

    /**
     * An existing multi selection is kept; updateViews then shows only its first entry.
     */
    fun setSingleChoice(singleChoice: Boolean) {
        this.singleChoice = singleChoice
        updateViews()
    }

    /**
     * Receives the layout, so the handler can read getSelectedOptions from it.
     */
    interface OptionChoiceListener {
        fun onOptionsChanged(layout: OptionLayout)
    }

    /**
     * compare returns equality, not an ordering; toLabel supplies the text shown in the dialog and
     * the views.
     */
    interface OptionComparator<in T> {
        fun toLabel(value: T): String
        fun compare(value1: T, value2: T): Boolean
    }
}
