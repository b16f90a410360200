/*
 * Shows a material entry form bound to MaterialViewModel and fills the form's three attribute
 * slots from the repository's material settings. On creation it collects
 * SupplyRepository.materialSettingInfo(). Loading shows a cancelable loading dialog, Failure
 * dismisses that dialog and shows an error dialog, and Success puts each attribute into a slot by
 * its index before dismissing the dialog. The confirm button passes this activity to
 * AddMaterialSubmit inside a lifecycle coroutine.
 */
package com.renberia.module.scm.supply

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.purchase.ui.AddMaterialSubmit
import com.renberia.module.scm.supply.data.bean.MaterialAttr
import com.renberia.report.R
import app.binding3.InputFormBinding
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

    lateinit var binding: InputFormBinding
    val viewModel by viewModels<MaterialViewModel>()

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent and is not attached, so its root can become the
        // content view below.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_add_material, null, false)
        binding.setViewModel(viewModel)
        // Lets LiveData used in the layout update along with this activity's lifecycle.
        binding.lifecycleOwner = this
        setContentView(binding.root)
        // Each tap launches its own coroutine, which runs only while the activity is at least
        // created.
        binding.confirmButton.setOnClickListener { lifecycleScope.launchWhenCreated { AddMaterialSubmit(this@AddMaterialActivity) } }
        lifecycleScope.launchWhenCreated {
            // collectLatest cancels the handling of an earlier result as soon as a newer one
            // arrives.
            SupplyRepository.materialSettingInfo().collectLatest {
                when (it) {
                    is Result.Failure -> {
                        LoadingDialogFragment.helper.dismissInActivity(this@AddMaterialActivity)
                        DialogHelper.INSTANCE.showError(
                            this@AddMaterialActivity, it.exception, null
                        )
                    }
                    Result.Loading -> {
                        LoadingDialogFragment.helper.showCancelable(this@AddMaterialActivity)
                    }
                    is Result.Success -> {
                        val data = it.data as List<MaterialAttr>
                        // the attribute's index selects which of the three slots it fills
                        data.forEach { materialAttr ->
                            when (materialAttr.index) {
                                1 -> viewModel.materialAttr1.set(materialAttr)
                                2 -> viewModel.materialAttr2.set(materialAttr)
                                3 -> viewModel.materialAttr3.set(materialAttr)
                            }

                        }
                        // The dialog is dismissed only after the loop has assigned every
                        // attribute.
                        LoadingDialogFragment.helper.dismissInActivity(this@AddMaterialActivity)
                    }
                }
            }
        }
    }
}
