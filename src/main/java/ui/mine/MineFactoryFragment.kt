/*
 * Shows a list of names for one of three kinds of entries, chosen by the "key_type" argument. Once
 * the view exists, the fragment attaches an adapter, then starts a coroutine tied to the view
 * lifecycle. That coroutine either emits the list already held by the ViewModel it shares with the
 * parent fragment, or wraps a service request in a list flow that also receives that ViewModel.
 * Only Success results replace the adapter's rows; any other result leaves them unchanged.
 */
package ui.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.network.Result
import app.network.state
import app.workorder.WorkOrderService
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renberia.report.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow

class MineFactoryFragment : Fragment(R.layout.fragment_mine_list) {

    // 与父 Fragment 共享的 ViewModel
    private val viewModel by viewModels<MineViewModel>({ requireParentFragment() })

    /**
     * Assigned in onViewCreated, so reading it before the view is created throws.
     */
    lateinit var listAdapter: MineItemAdapter  // 列表适配器

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view)
        listAdapter = MineItemAdapter()
        recyclerView.adapter = listAdapter

        // 列表类型
        val typeId = arguments?.getInt("key_type") ?: 0
        // The block runs only while the view lifecycle is at least STARTED, and it is cancelled
        // when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // A missing argument gives 0, which falls to the empty else branch, so the list stays
            // empty.
            when (typeId) {
                1 -> {
                    //1-员工
                    val seedData = viewModel.workers // 已缓存的数据，没有则从接口获取
                    // A non-null cached list is wrapped in a single-item flow, so both sources are
                    // collected the same way.
                    val source = if (seedData != null) flow { emit(Result.Success(seedData)) }
                    else WorkerListFlow(WorkOrderService.getWorkerList().state(), viewModel)
                    // setList replaces the whole list with each Success value.
                    source.collectLatest {
                        if (it is Result.Success) {
                            listAdapter.setList(it.data.map { item -> item.name })
                        }
                    }
                }
                2 -> {
                    //2-设备
                    val seedData = viewModel.machines // 已缓存的数据，没有则从接口获取
                    val source = if (seedData != null) flow { emit(Result.Success(seedData)) }
                    else MachineListFlow(WorkOrderService.getMachineList().state(), viewModel)
                    source.collectLatest {
                        if (it is Result.Success) {
                            listAdapter.setList(it.data.map { item -> item.name })
                        }
                    }
                }
                3 -> {
                    //3-流程
                    val seedData = viewModel.steps // 已缓存的数据，没有则从接口获取
                    val source = if (seedData != null) flow { emit(Result.Success(seedData)) }
                    else StepListFlow(WorkOrderService.getStepList().state(), viewModel)
                    source.collectLatest {
                        if (it is Result.Success) {
                            // Step entries are labelled by stepName, not by name.
                            listAdapter.setList(it.data.map { item -> item.stepName })
                        }
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * 适配器类
     */
    class MineItemAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.mine_item_right, null) {
        /**
         * Each row's label shows the item string as it is.
         */
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_label, item)
        }
    }
}
