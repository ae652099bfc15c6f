/*
 * Abstract presenter contract for loading a page of transferees by id, page number, page size and
 * an isItem flag.
 */
package transferee;

import app.mvp.BasePresenter2;

public abstract class TransfereeListPresenter extends BasePresenter2<TransfereeListView> {
    public abstract void loadTransferees(String transfereeId, int pageNum, int pageSize,boolean isItem);
}
