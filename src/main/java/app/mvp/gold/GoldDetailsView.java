/*
 * View callback that receives a GoldGetDetailsListModel with its page number and page size.
 */
package app.mvp.gold;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.GoldGetDetailsListModel;

public interface GoldDetailsView extends CommonView {
    void showDetails(GoldGetDetailsListModel data, int pageNo, int pageSize);
}
