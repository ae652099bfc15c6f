/*
 * Drives the passenger picker. queryTicketOneSelf either pages through frequent passengers or runs
 * a keyword search. It caches the account holder and the authorized passengers for the getters,
 * trims each passenger's cards to supported airline programs and shows the list. The page counter
 * advances on every non-search request and goes back to the start only through resetPageNumber.
 * queryPersonId sends a delete request and reports the person id to the view.
 */
package app.ticket.presenter;

import com.talrarix.base.model.common.CompanyModel;
import com.talrarix.base.model.ticket_book.TicketOneSelfModel;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.PassengerModel;

import app.api.ServiceApi;
import app.input.PassengerSelectView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.FlightType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TicketOneSelfPresenter extends BasePresenter2<PassengerSelectView> {

    private List<TicketOneSelfModel> alieneeInfos = null; //被授权乘机人
    private TicketOneSelfModel oneSelf = null; //本人
    // 分页请求和总记录条数
    private String totalRows = "-1";
    /**
     * Number of the last page requested; 0 means the next paged request fetches page 1.
     */
    private int pageNumber = 0;

    // 重置页数
    public void resetPageNumber() {
        pageNumber = 0;
    }

    // 删除错误乘机人
    public void queryPersonId(Map<String, Object> bodyMap) {
        addSubscription(ServiceApi.getInstance().deletePassengers(bodyMap)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject json) {
                        // The id comes from the request body, not the response, so the view learns
                        // which passenger the request targeted.
                        String personId = StringUtils2.toSafeString(bodyMap.get("personId"));
                        view.showPassengerError(personId);
                    }
                }));
    }

    //获取被授权乘机人
    public List<TicketOneSelfModel> getAlieneeInfos() {
        return alieneeInfos;
    }

    //获取本人
    public TicketOneSelfModel getOneSelf() {
        return oneSelf;
    }


    //过滤公司卡信息
    private void filterCompanyCards(List<PassengerModel> passengers) {
        // Supported company ids are joined as "A1,B2,". Only companies with a frequent flyer
        // program count, and LY and KY are always left out.
        StringBuffer sbf = new StringBuffer();
        if (ListUtils.isNotEmpty(passengers)) {
            for (CompanyModel model : AppConfigHolder.getAppConfig().getCompanies()) {
                if (StringUtils.isEmptyOrNull(model.frequentFlyerProgram)) {
                    continue;
                }
                if (StringUtils.contentEquals(model.companyId, "LY") || StringUtils.contentEquals(model.companyId, "KY")) {
                    continue;
                }
                sbf.append(model.companyId + ",");
            }
            // Every passenger is given a new card list, so one whose card list is empty or null
            // ends up with an empty list. A card is kept when its company code is non-blank and
            // appears in the joined id string.
            for (PassengerModel model : passengers) {
                ArrayList<PassengerModel.CardInfosBean> cardInfos = new ArrayList<>();
                if (ListUtils.isNotEmpty(model.getCardInfos())) {
                    for (PassengerModel.CardInfosBean cardInfo : model.getCardInfos()) {
                        String supportTypes = sbf.toString();
                        String companyCode = StringUtils2.toSafeString(cardInfo.getFfcompanyCode());
                        if (!TextHelper.isBlankOrNull(companyCode) && supportTypes.contains(companyCode)) {
                            cardInfos.add(cardInfo);
                        }
                    }
                }
                model.setCardInfos(cardInfos);
            }
        }
    }

    // 获取常用乘机人
    public void queryTicketOneSelf(Map<String, Object> bodyMap) {
        FlightType flight = FlightType.NONE;
        // A keyword search sends no paging fields and always uses FlightType.NORMAL. A paged
        // request uses NORMAL only for the first page and NONE after that.
        if (bodyMap.containsKey("keywords")) {
            flight = FlightType.NORMAL;
        } else {
            if (pageNumber == 0) {
                flight = FlightType.NORMAL;
            }
            bodyMap.put("totalRows", totalRows);
            // The counter is pre-incremented. After resetPageNumber the request sends currentPage
            // "1" and leaves pageNumber at 1, and the next request sends "2". The caller's bodyMap
            // is changed in place.
            bodyMap.put("currentPage", "" + ++pageNumber);
        }

        addSubscription(ServiceApi.getInstance().queryNewPassengers(bodyMap)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, flight) {
                    @Override
                    public void onNext(JSONObject json) {
                        // Each successful response replaces oneSelf and alieneeInfos, so the
                        // getters return the latest response's values.
                        oneSelf = JsonUtils.parseObject(json.optString("oneSelf"), TicketOneSelfModel.class);
                        alieneeInfos = JsonUtils.parseArrayList(json.optString("alieneeInfos"), TicketOneSelfModel.class);
                        ArrayList<PassengerModel> passengers = JsonUtils.parseArrayList(json.optString("passengerInfos"), PassengerModel.class);
                        filterCompanyCards(passengers);
                        view.showPassengerSelect(passengers);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The base handler runs first, and then the error message is also passed
                        // to showPassengerMessage.
                        super.onError(throwable);
                        view.showPassengerMessage(throwable.getMessage());
                    }
                }));
    }
}
