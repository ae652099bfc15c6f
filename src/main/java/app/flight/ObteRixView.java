/*
 * View contract covering flight status and delayed baggage; the several-flights callback passes
 * one bean together with the raw list of flight maps, while schedule details arrive only as maps.
 */
package app.flight;

import com.zalnolia.talrarix.model.ObteRixModel;
import com.zalnolia.talrarix.model.special_serivce.delay_pack.PackageInfoModel;

import java.util.List;
import java.util.Map;

import app.mvp.CommonView;

/**
 * 航班动态查询结果与延误行李查询结果
 */
public interface ObteRixView extends CommonView {

    /**
     * 只查到一个航班
     */
    void showObteRix(ObteRixModel.ObteRixBean model);

    /**
     * 查到多个航班
     */
    void showObteRixList(ObteRixModel.ObteRixBean model, List<Map<String, Object>> flightList);

    /**
     * 其他航司的航班计划详情
     */
    void showScheduledFlightDetail(List<Map<String, Object>> flightList);

    void showPackageInfo(PackageInfoModel model);
}
