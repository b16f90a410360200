/*
 * Pairs a machine's string id with its name; equality compares both values.
 */
package com.renberia.report.data.bean

data class Machine (
	val id: String,
	val name: String
)
