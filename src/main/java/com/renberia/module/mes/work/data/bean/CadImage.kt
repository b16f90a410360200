/*
 * Holds CAD data as one string; @Keep stops shrinkers renaming it.
 */
package com.renberia.module.mes.work.data.bean

import androidx.annotation.Keep

@Keep
data class CadImage(val cads: String)
