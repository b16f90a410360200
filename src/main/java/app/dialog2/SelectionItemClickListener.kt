/*
 * Turns a tapped row's String into a ReasonItem carrying the fixed checked flag, and hands it,
 * with the dialog, to the callback.
 */
package app.dialog2

import android.view.View
import app.dialog.RightDialog
import app.report.search.ReasonItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class SelectionItemClickListener(private val callback: (ReasonItem, RightDialog) -> Unit,
    private val checked:Boolean,
    private val dialog:RightDialog) : OnItemClickListener{
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Adapter data must hold Strings, or this cast throws.
        val name = adapter.data[position] as String
        callback.invoke(ReasonItem(name, checked, 4), dialog)
    }
}
