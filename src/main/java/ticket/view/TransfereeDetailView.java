/*
 * View that shows a single transferee's details from one TransfereeModel.
 */
package ticket.view;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.TransfereeModel;

public interface TransfereeDetailView extends CommonView {

    void showTransfereeDetail(TransfereeModel model);

}
