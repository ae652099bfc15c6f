/*
 * Abstract presenter for WelneDorDetailView that loads the first card from a raw HashMap.
 */
package welnedor;

import java.util.HashMap;

import app.mvp.BasePresenter2;

public abstract class WelneDorParamsPresenter extends BasePresenter2<WelneDorDetailView> {
    public abstract void loadFirstCard(HashMap params);
}
