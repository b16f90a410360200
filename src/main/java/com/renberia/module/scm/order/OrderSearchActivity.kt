/*
 * Order search screen on a data-bound layout. The three inputs copy their trimmed text into the
 * view model's orderNo, customerNo and materialCode fields, and the list carries a count header
 * inflated into the recycler. An action on the order input with non-blank text launches
 * searchOrderCoroutine. Other clicks go to shared listener classes selected by an integer code,
 * and search delegates to searchOrders.
 */
package com.renberia.module.scm.order

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.base.ClickActionListener
import app.binding3.CountBindingBase
import app.binding3.ScanListBinding2
import app.mes.steps.ClickHandler
import app.order.OrderSearchAdapter
import app.order.searchOrderCoroutine
import app.order.searchOrders
import app.order.viewmodel.ProductionFilterViewModel
import app.ui.listeners.ScreenClickListener
import com.renberia.lib.widget.ScanInputLayout
import com.renberia.report.R

/**
 * Order query: the filter (order, customer, material, dates, status) sits above the list, whose
 * header shows the number of orders found.
 */
class OrderSearchActivity : BaseActivity() {

    lateinit var binding: ScanListBinding2

    lateinit var headerBinding: CountBindingBase

    val viewModel by viewModels<ProductionFilterViewModel>()

    val listAdapter = OrderSearchAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_search)
        binding.setViewModel(viewModel)
        // Needed for LiveData used in the layout's bindings to update with this activity's
        // lifecycle.
        binding.lifecycleOwner = this
        // Inflated against the recycler for its layout params but not attached, since the adapter
        // adds it as the header at index 0.
        headerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.header_search_order, binding.mRecyclerView, false)
        listAdapter.addHeaderView(headerBinding.root, 0, RecyclerView.VERTICAL)
        binding.mRecyclerView.adapter = listAdapter
        binding.mInputLayout3.setOnActionListener(object : ScanInputLayout.OnActionListener {
            override fun onAction(text: String, done: Boolean) {
                binding.mInputLayout3.setText(text)
                // Blank text is still written to the field but starts no search.
                if (text.isNotBlank()) {
                    // launchWhenCreated runs the search only while the activity is at least
                    // CREATED and cancels it on destroy.
                    lifecycleScope.launchWhenCreated { searchOrderCoroutine(text, this@OrderSearchActivity) }
                }
            }
        })
        binding.mInputLayout3.setOnTextChange {
            // Null text leaves orderNo as it was; " A1 " is stored as "A1".
            it?.let { viewModel.orderNo.set(it.trim().toString()) }
        }
        binding.mInputLayout1.setEditTextClickListener(ScreenClickListener(this, binding, 8))
        binding.mInputLayout1.setOnTextChange {
            it?.let { viewModel.customerNo.set(it.trim().toString()) }
        }
        binding.mInputLayout2.setEditTextClickListener(ClickActionListener(this, binding, 3))
        binding.mInputLayout2.setOnTextChange {
            it?.let { viewModel.materialCode.set(it.trim().toString()) }
        }
        binding.mTitleText.setOnClickListener(ClickHandler(this, 6))
    }

    suspend fun search() {
        searchOrders(this)
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
