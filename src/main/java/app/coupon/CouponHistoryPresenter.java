/*
 * Loads one page of coupon send-mission history and routes either the parsed list or the failure
 * to the view.
 */
package app.coupon;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;

import com.zalnolia.talrarix.model.toolkit.ToolkitCouponHistoryModel;
import com.zalnolia.talrarix.model.toolkit.ToolkitCouponHistorySearchModel;

import java.util.ArrayList;

public class CouponHistoryPresenter extends coupon.CouponHistoryPresenter {
    @Override
    public void loadCouponHistory(ToolkitCouponHistorySearchModel searchModel, int mPageNum, boolean isShowLoading, boolean isShowError) {
        // The caller's page number and both flags go straight to the request and its observer, so
        // the caller controls paging and feedback.
        ServiceApi.getInstance().queryCouponSendMissionList(this, searchModel, mPageNum, new BaseErrorObserver<ResponseMap>(isShowLoading, isShowError) {
            @Override
            public void onFailure(GatewayException e) {
                // The base failure handling runs first, then the view gets the exception itself so
                // it can show its own history error state.
                super.onFailure(e);
                view.showHistoryError(e);
            }

            @Override
            public void onSuccess(ResponseMap result) {
                ArrayList<ToolkitCouponHistoryModel> list = result.getObjectList("list", ToolkitCouponHistoryModel.class);
                view.showCouponHistory(list);
            }
        });
    }
}
