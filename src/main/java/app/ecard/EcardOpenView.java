package app.ecard;

import app.mvp.CommonView;

/**
 * MVP view contract with a single no-argument open callback.
 */
public interface EcardOpenView extends CommonView {
    void showEcardOpened();
}
