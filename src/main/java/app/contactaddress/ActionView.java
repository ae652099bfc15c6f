/*
 * View callback that a presenter calls once a requested action has finished.
 */
package app.contactaddress;

import app.mvp.CommonView;

public interface ActionView extends CommonView {

    void onActionDone();

}
