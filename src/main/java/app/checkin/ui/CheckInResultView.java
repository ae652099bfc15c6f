/*
 * Callbacks the check-in result list implements; several calls carry a group position and a child
 * position that locate one passenger row within a grouped list.
 */
package app.checkin.ui;

import app.mvp.CommonView;
import com.talrarix.base.model.checkin.CheckInBPModel;
import com.talrarix.base.model.checkin.CheckInResultModel;

/**
 * 值机结果列表
 */
public interface CheckInResultView extends CommonView {

    /**
     * 取消值机失败，code 为服务端返回码
     */
    void showCheckInResult(CheckInResultModel data, String code);

    void showBoardingPassResult(CheckInBPModel data, String isEdi, int groupPosition, int childPosition);

    /**
     * 取消值机成功
     */
    void showResultDetails(CheckInResultModel model, int groupPosition, int childPosition);

    /**
     * Errors identify the passenger by name, document number and flight number rather than by list
     * position.
     */
    void showResultError(String name, String certNo, String flightNum);

    void showResultEmpty();

    void updateResultProgress(int groupPosition, int childPosition);
}
