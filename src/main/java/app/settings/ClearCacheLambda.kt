/*
 * Runs the data-clearing steps on Dispatchers.IO, turns any thrown exception into an emitted
 * false, and passes each value to ClearSuccessLambda.
 */
package app.settings

import com.renberia.report.ui.settings.SettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class ClearCacheLambda(private val activity: SettingsActivity) {
    suspend operator fun invoke() {
        flow<Boolean> {
            // Here this is the flow's collector, so ClearAppDataLambda emits straight into this
            // flow.
            ClearAppDataLambda(activity)(this)
        }.flowOn(Dispatchers.IO)
            .catch { cause: Throwable ->
                ClearErrorLambda()(this, cause)
            }
            .collectLatest { ClearSuccessLambda()(it) }
    }
}
