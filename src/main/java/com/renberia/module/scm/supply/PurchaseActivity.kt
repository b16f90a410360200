/*
 * Drives a material purchase form bound to MaterialFormModel. The code field copies its trimmed
 * text into materialCode and, on Enter, runs searchPurchase. For blank input searchPurchase clears
 * the bound material; otherwise it hands the text to PurchaseSearchMaterial inside a lifecycle
 * coroutine. The name field copies its text into materialName in the same way. During onCreate a
 * coroutine loads the purchase settings, shows a loading dialog meanwhile, fills viewModel.items
 * with the visible entries, and reports any failure in an error dialog.
 */
package com.renberia.module.scm.supply

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.ObservableField
import androidx.lifecycle.lifecycleScope
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import com.renberia.report.R
import com.renberia.lib.widget.ScanInputLayout
import app.upgrade.ViewClickHandler
import app.supply.data.SupplyRepository
import app.binding3.MaterialFormBinding
import app.ui.listeners.DialogHelper
import app.ui.listeners.DispatchClickListener
import kotlinx.coroutines.flow.collect
import app.loading.LoadingDialogFragment
import app.network.Result
import app.network.state
import app.mes.steps.ClickHandler
import app.purchase.ui.PurchaseClickHandler
import app.purchase.ui.PurchaseSearchClickHandler
import app.purchase.ui.PurchaseSearchMaterial
import app.outbound.MaterialFormModel

class PurchaseActivity : BaseActivity() {
    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Assigned at the start of onCreate; searchPurchase relies on it being set.
     */
    lateinit var binding: MaterialFormBinding

    val viewModel by viewModels<MaterialFormModel>()

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_material_purchase, null, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        binding.codeLayout.setOnActionListener(
            object : ScanInputLayout.OnActionListener {
                // Searches only on Enter; other actions are ignored.
                override fun onAction(text: String, isEnter: Boolean) {
                    if (isEnter) {
                        binding.codeLayout.setText(text)
                        searchPurchase(text)
                    }
                }
            })
        binding.codeLayout.setEditTextClickListener(
            DispatchClickListener(
                this@PurchaseActivity,
                binding, 9
            )
        )
        // A null text is skipped, so materialCode keeps its previous value.
        binding.codeLayout.setOnTextChange {
            it?.let {
                viewModel.materialCode.set(it.trim().toString())
            }
        }
        // The same handler class is used again for saveButton, with 0 here and 1 there as its last
        // argument.
        binding.nameLayout.setEditTextClickListener(
            PurchaseSearchClickHandler(
                this,
                binding,
                0
            )
        )
        binding.nameLayout.setOnTextChange {
            it?.let {
                viewModel.materialName.set(it.trim().toString())
            }
        }

        binding.draftText.setOnClickListener(PurchaseClickHandler(this@PurchaseActivity, 0))

        binding.titleText.setOnClickListener(
            ClickHandler(
                this@PurchaseActivity, 9
            )
        )
        binding.submitText.setOnClickListener(ViewClickHandler(this@PurchaseActivity, 10))
        binding.saveButton.setOnClickListener(
            PurchaseSearchClickHandler(
                this,
                binding,
                1
            )
        )
        // Started inside onCreate, so the settings load once per activity instance and again after
        // every recreation.
        lifecycleScope.launchWhenCreated {
            SupplyRepository.getPurchaseSetting()
                .state()
                .collect {
                    when (it) {
                        is Result.Failure -> {
                            LoadingDialogFragment.helper.dismissInActivity(this@PurchaseActivity)
                            DialogHelper.INSTANCE.showError(
                                this@PurchaseActivity,
                                it.exception,
                                null
                            )
                        }
                        // Shows a cancelable dialog; both Success and Failure dismiss it.
                        Result.Loading -> LoadingDialogFragment.helper.showCancelable(this@PurchaseActivity)
                        is Result.Success -> {
                            // Keeps only entries whose isShow is exactly 1; for example, entries
                            // with isShow 1, 0, 1 give two items. onEach gives every kept entry a
                            // new empty ObservableField so that the form starts blank, and it
                            // returns the same filtered list.
                            viewModel.items.set(
                                it.data
                                    .filter {
                                        it.isShow == 1
                                    }.onEach {
                                        it.value = ObservableField("")
                                    })
                            LoadingDialogFragment.helper.dismissInActivity(this@PurchaseActivity)
                        }
                    }
                }
        }
    }

    /**
     * Null or blank text clears materialItem and returns. The safe calls do nothing when that
     * included binding is absent.
     */
    fun searchPurchase(text: String?) {
        if (text.isNullOrBlank()) {
            binding.materialItem?.setMaterial(null)
            binding.materialItem?.executePendingBindings()
            return
        }
        // Each non-blank call launches its own coroutine in lifecycleScope, which ends with the
        // activity's lifecycle.
        lifecycleScope.launchWhenCreated {
            PurchaseSearchMaterial(text, this@PurchaseActivity).search()
        }
    }
}
