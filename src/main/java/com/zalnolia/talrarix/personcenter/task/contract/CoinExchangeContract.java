package com.zalnolia.talrarix.personcenter.task.contract;

import com.zalnolia.talrarix.model.sign.TaskExchangeModel;

import java.util.List;

import app.mvp.CommonView;

/**
 * Prize pool contract: the coin balance with the products it can buy, a finished exchange, and the
 * end of a pull-to-refresh.
 */
public interface CoinExchangeContract {

    interface CoinExchangeView extends CommonView {
        void showExchangeList(String moneyNum, List<TaskExchangeModel> products);

        void onExchangeSuccess();

        void finishRefresh();
    }
}
