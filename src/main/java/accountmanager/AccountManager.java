/*
 * Holds the process-wide login state in static fields: the token, the parsed account record and a
 * permission map, all backed by the "account" preference store. The token is read from the
 * in-memory oldToken first and falls back to the stored key_token. isLoggedIn depends on that
 * lookup, and getAccountInfo depends on isLoggedIn. getAccountInfo parses the JSON under
 * key_account only after that login check, then caches the result. Permission checks consult
 * permissionSet unless devMode is set.
 */
package accountmanager;

import accountapi.AccountApi;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.renberia.lib.account.AccountInfo;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AccountManager {
    public static final AccountManager instance = new AccountManager();

    /**
     * Built by the factory supplier on the first getService call, then reused.
     */
    public static final Lazy service$delegate = LazyKt.lazy(ApiServiceFactory.INSTANCE);
    public static final SPUtils accountStore = SPUtils.getInstance("account");
    public static final MutableStateFlow dataStore = StateFlowKt.MutableStateFlow(AccountState.LoggedOutState.INSTANCE);
    public static boolean devMode;
    public static AccountInfo accountInfo;
    public static String oldToken;
    /**
     * Starts empty, so every permission check fails until the map is replaced or devMode is on.
     */
    public static Map<String, Boolean> permissionSet = MapsKt.emptyMap();

    /**
     * Returns null when logged out or when nothing is stored. A parse failure also returns null
     * without caching, so the next call parses the stored text again.
     */
    public final synchronized AccountInfo getAccountInfo() {
        AccountInfo accountInfo;
        if (isLoggedIn()) {
            AccountInfo cached = AccountManager.accountInfo;
            if (cached != null) {
                return cached;
            }
            String accountStr = accountStore.getString("key_account");
            Intrinsics.checkNotNullExpressionValue(accountStr, "accountStr");
            if (!StringsKt.isBlank(accountStr)) {
                try {
                    accountInfo = GsonUtils.fromJson(accountStr, AccountInfo.class);
                    AccountManager.accountInfo = accountInfo;
                } catch (Throwable th) {
                    accountInfo = null;
                }
                return accountInfo;
            }
            return null;
        }
        return null;
    }

    public static AccountApi getService() {
        return (AccountApi) service$delegate.getValue();
    }

    /**
     * Only key presence counts, so a key mapped to false still grants the permission.
     */
    public final boolean hasPermission(String permission) {
        return devMode || permissionSet.containsKey(permission);
    }

    /**
     * With no arguments, the result is false unless devMode is on.
     */
    public final boolean hasAnyPermission(String... permissions) {
        if (devMode) {
            return true;
        }
        for (String permission : permissions) {
            if (permissionSet.containsKey(permission)) {
                return true;
            }
        }
        return false;
    }

    public final String getToken() {
        String token = oldToken;
        // The stored token is read only while oldToken is null; once setToken runs, the in-memory
        // value wins.
        return token == null ? accountStore.getString("key_token") : token;
    }

    public final boolean isLoggedIn() {
        String token = getToken();
        return (token == null || StringsKt.isBlank(token)) ? false : true;
    }

    public final void setToken(String token) {
        oldToken = token;
        accountStore.put("key_token", token);
    }

    public final String getTokenOrEmpty() {
        String token = getToken();
        return token == null ? "" : token;
    }

    public abstract static class AccountState {
        public static final class LoggedOutState extends AccountState {
            public static final AccountState.LoggedOutState INSTANCE = new AccountState.LoggedOutState();
        }

        public static final class LoggedInState extends AccountState {
            public final AccountInfo info;

            public LoggedInState(AccountInfo info) {
                super();
                this.info = info;
            }
        }
    }
}
