package com.renberia.module.scm.supply

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import com.renberia.module.scm.supply.data.bean.MaterialAttr
import com.renberia.report.R
import com.renberia.report.databinding.ActivityAddMaterialBinding
import app.ui.listeners.DialogHelper
import kotlinx.coroutines.flow.collectLatest
import app.loading.LoadingDialogFragment
import app.network.Result
import app.supply.data.SupplyRepository
import app.outbound.MaterialViewModel

class AddMaterialActivity : BaseActivity() {
    companion object {
        const val defaultValue = 0
    }

    lateinit var binding: ActivityAddMaterialBinding
    val viewModel by viewModels<MaterialViewModel>()

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddMaterialBinding.inflate(layoutInflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        setContentView(binding.root)
        binding.confirmButton.setOnClickListener { viewModel.save() }
        // Collection follows the activity lifecycle; collectLatest cancels handling of an older
        // emission when a newer one arrives.
        lifecycleScope.launchWhenCreated {
            SupplyRepository.instace.materialSettingInfo().collectLatest {
                when (it) {
                    is Result.Failure -> {
                        // Hide the loading dialog first so it does not stay over the error dialog.
                        LoadingDialogFragment.dismiss(this@AddMaterialActivity)
                        DialogHelper.instance.showError(
                            this@AddMaterialActivity, it.exception, null
                        )
                    }
                    Result.Loading -> {
                        LoadingDialogFragment.show(this@AddMaterialActivity)
                    }
                    is Result.Success -> {
                        val data = it.data as List<MaterialAttr>
                        // the attribute's index selects which of the three slots it fills
                        data.forEach { materialAttr ->
                            when (materialAttr.index) {
                                // Indexes other than 1, 2 or 3 are ignored, and a repeated index
                                // leaves its last entry in that slot.
                                1 -> viewModel.materialAttr1.set(materialAttr)
                                2 -> viewModel.materialAttr2.set(materialAttr)
                                3 -> viewModel.materialAttr3.set(materialAttr)
                            }

                        }
                        // Dismissed only after every attribute has been placed in its slot.
                        LoadingDialogFragment.dismiss(this@AddMaterialActivity)
                    }
                }
            }
        }
    }
}
