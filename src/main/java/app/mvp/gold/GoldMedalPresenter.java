/*
 * Abstract presenter typed to GoldMedalView, with a loading-state switch and an operation on one
 * GoldMedalModel.
 */
package app.mvp.gold;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.GoldMedalModel;

public abstract class GoldMedalPresenter extends BasePresenter2<GoldMedalView> {
    public abstract void setMedalLoading(boolean refreshing);

    public abstract void receiveMedal(GoldMedalModel goldMedalModel);
}
