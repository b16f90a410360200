/*
 * Groups a work order with its reports, outgoing-goods history and CAD images. Each part is
 * mutable and may be null.
 */
package com.renberia.report.data.bean

import com.renberia.module.mes.work.data.bean.WorkOrderInfo

data class WorkOrderDetail(
    var workOrder: WorkOrderInfo? = null,
    var reportList: List<ReportWorkInfo>? = null,
    var outGoodsHistory: List<OutGoodsInfo>? = null,
    var cadImages: List<CadImage>? = null
)
