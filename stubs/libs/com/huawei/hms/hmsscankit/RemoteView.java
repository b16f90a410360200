// Stand-in for Huawei HMS Scan Kit, which no registry here serves: the scanning view. There is no
// camera here, so a decoded value is handed in through onScanned.
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {
    private OnResultCallback callback;

    public RemoteView(Context context) {
        super(context);
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    public void onScanned(String value) {
        if (callback != null) {
            callback.onResult(new HmsScan[]{new HmsScan(value)});
        }
    }
}
