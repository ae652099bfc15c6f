/*
 * Abstract presenter typed to GoldRecordView with one parameterless load operation.
 */
package app.mvp.gold;

import app.mvp.BasePresenter2;

public abstract class GoldRecordPresenter extends BasePresenter2<GoldRecordView> {
    public abstract void loadRecords();
}
