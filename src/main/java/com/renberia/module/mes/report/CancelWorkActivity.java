/*
 * Shows a scan-based screen by loading the shared start-work layout and placing a
 * CancelWorkFragment in its fragment container; that fragment does the actual work.
 */
package com.renberia.module.mes.report;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renberia.report.R;

import app.mes.steps.BaseScanActivity;
import app.mes.ui.CancelWorkFragment;

public final class CancelWorkActivity extends BaseScanActivity {

    /**
     * Messages passed up from the scan base class are dropped here, so nothing is shown.
     */
    @Override
    public void showMessage(String s) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_start_work);

        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing one and another replace would build a second instance.
        if (savedInstanceState == null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.fragment_container, new CancelWorkFragment());
            transaction.commit();
        }
    }
}
