/*
 * Stock-take screen on a data-bound layout shared with InventoryCheckViewModel. The scan input
 * copies its trimmed text into materialCode, and a done action loads the material through
 * SupplyRepository.getMaterialInfoWithAttrs into the material card. The labels and submit button
 * hand their clicks to shared handler classes by integer code. materialJob cancels the previous
 * lookup before a new one starts.
 */
package com.renberia.module.scm.supply

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.binding3.ScanInputBaseBinding
import app.loading.LoadingDialogFragment
import app.network.Result
import app.outbound.InventoryCheckViewModel
import app.purchase.ui.InventoryCategoryClickHandler
import app.purchase.ui.InventoryFilterClickHandler
import app.report.click.ActionClickListener
import app.supply.data.SupplyRepository
import app.ui.listeners.DispatchClickListener
import app.ui.listeners.ScreenClickListener
import app.upgrade.ViewClickHandler
import com.renberia.lib.widget.ScanInputLayout
import com.renberia.report.R
import kotlinx.coroutines.Job

/**
 * Stock-take screen: the material is scanned or searched, the warehouse chain picked, and the
 * counted quantity submitted.
 */
class InventoryActivity : BaseActivity() {

    lateinit var binding: ScanInputBaseBinding

    val viewModel by viewModels<InventoryCheckViewModel>()

    /**
     * Holds the running lookup so the next search can cancel it, and an older code then stops
     * writing into the card.
     */
    private var materialJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inventory)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        binding.scanInput.setOnActionListener(object : ScanInputLayout.OnActionListener {
            override fun onAction(text: String, done: Boolean) {
                // An action with done false does nothing here, while the text listener still
                // updates materialCode.
                if (done) {
                    binding.scanInput.setText(text)
                    performSearch(text)
                }
            }
        })
        binding.scanInput.setEditTextClickListener(ScreenClickListener(this, binding, 11))
        binding.scanInput.setOnTextChange {
            // Null text leaves materialCode unchanged; " M01 " is stored as "M01".
            it?.let { viewModel.materialCode.set(it.trim().toString()) }
        }
        binding.materialCardLayout.clearIcon.setOnClickListener(InventoryFilterClickHandler(this, 1))
        binding.titleLabel.setOnClickListener(InventoryCategoryClickHandler(this, 0))
        binding.unitLabel.setOnClickListener(ViewClickHandler(this, 8))
        binding.typeLabel.setOnClickListener(ActionClickListener(this, 12))
        binding.categoryLabel.setOnClickListener(InventoryFilterClickHandler(this, 0))
        binding.numLabel.setOnClickListener(InventoryCategoryClickHandler(this, 1))
        binding.submitButton.setOnClickListener(DispatchClickListener(this, binding, 6))
    }

    /**
     * Null or blank input clears the material card without starting a request.
     */
    fun performSearch(code: String?) {
        if (code.isNullOrBlank()) {
            binding.materialCardLayout.setMaterial(null)
            // executePendingBindings applies the cleared card now instead of on the next frame.
            binding.materialCardLayout.executePendingBindings()
            return
        }
        materialJob?.cancel()
        // launchWhenCreated keeps the lookup tied to the activity: it runs only while the activity
        // is at least CREATED and is cancelled on destroy.
        materialJob = lifecycleScope.launchWhenCreated {
            SupplyRepository.getMaterialInfoWithAttrs(code).collect {
                when (it) {
                    is Result.Failure -> {
                        LoadingDialogFragment.helper.dismissInActivity(this@InventoryActivity)
                        binding.materialCardLayout.setMaterial(null)
                        binding.materialCardLayout.executePendingBindings()
                    }
                    // Loading opens the dialog through showCancelable; both other branches dismiss
                    // it.
                    Result.Loading -> LoadingDialogFragment.helper.showCancelable(this@InventoryActivity)
                    is Result.Success -> {
                        LoadingDialogFragment.helper.dismissInActivity(this@InventoryActivity)
                        // The loaded material replaces the card's content and is applied at once.
                        binding.materialCardLayout.setMaterial(it.data)
                        binding.materialCardLayout.executePendingBindings()
                    }
                }
            }
        }
    }

    companion object {
        const val UNSET_FLAG: Int = 0
    }
}
