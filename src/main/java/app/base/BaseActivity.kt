package app.base

import activity.AppActivity
import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.renberia.report.R
import helper.initToolBar
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import me.jessyan.autosize.AutoSizeCompat

open class BaseActivity : AppActivity() {
    private val toolbarFlow = callbackFlow<Toolbar?> {
        // The lookup runs once per collection and gives null if the layout has no R.id.toolbar.
        n(findViewById<Toolbar>(R.id.toolbar))
        // Keeps the flow open until the collector is cancelled; callbackFlow throws if the block
        // returns without it.
        awaitClose {}
    }

    fun FragmentActivity.setTitleBar(init: Toolbar.() -> Unit) {
        lifecycleScope.h {
            toolbarFlow.collect {
                it?.initToolBar(init)
            }
        }
    }

    override fun getResources(): Resources {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            //如果是在主线程，就动态适配
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        }
        // Other threads get the resources without density conversion.
        return super.getResources()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty init still runs initToolBar on the toolbar.
        setTitleBar {}
    }
}
