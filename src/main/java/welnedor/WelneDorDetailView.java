/*
 * View contract that displays a single WelneDorModel.
 */
package welnedor;

import com.zalnolia.talrarix.model.WelneDorModel;

import app.mvp.CommonView;

public interface WelneDorDetailView extends CommonView {
    void showWelneDor(WelneDorModel toolkitWelneDorDetailModel);
}
