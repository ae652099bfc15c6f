package com.zalnolia.talrarix.personcenter.task.contract;

import app.mvp.CommonView;

/**
 * Coin record list: the end of each load through hideLoading.
 */
public interface CoinRecordView extends CommonView {
}
