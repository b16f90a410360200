/*
 * Shows the about screen, labelling the name view with the app name followed by " v" and the
 * version name from AppUtils, and attaching the shared service and privacy click handlers to their
 * two labels.
 */
package com.renberia.report.ui.settings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import app.base.BaseActivity;

import privacy.PolicyUpgradeClick;
import privacy.UserAgreementClick;

import com.blankj.utilcode.util.AppUtils;
import com.renberia.report.R;

public final class AboutActivity extends BaseActivity {

	public static final int DEFAULT_ID = 0;

	@SuppressLint("SetTextI18n")
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the findViewById calls below, which would return null for these ids
		// without the inflated layout.
		setContentView(R.layout.activity_about);
		((TextView) findViewById(R.id.tv_name))
				.setText(AppUtils.getAppName() + " v" +
						AppUtils.getAppVersionName());
		findViewById(R.id.tv_service).setOnClickListener(UserAgreementClick.INSTANCE);
		findViewById(R.id.tv_privacy).setOnClickListener(PolicyUpgradeClick.PRIVACY_POLICY);
	}
}
