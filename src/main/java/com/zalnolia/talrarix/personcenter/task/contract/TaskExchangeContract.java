package com.zalnolia.talrarix.personcenter.task.contract;

import app.mvp.CommonView;

/**
 * Exchange detail contract: the screen is told once a product is exchanged.
 */
public interface TaskExchangeContract {

    interface TaskExchangeView extends CommonView {
        void onExchangeSuccess();
    }
}
