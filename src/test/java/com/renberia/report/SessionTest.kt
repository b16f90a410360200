/*
 * Checks that a stale token ends the session. It starts the main screen with consent already given
 * and drains the activities that start queued, then plants an expired token, asks for the account,
 * and inspects the activity started after the logout.
 */
package com.renberia.report

import accountmanager.AccountManager
import accountmanager.getAccount
import app.network.StateBuilder
import com.blankj.utilcode.util.SPUtils
import com.renberia.lib.account.AccountInfo
import com.renberia.report.ui.login.LoginActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SessionTest {
    /** A request that the server answers with code 401 ends the session and opens login. */
    @Test fun expiredTokenForcesLogin() {
        // The host's part: Android creates the manifest's startup provider (the process lifecycle); Robolectric does not
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java)
        assertEquals(null, Env.login())
        SPUtils.getInstance("privacy").put("privacy_approve", true)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Each read pops one queued intent; draining them here makes the read below return the
        // login that the logout started.
        while (app.nextStartedActivity != null) Unit
        AccountManager.instance.setToken("expired")
        AccountManager.accountInfo = null
        runBlocking { getAccount(StateBuilder<AccountInfo>()) }
        Env.waitFor("logout") { !AccountManager.instance.isLoggedIn }
        val login = app.nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // The flags are FLAG_ACTIVITY_NEW_TASK plus FLAG_ACTIVITY_CLEAR_TASK, so login starts in a
        // fresh task that replaces the old one.
        assertEquals(0x10008000, login.flags)
    }
}
