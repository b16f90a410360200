/*
 * Click listener on StartWorkFragment with two modes. Mode 0 launches a scan through the host
 * activity's scan launcher and feeds the scanned text to the fragment's barcode search via
 * TextSubmitLambda. Any other mode clears the view model's workOrderData.
 */
package app.mes.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import app.mes.steps.BaseScanActivity;
import app.mes.steps.ScanCallback;
import app.scan.ScanLauncher;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceSelectClickListener implements View.OnClickListener {
    public final int mode;

    public DeviceSelectClickListener(StartWorkFragment startWorkFragment, int mode) {
        this.mode = mode;
        this.fragment = startWorkFragment;
    }

    public final StartWorkFragment fragment;

    @Override
    public final void onClick(View view) {
        BaseScanActivity scanActivity = null;
        switch (this.mode) {
            case 0: {
                StartWorkFragment startWorkFragment = this.fragment;
                int defaultValue = StartWorkFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(startWorkFragment, "this$0");
                FragmentActivity hostActivity = startWorkFragment.getActivity();
                // The scan starts only when the fragment's activity is a BaseScanActivity whose
                // scanLauncher is set. A null activity, another activity type or a null launcher
                // makes the click do nothing.
                if (hostActivity instanceof BaseScanActivity) {
                    scanActivity = (BaseScanActivity) hostActivity;
                }
                if (scanActivity != null) {
                    TextSubmitLambda textSubmitLambda = new TextSubmitLambda(startWorkFragment);
                    ScanLauncher scanLauncher = scanActivity.scanLauncher;
                    if (scanLauncher != null) {
                        scanLauncher.launch(new ScanCallback(textSubmitLambda));
                    }
                }
                return;
            }
            default: {
                StartWorkFragment startWorkFragment2 = this.fragment;
                int defaultValue = StartWorkFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(startWorkFragment2, "this$0");
                // Setting the LiveData to null lets its observers see that the work order has been
                // removed.
                startWorkFragment2.getViewModel().workOrderData.setValue(null);
            }
        }
    }
}
