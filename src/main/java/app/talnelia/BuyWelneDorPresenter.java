package app.talnelia;

import app.api.ServiceApi;
import app.card.contract.CouponEquityContract;
import app.net.BaseErrorObserver;
import app.net.BaseObserver;
import app.net.ResponseMap;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.user.UserSession;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.buy_equity_card.BuyWelneDorItemModel;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BuyWelneDorPresenter extends BaseRequestPresenter<CouponEquityContract> {
    /**
     * Builds the usable-coupon query for buying a card. The request carries exactly one passenger
     * and one flight, filled from the session. Only totalPrice comes from the item.
     */
    public void submitPurchase(BuyWelneDorItemModel item) {
        List<ResponseMap> passengerList = new ArrayList<>();
        ResponseMap passenger = ResponseMap.empty();
        passenger.putString("passCrId", "");
        passenger.putString("passType", UserSession.getCredentialType());
        passenger.putString("passCrNo", UserSession.getCredentialNum());
        passenger.putString("passFirstName", UserSession.getCnFirstName());
        passenger.putString("passLastName", UserSession.getCnLastName());
        passengerList.add(passenger);

        List<ResponseMap> flightList = new ArrayList<>();
        ResponseMap flight = ResponseMap.empty();
        // Route and flight fields go as empty strings, but cabbinId is sent as "0".
        flight.putString("airline", "");
        flight.putString("flightLine", "");
        flight.putString("startDate", "");
        flight.putString("flightNo", "");
        flight.putString("cabbinId", "0");
        flightList.add(flight);

        // passengerList, flightList and openJawList must be lists even with one entry or none.
        // openJawList stays empty to match openJawFlag "0".
        ResponseMap params = ResponseMap.empty()
                .putString("userId", UserSession.getUserId())
                .putString("memLevel", UserSession.getPrimaryTierName())
                .putString("memCrId", UserSession.getCredentialType())
                .putString("memCrNo", UserSession.getCredentialNum())
                .putString("mid", UserSession.getMId())
                .putString("totalPrice", item.getPRODUCT_PRICE())
                .putString("departureCityCode", "")
                .putString("arrivalCityCode", "")
                .putString("interFlag", "")
                .putString("shareFlag", "0")
                .putString("airline", "CA")
                .putString("isBack", "")
                .putString("productType", "11")
                .putString("productSubType", "1")
                .putList("passengerList", passengerList)
                .putList("flightList", flightList)
                .putString("version", "1")
                .putString("openJawFlag", "0")
                .putList("openJawList", new ArrayList<ResponseMap>());
        addSubscription(ServiceApi.getInstance().queryUsableCoupons(params).compose(this)
                .filter(new ResponseValidator<JSONObject>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject result) {
                        // The result can arrive after the view detached. Without this check a gone
                        // view would be updated.
                        if (isViewAttached()) {
                            // "resbean" is read as text and parsed again into coupon models.
                            ArrayList<CouponServiceUseableModel> models = JsonUtils.parseArrayList
                                    (result.optString("resbean"), CouponServiceUseableModel.class);
                            view.showUseableCoupons(models);
                        }
                    }
                }));
    }

    public void registerCard(ResponseMap params) {
        addSubscription(ServiceApi.getInstance().createEquityProductOrder(this, params, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap response) {
                // The success key here is "register_number". The detail presenter reads
                // "registerNumber".
                view.showError(response.getString("register_number"));
            }
        }));
    }

    public void loadEquityCards(String status, String memberId, String memLevel) {
        addSubscription(ServiceApi.getInstance().queryEquityProductInventory(this, status, memberId, memLevel, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap response) {
                String toAuth = response.getString("toAuth");
                // toAuth "1" shows the empty state but does not return. The list below is still
                // parsed and its first card still shown.
                if (StringUtils.equalsSequence(toAuth, "1")) {
                    view.showEmpty2();
                }
                String list = StringUtils2.toSafeString(response.getString("list"));
                // Uses app.common.JsonUtils, a different class from the imported JsonUtils.
                List<BuyWelneDorItemModel> models = app.common.JsonUtils.parseList(list, BuyWelneDorItemModel.class);
                // Only the first card is shown. An empty list leaves the card view untouched.
                if (ListUtils.isNotEmpty(models)) {
                    view.showCardItem(models.get(0));
                }
            }
        }));
    }
}
