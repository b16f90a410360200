/*
 * Callback through which a list row asks for the actions of one work order.
 */
package app.work.tasks;

import android.view.View;

import com.renberia.module.mes.work.data.bean.WorkOrderInfo;

public interface ActionMenuListener {
    void showActions(View view, WorkOrderInfo data);
}
