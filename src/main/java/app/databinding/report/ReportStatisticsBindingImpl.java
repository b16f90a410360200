/*
 * Fills a row of six text views from a ReportStatisticsInfo: the worker name, the OK, RE and NG
 * counts, and the RE and NG rates. setStatisticsInfo stores the object and sets dirty bit 1, and
 * invalidateAll sets bit 2; each then requests a rebind. executeBindings takes and clears the
 * flags under the lock, formats counts with NumberFormatter.format and rates with formatRate, and
 * then writes all six views together. The flags are the state shared between the setters and the
 * rebind pass, which is why each access is synchronized.
 */
package app.databinding.report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.helper.NumberFormatter;
import com.renberia.report.BR;
import com.renberia.report.R;
import com.renberia.report.data.bean.ReportStatisticsInfo;

public final class ReportStatisticsBindingImpl extends ReportStatisticsBinding {
    /**
     * -1 marks every bit dirty, so the first executeBindings writes all views even if no setter
     * has run.
     */
    public long dirtyFlags = -1L;
    public final TextView ngCountText;
    public final TextView ngRateText;
    public final TextView okCountText;
    public final TextView reCountText;
    public final TextView reRateText;
    public final TextView workerNameText;

    public ReportStatisticsBindingImpl(DataBindingComponent component, View view) {
        // mapBindings gets 7 slots and no id table, so slots 0 to 6 are filled from the views'
        // binding tags, with slot 0 being the root LinearLayout.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, null));
    }

    private ReportStatisticsBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view);
        ((LinearLayout)bindings[0]).setTag(null);
        this.workerNameText = (TextView)bindings[1];
        this.workerNameText.setTag(null);
        this.okCountText = (TextView)bindings[2];
        this.okCountText.setTag(null);
        this.reCountText = (TextView)bindings[3];
        this.reCountText.setTag(null);
        this.ngCountText = (TextView)bindings[4];
        this.ngCountText.setTag(null);
        this.reRateText = (TextView)bindings[5];
        this.reRateText.setTag(null);
        this.ngRateText = (TextView)bindings[6];
        this.ngRateText.setTag(null);
        view.setTag(R.id.dataBinding, this);

        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized(this) {
            // Copying and then zeroing under the lock means that a setter running during this pass
            // sets a fresh bit and causes another pass, so its change is not lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ReportStatisticsInfo info = this.statisticsInfo;
        // Mask 3 covers bit 1 from setStatisticsInfo and bit 2 from invalidateAll. For example, a
        // dirty value of 1 gives 1 & 3 = 1, so all six views are rewritten.
        long infoDirty = dirty & 3L;
        // holds the re rate first, then the worker name
        String text = null;
        String ngCountString;
        String reCountString;
        String okCountString;
        String ngRateString;
        String reRateString;
        if(infoDirty != 0L) {
            String ngRate;
            String workerName;
            float okCount;
            float reCount;
            float ngCount;
            if(info != null) {
                ngCount = info.getNgCount();
                workerName = info.getWorkerName();
                reCount = info.getReCount();
                okCount = info.getOkCount();
                text = info.getReRate();
                ngRate = info.getNgRate();
            } else {
                // With no info, the counts become 0 and are still formatted. The name and both
                // rates stay null, so formatRate receives null for each rate.
                ngRate = null;
                ngCount = 0.0F;
                reCount = 0.0F;
                okCount = 0.0F;
                workerName = null;
            }

            ngCountString = NumberFormatter.format(ngCount);
            reCountString = NumberFormatter.format(reCount);
            okCountString = NumberFormatter.format(okCount);
            reRateString = NumberFormatter.formatRate(text);
            ngRateString = NumberFormatter.formatRate(ngRate);
            // text is reused for the name only after the RE rate has been formatted; swapping
            // these two steps would pass the name to formatRate.
            text = workerName;
        } else {
            reRateString = null;
            ngCountString = null;
            ngRateString = null;
            reCountString = null;
            okCountString = null;
        }

        // Views are written only when a relevant bit was dirty, so a rebind with nothing changed
        // leaves the text untouched.
        if(infoDirty != 0L) {
            TextViewBindingAdapter.setText(this.workerNameText, text);
            TextViewBindingAdapter.setText(this.okCountText, okCountString);
            TextViewBindingAdapter.setText(this.reCountText, reCountString);
            TextViewBindingAdapter.setText(this.ngCountText, ngCountString);
            TextViewBindingAdapter.setText(this.reRateText, reRateString);
            TextViewBindingAdapter.setText(this.ngRateText, ngRateString);
        }

    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only the statisticsInfo id is accepted. Returning false tells the caller that the
        // variable does not belong to this layout.
        if (BR.statisticsInfo == variableId) {
            setStatisticsInfo((ReportStatisticsInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing is enough here, because bit 2 on its own passes the mask
            // 3 test and causes a full write.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setStatisticsInfo(ReportStatisticsInfo statisticsInfo) {
        this.statisticsInfo = statisticsInfo;
        synchronized(this) {
            // OR keeps any bit already pending from invalidateAll.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(3);
        this.requestRebind();
    }
}
