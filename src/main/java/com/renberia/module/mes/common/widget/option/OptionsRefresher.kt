/*
 * Collects the resolver's flow: each emitted list becomes label/value pairs built with toLabel
 * that replace the layout's options. A non-empty result calls showOption again with the saved
 * singleChoice and showOptionList values.
 */
package com.renberia.module.mes.common.widget.option

import kotlinx.coroutines.flow.FlowCollector
import widget.option.LabelProvider

class OptionsRefresher(
    private val layout: OptionTextLayout,
    private val singleChoice: Boolean,
    private val showOptionList: Boolean,
    private val resolver: LabelProvider<Any>,
) : FlowCollector<List<Any>> {

    override suspend fun emit(value: List<Any>) {
        val options = value.map {
            Pair(resolver.toLabel(it), it)
        }
        layout.options.clear()
        layout.options.addAll(options)

        if (layout.options.isNotEmpty()) {
            layout.showOption(singleChoice, showOptionList)
        }
    }
}
