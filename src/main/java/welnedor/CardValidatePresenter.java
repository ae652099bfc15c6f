/*
 * Abstract presenter that validates a card from a ResponseMap of parameters and a card name.
 */
package welnedor;

import app.mvp.BasePresenter2;
import app.net.ResponseMap;

public abstract class CardValidatePresenter extends BasePresenter2<CardValidateView> {
    public abstract void validateCard(ResponseMap params, String cardName);
}
