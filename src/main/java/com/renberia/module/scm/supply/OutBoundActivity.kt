/*
 * Drives an outbound screen whose form is data-bound to OutboundViewModel. It has two scan inputs.
 * The customer field copies its trimmed text into referenceId, and for one outbound type its
 * action starts a lookup job. The order field copies its text into materialCode and calls
 * searchMaterial on Enter. A typeStr property callback is registered in onCreate and removed in
 * onDestroy; whenever the type changes, it swaps the customer field's click listener and scan
 * icon. searchMaterial collects a repository flow, shows a loading dialog while it waits, and
 * binds either the found material or null.
 */
package com.renberia.module.scm.supply

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.Observable
import androidx.lifecycle.lifecycleScope
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import com.renberia.report.R
import app.base.ClickActionListener
import com.renberia.lib.widget.ScanInputLayout
import app.report.click.ActionClickListener
import app.upgrade.ViewClickHandler
import app.supply.data.SupplyRepository
import app.binding3.ReportSearchBindingBase
import app.ui.listeners.DispatchClickListener
import app.ui.listeners.ScreenClickListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import app.loading.LoadingDialogFragment
import app.network.Result
import app.purchase.ui.OutBoundActionClickListener
import app.purchase.ui.OutBoundClickListener
import app.purchase.ui.OutBoundSearchJob
import app.outbound.OutboundViewModel

class OutBoundActivity : BaseActivity() {
    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Assigned at the start of onCreate, so searchMaterial or any listener touching it before that
     * would throw UninitializedPropertyAccessException.
     */
    lateinit var binding: ReportSearchBindingBase

    val viewModel by viewModels<OutboundViewModel>()

    /**
     * Kept so that onDestroy can unregister the same instance. The activity-scoped view model
     * survives configuration changes and would otherwise keep a reference to this destroyed
     * activity through the callback.
     */
    private var typeStrCallback: Observable.OnPropertyChangedCallback? = null

