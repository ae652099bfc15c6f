/*
 * This listener resumes cabin selection after the user accepts the double-seat message shown by
 * FlightInfoObserver. On confirm it parses the flight query result held in its JSON object. When
 * that result lists exactly one flight, it stores the flight and its taxes on the observer's
 * selected coupon and calls proceedToCabin with the ifContinueMsg from the observer's map;
 * otherwise nothing happens.
 */
package app.changedate2;

import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.changedate.ChangeDateFlightModel;

import org.json.JSONObject;

class ConfirmCallback implements DialogConfirmFragment.ConfirmListener {

	final FlightInfoObserver observer;
	final JSONObject object;

	ConfirmCallback(FlightInfoObserver observer, JSONObject object) {
		this.observer = observer;
		this.object = object;
	}

	@Override
	public void onConfirm() {
		// Parsing waits until the user confirms, so a dismissed dialog leaves the coupon
		// unchanged.
		ChangeDateFlightModel bean = JsonUtils.parseObject(object.optString("msg"), ChangeDateFlightModel.class);
		//用于查舱位的
		if (bean.getFlightInfomationList() != null && bean.getFlightInfomationList().size() == 1) {
			String ifContinueMsg = StringUtils2.toSafeString(observer.map.get("ifContinueMsg"));
			observer.model.getTicketCouponList().get(observer.index).setSelectCabin(true);
			//设置航班信息
			observer.model.getTicketCouponList().get(observer.index).setFlightInfomationListBean(bean.getFlightInfomationList().get(0));
			//设置税费
			observer.model.getTicketCouponList().get(observer.index).setTaxesFeesListBean(bean.getTaxesFeesList());
			ChangeDateFlow.proceedToCabin(observer.activity, observer.index, observer.model, ifContinueMsg);
		}
	}

	@Override
	public void cancel() {

	}
}
