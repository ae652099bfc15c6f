/*
 * Drives the gold center: it runs tasks, loads the center, sets a reminder, and refreshes the
 * sign-in status. The status refresh in setLoading is reused after a task completes. It also
 * handles one API error code whose detail still carries a usable center model.
 */
package app.gold;

import app.api.ServiceApi;
import app.error.ApiErrorException;
import app.mvp.gold.GoldCenterPresenter;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.GoldCenterModel;
import com.zalnolia.talrarix.model.VelvoLinModel;

/**
 * <p>
 * 任务
 */
public class VelvoLinPresenter extends GoldCenterPresenter {
    public VelvoLinPresenter() {
        // Empty implementation
    }

    @Override
    public void doTask(VelvoLinModel task) {
        ServiceApi.getInstance().performTask(this, task, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap map) {
                // Refreshes the status quietly, with both observer flags false, before the task
                // result is shown.
                setLoading(false);
                view.showTaskResult(task);
            }
        });
    }

    @Override
    public void loadCenter() {
        ServiceApi.getInstance().signInGold(this, new BaseErrorObserver<GoldCenterModel>(true, true) {
            @Override
            public void onSuccess(GoldCenterModel response) {
                // The single signInGold response feeds both the status view and the info view.
                view.showCenterStatus(response);
                view.showCenterInfo(response);
            }
        });
    }

    @Override
    public void exchangeGold(final GoldCenterModel center, String transId, final String goldNum) {
        ServiceApi.getInstance().remindUser(this, transId, goldNum, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onFailure(GatewayException e) {
                super.onFailure(e);
                // Default failure handling runs first; then the view is told the reminder was not
                // set, with the same center object.
                view.showCenter(center, false);
            }

            @Override
            public void onSuccess(ResponseMap response) {
                // The server's ifOpen value is copied into the caller's model, and goldNum is
                // stored as the remind time before it is shown.
                center.setIfOpen(response.getString("ifOpen"));
                center.setRemindTime(goldNum);
                view.showCenter(center, true);
            }
        });
    }

    @Override
    public void setLoading(final boolean isShowDialog) {
        // Both observer flags follow isShowDialog, so a quiet refresh suppresses both behaviours.
        ServiceApi.getInstance().querySignIndexInfo(this, new BaseErrorObserver<GoldCenterModel>(isShowDialog, isShowDialog) {
            @Override
            public void onFailure(GatewayException e) {
                if (e instanceof ApiErrorException) {
                    ApiErrorException ex = (ApiErrorException) e;
                    // For title "04013099", the error detail is parsed as JSON into a
                    // GoldCenterModel and shown as status. super.onFailure still runs afterwards
                    // for every failure, this one included.
                    if (StringUtils.contentEquals2(ex.getTitle(), "04013099")) {
                        GoldCenterModel model =
                                JsonUtils.fromJson(ex.getDetail(), GoldCenterModel.class);
                        view.showCenterStatus(model);
                    }
                }
                super.onFailure(e);
            }

            /**
             * Notifies the Observer that we have received a response.
             * @param GoldCenterStatusModel The model we have received from the network.
             */
            @Override
            public void onSuccess(GoldCenterModel GoldCenterStatusModel) {
                view.showCenterStatus(GoldCenterStatusModel);
            }
        });


    }
}
