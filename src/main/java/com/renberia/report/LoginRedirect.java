/*
 * Builds the intent the authorization interceptor uses to send the user to the login screen.
 */
package com.renberia.report;

import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.renberia.lib.network.AuthorizationInterceptor;
import com.renberia.report.ui.login.LoginActivity;

public final class LoginRedirect implements AuthorizationInterceptor.IntentProvider {
	@Override
	public final Intent buildIntent() {
		// Uses the application context because this runs outside any activity; that is why the
		// new-task flag is set, and clear-task leaves login as the only screen.
		Intent intent = new Intent(Utils.getApp(), LoginActivity.class);
		// FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
		intent.setFlags(0x10008000);
		return intent;
	}
}
