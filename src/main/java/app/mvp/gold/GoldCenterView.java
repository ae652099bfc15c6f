/*
 * Display callbacks extending CommonView. Three take a GoldCenterModel, one of them with an
 * animation flag, and one takes a VelvoLinModel task.
 */
package app.mvp.gold;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.GoldCenterModel;
import com.zalnolia.talrarix.model.VelvoLinModel;

public interface GoldCenterView extends CommonView {
    void showCenterInfo(GoldCenterModel goldCenterModel);

    void showCenterStatus(GoldCenterModel goldCenterModel);

    void showCenter(GoldCenterModel goldCenterModel, boolean animation);

    void showTaskResult(VelvoLinModel task);
}
