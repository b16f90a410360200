package accountmanager;

import accountapi.AccountApi;

import collections.EmptyMap;

import com.renberia.lib.account.AccountInfo;

import dispatch.FlowFactory;

import flow.MutableStateFlow;

import java.util.Map;

import lang.SynchronizedLazyImpl;

import reflect.CoroutineUtils;

import runtime.Intrinsics;

import text.StringUtils;

import utils.GsonProvider;
import utils.PreferenceHolder;

/**
 * Static singleton that keeps the token, account info and permissions in memory, backed by the
 * "account" preferences.
 */
public final class AccountManager {
    public static final AccountManager INSTANCE = new AccountManager();

    public static final SynchronizedLazyImpl service$delegate = new SynchronizedLazyImpl<>(ApiServiceFactory.INSTANCE);
    public static final PreferenceHolder accountStore = PreferenceHolder.getInstance("account");
    public static final MutableStateFlow dataStore = (MutableStateFlow) FlowFactory.mutableStateFlow(AccountState.LoggedOutState.INSTANCE);
    public static boolean devMode;
    public static AccountInfo cachedInfo;
    public static String oldToken;
    public static Map<String, Boolean> permissionSet = EmptyMap.INSTANCE;

    /**
     * Returns null when logged out, when the stored JSON is blank, or when parsing fails. A cached
     * value is returned without re-reading preferences.
     */
    public final synchronized AccountInfo getAccountInfo() {
        AccountInfo accountInfo;
        if (isLoggedIn()) {
            AccountInfo cached = cachedInfo;
            if (cached != null) {
                return cached;
            }
            String accountStr = accountStore.getString("key_account");
            Intrinsics.checkNotNullExpressionValue(accountStr, "accountStr");
            if (!StringUtils.isBlank(accountStr)) {
                try {
                    Object parsed = GsonProvider.get().fromJson(accountStr, AccountInfo.class);
                    accountInfo = (AccountInfo) CoroutineUtils.wrap(AccountInfo.class).cast(parsed);
                    cachedInfo = accountInfo;
                } catch (Throwable th) {
                    // A parse failure is not cached, so the next call parses again.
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

    public final boolean hasPermission(String permission) {
        // devMode grants everything. Otherwise only the presence of the key counts, never its
        // Boolean value.
        return devMode || permissionSet.containsKey(permission);
    }

    /**
     * With no arguments this returns false unless devMode is set.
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
        // The in-memory token wins; preferences are read only while oldToken is null.
        return token == null ? accountStore.getString("key_token") : token;
    }

    /**
     * A null or blank token counts as logged out.
     */
    public final boolean isLoggedIn() {
        String token = getToken();
        return (token == null || StringUtils.isBlank(token)) ? false : true;
    }

    /**
     * Updates memory before persisting, so getToken sees the new value at once.
     */
    public final void setToken(String token) {
        oldToken = token;
        accountStore.put("key_token", token);
    }

    /**
     * Never returns null.
     */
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
