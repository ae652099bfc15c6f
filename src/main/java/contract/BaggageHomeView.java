package contract;

import app.mvp.CommonView;
import com.zalnolia.talrarix.model.baggage_home.FlightItemModel;

import java.util.ArrayList;

/**
 * 行李到家查询页
 */
public interface BaggageHomeView extends CommonView {

    /**
     * 可办理的航班（机场）列表
     */
    void setFlightItems(ArrayList<FlightItemModel> flightItems);

    /**
     * 航班到达时间，查询失败时为空
     */
    void showFlightArriveTime(String flightArriveTime);
}
