/*
 * Shows a short toast for any value it receives, whether true or false.
 */
package app.settings

import com.blankj.utilcode.util.ToastUtils

internal class ClearSuccessLambda {
    suspend operator fun invoke(value: Boolean) {
        ToastUtils.showShort("清除成功")
    }
}
