/*
 * Stateless view and theme helpers held in one object, most marked @JvmStatic. Theme lookups read
 * through obtainStyledAttributes and recycle the typed array in a finally block. resolveColor is
 * the shared core: applyTextColorAttr and createColorStateList both call it and treat 0 as no
 * color resolved, so a theme color whose value is 0 counts as missing.
 */
package app.ui.helper

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.afollestad.materialdialogs.MaterialDialog as PickerDialog
import com.afollestad.materialdialogs.list.MultiChoiceListener
import com.afollestad.materialdialogs.list.listItemsMultiChoice
import com.blankj.utilcode.util.ActivityUtils
import com.renberia.report.R

object ViewHelpers {
    
    @JvmStatic
    fun View.findDescendantById(@IdRes id: Int): View? {
        return (this as? ViewGroup)?.run {
            (0 until childCount).firstNotNullOfOrNull {
                getChildAt(it).findViewById<View?>(id)
            }
        }
    }
    
    // Reads the color from the theme attribute; when the attribute yields no color the provider is used.
    // Without an attribute, the color resource is loaded instead.
    @ColorInt
    fun resolveColor(
        context: Context,
        @ColorRes fallbackColorRes: Int? = null,
        @AttrRes attr: Int? = null,
        fallbackColorAttrProvider: (() -> Int)? = null
    ): Int {
        if (attr != null) {
            val typedArray = context.theme.obtainStyledAttributes(intArrayOf(attr))
            try {
                // The default 0 doubles as the no-color marker, so an attribute that resolves to
                // the color 0 also falls through to the provider.
                val color = typedArray.getColor(0, 0)
                if (color != 0 || fallbackColorAttrProvider == null) {
                    return color
                }
                return fallbackColorAttrProvider.invoke()
            } finally {
                typedArray.recycle()
            }
        }
        return ContextCompat.getColor(context, fallbackColorRes ?: 0)
    }
    
    @Suppress("UNCHECKED_CAST")
    fun <R : View> ViewGroup.inflateLayout(
        ctxt: Context,
        @LayoutRes layout: Int
    ): R {
        // Passing this as root gives the view this parent's layout params, while attachToRoot
        // false leaves it unattached; the cast is unchecked, so R must match the layout's root
        // view type.
        return LayoutInflater.from(ctxt).inflate(layout, this, false) as R
    }
    
    @JvmStatic
    fun setupToolbar(
        toolbar: Toolbar,
        configAction: (Toolbar.() -> Unit)?
    ) {
        // When the context's activity is not an AppCompatActivity the toolbar is not made the
        // action bar, but the title and navigation listener are still set.
        val activity = ActivityUtils.getActivityByContext(toolbar.context)
        (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
        
        toolbar.title = activity?.title
        toolbar.setNavigationOnClickListener {
            activity?.finish()
        }
        
        // Runs last so the caller's changes override the default title and navigation listener.
        configAction?.invoke(toolbar)
    }

    @JvmStatic
    fun Context.getDrawableFromAttr(
        @AttrRes attr: Int?,
    ): Drawable? {
        // A null attr returns null without touching the theme.
        return attr?.let {
            val typedArray = theme.obtainStyledAttributes(intArrayOf(it))
            try {
                typedArray.getDrawable(0)
            } finally {
                typedArray.recycle()
            }
        }
    }
    
    @JvmStatic
    fun TextView?.applyTextColorAttr(context: Context, @AttrRes textColorAttr: Int?) {
        if (this == null || textColorAttr == null) {
            return
        }
        // No fallback provider is passed, so an unresolved attribute gives 0 and the text color is
        // left unchanged.
        resolveColor(context, attr = textColorAttr)
            .takeIf { it != 0 }
            ?.also { setTextColor(it) }
    }
    
    /**
     * Each default is the view's current padding, so setPaddingIfChanged(top = 8) changes only the
     * top; setPadding is skipped when all four values already match.
     */
    @JvmStatic
    fun View?.setPaddingIfChanged(
        left: Int = this?.paddingLeft ?: 0,
        top: Int = this?.paddingTop ?: 0,
        right: Int = this?.paddingRight ?: 0,
        bottom: Int = this?.paddingBottom ?: 0
    ) {
        if (this == null) {
            return
        }
        val shouldSetPadding = left != paddingLeft || top != paddingTop || right != paddingRight || bottom != paddingBottom
        if (shouldSetPadding) {
            this.setPadding(left, top, right, bottom)
        }
    }

    fun createColorStateList(
        context: Context,
        @ColorInt uncheckedColor: Int,
        @ColorInt checkedColor: Int
    ): ColorStateList {
        // The first matching row wins: a state neither checked nor focused takes the unchecked
        // color, and every other state hits row two or three, so checked plus focused takes the
        // checked color.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked, -android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_focused)
        )
        // A color argument of 0 means the theme's colorControlActivated, and below
        // colorControlNormal, is used instead.
        val checkedOrFocusedColor = if (checkedColor == 0) {
            resolveColor(context, attr = R.attr.colorControlActivated)
        } else {
            checkedColor
        }
        val uncheckedOrUnfocusedColor = if (uncheckedColor == 0) {
            resolveColor(context, attr = R.attr.colorControlNormal)
        } else {
            uncheckedColor
        }
        val colors = intArrayOf(uncheckedOrUnfocusedColor, checkedOrFocusedColor, checkedOrFocusedColor)
        return ColorStateList(states, colors)
    }

    @JvmStatic
    fun MotionEvent.hasSourceFlag(flag: Int): Boolean {
        // True only when every bit of flag is set: with source 0x1002, flag 0x1002 gives true and
        // 0x1003 false; flag 0 is always true.
        val createSource: (Int) -> Boolean = { mask ->
           (source and mask) == mask
        }
        return createSource(flag)
    }
    
    @JvmStatic
    fun LifecycleOwner.getLifecycleScope(): LifecycleCoroutineScope {
     return  lifecycle.coroutineScope
    }
    
    @JvmStatic
    fun ViewGroup.getItemView(@LayoutRes layoutId: Int): View {
        // Uses this group's own context, unlike inflateLayout, and returns the view unattached.
        val inflater = LayoutInflater.from(context)
        return inflater.inflate(layoutId, this, false)
    }

    @JvmStatic
    fun View.dpToPx(dp: Int): Float {
        val viewResources = resources
        // Scales by display density without rounding: 16 dp at density 2.0 gives 32.0f.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), viewResources.displayMetrics)
    }
    
    fun View.getDimenPixelSize(@DimenRes dimenRes: Int): Int {
       return context.resources.getDimensionPixelSize(dimenRes)
    }

    /**
     * Null selectedIndices becomes an empty array so nothing starts selected; with
     * waitForPositiveButton false the callback fires on each toggle, and the same dialog is
     * returned.
     */
    @JvmStatic
    fun showMultiChoiceList(
        dialog: PickerDialog,
        items: List<CharSequence>,
        selectedIndices: IntArray?,
        callback: MultiChoiceListener
    ): PickerDialog {
        // Reusing an existing list replaces its items and callback; the empty selection is allowed.
        dialog.listItemsMultiChoice(items = items, initialSelection = selectedIndices ?: IntArray(0),
            waitForPositiveButton = false, allowEmptySelection = true, selection = callback)
        return dialog
    }
    
}
