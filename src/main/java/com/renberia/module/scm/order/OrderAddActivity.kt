/*
 * Runs an order entry form bound to OrderViewModel. Text entered into the two input layouts is
 * trimmed and pushed into the view model's materialCode and customerNo fields. On creation it
 * collects the order settings flow. Loading shows a dialog. Failure dismisses it and shows the
 * error. Success fills extraAttrs with the shown attributes before dismissing the dialog.
 */
package com.renberia.module.scm.order

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.ObservableField
import androidx.lifecycle.lifecycleScope
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import com.renberia.report.R
import app.binding3.AbstractFormBinding
import app.loading.LoadingDialogFragment
import app.network.Result
import app.network.state
import app.order.data.orderSettingCoroutine
import app.order.viewmodel.OrderViewModel
import app.ui.listeners.ClickActionListener
import app.ui.listeners.DialogHelper
import app.ui.listeners.ScreenClickListener
import app.upgrade.ViewClickHandler
import com.renberia.module.scm.order.data.bean.ExtraAttr
import kotlinx.coroutines.flow.collectLatest

class OrderAddActivity : BaseActivity() {
    companion object {

        const val DEFAULT_FLAG = 0
    }
    val viewModel: OrderViewModel by viewModels()
    /**
     * Inflated lazily without a parent; the first read, in onCreate, creates the view tree that
     * setContentView then attaches.
     */
    val binding: AbstractFormBinding by lazy { DataBindingUtil.inflate(layoutInflater, R.layout.activity_order_add, null, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val binding = binding
        binding.setViewModel(viewModel)
        binding.scanSupplierLayout.setEditTextClickListener(ScreenClickListener(this, binding, 7))
        binding.scanSupplierLayout.setOnTextChange { s: CharSequence? ->
            if (s != null) {
                // Null text is ignored, so the field keeps its previous value; otherwise
                // surrounding whitespace is dropped, e.g. " A12 " becomes "A12".
                viewModel.materialCode.set(s.trim().toString())
            }
        }
        binding.scanInputLayout.setEditTextClickListener(ClickActionListener(this, binding, 7))
        binding.scanInputLayout.setOnTextChange { s: CharSequence? ->
            if (s != null) {
                viewModel.customerNo.set(s.trim().toString())
            }
        }
        binding.submitButton.setOnClickListener(ViewClickHandler(this, 6))
        // Collection starts once the activity reaches CREATED and runs in lifecycleScope, so it
        // ends when the activity is destroyed; collectLatest cancels unfinished handling of an
        // older result when a newer one arrives.
        this.lifecycleScope.launchWhenCreated {
            orderSettingCoroutine().state()
                .collectLatest { result ->
                    when (result) {
                        Result.Loading -> {
                            LoadingDialogFragment.helper.showCancelable(this@OrderAddActivity)
                        }
                        is Result.Failure -> {
                            LoadingDialogFragment.helper.dismissInActivity(this@OrderAddActivity)
                            DialogHelper.INSTANCE.showError(this@OrderAddActivity, result.exception, null)
                        }
                        is Result.Success -> {
                            // Only attributes marked as shown get an empty editable value
                            viewModel.extraAttrs.set(result.data.filter { attr: ExtraAttr ->
                                attr.isShow == 1
                            }.onEach { attr: ExtraAttr -> attr.value = ObservableField("") })
                            LoadingDialogFragment.helper.dismissInActivity(this@OrderAddActivity)
                        }
                    }
                }
        }
    }
}
