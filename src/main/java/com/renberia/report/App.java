/*
 * Configures the shared network settings once when the process starts: it works out whether the
 * installed package is debuggable, then sets the service base URL, debug mode and an authorization
 * interceptor that redirects to login through LoginRedirect.
 */
package com.renberia.report;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import app.network.ServiceFactory;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.renberia.lib.network.AuthorizationInterceptor;

public final class App extends Application {
	public static final Companion companion = new Companion();

	@Override
	public final void onCreate() {
		super.onCreate();
		String packageName = Utils.getApp().getPackageName();
		// Stays false when the package name is blank or the package lookup throws
		// NameNotFoundException.
		boolean isDebug = false;
		if (!StringUtils.isSpace(packageName)) {
			try {
				// FLAG_DEBUGGABLE
				if ((Utils.getApp().getPackageManager().getApplicationInfo(packageName, 0).flags & 2) != 0) {
					isDebug = true;
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}

		LoginRedirect redirect = new LoginRedirect();
		ServiceFactory.baseUrl = "https://service.example/prod-api/";
		ServiceFactory.debugMode = isDebug;
		// The interceptor receives a LoginRedirect to build the intent that opens the login
		// screen.
		ServiceFactory.authInterceptor = new AuthorizationInterceptor(redirect);
	}

	@Override
	public final void attachBaseContext(Context base) {
		super.attachBaseContext(base);
	}

	public static final class Companion {
		public Companion() {
		}
	}
}
