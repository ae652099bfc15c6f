/*
 * View contract that receives page components as key-value maps, or an error code and message on
 * failure.
 */
package obterix;

import app.mvp.CommonView;

import java.util.List;
import java.util.Map;

public interface ObteRixPageView extends CommonView {

    void showPage(List<Map<String, Object>> pageComponents);

    void onPageFailed(int errorCode, String errorMessage);

}
