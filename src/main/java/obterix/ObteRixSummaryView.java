/*
 * View contract for list, detail and summary data, each passed as generic key-value maps, plus an
 * empty state.
 */
package obterix;

import app.mvp.CommonView;

import java.util.List;
import java.util.Map;

public interface ObteRixSummaryView extends CommonView {

    void showList(List<Map<String, Object>> list);

    void showEmptyState();

    void showDetail(Map<String, Object> detailModel);

    void showSummary(Map<String, Object> summaryModel);
}
