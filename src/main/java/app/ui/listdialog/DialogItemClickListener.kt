/*
 * Turns a tap on a list dialog row into a ReasonItem built from that row's text. It passes that
 * item, with the owning RightDialog, to the callback.
 */
package app.ui.listdialog

import android.view.View
import app.dialog.RightDialog
import app.report.search.ReasonItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class DialogItemClickListener(
    private val callback: (ReasonItem, RightDialog) -> Unit,
    private val multiSelect: Boolean,
    private val dialog: RightDialog
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter's data must hold Strings, or this cast throws.
        val item = adapter.data[position] as String
        callback(ReasonItem(item, multiSelect, 4), dialog)
    }
}
