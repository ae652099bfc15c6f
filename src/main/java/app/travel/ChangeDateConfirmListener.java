/*
 * Runs the deferred half of a change-date flight selection once the user confirms the prompt that
 * ChangeDateSubscriber raises for a non-blank doubleSeatMsg. onConfirm parses the saved response's
 * "msg". Only when exactly one flight is listed does it mark the subscriber's coupon at its index
 * as cabin-selected, attach that flight and its taxes and fees, and show the change-date screen
 * with the subscriber's "ifContinueMsg". With zero or several flights, or on cancel, nothing
 * changes.
 */
package app.travel;

import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.changedate.ChangeDateFlightModel;

import org.json.JSONObject;

class ChangeDateConfirmListener implements DialogConfirmFragment.ConfirmListener {
    final ChangeDateSubscriber subscriber;
    final JSONObject response;

    ChangeDateConfirmListener(ChangeDateSubscriber subscriber, JSONObject response) {
        this.subscriber = subscriber;
        this.response = response;
    }

    @Override
    public void onConfirm() {
        ChangeDateFlightModel flightModel = JsonUtils.parseObject(response.optString("msg"), ChangeDateFlightModel.class);
        if (flightModel.getFlightInfomationList() != null && flightModel.getFlightInfomationList().size() == 1) {
            String ifContinueMsg = StringUtils2.toSafeString(subscriber.map.get("ifContinueMsg"));
            subscriber.model.getTicketCouponList().get(subscriber.index).setSelectCabin(true);
            subscriber.model.getTicketCouponList().get(subscriber.index).setFlightInfomationListBean(flightModel.getFlightInfomationList().get(0));
            subscriber.model.getTicketCouponList().get(subscriber.index).setTaxesFeesListBean(flightModel.getTaxesFeesList());// 机建费燃油费
            subscriber.presenter.getView().showChangeDateTravel(subscriber.index, subscriber.model, ifContinueMsg);
        }
    }

    @Override
    public void cancel() {
    }
}
