/*
 * Adapts a Kotlin lambda to ActivityResultCallback so that scan text reaches it unchanged.
 */
package app.mes.steps

import androidx.activity.result.ActivityResultCallback

/**
 * 扫码结果交给 block
 */
class ScanCallback(private val block: (String) -> Unit) : ActivityResultCallback<String> {
    override fun onActivityResult(result: String) {
        block(result)
    }
}
