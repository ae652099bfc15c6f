/*
 * Abstract presenter typed to GoldExchangeItemView with a single operation that acts on one
 * GoldExchangeModel.
 */
package app.mvp.gold;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.GoldExchangeModel;

public abstract class GoldExchangeItemPresenter extends BasePresenter2<GoldExchangeItemView> {
    public abstract void exchangeItem(GoldExchangeModel goldExchangeModel);
}
