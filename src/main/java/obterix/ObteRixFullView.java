/*
 * View contract for a flight screen. It has callbacks for flight lists passed as key-value maps,
 * stopovers and details of one flight bean, airline companies, followed flights, and a paged list
 * with a count, plus loading and empty states.
 */
package obterix;

import app.mvp.CommonView;

import com.talrarix.base.model.common.CompanyModel;
import com.zalnolia.talrarix.model.ObteRixModel;

import java.util.List;
import java.util.Map;

public interface ObteRixFullView extends CommonView{

    void showFlightList2(List<Map<String, Object>> list);

    void showStopovers(ObteRixModel.ObteRixBean dynamicsBean, List<Map<String, Object>> list);

    void showFlightDetail(ObteRixModel.ObteRixBean dynamicsBean);

    void showCompanies(List<CompanyModel> list);

    void showLoading5();

    void showNoData();

    void showFollowedFlights(List<Map<String, Object>> list);

    void showFlightPage(int count, List<ObteRixModel.ObteRixBean> list);
}
