/*
 * Handles the coupon step of buying a subcard. fetchRegisterNumber creates an order and passes its
 * register_number to the view. purchaseSubcard builds a full request from the user's session data
 * and the selected product, then shows the coupons the server returns. calculateRemaining derives
 * the price left after a coupon, and results reach the view only while it is still attached.
 */
package ticket.presenter;

import app.api.ServiceApi;
import app.coupon2.CouponView;
import app.net.BaseObserver;
import app.net.ResponseMap;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.network.rx.RxTransformers;
import app.user.UserSession;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;
import com.zalnolia.talrarix.model.melvotia.MelvoTiaModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CouponPresenter extends BaseRequestPresenter<CouponView> {

    public void fetchRegisterNumber(Map<String, Object> map) {
        addSubscription(ServiceApi.getInstance().createDoubleCityOrder(map)
                .compose(RxTransformers.responseTransformer()).compose(this)
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject object) {
                        // The answer can arrive after the screen has gone, so the view is touched
                        // only while it is attached.
                        if (isViewAttached()) {
                            view.showCouponError(object.optString("register_number"));
                        }
                    }
                }));
    }

    /**
     * Returns the amount minus the coupon amount, floored at zero, as a string. "150" with a
     * coupon of "50" gives "100", and "30" with "50" gives "0". Without a coupon, the input comes
     * back unchanged.
     */
    public String calculateRemaining(String amount, CouponServiceUseableModel couponService) {
        if (couponService != null) {
            return "" + Math.max(TextHelper.parseIntOrZero(amount)
                    - TextHelper.parseIntOrZero(couponService.couponAmount), 0);
        } else {
            return amount;
        }
    }

    public void purchaseSubcard(MelvoTiaModel response) {
        List<ResponseMap> passengerList = new ArrayList<>();
        // One passenger entry, the member, filled from UserSession. The id field is sent empty.
        passengerList.add(ResponseMap.empty()
                .putString("passCrId", "")
                .putString("passType", UserSession.getCredentialType())
                .putString("passCrNo", UserSession.getCredentialNum())
                .putString("passFirstName", UserSession.getCnFirstName())
                .putString("passLastName", UserSession.getCnLastName())
        );
        List<ResponseMap> flightList = new ArrayList<>();
        // A single placeholder flight with empty fields and cabin id "0", since this request
        // carries no real flight.
        flightList.add(ResponseMap.empty()
                .putString("airline", "")
                .putString("flightLine", "")
                .putString("startDate", "")
                .putString("flightNo", "")
                .putString("cabbinId", "0")
        );
        ResponseMap params = ResponseMap.empty()
                .putString("userId", UserSession.getUserId())
                .putString("memLevel", UserSession.getPrimaryTierName())
                .putString("memCrId", UserSession.getCredentialType())
                .putString("memCrNo", UserSession.getCredentialNum())
                .putString("mid", UserSession.getMId())
                .putString("totalPrice", response.getLIST().get(response.getSelectIndex()).getPRODUCT_PRICE())
                .putString("departureCityCode", response.getDEPARTURE_AIRPORT())
                .putString("arrivalCityCode", response.getARRIVAL_AIRPORT())
                .putString("interFlag", "")
                .putString("shareFlag", "0")
                .putString("airline", "CA")
                .putString("isBack", "")
                .putString("productType", "9")
                .putString("productSubType", "1")
                .putList("passengerList", passengerList)
                .putList("flightList", flightList)
                .putString("version", "1")
                .putString("openJawFlag", "0")
                .putList("openJawList", new ArrayList<>());
        addSubscription(ServiceApi.getInstance().queryUsableCoupons(params)
                .compose(this).filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject object) {
                        if (isViewAttached()) {
                            // The coupon list is parsed from the resbean field.
                            ArrayList<CouponServiceUseableModel> models = JsonUtils.parseArrayList(object.optString("resbean"), CouponServiceUseableModel.class);
                            view.showUsableCoupons(models);
                        }
                    }
                }));
    }
}
