/*
 * View contract with a single callback that asks the screen to show its retry state.
 */
package app.mileage.ui;

import app.mvp.CommonView;

public interface MileageRetryView extends CommonView {

    void showRetry();
}
