/*
 * Abstract presenter for GoldDetailsView with one load operation over a source type, a numeric
 * begin/end pair and a begin/end time pair.
 */
package app.mvp.gold;

import app.mvp.BasePresenter2;

public abstract class GoldDetailsPresenter extends BasePresenter2<GoldDetailsView> {

    public abstract void loadDetails(String sourceType, int beginNum, int endNum, String beginTime, String endTime);
}
