/*
 * Fetches the white list of coupon users and shows it in the view.
 */
package app.coupon;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;

import com.zalnolia.talrarix.model.toolkit.ToolkitCouponUserModel;

import coupon.CouponUserPresenter;

import java.util.ArrayList;

public class CouponUserListPresenter extends CouponUserPresenter {
    @Override
    public void loadCouponUsers() {
        // Unlike the other coupon presenters, this observer receives an already typed user list,
        // so no ResponseMap parsing happens here.
        ServiceApi.getInstance().queryWhiteList(this, new BaseErrorObserver<ArrayList<ToolkitCouponUserModel>>(true, true) {
            @Override
            public void onSuccess(ArrayList<ToolkitCouponUserModel> result) {
                view.showCouponUsers(result);
            }
        });
    }
}
