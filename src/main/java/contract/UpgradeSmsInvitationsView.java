/*
 * View contract receiving the SMS invitation refuse status and switch success.
 */
package contract;

import app.mvp.CommonView;

public interface UpgradeSmsInvitationsView extends CommonView {

    void showRefuseStatus(String status);

    void showRefuseSuccess();
}
