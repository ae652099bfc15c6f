/*
 * Builds the request parameter maps for compensation calls by combining a compensation model with
 * the current user's details, which are read from UserSession at call time.
 * buildHistoryDetailParams uses only the first passenger and that passenger's first compensation
 * entry. It writes flight, ticket, contact and credential fields, plus a nested bankInfo map, into
 * a HashMap with operateFlag "1". buildCompensateParams turns every claimed entry of the model's
 * list into its own map with operateFlag "0". It then wraps those maps, together with flight,
 * ticket, session and bank data, in one chained ResponseMap.
 */
package app.compensate.util;

import app.net.ResponseMap;

import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.compensate.CompensateHisDetailModel;
import com.zalnolia.talrarix.model.compensate.CompensateInfoModel;
import com.zalnolia.talrarix.model.compensate.CompensateTypeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.user.UserSession;

public class CompensateRequestBuilder {

    /**
     * Requires compensatedPersonList, and that person's compensationInfoList, to each hold at
     * least one element, because get(0) throws on an empty list. Later persons and entries are
     * never read. When followTourConductor is true, compensationType is "3" whatever the entry's
     * type; otherwise the first entry's type is sent.
     */
    public static Map<String, Object> buildHistoryDetailParams(CompensateHisDetailModel model, boolean followTourConductor) {
        CompensateHisDetailModel.CompensatedPersonListBean bean = model.compensatedPersonList.get(0);
        CompensateTypeModel item = bean.compensationInfoList.get(0);
        Map<String, Object> params = new HashMap<>();
        String compensationType = followTourConductor ? "3" : item.type;
        UserInfo userInfo = UserSession.getUserInfo();
        params.put("memberNumber", userInfo.getZiYinNo());
        params.put("userId", userInfo.getUserId());
        params.put("compensationCode", model.compensationCode);
        params.put("flightNo", model.flightCode);
        params.put("flightDate", model.flightDate);
        params.put("ticketNo", bean.ticketCode);
        params.put("checkNo", bean.ticketCode);
        params.put("compensationType", compensationType);
        params.put("unitCost", model.unitCost);
        params.put("firstName", userInfo.getFirstName());
        params.put("lastName", userInfo.getLastName());
        params.put("phoneNumber", userInfo.getPhone());
        params.put("areaCode", userInfo.getAreaCode());
        params.put("operateFlag", "1");
        params.put("org", model.departureAirport);
        params.put("dst", model.arriveAirport);
        params.put("compensationReason", model.compensationReason);
        Map<String, Object> bankInfo = new HashMap<>();
        bankInfo.put("accountId", model.accountId);
        // The holder name is the Chinese surname followed by the given name, joined with no
        // separator. Only when that joined string is blank or null does it fall back to first name
        // plus last name, also unseparated.
        String nameCN = userInfo.getCNLastName() + userInfo.getCNFirstName();
        bankInfo.put("cardHostName", StringUtils2.isBlankOrNull(nameCN) ? userInfo.getFirstName() + userInfo.getLastName() : nameCN);
        params.put("bankInfo", bankInfo);
        params.put("memberCertNo", bean.credentialNum);
        params.put("certType", bean.credentialType);
        params.put("talrarixWalletFlag", model.talrarixWalletFlag);

        return params;
    }

    /**
     * The chained ResponseMap itself is returned as the map. An empty compensationList, or one
     * with no entry flagged "1", still returns the full request, with an empty compensationInfo
     * list.
     */
    public static Map<String, Object> buildCompensateParams(CompensateInfoModel model) {
        // compensation info
        List<ResponseMap> compensationInfoBeans = new ArrayList<>();
        for (CompensateInfoModel.CompensationListBean bean : model.compensationList) {
            if (!StringUtils.contentEquals2(bean.claimFlag, "1")) {
                continue;
            }
            ResponseMap responseMap = ResponseMap.empty().
                    putString("compensationCode", bean.compensationCode)
                    .putString("compensationReason", bean.compensationReason)
                    .putString("compensationReasonCode", bean.compensationReasonCode)
                    .putString("ifShowDescentFlag", bean.ifShowDescentFlag)
                    .putString("descentPriceDifference", bean.descentPriceDifference)
                    .putString("operateFlag", "0");
            // compensationType and unitCost are added together, and only when an option is
            // selected. A claimed entry without a selection is therefore sent without either key.
            CompensateTypeModel selectedItem = bean.selectCompensationInfo;
            if (selectedItem != null) {
                responseMap.putString("compensationType", selectedItem.type).putString("unitCost", bean.selectCompensationInfo.unitCost);
            }
            compensationInfoBeans.add(responseMap);
        }
        // Here the holder name comes from UserSession.getLocalizedName(). The ticket and
        // credential values below are read from the model itself rather than from a passenger
        // entry.
        ResponseMap bankInfo = ResponseMap.empty().putString("accountId", model.accountId)
                .putString("cardHostName", UserSession.getLocalizedName());
        return ResponseMap.empty()
                .putString("isTripRequest", model.isTripRequest)
                .putList("compensationInfo", compensationInfoBeans)
                .putString("memberNumber", UserSession.getZiYinNo())
                .putString("userId", UserSession.getUserId())
                .putString("flightNo", model.flightCode)
                .putString("flightDate", model.flightDate)
                .putString("ticketNo", model.ticketCode)
                .putString("checkNo", model.ticketCode)
                .putString("firstName", UserSession.getFirstName())
                .putString("lastName", UserSession.getLastName())
                .putString("phoneNumber", UserSession.getPhone())
                .putString("areaCode", UserSession.getAreaCode())
                .putString("org", model.departureAirport)
                .putString("dst", model.arriveAirport)
                .putString("tourClass", model.clazz)
                .putMap("bankInfo", bankInfo)
                .putString("memberCertNo", model.credentialNum)
                .putString("certType", model.credentialType)
                .putString("talrarixWalletFlag", model.talrarixWalletFlag)
                .putMap("tcnMapInfo", model.tcnMapInfo);
    }
}
