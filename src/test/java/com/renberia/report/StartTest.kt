package com.renberia.report

import accountmanager.AccountManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.upgrade.UpgradeHelper
import com.blankj.utilcode.util.SPUtils
import com.renberia.report.ui.login.LoginActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /** The first start asks for consent; 同意 stores it and, logged out, opens login. */
    @Test fun privacyConsentThenLogin() {
        Env.init()
        AccountManager.instance.setToken("")
        SPUtils.getInstance("privacy").clear()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<android.view.View>(R.id.btn_ok).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(SPUtils.getInstance("privacy").getBoolean("privacy_approve"))
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
    }

    /** The login screen logs in only with the box ticked and the right password, then opens the main screen. */
    @Test fun loginScreen() {
        Env.init()
        AccountManager.instance.setToken("")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        fun submit(user: String, pw: String, tick: Boolean) {
            login.findViewById<EditText>(R.id.et_username).setText(user)
            login.findViewById<EditText>(R.id.et_password).setText(pw)
            login.findViewById<CheckBox>(R.id.cb_privacy).isChecked = tick
            login.findViewById<android.view.View>(R.id.btn_login).performClick()
        }
        Env.sent.clear()
        submit("admin", "admin123", false)
        submit("admin", "wrong", true)
        Env.waitFor("failed login") { Env.sent.size == 1 }
        repeat(10) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        assertFalse(AccountManager.instance.isLoggedIn)
        assertNull(shadowOf(login).nextStartedActivity)
        submit("admin", "admin123", true)
        Env.waitFor("login") { AccountManager.instance.isLoggedIn && login.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }

    /** A logged-in start checks for a newer version and offers it. */
    @Test fun upgradePrompt() {
        UpgradeHelper.isEnabled = false // set by a dialog another test left open
        UpgradeHelper.upgradeCache.clear()
        Env.main()
        Env.waitFor("upgrade dialog") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_title)?.text?.toString() == "升级提示" }
    }

    /** Back twice within two seconds closes the main screen; presses further apart do not. */
    @Test fun doubleBackExits() {
        val main = Env.main()
        main.onBackPressed()
        Thread.sleep(2100) // the activity compares System.currentTimeMillis, which the looper clock does not move
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    /** The home tab lists the menu groups that the account's permissions allow. */
    @Test fun homeMenuByPermissions() {
        val main = Env.main()
        val list = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        Env.waitFor("home menu") { (list.adapter?.itemCount ?: 0) > 0 }
        val titles = (list.adapter as home.MenuAdapter).data.map { (it as home.MenuItem).title }
        assertEquals(listOf("生产", "工序上工"), titles.take(2))
        assertTrue(titles.containsAll(listOf("供应链", "订单管理", "订单查询")))
    }

    /** The 统计分析 tile opens the dashboard page with the session's token in its address. */
    @Test fun analysisTileCarriesToken() {
        val main = Env.main()
        val list = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        Env.waitFor("home menu") { (list.adapter?.itemCount ?: 0) > 0 }
        val at = (list.adapter as home.MenuAdapter).data.indexOfFirst { (it as home.MenuItem).title == "统计分析" }
        list.scrollToPosition(at)
        Env.waitFor("tile") { list.findViewHolderForAdapterPosition(at) != null }
        list.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(com.renberia.report.ui.web.WebActivity::class.java.name, intent.component!!.className)
        val url = android.net.Uri.parse(intent.getStringExtra("url"))
        assertEquals("true", url.getQueryParameter("isMiniapp"))
        assertEquals(Env.token, url.getQueryParameter("Authorization"))
    }

    /** The profile's 员工 row opens the drawer with the factory's workers. */
    @Test fun profileWorkerList() {
        val main = Env.main()
        main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).setCurrentItem(1, false)
        Env.waitFor("profile") { main.findViewById<android.view.View>(R.id.tv_worker) != null }
        main.findViewById<android.view.View>(R.id.tv_worker).performClick()
        Env.waitFor("worker list") {
            val list = main.findViewById<android.view.ViewGroup>(R.id.fl_right)?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
            (list?.adapter as? ui.mine.MineFactoryFragment.MineItemAdapter)?.data == listOf("张三", "李四", "王五")
        }
    }

    /**
     * The upgrade page offers the newer version and lists only the older ones as history; 更新
     * downloads it, checks its md5, shows 完成 and hands the package to the installer.
     */
    @Test fun upgradePage() {
        Env.init()
        val page = Robolectric.buildActivity(com.renberia.lib.upgrade.UpgradeActivity::class.java).setup().get()
        val list = page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        Env.waitFor("offer and history") {
            page.findViewById<TextView>(R.id.tv_update_version)?.text?.toString() == "版本1.1.0" &&
                (list.adapter as app.upgrade.UpgradeHistoryAdapter).data.size == 1
        }
        val old = (list.adapter as app.upgrade.UpgradeHistoryAdapter).data.single() as com.renberia.lib.upgrade.AppUpgradeInfo
        assertEquals("1", old.versionCode)

        val button = page.getUpdateButton()
        button.performClick()
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildService(com.renberia.lib.upgrade.UpgradeService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        Env.waitFor("完成") { button.text.toString() == "完成" }
        val install = shadowOf(app).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content://com.renberia.report.utilcode.fileprovider/external_files_path/apk/sample_upgrade.apk", install.dataString)
    }

    /** Clearing the cache asks first, then deletes the app's files and reports success. */
    @Test fun settingsClearCache() {
        Env.init()
        val settings = Robolectric.buildActivity(com.renberia.report.ui.settings.SettingsActivity::class.java).setup().get()
        val file = java.io.File(settings.filesDir, "x").apply { writeText("x") }
        settings.findViewById<android.view.View>(R.id.tv_clear).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(file.exists())
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.view.View>(R.id.btn_ok).performClick()
        Env.waitFor("cleared") { !file.exists() && org.robolectric.shadows.ShadowToast.shownToastCount() > 0 }
        // utilcode's toast shows its text in a view of its own
        assertEquals("清除成功", org.robolectric.shadows.ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString())
    }

    /** About names the app and version; its privacy link opens the policy page in the web view. */
    @Test fun aboutOpensPrivacyPage() {
        Env.init()
        val about = Robolectric.buildActivity(com.renberia.report.ui.settings.AboutActivity::class.java).setup().get()
        assertTrue(about.findViewById<TextView>(R.id.tv_name).text.endsWith(" v1.0.0"))
        about.findViewById<android.view.View>(R.id.tv_privacy).performClick()
        val intent = shadowOf(about).nextStartedActivity
        val web = Robolectric.buildActivity(com.renberia.report.ui.web.WebActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val view = web.findViewById<android.webkit.WebView>(R.id.web_view)
        assertEquals("https://api.vendor.example/yinsixieyi", shadowOf(view).lastLoadedUrl)
    }
}