    /**
     * Holds the latest material search coroutine so that a new search can cancel the one before
     * it.
     */
    private var materialJob: Job? = null

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached; the root is then handed to setContentView
        // below.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_out_bound, null, false)
        binding.setViewModel(viewModel)
        // Needed so that LiveData expressions in the layout observe with this activity's
        // lifecycle.
        binding.lifecycleOwner = this
        setContentView(binding.root)
        binding.layoutCustomerScan.setOnActionListener(object :
            ScanInputLayout.OnActionListener {
            // Enter writes the text back into the field, but the type check below runs for every
            // action, Enter or not.
            override fun onAction(text: String, isEnter: Boolean) {
                if (isEnter) {
                    binding.layoutCustomerScan.setText(text)
                }
                // Only the first escaped type string reacts here; for any other type the action
                // does nothing beyond the write-back above.
                when (viewModel.typeStr.get()) {
                    "\u5236\u9020\u9886\u6599\u51fa\u5e93" -> {
                        // Blank input clears the order field and passes null, which takes
                        // searchMaterial's early-return path and empties the material display.
                        if (text.isBlank()) {
                            binding.layoutOrderScan.setText("")
                            searchMaterial(null)
                        } else lifecycleScope.launchWhenCreated {
                            OutBoundSearchJob(text, this@OutBoundActivity)()
                        }
                    }
                }
            }
        })
        // A null text is skipped, so referenceId keeps its previous value.
        binding.layoutCustomerScan.setOnTextChange {
            it?.let {
                viewModel.referenceId.set(it.trim().toString())
            }
        }
        val callback = object : Observable.OnPropertyChangedCallback() {
            // Ignores sender and propertyId and rereads typeStr, so every notification is handled
            // the same way.
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The second escaped type string gets a ScreenClickListener on the field; every
                // other type clears it to null.
                when (viewModel.typeStr.get()) {
                    "\u8ba2\u5355\u51fa\u5e93" -> {
                        binding.layoutCustomerScan.setEditTextClickListener(
                            ScreenClickListener(
                                this@OutBoundActivity,
                                binding, 12
                            )
                        )
                    }
                    else -> {
                        binding.layoutCustomerScan.setEditTextClickListener(null)
                    }
                }
                // The scan icon is visible only for the first escaped type string, the same type
                // that onAction handles.
                when (viewModel.typeStr.get()) {
                    "\u5236\u9020\u9886\u6599\u51fa\u5e93" -> {
                        binding.layoutCustomerScan.setScanIconGone(false)
                    }
                    else -> {
                        binding.layoutCustomerScan.setScanIconGone(true)
                    }
                }
            }

        }
        // Registered before resetForm runs at the end of onCreate, so any typeStr change that
        // resetForm makes reaches this callback.
        viewModel.typeStr.addOnPropertyChangedCallback(callback)
        typeStrCallback = callback
        binding.layoutOrderScan.setOnActionListener(object :
            ScanInputLayout.OnActionListener {
            // Unlike the customer field, this field ignores actions that are not Enter.
            override fun onAction(text: String, isEnter: Boolean) {
                if (isEnter) {
                    binding.layoutOrderScan.setText(text)
                    searchMaterial(text)
                }
            }
        })
        binding.layoutOrderScan.setEditTextClickListener(
            ClickActionListener(
                this@OutBoundActivity,
                binding, 4
            )
        )
        binding.layoutOrderScan.setOnTextChange {
            it?.let {
                viewModel.materialCode.set(it.trim().toString())
            }
        }
        binding.tvFooter.setOnClickListener(OutBoundClickListener(this, 0))
        binding.tvSummary.setOnClickListener(OutBoundActionClickListener(this, 0))
        binding.tvHint.setOnClickListener(
            ViewClickHandler(
                this@OutBoundActivity,
                9
            )
        )
        binding.tvTitle.setOnClickListener(ActionClickListener(this, 13))
        binding.tvValue.setOnClickListener(OutBoundClickListener(this, 1))
        binding.tvLabel.setOnClickListener(OutBoundActionClickListener(this, 1))
        binding.btnSearch.setOnClickListener(
            DispatchClickListener(
                this@OutBoundActivity,
                binding, 8
            )
        )
        // Called last, after every listener and the typeStr callback are in place.
        viewModel.resetForm()
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so that the view model drops its reference to this
        // activity.
        typeStrCallback?.let { viewModel.typeStr.removeOnPropertyChangedCallback(it) }
        typeStrCallback = null
        super.onDestroy()
    }

    /**
     * Null or blank text clears the bound material at once and returns without starting a
     * coroutine. Any other text cancels the previous search and collects a fresh repository flow.
     */
    fun searchMaterial(text: String?) {
        if (text.isNullOrBlank()) {
            binding.bindingComponent.setMaterial(null)
            binding.bindingComponent.executePendingBindings()
            return
        }
        // Cancelling first keeps a slower, older lookup from overwriting the result of a newer
        // one.
        materialJob?.cancel()
        materialJob = lifecycleScope.launchWhenCreated {
            SupplyRepository.getMaterialInfoWithAttrs(text).collect {
                // Loading shows a cancelable dialog, and both Failure and Success dismiss it.
                // Failure also clears the displayed material.
                when (it) {
                    is Result.Failure -> {
                        LoadingDialogFragment.helper.dismissInActivity(this@OutBoundActivity)
                        binding.bindingComponent.setMaterial(null)
                        binding.bindingComponent.executePendingBindings()
                    }
                    Result.Loading -> {
                        LoadingDialogFragment.helper.showCancelable(this@OutBoundActivity)
                    }
                    is Result.Success -> {
                        LoadingDialogFragment.helper.dismissInActivity(this@OutBoundActivity)
                        binding.bindingComponent.setMaterial(it.data)
                        binding.bindingComponent.executePendingBindings()
                        // The clear icon is wired only after a successful result, when a material
                        // is actually on screen.
                        binding.bindingComponent.clearIcon.setOnClickListener(
                            OutBoundActionClickListener(
                                this@OutBoundActivity, 2
                            )
                        )
                    }
                }
            }
        }
    }
}
