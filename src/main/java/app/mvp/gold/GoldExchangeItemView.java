/*
 * View callbacks for one GoldExchangeModel. One shows its detail, and the other shows its result
 * with an exchange token string.
 */
package app.mvp.gold;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.GoldExchangeModel;

public interface GoldExchangeItemView extends CommonView {
    void showItemDetail(GoldExchangeModel goldExchangeModel);

    void showItemResult(GoldExchangeModel goldExchangeModel, String exchangeToken);
}
