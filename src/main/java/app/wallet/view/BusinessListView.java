/*
 * View callbacks for a list of business stick models and for the detail of a single business.
 */
package app.wallet.view;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.wallet.BusinessDetailModel;
import com.zalnolia.talrarix.model.wallet.BusinessListStickModel;

import java.util.List;

public interface BusinessListView extends CommonView {

    void showBusinessList(List<BusinessListStickModel> dataList);

    void showBusinessDetail(BusinessDetailModel businessDetailModel);
}
