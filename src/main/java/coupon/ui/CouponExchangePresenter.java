/*
 * Overrides the coupon query so that one specific error response still puts a coupon on screen. On
 * success, the response message is shown in a simple dialog. An ApiErrorException whose title
 * equals the checked code carries JSON in its detail, and the first entry of its cpnList goes to
 * the view. Any other failure is handed to the inherited observer's onFailure.
 */
package coupon.ui;

import app.api.ServiceApi;
import app.coupon3.CouponDetailPresenter;
import app.error.ApiErrorException;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;

import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.Result;
import com.zalnolia.talrarix.model.coupon.CouponModel;

import java.util.List;

public class CouponExchangePresenter extends CouponDetailPresenter {
    @Override
    public void queryCoupon(final String couponCode) {
        ServiceApi.getInstance().getCoupon(this, couponCode, new BaseErrorObserver<Result>(true, true) {
            @Override
            public void onSuccess(Result response) {
                DialogUtils.showSimpleDialog(view.getActivity3(), response.getMsg());
            }

            @Override
            public void onFailure(GatewayException e) {
                if (e instanceof ApiErrorException) {
                    ApiErrorException tokenException = (ApiErrorException) e;
                    // Only this one title has its detail parsed. If cpnList is absent or empty,
                    // nothing is shown, and super.onFailure is also skipped for this code.
                    if (StringUtils.contentEquals2(tokenException.getTitle(), "06070091")) {
                        ResponseMap resultBean = ResponseMap.fromJson(tokenException.getDetail());
                        List<CouponModel> couponModels = resultBean.getObjectList("cpnList", CouponModel.class);
                        if (couponModels != null && couponModels.size() > 0) {
                            view.showCoupon(couponModels.get(0));
                        }
                    } else {
                        super.onFailure(e);
                    }
                } else {
                    super.onFailure(e);
                }
            }
        });
    }
}
