/*
 * Abstract presenter for a TransfereeItemView: it handles deleting an item, showing a selection,
 * and binding a credential's title and text into a recycler holder row.
 */
package app.transferee2;

import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.TransfereeModel;

import app.mvp.BasePresenter2;

public abstract class TransfereeItemPresenter extends BasePresenter2<TransfereeItemView> {

    public abstract void onDelete(TransfereeModel model);

    public abstract void bindCredential(String title, String viewText, TransfereeModel.CredentialInfo info, RecyclerHolder holder);

    public abstract void showSelected(TransfereeModel model);
}
