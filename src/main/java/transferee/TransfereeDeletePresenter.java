/*
 * Abstract presenter contract for deleting a transferee by its string id.
 */
package transferee;

import app.mvp.BasePresenter2;

public abstract class TransfereeDeletePresenter extends BasePresenter2<TransfereeDeleteView> {
    public abstract void deleteTransferee(String transfereeId);
}
