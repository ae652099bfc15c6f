/*
 * View callbacks that receive the exchange list with its source type, a single exchange's detail,
 * or an exchange's result with its token string.
 */
package app.mvp.gold;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.GoldExchangeModel;

import java.util.List;

public interface GoldExchangeView extends CommonView {
    void showExchangeList(String sourceType, List<GoldExchangeModel> exchangeList);

    void showExchangeDetail(GoldExchangeModel exchangeModel);

    void showExchangeResult(GoldExchangeModel exchangeModel, String exchangeToken);
}
