/*
 * Collects the resolver's flow: each emitted list becomes label/value pairs built with toLabel
 * that replace the layout's options, and a non-empty result re-applies the pending index through
 * setSelectedOption.
 */
package com.renberia.module.mes.common.widget.option

import kotlinx.coroutines.flow.FlowCollector
import widget.option.LabelProvider

class OptionsCollector(
    private val layout: OptionTextLayout,
    private val index: Int,
    private val resolver: LabelProvider<Any>,
) : FlowCollector<List<Any>> {

    override suspend fun emit(value: List<Any>) {
        val options = value.map {
            Pair(resolver.toLabel(it), it)
        }
        layout.options.clear()
        layout.options.addAll(options)

        if (layout.options.isNotEmpty()) {
            layout.setSelectedOption(index)
        }

    }
}
