/*
 * View contract that receives one flight status list as key-value maps.
 */
package obterix;

import app.mvp.CommonView;

import java.util.List;
import java.util.Map;

public interface ObteRixTabView extends CommonView{

    void showFlightStatus(List<Map<String, Object>> list);

}
