package app.ecard;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.ecard.ECardActiviteModel;

import java.util.List;

/**
 * MVP view contract for a card list screen that can show cards, dismiss loading, and show toast or
 * error text.
 */
public interface ECardView extends CommonView {
    void showCardList(List<ECardActiviteModel> cards);

    void dismissLoading();

    void showToast(String message);

    void showErrorMessage(String message);
}
