/*
 * Opens the check-in flow for one ticket coupon. It sends the query fields to the trip check. If
 * the reply carries a register number, the user goes to the order detail for that registration.
 * Otherwise the reservation page is tracked and booking starts, either at once or after an
 * introduction screen. queryKvFromTravel turns a travel entry into such a query, and chooseSeat
 * runs the confirm action directly unless the session qualifies for the seat dialog.
 */
package app.talvirix;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.service.Action;
import app.text.OrderHelper;
import app.user.UserSession;

import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.special_serivce.KvCheckQryModel;
import com.zalnolia.talrarix.model.special_serivce.TalviRixModel;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceIntroduceActivity;
import com.zalnolia.talrarix.travelservice.checkin_choseseat.dialog.KvSeatSelectDialog;
import com.zalnolia.talrarix.travelservice.kvcheckin.activity.KvCheckInBookActivity;

import java.util.HashMap;
import java.util.Map;

import seat.KvSeatTracker;

public class TalviRixHelper {

    public static void openKvCheckIn(AppCompatActivity activity, KvCheckQryModel checkQryModel, boolean supportShowIntroduce) {
        Map<String, Object> params = new HashMap<>();
        // Text fields pass through emptyIfBlank, but the VIP card value is sent unchanged.
        params.put("ticketNumber", TextHelper.emptyIfBlank(checkQryModel.getTicketNumber()));
        params.put("couponNum", TextHelper.emptyIfBlank(checkQryModel.getCouponNum()));
        params.put("org", TextHelper.emptyIfBlank(checkQryModel.getOrg()));
        params.put("dst", TextHelper.emptyIfBlank(checkQryModel.getDst()));
        params.put("couponStatus", TextHelper.emptyIfBlank(checkQryModel.getCouponStatus()));
        params.put("kvVipcard", checkQryModel.getKvVipcard());
        ServiceApi.getInstance().checkKvOrderTrip(activity, params, new BaseErrorObserver<TalviRixModel>(true, true) {
            @Override
            public void onSuccess(TalviRixModel talviRixModel) {
                // A non-empty register number leads to order detail instead of booking, and none
                // of the booking steps below run.
                if (StringUtils.isNotEmpty(talviRixModel.getRegisterNumber())) {
                    OrderExtraModel extra = new OrderExtraModel();
                    // The same type value, 34, is passed to the introduction screen below.
                    extra.setREGISTER_TYPE(34);
                    extra.setREGISTER_NUMBER(talviRixModel.getRegisterNumber());
                    OrderHelper.startOrderDetail(activity, extra);
                } else {
                    KvSeatTracker.trackReservationPage(activity, checkQryModel, talviRixModel);
                    // Booking is wrapped as an action so that it can run now or later, when the
                    // introduction screen calls it back.
                    Action action = () -> startBooking(activity, checkQryModel, talviRixModel);
                    if (supportShowIntroduce) {
                        TravelServiceIntroduceActivity.startWithCallback(activity, 34, action);
                    } else {
                        action.run();
                    }
                }
            }
        });
    }

    private static void startBooking(AppCompatActivity activity, KvCheckQryModel checkQryModel, TalviRixModel talviRixModel){
        KvCheckInBookActivity.start(activity, checkQryModel, talviRixModel);
    }

    public static void queryKvFromTravel(AppCompatActivity activity, TravelModel travel) {
        KvCheckQryModel checkQry = new KvCheckQryModel();
        checkQry.setSourceFlag("KV_TRAVEL_LIST");
        checkQry.setTicketNumber(travel.getTicketNumber());
        checkQry.setCouponNum(travel.getCouponnumber());
        checkQry.setCouponStatus(travel.getCouponstatus());
        // Origin and destination come from the airport names, not codes, and the agent id is
        // always empty.
        checkQry.setOrg(travel.getDepartureairportname());
        checkQry.setDst(travel.getArrivalairportname());
        checkQry.setKvVipcard(UserSession.getZiYinNo());
        checkQry.setAgentkvId("");
        // This path always allows the introduction screen before booking.
        openKvCheckIn(activity, checkQry, true);
    }

    public static void chooseSeat(AppCompatActivity activity, Action confirm, Action cancel) {
        // This check uses app.common.UserSession, not the app.user.UserSession imported above. In
        // the else branch confirm runs at once and cancel is never called.
        if (app.common.UserSession.isKV()){
            KvSeatSelectDialog.showDialog(activity, confirm, cancel);
        }else{
            confirm.run();
        }
    }
}
