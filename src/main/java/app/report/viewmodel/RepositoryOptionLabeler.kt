/*
 * Lets an option layout show RepositoryInfo items by name and treat two items as the same when one
 * id matches, the id picked by the hierarchy level in type.
 */
package app.report.viewmodel

import com.renberia.module.mes.common.widget.option.OptionLayout
import com.renberia.module.scm.supply.data.bean.RepositoryInfo

class RepositoryOptionLabeler(private val type: Int) : OptionLayout.OptionComparator<RepositoryInfo> {
    override fun label(t: RepositoryInfo): String = t.name

    // The layout type decides which level of the repository hierarchy is compared.
    override fun compare(t: RepositoryInfo, t2: RepositoryInfo): Boolean = when (type) {
        1 -> t.repositoryWarehouseId == t2.repositoryWarehouseId
        2 -> t.repositoryAreaId == t2.repositoryAreaId
        // Any type other than 1, 2 or 3 compares location ids.
        3 -> t.repositoryShelvesId == t2.repositoryShelvesId
        else -> t.repositoryLocationId == t2.repositoryLocationId
    }
}
