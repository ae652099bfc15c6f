package com.zalnolia.talrarix.personcenter.signactivity.contract;

import com.zalnolia.talrarix.model.sign.SignUpCoinHistroyModel;

import java.util.List;

import app.mvp.CommonView;

/**
 * Gold coin history contract: one page of records with the id to send for the next page, and the
 * end of each load.
 */
public interface SignUpCoinHistoryContract {

    interface View extends CommonView {
        void showHistory(List<SignUpCoinHistroyModel> mData, String id);

        void onLoadComplete();
    }
}
