/*
 * Keeps one shared config in memory and reloads it from ReportRepository when an observed
 * lifecycle resumes, at most once a minute unless forced; each successful result replaces config
 * and is published through configState to its collectors.
 */
package com.renberia.module.mes.report.manager

import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.MainScope
import app.network.Result
import app.report.data.ReportRepository
import com.renberia.module.mes.report.data.bean.ConfigInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

object ReportManager : LifecycleEventObserver {
    @get:Synchronized
    var config: ConfigInfo = ConfigInfo()
        private set

    val configState = MutableStateFlow(config)

    /**
     * Set only after a success, so a failed load leaves the throttle open for the next try.
     */
    private var lastUpdateTime: Long = 0L


    // Reloads the config unless it was refreshed within the last minute; force skips that check.
    fun updateConfig(force: Boolean) {
        if (force || SystemClock.elapsedRealtime() - lastUpdateTime > 60 * 1000L) {
            // Each call starts a new main-thread scope and collects every value the repository
            // flow emits.
            MainScope().launch {
                ReportRepository.getConfig().collect {
                    if (it is Result.Success){
                        config = it.data
                        configState.value = config
                        lastUpdateTime = SystemClock.elapsedRealtime()
                    }
                }
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            updateConfig(false)
        }
    }
}
