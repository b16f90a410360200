package com.renberia.lib.scan;

import android.os.Bundle;

import com.huawei.hms.hmsscankit.RemoteView;

import app.base.BaseActivity;
import app.scan.UiCallback;

/**
 * Full-screen scan view. The first decoded code goes back to the caller as the "scanResult" extra
 * with RESULT_OK, and the screen closes.
 */
public class ScanActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RemoteView remoteView = new RemoteView(this);
        remoteView.setOnResultCallback(new UiCallback(this, 0));
        setContentView(remoteView);
    }
}
