/*
 * One object implementing three callback interfaces, and each callback casts target to a different
 * type. As an Observer it shows a DeviceInfo on a StartWorkFragment's chip. As a ChoiceListener it
 * refreshes a BackWorkActivity's report list. As a FragmentResultListener, kind chooses between
 * forwarding a keyword result to a Kotlin function and handing the bundle to a MyTaskActivity.
 * Callers must pair target with the interface they register, since a mismatch fails with
 * ClassCastException at the cast.
 */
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

public final class MultiCallbackHandler
        implements OptionLayout.ChoiceListener, Observer, FragmentResultListener {
    /**
     * Only onFragmentResult reads this value: 2 and 3 pick the two callback forms, and any other
     * value takes the MyTaskActivity path.
     */
    public final int kind;
    public final Object target;

    public MultiCallbackHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object device) {
        StartWorkFragment startWorkFragment = (StartWorkFragment) this.target;
        int defaultValue = StartWorkFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(startWorkFragment, "this$0");
        ChipFormBinding chipFormBinding1 = startWorkFragment.chipBinding;
        Intrinsics.checkNotNull(chipFormBinding1);
        // A null device throws here, because getName is called on the cast result.
        chipFormBinding1.titleView.setText(((DeviceInfo) device).getName());
        ChipFormBinding chipFormBinding2 = startWorkFragment.chipBinding;
        Intrinsics.checkNotNull(chipFormBinding2);
        // The tag holds the DeviceInfo itself, which DevicePickerClickListener reads to preselect
        // this device the next time the picker opens.
        chipFormBinding2.titleView.setTag(device);
    }

    @Override
    public final void onChoiceChanged(OptionLayout optionLayout) {
        BackWorkActivity backWorkActivity = (BackWorkActivity) this.target;
        Intrinsics.checkNotNullParameter(backWorkActivity, "this$0");
        Intrinsics.checkNotNullParameter(optionLayout, "it");
        backWorkActivity.searchReportList();
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        switch (this.kind) {
            case 2: {
                Function2 twoArgFunction = (Function2) this.target;
                Intrinsics.checkNotNullParameter(twoArgFunction, "$callback");
                Intrinsics.checkNotNullParameter(requestKey, "requestKey");
                // The hash test is paired with equals, so only a requestKey exactly equal to
                // request_word continues; any other key returns silently.
                if (requestKey.hashCode() == 1303367354 && requestKey.equals(
                        "request_word")) {
                    String keyWord = bundle.getString("key_word");
                    if (keyWord != null) {
                        String keyCode = bundle.getString("key_code");
                        // Without key_word nothing is delivered. A missing key_code is passed as
                        // an empty string, so a bundle holding only key_word gives invoke(word,
                        // "").
                        twoArgFunction.invoke(keyWord, keyCode == null ? "" :
                                keyCode);
                        return;
                    }
                    return;
                }
                return;
            }
            case 3: {
                Function1 oneArgFunction = (Function1) this.target;
                Intrinsics.checkNotNullParameter(oneArgFunction, "$callback");
                Intrinsics.checkNotNullParameter(requestKey, "requestKey");
                if (requestKey.hashCode() == 1303367354 && requestKey.equals(
                        "request_word")) {
                    String keyWord = bundle.getString("key_word");
                    if (keyWord != null) {
                        oneArgFunction.invoke(keyWord);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                MyTaskActivity myTaskActivity = (MyTaskActivity) this.target;
                int defaultTab = MyTaskActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(myTaskActivity, "this$0");
                // The request key is only null-checked, so every result on this path goes to
                // renderTags whatever its key.
                Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
                myTaskActivity.renderTags(bundle);
            }
        }
    }
}
