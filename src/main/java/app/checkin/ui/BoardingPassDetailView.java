/*
 * A single callback hands the view a boarding-pass model to display.
 */
package app.checkin.ui;

import app.mvp.CommonView;
import com.talrarix.base.model.checkin.CheckInBPModel;

/**
 * 登机牌详情
 */
public interface BoardingPassDetailView extends CommonView {

    void showBoardingPass(CheckInBPModel model);
}
