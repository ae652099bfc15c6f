/*
 * Fetches itinerary details and e-ticket images from the service, and renders per-service status
 * chips on the e-ticket. Both queries use a BaseErrorObserver whose onFailure runs the base
 * handling before passing the exception to the optional error callback. Before the caller sees a
 * ticket-image response, handleSameServicesImage collapses the timed-out service types into one
 * entry. bindServiceStatus maps a service's registerType, its status strings and a type letter to
 * a chip text, background and visibility.
 */
package ticket2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.service.Callback;
import app.user.UserSession;
import app.util.PriceFormatter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.travel.TicketImageBean;
import com.zalnolia.talrarix.model.travel.TravelDetailsModel;
import com.zalnolia.talrarix.model.travel.TravelDetailsQryModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.text.OrderHelper;

/**
 * 行程单&电子票
 */
public class TravelTicketHelper {


    /**
     * 查询行程单详情
     */
    public static void queryTravelDetails(AppCompatActivity activity, TravelDetailsQryModel qryModel,
                                          Callback<TravelDetailsModel> successCallback, Callback<GatewayException> errorCallback) {
        // The whole request body comes from qryModel.getQryMap(). A null success or error callback
        // is simply skipped.
        ServiceApi.getInstance().getTripDetailByParams(activity, qryModel.getQryMap(), new BaseErrorObserver<TravelDetailsModel>(true, true) {
            @Override
            public void onSuccess(TravelDetailsModel bean) {
                if (successCallback != null) successCallback.accept(bean);
            }

            @Override
            public void onFailure(GatewayException e) {
                // The base failure handling runs first, then the caller's error callback.
                super.onFailure(e);
                if (errorCallback != null) errorCallback.accept(e);
            }
        });
    }

