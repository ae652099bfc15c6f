/*
 * View that receives one TransfereeModel to show as a transferee.
 */
package ticket.view;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.TransfereeModel;

public interface TransfereeView extends CommonView {

    void showTransferee(TransfereeModel model);

}
