/*
 * Loads the travellers and tickets tied to an order for a date change. The response comes in one
 * of two shapes. A non-empty personList yields connected persons, each with ticket models.
 * Otherwise the ticket models sit in msg.ticketImageList. Either way, every ticket coupon is
 * converted with the view as its Context before the list goes to the view.
 */
package app.ticket.changedate;

import android.content.Context;

import app.api.ServiceApi;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;
import com.zalnolia.talrarix.model.changedate.ConnectChangeDate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import contract.ChangeDateSelectPersonView;

public class ConnectChangeDatePresenter extends BaseRequestPresenter<ChangeDateSelectPersonView> {

    /**
     * The city argument is sent under the key subType; ticketNumber and orderNumber are passed
     * through unchanged.
     */
    public void queryConnectChangeDates(String ticketNumber, String city, String orderNumber) {
        Map<String, Object> map = new HashMap<>();
        map.put("ticketNumbers", ticketNumber);
        map.put("orderNumber", orderNumber);
        map.put("subType", city);
        addSubscription(ServiceApi.getInstance().orderDetailRevalidation(map)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject jsonObject) {
                        if (isViewAttached()) {
                            List<ConnectChangeDate> connectChangeDateList = JsonUtils.parseArrayList(jsonObject.optString("personList"), ConnectChangeDate.class);
                            // A null or empty personList falls through to the single-traveller
                            // shape, which is read from the msg object.
                            if (connectChangeDateList != null && connectChangeDateList.size() > 0) {
                                for (int i = 0; i < connectChangeDateList.size(); i++) {
                                    List<ChangeDateTravelModel> ticketImageList = connectChangeDateList.get(i).getTicketImageList();
                                    for (int j = 0; j < ticketImageList.size(); j++) {
                                        ChangeDateTravelModel model = ticketImageList.get(j);
                                        for (int k = 0; k < model.getTicketCouponList().size(); k++) {
                                            // The view is cast to Context for each conversion, so
                                            // the view implementation must be a Context, or this
                                            // throws ClassCastException.
                                            model.getTicketCouponList().get(k).convert((Context) view);
                                        }
                                    }
                                }
                                view.showConnectPersons(connectChangeDateList);
                            } else {
                                // jsonObject is reassigned to the nested msg object, so the lines
                                // below read ticketImageList relative to msg.
                                jsonObject = jsonObject.optJSONObject("msg");
                                List<ChangeDateTravelModel> changeDateTravelModelList = JsonUtils.parseArrayList(jsonObject.optString("ticketImageList"), ChangeDateTravelModel.class);
                                for (int m = 0; m < changeDateTravelModelList.size(); m++) {
                                    ChangeDateTravelModel changeDateTravelModel = changeDateTravelModelList.get(m);
                                    for (int k = 0; k < changeDateTravelModel.getTicketCouponList().size(); k++) {
                                        changeDateTravelModel.getTicketCouponList().get(k).convert((Context) view);
                                    }
                                }
                                view.showTravelModels(changeDateTravelModelList);
                            }
                        }
                    }
                }));
    }
}
