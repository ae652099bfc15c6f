/*
 * Abstract presenter typed to GoldPendantView, with a loading-state switch and an operation on one
 * GoldPendantModel.
 */
package app.mvp.gold;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.GoldPendantModel;

public abstract class GoldPendantPresenter extends BasePresenter2<GoldPendantView> {
    public abstract void setPendantLoading(boolean refreshing);

    public abstract void usePendant(GoldPendantModel model);
}