    /**
     * 查询电子票详情
     */
    public static void queryTicketImages(AppCompatActivity activity, TravelDetailsQryModel travelModel,
                                         Callback<TicketImageBean> successCallback, Callback<GatewayException> errorCallback) {
        // Ticket fields from the query model pass through TextHelper.emptyIfBlank, while userId
        // and userLevel come straight from UserSession. The version parameter is the constant "6".
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserSession.getUserId());
        map.put("ticketNumber", TextHelper.emptyIfBlank(travelModel.ticketNumber));
        map.put("copunStatus", TextHelper.emptyIfBlank(travelModel.copunStatus));
        map.put("departName", TextHelper.emptyIfBlank(travelModel.departName));
        map.put("arrivalName", TextHelper.emptyIfBlank(travelModel.arrivalName));
        map.put("departDate", TextHelper.emptyIfBlank(travelModel.departDate));
        map.put("airlineCode", TextHelper.emptyIfBlank(travelModel.airlineCode));
        map.put("flightNumber", TextHelper.emptyIfBlank(travelModel.getFlightNum()));
        map.put("certType", TextHelper.emptyIfBlank(travelModel.certType));
        map.put("certId", TextHelper.emptyIfBlank(travelModel.certId));
        map.put("seatNo", TextHelper.emptyIfBlank(travelModel.seatNo));
        map.put("gate", TextHelper.emptyIfBlank(travelModel.gate));
        map.put("version", "6");
        map.put("couponNumber", TextHelper.emptyIfBlank(travelModel.couponNumber));
        map.put("userLevel", UserSession.getPrimaryTierName());
        map.put("pushFlag", TextHelper.emptyIfBlank(travelModel.pushFlag));
        map.put("ifKV", TextHelper.emptyIfBlank(UserSession.getIfKV()));
        map.put("ifKVAGENT", TextHelper.emptyIfBlank(UserSession.getIfKVAgent()));
        map.put("userLabel", StringUtils2.toSafeString(UserSession.getUserLabel()));
        ServiceApi.getInstance().getTicketImage(activity, map, new BaseErrorObserver<TicketImageBean>(true, true) {
            @Override
            public void onSuccess(TicketImageBean bean) {
                // 处理同类服务
                if (!handleSameServicesImage(bean)) {
                    // When the service list is null, neither callback runs, so the caller gets no
                    // notice of this response.
                    return;
                }
                if (successCallback != null) successCallback.accept(bean);
            }

            @Override
            public void onFailure(GatewayException e) {
                super.onFailure(e);
                if (errorCallback != null) errorCallback.accept(e);
            }
        });
    }

    /**
     * 合并同类服务，服务列表为空时返回false
     */
    private static boolean handleSameServicesImage(TicketImageBean response) {
        // Returns false only when the service list is null; an empty list still returns true. The
        // list is changed in place and walked with an Iterator so that entries can be removed
        // during the walk.
        List<TicketImageBean.ServiceListBean> list = response.getAllServiceList();
        if (list != null) {
            TicketImageBean.ServiceListBean serviceListBeanEqual15 = null;
            Iterator<TicketImageBean.ServiceListBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                TicketImageBean.ServiceListBean mServiceBean = iterator.next();

                // A type 53 entry takes the lounge flag of the first ticket image, which
                // bindServiceStatus later reads for type 53. This reads getRespBean() for every
                // type 53 entry.
                if (StringUtils.contentEquals2(mServiceBean.getRegisterType(), "53")
                        && ListUtils.isNotEmpty(response.getRespBean().getTicketImageList())) {
                    mServiceBean.setPloungeFlag(response.getRespBean().getTicketImageList().get(0).getPloungeFlag());
                }

                boolean isOutTime = StringUtils.contentEquals2(mServiceBean.getRegisterType(), "15")
                        || StringUtils.contentEquals2(mServiceBean.getRegisterType(), "30")
                        || StringUtils.contentEquals2(mServiceBean.getRegisterType(), "31")
                        || StringUtils.contentEquals2(mServiceBean.getRegisterType(), "35");
                // Types 15, 30, 31 and 35 are all removed, and one of them is kept. The first is
                // kept, and a later one replaces it only while the kept entry has an empty
                // registerStatus or service status. Example: 15 with empty statuses, then 30 and
                // 31 with both set: 30 replaces 15, and 31 is dropped.
                if (isOutTime) {
                    // 先赋值，后面有正常状态时候将替换该内容
                    if (serviceListBeanEqual15 == null) {
                        serviceListBeanEqual15 = mServiceBean;
                    } else if (StringUtils.hasEmpty(serviceListBeanEqual15.getRegisterStatus(), serviceListBeanEqual15.getService_STATUS())) {
                        serviceListBeanEqual15 = mServiceBean;
                    }
                    // 验证过的删除，防止过期的和正常的一起显示
                    iterator.remove();
                }
            }

            if (serviceListBeanEqual15 != null) {
                // The kept entry is appended with its registerType rewritten to "15". So at most
                // one such entry remains, it is last, and it displays as type 15 whatever its
                // original type.
                serviceListBeanEqual15.setRegisterType("15");
                list.add(serviceListBeanEqual15);
            }
            return true;
        }
        return false;
    }


    /**
     * 电子票显示服务状态
     */
    public static void bindServiceStatus(TextView textView, TicketImageBean.ServiceListBean item, String type) {
        // A null item or blank registerType hides the chip.
        if (item == null || TextHelper.isBlankOrNull(item.getRegisterType())) {
            textView.setVisibility(View.GONE);
            return;
        }

        int registerType = PriceFormatter.parseIntFromString(item.getRegisterType());

        // Order matters: type 86 with type "C" is tested before the general 86 branch, so for "C"
        // the status is ignored and the common_tips_g chip is shown.
        if (86 == registerType && "C".equals(type)) {
            textView.setText(textView.getContext().getString(R.string.common_tips_g));
            textView.setBackgroundResource(R.drawable.travel_chip_shape);
            textView.setVisibility(View.VISIBLE);
        } else if (86 == registerType || 3 == registerType || 4 == registerType || 29 == registerType || 14 == registerType) {
            if ("1".equals(item.getRegisterStatus())) {
                textView.setText(R.string.common_service_status_new);
                textView.setBackgroundResource(R.drawable.travel_chip_shape_new);
                textView.setVisibility(View.VISIBLE);
            } else if ("3".equals(item.getRegisterStatus())) {
                if (86 == registerType) {
                    textView.setText(R.string.common_service_status_noshow);
                } else {
                    textView.setText(R.string.consure_b53);
                }
                textView.setBackgroundResource(R.drawable.travel_chip_shape);
                textView.setVisibility(View.VISIBLE);
            } else if ("2".equals(item.getRegisterStatus())) {
                textView.setText(R.string.process_queryscdetail_title_next);
                textView.setBackgroundResource(R.drawable.travel_chip_shape_course);
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        } else if (36 == registerType) {
            if (StringUtils.contentEquals2(item.getRegisterStatus(), "1")) {
                textView.setText(R.string.common_service_status_new);
                textView.setBackgroundResource(R.drawable.travel_chip_shape_new);
                textView.setVisibility(View.VISIBLE);
            } else if (StringUtils.equalsAny(item.getRegisterStatus(), "2", "13")) {
                textView.setText(R.string.user_refundhistory_underway);
                textView.setBackgroundResource(R.drawable.travel_chip_shape_course);
                textView.setVisibility(View.VISIBLE);
            } else if (StringUtils.contentEquals2(item.getRegisterStatus(), "3")) {
                textView.setText(R.string.ticket_service_status_succeed);
                textView.setBackgroundResource(R.drawable.travel_chip_shape);
                textView.setVisibility(View.VISIBLE);
            } else if (StringUtils.contentEquals2(item.getRegisterStatus(), "4")) {
                textView.setText(R.string.common_fail);
                textView.setBackgroundResource(R.drawable.travel_chip_shape_new);
                textView.setVisibility(View.VISIBLE);
            } else if (StringUtils.contentEquals2(item.getRegisterStatus(), "6")) {
                textView.setText(R.string.ticket_service_status_cancellation);
                textView.setBackgroundResource(R.drawable.travel_chip_letter_g);
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        } else if (OrderHelper.isGroupFourType(registerType)) {
            if (StringUtils.equalsAny(item.getService_STATUS(), "1", "2", "3")) {
                textView.setText(R.string.ticket_service_status_succeed_app);
                textView.setBackgroundResource(R.drawable.travel_chip_shape);
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        } else if (OrderHelper.isGroupThreeType(registerType)) {
            if (StringUtils.contentEquals2(item.getService_STATUS(), "13")) {
                textView.setText(R.string.consure_b53);
                textView.setBackgroundResource(R.drawable.travel_chip_shape);
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        } else if (98 == registerType && "C".equals(type)) {
            textView.setText(textView.getContext().getString(R.string.common_tips_g));
            textView.setBackgroundResource(R.drawable.travel_chip_shape);
            textView.setVisibility(View.VISIBLE);
        } else if (53 == registerType) {
            // The lounge flag copied in handleSameServicesImage decides here: "2" or "4" shows
            // consure_b53, "3" shows the new chip, and anything else hides it.
            if (StringUtils.equalsAny(item.getPloungeFlag(), "2", "4")) {
                textView.setText(R.string.consure_b53);
                textView.setBackgroundResource(R.drawable.travel_chip_shape);
                textView.setVisibility(View.VISIBLE);
            } else if (StringUtils.contentEquals2(item.getPloungeFlag(), "3")) {
                textView.setText(R.string.common_service_status_new);
                textView.setBackgroundResource(R.drawable.travel_chip_shape_new);
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        } else {
            // Every path sets visibility explicitly, so this call alone decides whether the chip
            // is shown.
            textView.setVisibility(View.GONE);
        }
    }
}
