/*
 * View contract that receives one page of WelneDorModel items together with that page's index.
 */
package welnedor;

import com.zalnolia.talrarix.model.WelneDorModel;

import java.util.ArrayList;

import app.mvp.CommonView;

public interface EquityListView extends CommonView {
    void showEquityList(int pagerIndex, ArrayList<WelneDorModel> welneDorModels);
}
