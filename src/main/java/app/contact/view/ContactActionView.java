/*
 * View contract whose only addition is a callback for a finished contact action.
 */
package app.contact.view;

import app.mvp.CommonView;

public interface ContactActionView extends CommonView {

    void onActionCompleted();
}
