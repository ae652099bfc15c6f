/*
 * View contract that shows either a notice text or a failure text.
 */
package garretra.view;

import app.mvp.CommonView;

public interface GarreTraTipView extends CommonView {
    void showNotice(String show);
    void showFailure(String show);
}
