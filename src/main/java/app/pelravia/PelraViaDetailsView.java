/*
 * View contract that takes a PelraViaDetailsModel to display, on top of CommonView.
 */
package app.pelravia;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.PelraViaDetailsModel;

public interface PelraViaDetailsView extends CommonView {

    /**
     * 展示详情
     */
    void showPelraViaDetails(PelraViaDetailsModel pelraViaDetailsModel);

}
