/*
 * View contract for companion-passenger screens. It receives the person list and a list of SMS
 * options.
 */
package app.refund4;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.common.SmsModel;
import com.zalnolia.talrarix.model.refund.RefundPersonModel;

import java.util.ArrayList;
import java.util.HashMap;

public interface RefundPersonView extends CommonView {

    /**
     * 获取同行人列表
     */
    void showPersons(ArrayList<RefundPersonModel> personModels);


    /**
     * Gets the request parameter map back together with the SmsModel list.
     */
    void showSmsList(HashMap<String, Object> jsonParam, ArrayList<SmsModel> smWayList);

}
