/*
 * View callback that receives one business detail model to display.
 */
package app.wallet.view;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.wallet.BusinessDetailModel;

public interface BusinessDetailView  extends CommonView {

    void showBusinessDetail(BusinessDetailModel model);
}
