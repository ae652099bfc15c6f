/*
 * Finishes a cabin selection once the user accepts the double-seat prompt that
 * ChangeDateFlightObserver shows. On confirm it parses the flight response the observer received.
 * When that response holds exactly one flight, it writes that flight and its taxes into the
 * observer's current coupon and tells the view. Cancel leaves the coupon untouched.
 */
package app.ticket.changedate;

import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.model.changedate.ChangeDateFlightModel;

import org.json.JSONObject;

class CabinSelectDialogListener implements DialogConfirmFragment.ConfirmListener {
    private final ChangeDateFlightObserver observer;
    private final JSONObject jsonObject;

    CabinSelectDialogListener(ChangeDateFlightObserver observer, JSONObject jsonObject) {
        this.observer = observer;
        this.jsonObject = jsonObject;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void onConfirm() {
        ChangeDateFlightModel changeDateFlightModel = JsonUtils.parseObject(this.jsonObject.optString("msg"), ChangeDateFlightModel.class);
        // A missing flight list, or any count other than one, ends the confirm silently, with no
        // model change and no view call. The map, model, index and presenter come from the
        // observer's package-visible fields, so the update lands on the trip the request was made
        // for.
        if (changeDateFlightModel.getFlightInfomationList() != null && changeDateFlightModel.getFlightInfomationList().size() == 1) {
            String continueMsg = ObjectUtils.toSafeString(this.observer.map.get("ifContinueMsg"));
            this.observer.model.getTicketCouponList().get(this.observer.index).setSelectCabin(true);
            this.observer.model.getTicketCouponList().get(this.observer.index).setFlightInfomationListBean(changeDateFlightModel.getFlightInfomationList().get(0));
            this.observer.model.getTicketCouponList().get(this.observer.index).setTaxesFeesListBean(changeDateFlightModel.getTaxesFeesList());
            this.observer.presenter.getView().onCabinSelected(this.observer.index, this.observer.model, continueMsg);
        }
    }
}
