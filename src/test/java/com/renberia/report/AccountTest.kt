/*
 * Robolectric tests of login, permissions, logout and request headers, run through the app's own
 * account calls against the stub backend Env starts. Each test logs in again, so none depends on
 * another's order.
 */
package com.renberia.report

import accountmanager.AccountManager
import accountmanager.getAccount
import accountmanager.logout
import app.network.ApiException
import app.network.StateBuilder
import com.blankj.utilcode.util.SPUtils
import com.renberia.lib.account.AccountInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * A getter, so each access reads the account preferences file afresh.
     */
    private val prefs get() = SPUtils.getInstance("account")

    /** A good login stores the token and account, the one in memory too; a wrong password stores nothing. */
    @Test fun loginStoresTokenOnlyOnSuccess() {
        // Cleared first so the failed login can be shown to leave the token empty.
        AccountManager.instance.setToken("")
        val bad = Env.login("admin", "wrong")
        assertTrue(bad is ApiException)
        assertEquals("", Env.token)
        // With no arguments login uses admin; null means it succeeded.
        assertNull(Env.login())
        assertTrue(Env.token.length > 10)
        assertEquals(Env.token, prefs.getString("key_token"))
        assertTrue(prefs.getString("key_account").contains("admin"))
        assertNotNull(AccountManager.instance.accountInfo)
        // A second login replaces the in-memory account with the new user's.
        assertNull(Env.login("zhangsan", "123456"))
        assertEquals("zhangsan", AccountManager.instance.accountInfo!!.user.userName)
    }

    /** The account's permissions drive hasPermission; "*:*:*" grants all. */
    @Test fun permissionsComeFromAccountInfo() {
        fun fetch() = runBlocking { getAccount(StateBuilder<AccountInfo>()) }
        assertNull(Env.login("zhangsan", "123456"))
        // Dropping the cached account makes fetch load it again, so the checks below use
        // zhangsan's permissions.
        AccountManager.accountInfo = null
        fetch()
        assertTrue(AccountManager.instance.hasPermission("workOrder:gxBack"))
        assertFalse(AccountManager.instance.hasPermission("scm:storage:in"))
        // True because one argument, mes:report, is granted.
        assertTrue(AccountManager.instance.hasAnyPermission("x", "mes:report"))
        assertNull(Env.login())
        fetch()
        // Admin's account grants scm:storage:in, which zhangsan's did not.
        assertTrue(AccountManager.instance.hasPermission("scm:storage:in"))
    }

    /** Logout clears the token, account, permissions and account state, and the server no longer accepts the old token. */
    @Test fun logoutClearsSession() {
        assertNull(Env.login())
        runBlocking { getAccount(StateBuilder<AccountInfo>()) }
        val old = Env.token
        var ok = false
        // ok is set only by the success callback, so the assertion fails if logout failed or never
        // called back.
        runBlocking { logout(StateBuilder<Unit>().apply { onSuccess = { ok = true } }) }
        assertTrue(ok)
        assertEquals("", Env.token)
        assertEquals("", prefs.getString("key_account"))
        assertFalse(AccountManager.instance.hasPermission("scm:storage:in"))
        assertTrue(AccountManager.dataStore.value is AccountManager.AccountState.LoggedOutState)
        // Puts the old token back in memory only, to show the server now refuses it.
        AccountManager.instance.setToken(old)
        var failure: Throwable? = null
        runBlocking { getAccount(StateBuilder<AccountInfo>().apply { onFail = { failure = it } }) }
        // The cast also fails the test if the failure is not an ApiException.
        assertEquals(401, (failure as ApiException).code)
    }

    /** Every request carries the app and device parameters; login goes without a token. */
    @Test fun requestsCarryAppParams() {
        // Cleared so single() below sees the login request alone.
        Env.sent.clear()
        assertNull(Env.login())
        val req = Env.sent.single()
        assertEquals("com.renberia.report", req.header("appId"))
        assertEquals("1", req.header("os"))
        assertEquals("35", req.header("osVersion"))
        assertNotNull(req.header("versionCode"))
        assertNull(req.header("Authorization"))
    }
}
