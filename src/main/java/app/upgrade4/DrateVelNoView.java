package app.upgrade4;

import app.mvp.CommonView;

/**
 * MVP view contract receiving a single ticket number string.
 */
public interface DrateVelNoView extends CommonView {
    void showDrateVelNo(String ticketNo);
}
