/*
 * Loads one send mission by id and passes its detail map and recipient list together to the view.
 */
package app.coupon;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;

import com.zalnolia.talrarix.model.toolkit.ToolkitCouponHistoryDetailsModel;
import com.zalnolia.talrarix.model.toolkit.ToolkitCouponUserModel;

import coupon.CouponDetailPresenter;

import java.util.ArrayList;

public class CouponUsageDetailPresenter extends CouponDetailPresenter {
    @Override
    public void loadCouponDetail(String missionId) {
        ServiceApi.getInstance().queryCouponSendMissionDetail(this, missionId, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap result) {
                // Both parts come from the same response: recipients from the list key and the
                // summary from detailMap. The view gets them in a single call.
                ArrayList<ToolkitCouponUserModel> list = result.getObjectList("list", ToolkitCouponUserModel.class);
                ToolkitCouponHistoryDetailsModel detailInfo = result.getObject("detailMap", ToolkitCouponHistoryDetailsModel.class);
                view.showCouponDetailInfo(detailInfo, list);
            }
        });
    }
}
