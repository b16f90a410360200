/*
 * Shows the outcome of a work-order detail load on the detail screen. A Loading value opens a
 * cancelable loading dialog. A Success value closes it and rebuilds the adapter header, then fills
 * the label/value table from the launching intent's extras and the WorkOrderInfo. It then sets up
 * the step strip, CAD images and QR code, and finally rebuilds the adapter entries. A Failure
 * value closes the dialog and shows the error. All views, the adapter, the inflater and the intent
 * come from the activity passed in, so each Success rebuilds those views in place.
 */
package app.workorder2

import app.reportwork.StepAdapter
import app.reportwork.WorkOrderAdapter
import android.content.Intent
import android.net.Uri
import android.os.BaseBundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.Utils
import com.renberia.module.mes.work.WorkOderDetailActivity
import com.renberia.module.mes.work.data.bean.CadImage
import com.renberia.module.mes.work.data.bean.WorkOrderInfo
import com.renberia.report.R
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import app.binding.FooterSearchBinding
import databinding.MaterialImageBinding
import app.ui.listeners.DialogHelper
import app.ui.helper.NumberFormatter
import kotlinx.coroutines.flow.FlowCollector
import app.loading.LoadingDialogFragment
import me.jessyan.autosize.utils.AutoSizeUtils
import app.network.Result
import app.network.ServiceFactory
import app.work.manager.WorkOrderExtraFields
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils

