/*
 * View contract with a single callback, showExtraResult, which takes no arguments.
 */
package app.carbon.view;

import app.mvp.CommonView;

public interface CarbonOffsetExtraView extends CommonView {
    void showExtraResult();
}
