/*
 * View contract for selecting accompanying travellers; it receives their model for display.
 */
package quavizo;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.AccompanierModel;

public interface AccompanierSelectView extends CommonView {
    /**
     * 显示同行人
     */
    void showAccompanierList(AccompanierModel accompanierModel);
}
