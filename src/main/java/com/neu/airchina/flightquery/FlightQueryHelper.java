package com.neu.airchina.flightquery;

import android.content.Context;
import android.os.Handler;

import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.travel.TravelUtils;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.Map;

import org.json.JSONObject;

/**
 * 航班动态查询：params 为 date、companyCode、flightNO。查到时把 resp 的 scheduledFlightDetail
 * 作为 successWhat 发给 handler，其他情况发 failWhat。
 */
public class FlightQueryHelper {

    public static void queryFlight(Context context, final Handler handler, Map<String, Object> params,
                                   final int successWhat, final int failWhat) {
        WlRequestHelper.request("ACElveLix", "qryFiFlightDetail", new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse response) {
                JSONObject resp = response.getResponseJSON().optJSONObject("resp");
                JSONObject flight = resp == null ? null : resp.optJSONObject("scheduledFlightDetail");
                if (resp != null && AppConstants.SUCCESS_CODE.equals(resp.optString("code")) && flight != null) {
                    handler.obtainMessage(successWhat, flight).sendToTarget();
                } else {
                    handler.sendEmptyMessage(failWhat);
                }
            }

            @Override
            public void onFailure(WLFailResponse response) {
                handler.sendEmptyMessage(failWhat);
            }
        }, TravelUtils.LanguageUtil.getLanguage(), params);
    }
}
