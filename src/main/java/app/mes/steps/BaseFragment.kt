/*
 * Base for fragments that expose a typed ViewModel to shared code.
 */
package app.mes.steps

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/**
 * 持有 ViewModel 的 Fragment
 */
abstract class BaseFragment<VM : ViewModel> : Fragment() {

    /**
     * Each subclass supplies its own ViewModel instance.
     */
    abstract val viewModel: VM

    /** 工序选项是否已绑定 */
    @JvmField
    var stepsBound = false
}
