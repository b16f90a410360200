package app.mes.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding2.ViewEventHandler
import app.gallery.ClickDispatcher
import app.report.viewmodel.StartWorkViewModel
import app.scan.UiCallback
import app.ui.listeners.DispatchClickListener
import com.renberia.module.mes.report.manager.ReportManager
import com.renberia.report.databinding.FragmentStartWorkBinding

class StartWorkFragment : Fragment() {
    // region view binding
    var _binding: FragmentStartWorkBinding? = null

    /** 注意：仅在布局生命周期内有效 */
    val binding get() = _binding!!
    // endregion

    val viewModel: StartWorkViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding throws until this assignment has run.
        return FragmentStartWorkBinding.inflate(inflater, container, false).also { _binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ReportManager.setConfigRequested(true)
        binding.etWorkOrder.setOnEditorActionListener(SearchEditorActionListener(this))
        binding.ivScan.setOnClickListener(DeviceSelectClickListener(this, 0))
        binding.tvSteps.setOnClickListener(DispatchClickListener(this, binding, 2))
        binding.tvDevices.setOnClickListener(DevicePickerClickListener(this, view, binding))
        binding.tvSubmit.setOnClickListener(ClickDispatcher(this, 6))
        // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed and
        // are not registered twice when the view is recreated.
        viewModel.selectedStepLive.observe(viewLifecycleOwner, UiCallback(this, 3))
        viewModel.deviceLive.observe(viewLifecycleOwner, MultiCallbackHandler(this, 1))
        viewModel.configLive.observe(viewLifecycleOwner, SectionChangeCallback(this, 2))
        viewModel.workOrderLive.observe(viewLifecycleOwner, ViewEventHandler(this, 4))
        // Collected in the view lifecycle scope because the collector writes to binding.
        viewLifecycleOwner.lifecycleScope.h {
            ReportManager.configFlow.collect(ConfigInfoCollector(this@StartWorkFragment))
        }
    }

    fun searchBarCode(barCode: String) {
        val view = this
        // viewLifecycleOwner throws when the fragment has no view, so call this only while the
        // view exists.
        view.viewLifecycleOwner.lifecycleScope.h {
            val flow = viewModel.searchBarCode(barCode)
            flow.collect(BarCodeResultCollector(view))
        }
    }

    companion object {
        const val DUMMY_VALUE = 0
    }
}
