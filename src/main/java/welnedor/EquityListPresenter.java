/*
 * Abstract paging presenter; loadPageWithFlag adds a show-progress flag to loadPage's page index
 * and page size.
 */
package welnedor;

import app.mvp.BasePresenter2;

public abstract class EquityListPresenter extends BasePresenter2<EquityListView> {
    public abstract void loadPage(int pageIndex, int pageSize);

    public abstract void loadPageWithFlag(int pageIndex, int pageSize, boolean showProgress);
}