internal class LoadDataCollector(
    private val activityState: WorkOderDetailActivity,
) : FlowCollector<Result<WorkOrderInfo>> {
    /**
     * Values are told apart by their Result subtype; any other value falls through without effect.
     */
    suspend override fun emit(value: Result<WorkOrderInfo>) {
        if (value is Result.Loading) {
            LoadingDialogFragment.helper.showCancelable(this.activityState)
        } else if (value is Result.Success) {
            val workOrderInfo = value.data
            LoadingDialogFragment.helper.dismissInActivity(this.activityState)
            val binding = this.activityState.headerBinding
            val adapter: WorkOrderAdapter = this.activityState.adapter
            // Old headers are removed first, so repeated Success emissions replace the search
            // header instead of stacking copies.
            adapter.removeAllHeaderView()
            val root: View = FooterSearchBinding.inflate(this.activityState.layoutInflater).root
            adapter.addHeaderView(root)
            // The order of the adds below is the row order of the table; values are plain strings,
            // styled spans or null.
            val pairs = ArrayList<Pair<String, Any?>>()
            val params: BaseBundle?
            val intent: Intent? = this.activityState.intent
            if (intent == null) {
                params = null
            } else {
                // A null intent or a missing "key_extra" bundle leaves params null, which skips
                // every dispatch row.
                params = intent.getBundleExtra("key_extra")
            }
            val orderKey: BaseBundle? = params
            // dispatch details are only shown when the screen was opened with them
            if (orderKey != null && !orderKey.isEmpty()) {
                // Missing keys become empty strings, so each dispatch row still appears with a
                // blank value.
                var dispatchValue: String = orderKey.getString("assignCode") ?: ""
                pairs.add(Pair("派工单号", dispatchValue))
                dispatchValue = orderKey.getString("assignBy") ?: ""
                pairs.add(Pair("派工人", dispatchValue))
                dispatchValue = orderKey.getString("assignTime") ?: ""
                pairs.add(Pair("派工时间", dispatchValue))
                dispatchValue = orderKey.getString("releaseBy") ?: ""
                pairs.add(Pair("下达人", dispatchValue))
                dispatchValue = orderKey.getString("releaseTime") ?: ""
                pairs.add(Pair("下达时间", dispatchValue))
                dispatchValue = orderKey.getString("assignStatus") ?: ""
                val textBuilder: SpanUtils
                val statusColor: Int
                // Only a status exactly equal to this label is shown in orange; every other value,
                // including an empty one, is shown in green.
                if (dispatchValue == "已下达") {
                    textBuilder = SpanUtils()
                    textBuilder.append(dispatchValue)
                    statusColor = ColorUtils.getColor(R.color.orange_rework)
                } else {
                    textBuilder = SpanUtils()
                    textBuilder.append(dispatchValue)
                    statusColor = ColorUtils.getColor(R.color.green_ok)
                }
                textBuilder.setForegroundColor(statusColor)
                // The value is a styled CharSequence rather than a String, which the row loop's
                // CharSequence cast accepts.
                pairs.add(Pair("派工状态", textBuilder.create()))
                dispatchValue = orderKey.getString("priority") ?: ""
                pairs.add(Pair("优先级", dispatchValue))
            }
            // The work order number is added even when null.
            var orderNo: String? = workOrderInfo.identify
            pairs.add(Pair("工单号", orderNo))
            orderNo = workOrderInfo.parentIdentify
            // The parent row is added only when the parent number is non-blank.
            if (orderNo != null && !orderNo.isBlank()) {
                orderNo = workOrderInfo.parentIdentify
                if (orderNo == null) {
                    orderNo = ""
                }
                pairs.add(Pair("父工单号", orderNo))
            }
            var pn: String? = workOrderInfo.drawingName
            pairs.add(Pair("产品名称", pn))
            var nx: String? = workOrderInfo.materialCode
            if (nx == null) {
                nx = ""
            }
            pairs.add(Pair("物料编号", nx))
            nx = workOrderInfo.getMaterialImage()
            // The image row is added only for a non-blank URL; the row loop turns this value into
            // an image row instead of a text row.
            if (nx != null && !nx.isBlank()) {
                pairs.add(Pair("物料图", nx))
            }
            val extraParams = workOrderInfo.extraParamsList
            if (extraParams != null) {
                // These entries are appended as given; the row loop casts each non-image value to
                // CharSequence?, so their values must be text or null.
                pairs.addAll(extraParams)
            }
            val extraFields = WorkOrderExtraFields.instance
            // Customer rows depend on the shared WorkOrderExtraFields flags, not on the work
            // order's own data.
            if (!extraFields.isCustomerNameEmpty) {
                pn = workOrderInfo.customer
                pairs.add(Pair("客户名称", pn))
            }
            if (!extraFields.isCustomerNoEmpty) {
                nx = workOrderInfo.customerNo
                if (nx == null) {
                    nx = ""
                }
                pairs.add(Pair("客户编号", nx))
            }
            nx = NumberFormatter.format(workOrderInfo.planQuantity)
            pairs.add(Pair("工单数量", nx))
            nx = NumberFormatter.format(workOrderInfo.completeQuantity)
            pairs.add(Pair("已出货", nx))
            nx = workOrderInfo.planCompleteDate
            if (nx == null) {
                nx = ""
            }
            pairs.add(Pair("预定交期", nx))
            pn = workOrderInfo.createBy
            pairs.add(Pair("下单人", pn))
            var pn2 = workOrderInfo.status
            val textBuilder2: SpanUtils
            val statusColor2: Int
            // Status 1 shows a green in-production label; any other status, including null, shows
            // an orange closed label.
            if (1 == pn2) {
                textBuilder2 = SpanUtils()
                textBuilder2.append("在产")
                statusColor2 = ColorUtils.getColor(R.color.green_ok)
            } else {
                textBuilder2 = SpanUtils()
                textBuilder2.append("关闭")
                statusColor2 = ColorUtils.getColor(R.color.orange_rework)
            }
            textBuilder2.setForegroundColor(statusColor2)
            pairs.add(Pair("工单状态", textBuilder2.create()))
            val tableLayout = binding.tableLayout
            // The work order number and status rows are always added, so this resolves to VISIBLE
            // on every Success.
            pn2 = if (pairs.isEmpty()) {
                android.view.View.GONE
            } else {
                android.view.View.VISIBLE
            }
            tableLayout.visibility = pn2
            // Rows from an earlier emission are cleared before the new ones are added.
            binding.tableLayout.removeAllViews()
            for (attr in pairs) {
                // the material image gets its own row layout instead of a text row
                if (attr.first == "物料图") {
                    MaterialImageBinding
                        .inflate(this.activityState.layoutInflater, binding.tableLayout, true).also {
                            it.setImageUrl(attr.second.toString())
                        }.executePendingBindings()
                } else {
                    pn2 = R.layout.item_table_row
                    // The row is inflated unattached and added explicitly below; it is expected to
                    // hold the label view at child 0 and the value view at child 1.
                    val rowView: View = this.activityState.layoutInflater.inflate(pn2, binding.tableLayout, false)
                    val rowGroup = rowView as ViewGroup
                    val labelColumn = rowGroup[0] as? TextView
                    // For example, the label 工单号 is shown as "工单号:".
                    labelColumn?.text = attr.first + ":"
                    val valueColumn = rowGroup[1] as? TextView
                    // A value that is not a CharSequence or null would throw here.
                    valueColumn?.text = attr.second as CharSequence?
                    binding.tableLayout.addView(rowGroup)
                }
            }
            val steps = workOrderInfo.steps
            // Null steps hide the step section; otherwise a horizontal list marks the current
            // step.
            if (steps != null) {
                binding.llStep.visibility = View.VISIBLE
                val stepList: RecyclerView = binding.stepList
                stepList.setLayoutManager(LinearLayoutManager(stepList.getContext(), LinearLayoutManager.HORIZONTAL, false))
                stepList.setAdapter(StepAdapter(steps, workOrderInfo.currentStepId))
            } else {
                binding.llStep.visibility = 8
            }
            val cads = ArrayList<String>()
            val img = workOrderInfo.cadImages
            if (img != null) {
                var cadIterator: Iterator<CadImage> = img.iterator()
                while (cadIterator.hasNext()) {
                    val cad: CadImage = cadIterator.next()
                    // Blank paths are skipped, so the indices given to click listeners match
                    // positions in cads.
                    if (!cad.cads.isBlank()) {
                        cads.add(cad.cads)
                    }
                }
            }
            if (!cads.isEmpty()) {
                // The container is cleared only when there are images; with none, older views stay
                // but the section is hidden below.
                binding.imageContainer.removeAllViews()
                var cadIndex = 0
                for (cadPath in cads) {
                    val context = binding.imageContainer.context
                    val imageView = AppCompatImageView(context)
                    val container = binding.imageContainer
                    val containerWidth = android.view.ViewGroup.LayoutParams.MATCH_PARENT
                    val containerHeight = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                    val layoutParams = LinearLayout.LayoutParams(containerWidth, containerHeight)
                    // A 10 dp top margin converted to pixels separates stacked images.
                    layoutParams.topMargin = AutoSizeUtils.dp2px(Utils.getApp(), 10f)
                    container.addView(imageView, layoutParams)
                    val builder = ImageRequest.Builder(imageView.context)
                    builder.data(cadPath)
                    builder.target(ScaledImageTarget(imageView))
                    val imageRequest = builder.build()
                    Coil.imageLoader(imageView.context).enqueue(imageRequest)
                    // Each listener gets the whole list and its own position, so the third image
                    // opens at index 2.
                    imageView.setOnClickListener(WorkOrderDetailImageClickListener(this.activityState, cads, cadIndex))
                    cadIndex++
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE.
            binding.llCad.visibility = if (cads.isEmpty()) 8 else 0
            if (!workOrderInfo.barCode.isNullOrBlank()) {
                pn2 = 0
            } else {
                pn2 = 8
            }
            binding.ivQr.visibility = pn2
            if (!workOrderInfo.barCode.isNullOrBlank()) {
                // QR code links back to this work order's detail page
                val uri = Uri.parse(ServiceFactory.baseUrl).buildUpon().encodedPath("workoderdetail").appendQueryParameter("code", workOrderInfo.barCode).build()
                // The QR image is built as a 300 by 300 pixel bitmap from the full URI string.
                val qrBitmap = ScanUtil.buildBitmap(uri.toString(), 3, 300, 300, HmsBuildBitmapOption.Creator().create())
                binding.ivQr.setImageBitmap(qrBitmap)
            }
            // Adapter entries are rebuilt only after the header is fully populated.
            this.activityState.adapter.rebuildEntries(workOrderInfo)
        } else if (value is Result.Failure) {
            LoadingDialogFragment.helper.dismissInActivity(this.activityState)
            // The exception from the upstream catch is passed straight to the error dialog.
            DialogHelper.INSTANCE.showError(this.activityState, value.exception, null)
        }
    }
}
