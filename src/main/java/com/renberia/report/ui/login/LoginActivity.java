package com.renberia.report.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.CheckBox;

import com.renberia.report.R;

import privacy.PolicyUpgradeClick;
import privacy.UserAgreementClick;

import accountmanager.LoginCoroutineKt;
import android.widget.EditText;
import androidx.lifecycle.LifecycleKt;
import app.network.FragmentCallback;
import app.network.FragmentErrorHandler;
import app.network.FragmentResultHandler;
import app.network.StateBuilder;
import com.blankj.utilcode.util.ToastUtils;
import kotlin.text.StringsKt;
import login.LoginResultAction;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SpanUtils;

public final class LoginActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    public LoginActivity() {
        super(R.layout.activity_login);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        final CheckBox view = findViewById(R.id.cb_privacy);
        // The privacy checkbox itself is handed to the login click listener.
        findViewById(R.id.btn_login).setOnClickListener(v -> login(view));

        // 拼接可点击的服务协议与隐私政策文案
        view.setMovementMethod(LinkMovementMethod.getInstance());
        // Each linked title is built in its own SpanUtils and appended whole, so its colour and
        // click target cover only that title.
        final SpanUtils spanUtils = SpanUtils.with(view);
        spanUtils.append("我已认真阅读并同意");
        final SpanUtils spanUtils2 = new SpanUtils();
        spanUtils2.append("《服务协议》");
        spanUtils2.setClickSpan(
            Color.parseColor("#03B980"), false,
            UserAgreementClick.INSTANCE
        );

        spanUtils.append(spanUtils2.create());
        spanUtils.append("和");
        final SpanUtils spanUtils3 = new SpanUtils();
        spanUtils3.append("《隐私政策》");
        // Same colour as the agreement link; change the two together.
        spanUtils3.setClickSpan(
            Color.parseColor("#03B980"), false,
            PolicyUpgradeClick.PRIVACY_POLICY
        );
        spanUtils.append(spanUtils3.create());
        view.setText(spanUtils.create());
    }

    public void login(CheckBox privacy) {
        String username = ((EditText) findViewById(R.id.et_username)).getText().toString();
        String password = ((EditText) findViewById(R.id.et_password)).getText().toString();
        // Blank fields are checked before the agreement box; either check returns before any
        // login starts.
        if (StringsKt.isBlank(username) || StringsKt.isBlank(password)) {
            ToastUtils.showShort("账号或密码不能为空");
            return;
        }
        if (!privacy.isChecked()) {
            ToastUtils.showShort("请先阅读并同意《隐私协议》和《服务协议》");
            return;
        }
        StateBuilder<kotlin.Unit> builder = new StateBuilder<>();
        builder.onLoading = new FragmentCallback(this);
        builder.onFail = new FragmentErrorHandler(this);
        builder.onSuccess = new FragmentResultHandler(this, new LoginResultAction(this));
        LifecycleKt.getCoroutineScope(getLifecycle()).launchWhenStarted((scope, cont) -> LoginCoroutineKt.login(username, password, builder, cont));
    }
}
