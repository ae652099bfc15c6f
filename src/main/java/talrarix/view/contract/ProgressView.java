/*
 * Extends CommonView with one extra loading-indicator call, showLoading3.
 */
package talrarix.view.contract;

import app.mvp.CommonView;

public interface ProgressView extends CommonView {

    void showLoading3();
}
