/*
 * MVP view contract that receives one ECardActiviteModel result.
 */
package app.ecard;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.ecard.ECardActiviteModel;

public interface ECardActivateView extends CommonView {
    void showActivateResult(ECardActiviteModel model);
}
