/*
 * Declares a paged refund-list loader taking a language, a version, a page number and a page size.
 */
package app.train;

import app.mvp.BasePresenter2;

public abstract class TrainRefundListPresenter extends BasePresenter2<TrainRefundListView> {
    public abstract void loadRefundList(String language, String version, int pageNumber, int pageSize);
}
