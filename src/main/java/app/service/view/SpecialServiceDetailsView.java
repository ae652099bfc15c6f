/*
 * View contract with one callback for special service details, which takes no arguments.
 */
package app.service.view;

import app.mvp.CommonView;

public interface SpecialServiceDetailsView extends CommonView {

    public void showSpecialServiceDetails();
}
