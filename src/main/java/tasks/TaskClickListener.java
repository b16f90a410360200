package tasks;

import android.os.Bundle;
import android.view.View;

import com.renberia.report.data.bean.QueryParam;
import com.renberia.report.ui.workorder.MyTaskActivity;

import java.util.ArrayList;

/**
 * Clicks of the task screen: kind 0 closes it (tv_back); kind 1 removes the query tag whose
 * QueryParam rides on the clicked delete icon and reloads the list without that filter.
 */
public final class TaskClickListener implements View.OnClickListener {
    public final MyTaskActivity activity;
    public final int kind;

    public TaskClickListener(MyTaskActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.finish();
            return;
        }
        QueryParam param = (QueryParam) view.getTag();
        Bundle args = activity.queryArgs != null ? new Bundle(activity.queryArgs) : new Bundle();
        ArrayList<QueryParam> params = args.getParcelableArrayList("key_query");
        if (param == null || params == null) {
            return;
        }
        params = new ArrayList<>(params);
        params.remove(param);
        args.remove(param.getName());
        args.putParcelableArrayList("key_query", params);
        activity.renderTags(args);
    }
}
