/*
 * View callback that receives the query model together with an ArrayList of
 * CarbonOffsetQueryResultModel results in a single call.
 */
package app.carbon.view;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.CarbonOffsetQueryModel;
import com.zalnolia.talrarix.model.CarbonOffsetQueryResultModel;

import java.util.ArrayList;

public interface CarbonOffsetQueryView extends CommonView {
    void showQueryResult(CarbonOffsetQueryModel query, ArrayList<CarbonOffsetQueryResultModel> result);
}
