/*
 * View contract with one success callback for special services, which takes no arguments.
 */
package app.service.view;

import app.mvp.CommonView;

public interface SpecialServiceView extends CommonView {
    void showSpecialServiceSuccess();
}
