/*
 * View contract that receives one info record as a key-value map.
 */
package talvevio.view;

import java.util.Map;

import app.mvp.CommonView;

public interface TalveVioInfoView extends CommonView{
    void showInfo(Map<String, Object> data);
}
