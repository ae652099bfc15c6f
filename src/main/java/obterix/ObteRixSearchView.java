/*
 * View contract that receives a search result list of maps with a boolean flag, or an error
 * message.
 */
package obterix;

import app.mvp.CommonView;

import java.util.List;
import java.util.Map;

public interface ObteRixSearchView extends CommonView {

    void showObteRixList(List<Map<String, Object>> list, boolean is104);

    void showErrorMessage(String error);
}
