/*
 * Hosts the start-work form. onCreateView inflates a ChipFormBinding. onViewCreated wires
 * listeners, LiveData observers and a config collector to it. Barcode searches report through a
 * collector, and everything is tied to viewLifecycleOwner so it stops with the view.
 */
package app.mes.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.ChipFormBinding
import app.binding2.ViewEventHandler
import app.gallery.ClickDispatcher
import app.report.viewmodel.StartWorkViewModel
import app.scan.UiCallback
import app.ui.listeners.DispatchClickListener
import com.renberia.module.mes.report.manager.ReportManager

class StartWorkFragment : Fragment() {
    // region view binding
    @JvmField var chipBinding: ChipFormBinding? = null

    /** 注意：仅在布局生命周期内有效 */
    val binding get() = chipBinding!!
    // endregion

    val viewModel: StartWorkViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ChipFormBinding.inflate(inflater, container, false).also { chipBinding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ReportManager.updateConfig(true)
        binding.inputView.setOnEditorActionListener(SearchEditorActionListener(this))
        binding.iconView.setOnClickListener(DeviceSelectClickListener(this, 0))
        binding.subtitleView.setOnClickListener(DispatchClickListener(this, binding, 2))
        binding.titleView.setOnClickListener(DevicePickerClickListener(this, view, binding))
        binding.hintView.setOnClickListener(ClickDispatcher(this, 6))
        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // are re-added for each new view.
        viewModel.selectedStepLive.observe(viewLifecycleOwner, UiCallback(this, 3))
        viewModel.deviceLive.observe(viewLifecycleOwner, MultiCallbackHandler(this, 1))
        viewModel.workersLive.observe(viewLifecycleOwner, CallbackDispatcher(this, 2))
        viewModel.workOrderLive.observe(viewLifecycleOwner, ViewEventHandler(this, 4))
        // launchWhenStarted pauses collection below STARTED, and the scope is cancelled with the
        // view, so ConfigInfoCollector runs while the view is started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            ReportManager.configState.collect(ConfigInfoCollector(this@StartWorkFragment))
        }
    }

    /**
     * Call this only while the view exists, because viewLifecycleOwner throws an
     * IllegalStateException otherwise. The states of the search flow go to BarCodeResultCollector,
     * which only shows or hides dialogs.
     */
    fun searchBarCode(barCode: String) {
        val view = this
        view.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            val flow = viewModel.searchBarCode(barCode)
            flow.collect(BarCodeResultCollector(view))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
