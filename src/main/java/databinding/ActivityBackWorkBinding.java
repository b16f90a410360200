/*
 * Inflates activity_back_work and exposes its list and submit button as fields; inflate is the
 * entry point, and getRoot returns the view a screen shows.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renberia.report.R;

/**
 * View binding of activity_back_work.
 */
public final class ActivityBackWorkBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final TextView tvSubmit;

    public ActivityBackWorkBinding(LinearLayout root, RecyclerView recyclerView, TextView tvSubmit) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.tvSubmit = tvSubmit;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityBackWorkBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attach, the root gets no layout params from a parent, so the
        // caller adds getRoot() itself, for example through setContentView.
        View view = inflater.inflate(R.layout.activity_back_work, null, false);
        // The layout's root must be a LinearLayout or the cast throws; an id missing from the
        // layout leaves its field null instead of raising an error.
        return new ActivityBackWorkBinding((LinearLayout) view, (RecyclerView) view.findViewById(R.id.recycler_view), (TextView) view.findViewById(R.id.tv_submit));
    }
}
