/*
 * Holds the views of the work-order search header, its scan input and its search text, so callers
 * reach them through fields rather than id lookups; getRoot returns the container.
 */
package common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.renberia.lib.widget.ScanInputLayout;

/**
 * View binding of header_workorder_search: the scan input and the search button.
 */
public final class SearchHeaderBinding implements ViewBinding {
    public final LinearLayout root;
    public final ScanInputLayout scanInput;
    public final TextView tvSearch;

    /**
     * Stores the views exactly as passed, null or not; it looks nothing up itself.
     */
    public SearchHeaderBinding(LinearLayout root, ScanInputLayout scanInput, TextView tvSearch) {
        this.root = root;
        this.scanInput = scanInput;
        this.tvSearch = tvSearch;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
