/*
 * Shows each material bean as a table: a header row, then one row per bean and per descendant in
 * depth-first order. setTreeData links a flat list into a tree and submits only the first item.
 * convert clears old rows and adds rows recursively, indenting each arrow by the bean's level.
 */
package app.supply.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.Utils
import app.binding3.MaterialImageBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renberia.module.scm.supply.data.bean.MaterialBean
import com.renberia.report.R
import me.jessyan.autosize.utils.AutoSizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter

class MaterialBomAdapter : BaseQuickAdapter<MaterialBean, BaseViewHolder>(R.layout.item_material_bom, null) {

    override fun onViewRecycled(viewHolder: BaseViewHolder) {
        super.onViewRecycled(viewHolder)
        // Recycling also removes every row after the header.
        viewHolder.getViewOrNull<TableLayout>(R.id.table_layout)?.let { table ->
            while (table.childCount > 1) {
                table.removeView(table[1])
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: MaterialBean) {
        val root = holder.getViewOrNull<TableLayout>(R.id.table_layout) ?: return
        while (root.childCount > 1) {    // retain Header
            root.removeView(root[1])
        }
        addRowRecursive(root, item)
    }

    /**
     * The bean's row is added before its children's rows, so descendants always follow their
     * ancestor in the table.
     */
    fun addRowRecursive(layout: TableLayout, bean: MaterialBean) {
        val itemBinding =
            DataBindingUtil.inflate<MaterialImageBinding>(LayoutInflater.from(layout.context), R.layout.item_material_bom_item, layout, false)
        itemBinding.setMaterial(bean)
        layout.addView(itemBinding.root)
        val children = bean.children
        children?.forEach { addRowRecursive(layout, it) }

        // INVISIBLE keeps the icon's space, so leaf rows stay aligned with rows that have an
        // arrow.
        itemBinding.imageView.visibility = if (bean.children.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        val params = itemBinding.imageView.layoutParams as ViewGroup.MarginLayoutParams
        // For example, a bean at localLevel 2 gets a left margin of twice 10 dp in pixels, and
        // level 0 gets none.
        params.leftMargin = AutoSizeUtils.dp2px(Utils.getApp(), 10f) * bean.localLevel
        itemBinding.imageView.setImageResource(if (bean.isFold) R.drawable.ic_arrow_right_16dp else R.drawable.ic_arrow_down_16dp)
        // Each click flips isFold and hides or shows the rows of the bean's descendants.
        itemBinding.imageView.setOnClickListener(RowClickListener(bean, itemBinding, layout, 0))
    }

    /**
     * Links each item to an earlier item whose id is its parentId and shows the tree from the first item.
     */
    fun setTreeData(list: Collection<MaterialBean>) {
        val addition = if (list.isEmpty()) {
            emptyList()
        } else if (list.size == 1){
            // A single item is shown as it is, without linking.
            list
        }else {
            val map = mutableMapOf<Long, MaterialBean>()
            list.forEach {
                // A parent is found only if it appeared earlier in the list; an item whose parent
                // comes later or is absent stays unlinked.
                map[it.parentId]?.let { parent ->
                    var children = parent.children as MutableList<MaterialBean>?
                    if (children == null) {
                        children = mutableListOf()
                        parent.children = children
                    }
                    it.parent = parent
                    it.localLevel = parent.localLevel + 1
                    children.add(it)
                }
                // The item is registered after linking, so an item whose parentId equals its own
                // id does not become its own child.
                map[it.id] = it
            }
            map.clear()
            // Only the first item is submitted, and other items show only as its descendants. For
            // example, with A(id 1), B(parentId 1), C(parentId 9), the list shows A and B only.
            val root = list.first()
            mutableListOf(root)
        }
        setList(addition)
    }

}
