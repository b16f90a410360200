/*
 * Runs an inbound-receipt scan form: a batch input and a material-barcode input copy their trimmed
 * text into the view model, and scan actions start lookups. How the batch input behaves depends on
 * viewModel.typeStr, which a property callback watches from onCreate until onDestroy. A finished
 * barcode scan calls searchMaterial, which collects SupplyRepository results into the header
 * binding and shows or dismisses the loading dialog. handleScanResult uses the current type string
 * to choose which search a batch scan launches.
 */
package com.renberia.module.scm.supply

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.Observable
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import androidx.databinding.DataBindingUtil
import app.binding3.ScanFormBinding
import com.renberia.report.R
import app.gallery.ClickDispatcher
import app.loading.LoadingDialogFragment
import app.mes.steps.ClickHandler
import app.network.Result
import app.outbound.InRecordViewModel
import app.purchase.ui.InBoundActionClickListener
import app.purchase.ui.InBoundClickListener
import app.purchase.ui.InBoundSearchJob
import app.purchase.ui.InBoundSearchPurchase
import app.supply.data.SupplyRepository
import app.ui.listeners.ClickActionListener
import app.ui.listeners.DispatchClickListener
import app.ui.listeners.ScreenClickListener
import com.renberia.lib.widget.ScanInputLayout
import com.renberia.module.scm.supply.data.bean.MaterialBean
import kotlinx.coroutines.Job

class InBoundActivity : BaseActivity() {

    /**
     * viewModels scopes this view model to the activity so it survives configuration changes,
     * which is why listeners added to its fields are removed in onDestroy.
     */
    val viewModel by viewModels<InRecordViewModel>()

    lateinit var binding: ScanFormBinding

    /**
     * Holds the current material lookup so a new scan can cancel it, letting only the latest
     * search update the header.
     */
    private var materialJob: Job? = null

    /**
     * Kept so onDestroy can unregister the same callback instance that was added to typeStr.
     */
    private var typeStrCallback: Observable.OnPropertyChangedCallback? = null

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate<ScanFormBinding>(layoutInflater, R.layout.activity_in_bound, null, false).apply {
            setViewModel(this@InBoundActivity.viewModel)
            lifecycleOwner = this@InBoundActivity
        }
        setContentView(binding.root)
        binding.batchLayout.setOnActionListener(object : ScanInputLayout.OnActionListener {
            // Every action, partial or done, is forwarded to handleScanResult with the current
            // type, but only a done action writes the text back into the field.
            override fun onAction(text: String, done: Boolean) {
                if (done) {
                    binding.batchLayout.setText(text)
                }
                handleScanResult(this@InBoundActivity, viewModel.typeStr.get(), text)
            }
        })
        binding.batchLayout.setOnTextChange { s ->
            if (s != null) {
                // A null text is ignored, so referenceId keeps its last value. Surrounding whitespace
                // is stripped before storing.
                viewModel.referenceId.set(s.trim().toString())
            }
        }
        // Fires only when typeStr changes, not when registered. With "采购入库", tapping the batch
        // field uses a DispatchClickListener with code 5; any other type clears that listener. The
        // scan icon is hidden for "委外入库" and "其他入库", the same two types handleScanResult ignores.
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                var select = viewModel.typeStr.get()
                if (select == "采购入库") {
                    binding.batchLayout.setEditTextClickListener(DispatchClickListener(this@InBoundActivity, binding, 5))
                } else {
                    binding.batchLayout.setEditTextClickListener(null)
                }
                binding.batchLayout.setScanIconGone(select == "委外入库" || select == "其他入库")
            }
        }
        viewModel.typeStr.addOnPropertyChangedCallback(callback)
        typeStrCallback = callback
        binding.barcodeLayout.setOnActionListener(object : ScanInputLayout.OnActionListener {
            // Unlike the batch input, a barcode action is acted on only when done, so partial text
            // never starts a lookup.
            override fun onAction(text: String, done: Boolean) {
                if (done) {
                    binding.barcodeLayout.setText(text)
                    searchMaterial(text)
                }
            }
        })
        binding.barcodeLayout.setEditTextClickListener(ClickActionListener(this, binding, 8))
        binding.barcodeLayout.setOnTextChange { s ->
            if (s != null) {
                viewModel.materialCode.set(s.trim().toString())
            }
        }
        binding.hintView.setOnClickListener(InBoundClickListener(this, DEFAULT_INDEX))
        binding.errorView.setOnClickListener(InBoundActionClickListener(this, DEFAULT_INDEX))
        binding.timeView.setOnClickListener(ClickDispatcher(this, 8))
        binding.dateView.setOnClickListener(ClickHandler(this, 7))
        binding.totalView.setOnClickListener(InBoundClickListener(this, 1))
        binding.unitView.setOnClickListener(InBoundActionClickListener(this, 1))
        binding.submitButton.setOnClickListener(ScreenClickListener(this, binding, 10))
        // Called after every listener and callback is attached, so any field changes it makes
        // reach them.
        viewModel.reset()
    }

    override fun onDestroy() {
        // Removing the callback stops the view model, which can outlive this activity, from
        // holding a reference to it.
        typeStrCallback?.let { viewModel.typeStr.removeOnPropertyChangedCallback(it) }
        typeStrCallback = null
        super.onDestroy()
    }

    fun searchMaterial(code: String?) {

        // A null or blank code clears the header material and returns without starting a lookup.
        if (code.isNullOrBlank()) {
            binding.headerBinding.setMaterial(null)
            binding.headerBinding.executePendingBindings()
            return
        }

        // 查询物料条码信息
        materialJob?.cancel()
        // launchWhenCreated suspends collection while the lifecycle is below CREATED. Cancelling
        // the old job first means results for a superseded code are dropped.
        materialJob = lifecycleScope.launchWhenCreated {
            SupplyRepository.getMaterialInfoWithAttrs(code).collect { result ->
                if (result is Result.Failure) {
                    LoadingDialogFragment.helper.dismissInActivity(this@InBoundActivity)
                    binding.headerBinding.setMaterial(null)
                    binding.headerBinding.executePendingBindings()
                } else if (result == Result.Loading) {
                    LoadingDialogFragment.helper.showCancelable(this@InBoundActivity)
                } else if (result is Result.Success<*>) {
                    LoadingDialogFragment.helper.dismissInActivity(this@InBoundActivity)
                    binding.headerBinding.setMaterial(result.data as MaterialBean?)
                    binding.headerBinding.executePendingBindings()
                    binding.headerBinding.clearIcon.setOnClickListener(
                        InBoundActionClickListener(
                            this@InBoundActivity, 2
                        )
                    )
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0

        /**
         * Scans are ignored for "委外入库" and "其他入库". For other types, a blank scan empties the
         * barcode field and clears the header. "采购入库" runs InBoundSearchJob, and any other type,
         * including null, runs InBoundSearchPurchase, each in the activity's lifecycle scope.
         */
        fun handleScanResult(activity: InBoundActivity, type: String?, data: String?) {
            if (type != "委外入库" && type != "其他入库") {
                if (data.isNullOrBlank()) {
                    activity.binding.barcodeLayout.setText("")
                    activity.searchMaterial(null)
                } else {
                    val lifecycleScope = activity.lifecycleScope
                    if (type == "采购入库") {
                        lifecycleScope.launchWhenCreated { InBoundSearchJob(data, activity)() }
                    } else {
                        lifecycleScope.launchWhenCreated { InBoundSearchPurchase(data, activity).search() }
                    }
                }
            }
        }
    }

}
