/*
 * Looks up a material by code and lists the stock records for it, with a header card inflated into
 * the recycler. Every action on the scan input writes the text back and runs performSearch.
 * performSearch skips blank codes and otherwise constructs BusinessSearch with this activity and
 * the code inside a coroutine. The header's clear icon and the input's click go to shared listener
 * classes.
 */
package com.renberia.module.scm.supply

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.binding3.MaterialItemBaseBinding
import app.purchase.ui.BusinessSearch
import app.report.click.ActionClickListener
import app.supply.adapter.BusinessAdapter
import app.ui.listeners.ScreenClickListener
import com.renberia.lib.widget.ScanInputLayout
import com.renberia.report.R

/**
 * Stock by material: a scanned or searched material shows its card and the stock rows that hold
 * it, with their count in the header.
 */
class BusinessActivity : BaseActivity() {

    lateinit var scanInput: ScanInputLayout

    lateinit var headerBinding: MaterialItemBaseBinding

    lateinit var listAdapter: BusinessAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_material_business)
        // The binding is typed only as ViewDataBinding, so it has no generated view fields and
        // views are found by id.
        scanInput = binding.root.findViewById(R.id.scan_input)
        val recyclerView = binding.root.findViewById<RecyclerView>(R.id.recycler_view)
        headerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.header_business, recyclerView, false)
        listAdapter = BusinessAdapter()
        listAdapter.addHeaderView(headerBinding.root, 0, RecyclerView.VERTICAL)
        recyclerView.adapter = listAdapter
        scanInput.setOnActionListener(object : ScanInputLayout.OnActionListener {
            override fun onAction(text: String, done: Boolean) {
                // done is not checked, so actions with done false search too.
                scanInput.setText(text)
                performSearch(text)
            }
        })
        scanInput.setEditTextClickListener(ActionClickListener(this, 11))
        headerBinding.includedCard.clearIcon.setOnClickListener(ScreenClickListener(this, headerBinding, 9))
    }

    fun performSearch(code: String?) {
        // Null or blank returns before launching, so no request is made and the card and list keep
        // what they showed.
        if (code.isNullOrBlank()) return
        lifecycleScope.launchWhenCreated {
            BusinessSearch(this@BusinessActivity, code)
        }
    }

    companion object {
        const val UNSET_FLAG: Int = 0
    }
}
