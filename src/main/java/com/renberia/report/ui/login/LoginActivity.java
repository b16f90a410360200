/*
 * Login screen whose layout is passed to the AppCompatActivity constructor. onCreate gives the
 * login button a ClickActionListener that also receives the privacy checkbox. It then builds the
 * checkbox label from spans so the two bracketed titles become tappable links.
 */
package com.renberia.report.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.CheckBox;

import com.renberia.report.R;

import privacy.PolicyUpgradeClick;
import privacy.UserAgreementClick;

import app.ui.listeners.ClickActionListener;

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
        findViewById(R.id.btn_login).setOnClickListener(new ClickActionListener(this, view, 9));

        // 拼接可点击的服务协议与隐私政策文案
        view.setMovementMethod(LinkMovementMethod.getInstance());
        final SpanUtils spanUtils = SpanUtils.with(view);
        spanUtils.append("我已认真阅读并同意");
        final SpanUtils spanUtils2 = new SpanUtils();
        spanUtils2.append("《服务协议》");
        // Each title is built in its own SpanUtils and appended as a finished span, so the colour
        // and click apply only to that title.
        spanUtils2.setClickSpan(
            Color.parseColor("#03B980"), false,
            UserAgreementClick.INSTANCE
        );

        spanUtils.append(spanUtils2.create());
        spanUtils.append("和");
        final SpanUtils spanUtils3 = new SpanUtils();
        spanUtils3.append("《隐私政策》");
        spanUtils3.setClickSpan(
            Color.parseColor("#03B980"), false,
            PolicyUpgradeClick.PRIVACY_POLICY
        );
        spanUtils.append(spanUtils3.create());
        // The label is set only after every piece has been appended; the spans are not applied
        // until create is called.
        view.setText(spanUtils.create());
    }
}
