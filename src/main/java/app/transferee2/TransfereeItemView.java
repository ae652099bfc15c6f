/*
 * View contract for transferee items: an add-new action, a selection callback, and showing a
 * credential in a recycler holder.
 */
package app.transferee2;

import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.TransfereeModel;

import app.mvp.CommonView;

public interface TransfereeItemView extends CommonView {

    void onAddNew();

    void onSelected(TransfereeModel model);

    void showCredential(TransfereeModel.CredentialInfo info, RecyclerHolder holder);
}
