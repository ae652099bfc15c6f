package app.ecard;

import app.mvp.CommonView;

/**
 * MVP view contract with a single no-argument refresh callback.
 */
public interface EcardRefreshView extends CommonView {
    void showRefreshDone();
}
