package com.renberia.lib.upgrade

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Starts at 0, so a first press is compared against 0.
 */
internal class BackPressedTimeProperty(initialValue: Long) : ObservableProperty<Long>(initialValue) {
    // A second back press within two seconds exits, otherwise a hint is shown
    override fun afterChange(property: KProperty<*>, oldValue: Long, newValue: Long) {
        // Presses at 10000 and 11500 differ by 1500 and take the first branch.
        if ((newValue - oldValue) < 2000) {
            ActivityUtils.finishAllActivities()
        } else {
            ToastUtils.showShort("再按一次退出程序")
        }
    }
}
