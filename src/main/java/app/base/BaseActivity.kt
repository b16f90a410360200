/*
 * Base activity that, once created, finds the view with id toolbar and passes it with a setup
 * block to setupToolbar. On the main thread, every read of resources first applies AutoSize
 * density adaptation to them.
 */
package app.base

import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.renberia.report.R
import app.ui.helper.ViewHelpers.setupToolbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeCompat

open class BaseActivity : AppCompatActivity() {
    /**
     * callbackFlow is cold, so findViewById runs again for each collector. awaitClose keeps the
     * flow open, so the collecting coroutine stays suspended until lifecycleScope is cancelled.
     */
    private val toolbarFlow = callbackFlow<Toolbar?> {
        trySend(findViewById<Toolbar>(R.id.toolbar))
        awaitClose {}
    }

    fun FragmentActivity.setTitleBar(init: Toolbar.() -> Unit) {
        // Dispatchers.Main posts the block instead of running it inline, so the lookup happens
        // after the current main-thread work. A null toolbar is skipped.
        lifecycleScope.launch(Dispatchers.Main) {
            toolbarFlow.collect {
                it?.let { toolbar -> setupToolbar(toolbar, init) }
            }
        }
    }

    /**
     * Off the main thread the resources are returned without adaptation.
     */
    override fun getResources(): Resources {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            //如果是在主线程，就动态适配
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        }
        return super.getResources()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleBar {}
    }
}
