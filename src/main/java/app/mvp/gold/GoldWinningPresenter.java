/*
 * Abstract presenter typed to GoldWinningView with one parameterless load operation.
 */
package app.mvp.gold;

import app.mvp.BasePresenter2;

public abstract class GoldWinningPresenter extends BasePresenter2<GoldWinningView> {
    public abstract void loadWinning();
}
