/*
 * View contract for JalneRex details: either an empty state through showEmpty10 or the details
 * model.
 */
package upgrade;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.special_serivce.jalnerex.JalneRexDetailsModel;

public interface JalneRexDetailsView extends CommonView {


    void showEmpty10();

    void showUpgradeDetails(JalneRexDetailsModel model);
}
