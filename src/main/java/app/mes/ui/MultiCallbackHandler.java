package app.mes.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;
import app.binding.ChipFormBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.renberia.module.mes.common.data.bean.DeviceInfo;
import com.renberia.module.mes.common.widget.option.OptionLayout;
import com.renberia.module.mes.report.BackWorkActivity;
import com.renberia.report.ui.workorder.MyTaskActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serves three callback interfaces, and each callback casts target to its own type. A handler
 * built for one target throws ClassCastException if used through another callback.
 */
public final class MultiCallbackHandler
        implements OptionLayout.ChoiceListener, Observer, FragmentResultListener {
    public final int kind;
    public final Object target;

    public MultiCallbackHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        // Ignores kind. Target is always taken as StartWorkFragment and the value as DeviceInfo.
        StartWorkFragment startWorkFragment = (StartWorkFragment) this.target;
        int defaultValue = StartWorkFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(startWorkFragment, "this$0");
        ChipFormBinding chipFormBinding1 = startWorkFragment.chipBinding;
        Intrinsics.checkNotNull(chipFormBinding1);
        chipFormBinding1.titleView.setText(((DeviceInfo) obj).getName());
        ChipFormBinding chipFormBinding2 = startWorkFragment.chipBinding;
        Intrinsics.checkNotNull(chipFormBinding2);
        // The device is kept in the title's tag, where the device picker reads it to preselect by
        // id.
        chipFormBinding2.titleView.setTag(obj);
    }

    @Override
    public final void onChoiceChanged(OptionLayout optionLayout) {
        // Also ignores kind: any choice change reruns the report search.
        BackWorkActivity backWorkActivity = (BackWorkActivity) this.target;
        Intrinsics.checkNotNullParameter(backWorkActivity, "this$0");
        Intrinsics.checkNotNullParameter(optionLayout, "it");
        backWorkActivity.searchReportList();
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        switch (this.kind) {
            case 2: {
                Function2 twoArgFunction = (Function2) this.target;
                Intrinsics.checkNotNullParameter(twoArgFunction, "$callback");
                Intrinsics.checkNotNullParameter(str, "requestKey");
                // The hash test is only a quick filter; equals decides. Results under any other
                // request key are ignored.
                if (str.hashCode() == 1303367354 && str.equals(
                        "request_word")) {
                    // A result without key_word is dropped. A missing key_code is passed on as an
                    // empty string.
                    String string = bundle.getString("key_word");
                    if (string != null) {
                        String string2 = bundle.getString("key_code");
                        twoArgFunction.invoke(string, string2 == null ? "" :
                                string2);
                        return;
                    }
                    return;
                }
                return;
            }
            case 3: {
                Function1 oneArgFunction = (Function1) this.target;
                Intrinsics.checkNotNullParameter(oneArgFunction, "$callback");
                Intrinsics.checkNotNullParameter(str, "requestKey");
                if (str.hashCode() == 1303367354 && str.equals(
                        "request_word")) {
                    String string3 = bundle.getString("key_word");
                    if (string3 != null) {
                        oneArgFunction.invoke(string3);
                        return;
                    }
                    return;
                }
                return;
            }
            // Every kind other than 2 and 3 treats target as MyTaskActivity and passes the whole
            // bundle, whatever the request key.
            default: {
                MyTaskActivity myTaskActivity = (MyTaskActivity) this.target;
                int defaultTab = MyTaskActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(myTaskActivity, "this$0");
                Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
                myTaskActivity.renderTags(bundle);
            }
        }
    }
}
