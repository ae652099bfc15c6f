package com.zalnolia.talrarix.checkin.contract.view;

import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;

import java.util.List;

import app.mvp.CommonView;

/**
 * 值机添加同行人
 */
public interface CheckInView extends CommonView {

    /**
     * 可添加的同行人，每组为一位同行人在各航段的记录
     */
    void showPassengerList(List<List<CheckInPersonModel>> list);

    /**
     * 按姓名和证件号查询到的同行人
     */
    void onPersonConfirmed(List<CheckInPersonModel> checkInPersonModels);

    /**
     * 没有可选的同行人，只显示输入表单
     */
    void showContent();
}
