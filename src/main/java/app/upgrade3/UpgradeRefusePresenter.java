/*
 * Reads and switches the user's upgrade SMS refuse setting through ServiceApi and shows the state
 * on the view. Both calls use BaseErrorObserver, and switchRefuseStatus adds its own failure
 * handling on top of the base one.
 */
package app.upgrade3;

import app.api.ServiceApi;
import app.net.GatewayException;
import app.net.ResponseMap;
import app.net.BaseErrorObserver;

import com.zalnolia.talrarix.common.utils.StringUtils;

import contract.UpgradeRefuseBasePresenter;

public class UpgradeRefusePresenter extends UpgradeRefuseBasePresenter {
    @Override
    public void queryRefuseStatus() {
        ServiceApi.getInstance().queryUpgSmsReceiveStatus(this, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap obj) {
                // The ifRefuse value goes to the view unchanged.
                view.showRefuseStatus(obj.getString("ifRefuse"));
            }
        });
    }

    @Override
    public void switchRefuseStatus(final String flag) {
        ServiceApi.getInstance().updateUpgUserSmsReceiveStatus(this, flag, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onFailure(GatewayException e) {
                super.onFailure(e);
                // On failure the view is reset to the opposite of the requested flag, so a failed
                // switch to "1" shows "0" again. Any other flag shows "1".
                view.showRefuseStatus(StringUtils.contentEquals2(flag, "1") ? "0" : "1");
            }

            @Override
            public void onSuccess(ResponseMap obj) {
                // Only a successful switch to "1" gives feedback, and other flags succeed
                // silently.
                if (StringUtils.contentEquals2(flag, "1"))
                    view.showRefuseSuccess();
            }
        });
    }
}
