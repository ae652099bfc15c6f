/*
 * Fetches coupon data through ServiceApi and hands the decoded results to the inherited view. One
 * path loads a single coupon's detail by type code, and the other loads a list of coupon models by
 * barcode.
 */
package app.coupon;

import app.api.ServiceApi;
import app.common.JsonUtils;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;

import com.zalnolia.talrarix.model.toolkit.ToolkitCouponCodeModel;

import coupon.CouponCodeView;

import java.util.ArrayList;

public class CouponCodePresenter extends coupon.CouponCodePresenter {
    @Override
    public void showCouponCode(ToolkitCouponCodeModel model) {
        // Only the model's type code is sent. The two true flags are the same loading and error
        // switches that CouponHistoryPresenter passes explicitly.
        ServiceApi.getInstance().queryCouponInfo(this, model.getTYPE_CODE(), new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap result) {
                // This local model shadows the parameter, so the view gets the freshly fetched
                // model. The response map is turned back into JSON text and then parsed into that
                // model.
                ToolkitCouponCodeModel model = JsonUtils.fromJson(result.toJsonString(), ToolkitCouponCodeModel.class);
                view.showCouponDetail(model);
            }
        });
    }

    @Override
    public void showCouponError(String barcode) {
        ServiceApi.getInstance().queryCouponTypeInfo(this, barcode, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap result) {
                ArrayList<ToolkitCouponCodeModel> list = result.getObjectList("list", ToolkitCouponCodeModel.class);
                view.showCouponList(list);
            }
        });
    }
}
