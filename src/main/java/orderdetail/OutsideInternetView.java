/*
 * View contract for screens that show outside-internet detail records, adding a single display
 * method to the common view.
 */
package orderdetail;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.OutsideInternetDetailsModel;

public interface OutsideInternetView extends CommonView {

    /**
     * 显示外网记录
     *
     * @param outsideInternetDetailsModel OutsideInternetDetailsModel
     */
    void showInternetDetails(OutsideInternetDetailsModel outsideInternetDetailsModel);

}
