/*
 * A view model that adds nothing beyond what CommonViewModel provides.
 */
package app.step;

import report.base.CommonViewModel;

public final class StepDialog extends CommonViewModel {

    public StepDialog() {
        super();
    }
}
