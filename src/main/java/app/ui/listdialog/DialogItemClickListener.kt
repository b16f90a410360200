package app.ui.listdialog

import android.view.View
import app.report.viewmodel.MiroZaTag
import dialog.RightDialog
import listener.ItemClickListener
import v2.BaseQuickAdapter

class DialogItemClickListener(
    private val callback: (MiroZaTag, RightDialog) -> Unit,
    private val multiSelect: Boolean,
    private val dialog: RightDialog
) : ItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Adapter data must hold Strings, or this cast throws ClassCastException.
        val item = adapter.data[position] as String
        callback(MiroZaTag(item, multiSelect, 0), dialog)
    }
}
