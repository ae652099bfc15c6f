/*
 * View contract that adds one callback for showing an accompanier model.
 */
package quavizo;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.AccompanierModel;

public interface AccompanierView extends CommonView {

    /**
     * 同行人
     */
    void showAccompanier(AccompanierModel accompanierModel);
}
