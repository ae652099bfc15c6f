package app.upgrade4;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.DrateVelNoModel;

/**
 * MVP view contract receiving a single DrateVelNoModel.
 */
public interface DrateVelView extends CommonView {
    void showDrateVel(DrateVelNoModel model);
}
