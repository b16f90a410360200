/*
 * Main tab screen: it applies a splash theme, inflates the pager and tabs, and then runs a
 * post-privacy setup either at once, when the user has already approved the privacy terms, or
 * behind a confirmation dialog. The setup starts crash reporting and either sends a signed-out
 * user to login or wires the tabs and an upgrade check. A BackPressedTime delegate turns two quick
 * back presses into an exit.
 */
package com.renberia.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import accountmanager.AccountManager;
import app.scan.UiCallback;
import kotlin.jvm.functions.Function0;
import pages.MainPagerAdapter;
import privacy.PolicyUpgradeClick;
import privacy.PrivacyConfirmAction;
import privacy.UserAgreementClick;
import app.splash.PostSplashThemeApplier;
import app.splash.PreSplashThemeApplier;
import app.splash.SplashThemeApplier;
import app.ui.listeners.DialogHelper;
import app.upgrade.ActivityUpgradeCheck;
import app.upgrade.UpgradeHelper;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.renberia.report.ui.login.LoginActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class MainActivity extends AppCompatActivity {
	/**
	 * Property reference passed to the delegate on each write; the delegate receives it but does
	 * not read it.
	 */
	public static final KProperty[] PROPERTIES = new KProperty[]
		{new MutablePropertyReference1Impl(MainActivity.class, "backPressedTime", "getBackPressedTime()J", 0)};

	public final BackPressedTime backPressedDelegate;

	public MainActivity() {
		super();
		// Starts at 0, so the first press, e.g. at 10000 ms since the epoch, differs by far more
		// than 2000 and only shows the hint.
		this.backPressedDelegate = new BackPressedTime(Long.valueOf(0L), this);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		int sdkInt = Build.VERSION.SDK_INT;
		// API 31 and up, or an API 30 preview build, use the post-splash applier; every other
		// version uses the pre-splash one.
		SplashThemeApplier applier = sdkInt >= 31 ? new PostSplashThemeApplier(
				this) : (sdkInt == 30 && Build.VERSION.PREVIEW_SDK_INT > 0
				? new PostSplashThemeApplier(this)
				: new PreSplashThemeApplier(this));

		// Runs before super.onCreate and setContentView so the theme is in place before the window
		// content is inflated.
		applier.applySplashTheme();
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_main);

		LayoutInflater layoutInflater = this.getLayoutInflater();
		MainPagerAdapter adapter = new MainPagerAdapter(this, layoutInflater);

		ViewPager2 viewPager = (ViewPager2) this.findViewById(R.id.view_pager);
		TabLayout tabLayout = (TabLayout) this.findViewById(R.id.tab_layout);
		// Swiping is turned off, so pages change only through the tabs.
		viewPager.setUserInputEnabled(false);

		// Holds the setup that may only run after privacy approval; it is either invoked directly
		// below or passed to the dialog's confirm action.
		final class PostPrivacyInit extends Lambda implements Function0 {
			PostPrivacyInit() {
				super(0);
			}

			@Override
			public final Object invoke() {
				Context context = MainActivity.this;
				BuglyStrategy strategy = new BuglyStrategy();
				// The reported version combines name and code, e.g. "1.4.0-14".
				strategy.setAppVersion(AppUtils.getAppVersionName() + "-" + AppUtils.getAppVersionCode());
				strategy.setBuglyLogUpload(true);
				Bugly.init(context.getApplicationContext(), "YOUR_BUGLY_APP_ID", true, strategy);

				// A signed-out user is sent to login and this activity finishes, so the tabs and
				// upgrade check are never set up.
				if (!AccountManager.instance.isLoggedIn()) {
					MainActivity.this.startActivity(new Intent(MainActivity.this, LoginActivity.class));
					MainActivity.this.finish();
				} else {
					// The adapter must be set before the mediator is attached; attach() throws if
					// it is missing.
					viewPager.setAdapter(adapter);
					UiCallback tabStrategy = new UiCallback(adapter, 5);
					TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, tabStrategy);
					mediator.attach();

					ComponentActivity activity = MainActivity.this;
					Lifecycle lifecycle = activity.getLifecycle();
					// The upgrade check is tied to this activity's lifecycle and uses an
					// ActivityUpgradeCheck built from it.
					UpgradeHelper.INSTANCE.upgradeApp(lifecycle, new ActivityUpgradeCheck(activity));
				}

				return Unit.INSTANCE;
			}
		}

		PostPrivacyInit postPrivacyInit = new PostPrivacyInit();
		SPUtils privacyPrefs = SPUtils.getInstance("privacy");
		// Approval is read from the "privacy" preferences file under the key privacy_approve,
		// defaulting to false when never set.
		if (privacyPrefs.getBoolean("privacy_approve", false)) {
			postPrivacyInit.invoke();
		} else {
			SpanUtils message = new SpanUtils();
			message.append("\u4eb2\u7231\u7684\u7528\u6237\uff0c\u611f\u8c22\u60a8\u4f7f\u7528\u6570\u5b57\u5382\u957f\u3002\u4e3a\u4fdd\u62a4\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\u5b89\u5168\uff0c\u6211\u4eec\u4f9d\u636e\u76f8\u5173\u6cd5\u5f8b\u5236\u5b9a\u4e86\u6570\u5b57\u5382\u957f\u7684\u670d\u52a1\u653f\u7b56\uff0c");
			message.append("\u6765\u5e2e\u52a9\u60a8\u4e86\u89e3\uff1a\u6211\u4eec\u5982\u4f55\u6536\u96c6\u4e2a\u4eba\u4fe1\u606f\u3001\u5982\u4f55\u4f7f\u7528\u53ca\u5b58\u50a8\u4e2a\u4eba\u4fe1\u606f\uff0c\u4ee5\u53ca\u60a8\u4eab\u6709\u7684\u76f8\u5173\u6743\u5229\u3002\u5728\u60a8\u4f7f\u7528\u6570\u5b57\u5382\u957f\u670d\u52a1\u524d\uff0c\u8bf7\u52a1\u5fc5\u4ed4\u7ec6\u9605\u8bfb");

			SpanUtils agreement = new SpanUtils();
			agreement.append("\u300a\u670d\u52a1\u534f\u8bae\u300b");
			// Both clickable links use the same color; the false argument keeps them without
			// underline.
			agreement.setClickSpan(Color.parseColor("#03B980"), false, UserAgreementClick.INSTANCE);
			SpannableStringBuilder agreementText = agreement.create();
			message.append(agreementText);
			message.append("\u548c");

			SpanUtils policy = new SpanUtils();
			policy.append("\u300a\u9690\u79c1\u653f\u7b56\u300b");
			policy.setClickSpan(Color.parseColor("#03B980"), false, PolicyUpgradeClick.PRIVACY_POLICY);
			SpannableStringBuilder policyText = policy.create();
			message.append(policyText);
			message.append("\u4ee5\u4e86\u89e3\u8be6\u7ec6\u5185\u5bb9\u3002\u5982\u60a8\u540c\u610f\uff0c\u8bf7\u70b9\u51fb\"\u540c\u610f\"\u5e76\u5f00\u59cb\u4f7f\u7528\u6211\u4eec\u7684\u670d\u52a1\u3002");

			SpannableStringBuilder content = message.create();
			// Sets every character to 13 dp, with flag 0x21 (exclusive at both ends) covering the
			// whole text.
			content.setSpan(new AbsoluteSizeSpan(13, true), 0, content.length(), 0x21);

			// The dialog cannot be dismissed by back or an outside tap, so the user must pick one
			// of the two buttons.
			DialogHelper.INSTANCE.confirm(this, "\u6e29\u99a8\u63d0\u793a", content, "\u9000\u51fa\u5e94\u7528", "\u540c\u610f",
					new PrivacyConfirmAction(privacyPrefs, postPrivacyInit)).setCancelable(false);
		}
	}

	@Override
	public final void onBackPressed() {
		// Each press stores the current time; the delegate compares it with the previous press to
		// decide between exit and hint.
		long now = System.currentTimeMillis();
		this.backPressedDelegate.setValue(this, PROPERTIES[0], Long.valueOf(now));
	}
}
