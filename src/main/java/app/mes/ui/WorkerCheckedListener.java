/*
 * Checked-change listener bound to one Worker that copies each toggle of its button into that
 * worker's checked flag, so the model keeps the on-screen state. Because the worker is fixed at
 * construction, each worker needs its own listener.
 */
package app.mes.ui;

import android.widget.CompoundButton;

import com.renberia.module.mes.common.data.bean.Worker;
import kotlin.jvm.internal.Intrinsics;

public final class WorkerCheckedListener
        implements CompoundButton.OnCheckedChangeListener {
    public WorkerCheckedListener(Worker worker) {
        this.worker = worker;
    }

    public final Worker worker;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton,
                                       boolean checked) {
        Worker worker = this.worker;
        int defaultValue = StartWorkFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(worker, "$worker");
        worker.setChecked(checked);
    }
}
