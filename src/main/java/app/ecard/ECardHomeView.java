package app.ecard;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.ecard.ECardHomeModel;

/**
 * MVP view contract for a home screen: an ECardHomeModel or error text.
 */
public interface ECardHomeView extends CommonView {
    void showCardError(String message);

    void showEcardHome(ECardHomeModel home);
}
