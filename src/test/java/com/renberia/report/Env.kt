package com.renberia.report

import accountmanager.AccountManager
import accountmanager.login
import app.network.Result
import app.network.ServiceFactory
import app.network.StateBuilder
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView
import com.renberia.report.data.bean.BarCodeResult
import org.robolectric.shadows.ShadowDialog
import work.repo.WorkRepository
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import home.MenuAdapter
import home.MenuItem
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import java.util.concurrent.CopyOnWriteArrayList

/** The one support class: the stub backend (once per sandbox), request capture, waiting, login. */
object Env {
    /** Requests as the app's client sent them (after the app's own interceptors). */
    val sent = CopyOnWriteArrayList<Request>()

    val server: StubServer = StubServer.start(0).also { s ->
        System.setProperty("report.baseUrl", s.baseUrl())
        ServiceFactory.interceptors.add { chain -> sent.add(chain.request()); chain.proceed(chain.request()) }
    }

    /** Call first in each test: the server, and utilcode's app (its file provider sets it in the app). */
    fun init() {
        server
        Utils.init(RuntimeEnvironment.getApplication())
    }

    /** Runs the main looper until [cond] holds; fails after 5 s. */
    fun waitFor(what: String, cond: () -> Boolean) {
        repeat(250) {
            ShadowLooper.idleMainLooper()
            if (cond()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /** The first result of a state() flow that is not Loading. */
    fun <T> result(flow: Flow<Result<T>>): Result<T> { init(); return runBlocking { flow.filter { it !is Result.Loading }.first() } }

    fun <T> data(flow: Flow<Result<T>>): T = when (val r = result(flow)) {
        is Result.Success -> r.data
        else -> throw AssertionError("expected success, got $r")
    }

    /** Logs in through the app's login; returns the failure or null on success. */
    fun login(user: String = "admin", password: String = "admin123"): Throwable? {
        init()
        var failure: Throwable? = null
        runBlocking { login(user, password, StateBuilder<Unit>().apply { onFail = { failure = it } }) }
        return failure
    }

    /** The one value that a FlowCollector-style call of the app emits (its ApiResult). */
    fun <T> emitted(block: suspend kotlinx.coroutines.flow.FlowCollector<T>.() -> Unit): T { init(); return runBlocking { kotlinx.coroutines.flow.flow(block).first() } }

    val token: String get() = AccountManager.instance.tokenOrEmpty

    /** Logged in as admin, the main screen as the launcher starts it. */
    fun main(): MainActivity {
        assertNull(login())
        SPUtils.getInstance("privacy").put("privacy_approve", true)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Taps the home tile [title] on [main] and starts the screen it opens, as Android would. */
    fun openTile(main: MainActivity, title: String): Activity {
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("home menu") { (list.adapter?.itemCount ?: 0) > 0 }
        val at = (list.adapter as MenuAdapter).data.indexOfFirst { (it as MenuItem).title == title }
        list.scrollToPosition(at)
        waitFor("tile $title") { list.findViewHolderForAdapterPosition(at) != null }
        list.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        return start(Shadows.shadowOf(main).nextStartedActivity)
    }

    /** Starts the activity that [intent] names, up to resumed, and lets its first work run. */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val screen = Robolectric.buildActivity(cls, intent).setup().get()
        settle()
        return screen
    }

    /** Lets the main looper and the app's background calls run for a moment. */
    fun settle() = repeat(10) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
}

/** A work order as the app's bar-code search finds it. */
fun order(code: String) =
    (Env.data(runBlocking { WorkRepository.searchBarCode(code) }) as BarCodeResult.WorkOrderResult).data

/** Every view below [view], depth first. */
fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

/** The texts of every text view below [view], depth first. */
fun texts(view: View) = views(view).filterIsInstance<TextView>().map { it.text.toString() }

/** The message of the dialog that is showing. */
fun dialogText(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.tv_content)?.text?.toString()

/** Picks [label] in the list dialog that is showing. */
fun pick(label: String) {
    Env.settle()
    val list = (ShadowDialog.getLatestDialog() as MaterialDialog).getRecyclerView()
    fun holds(row: View) = views(row).any { it is TextView && it.text.toString() == label }
    Env.waitFor("option $label") { holds(list) }
    (0 until list.childCount).map { list.getChildAt(it) }.first { holds(it) }.performClick()
    Env.settle()
}
