package app.work.tasks

/**
 * Retry of the task list's error view: loads the first page again.
 */
class ReloadListener(private val fragment: WorkOrderListFragment) : () -> Unit {
    override fun invoke() = fragment.refresh()
}
