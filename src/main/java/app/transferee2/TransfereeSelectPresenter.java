/*
 * Abstract presenter for a TransfereeListView that saves the selection and shows a newly added
 * transferee.
 */
package app.transferee2;

import com.zalnolia.talrarix.model.TransfereeModel;

import app.mvp.BasePresenter2;

public abstract class TransfereeSelectPresenter extends BasePresenter2<TransfereeListView> {

    public abstract void save();

    public abstract void showAddedTransferee(TransfereeModel transferee);
}
