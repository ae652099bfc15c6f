/*
 * View callback taking the register number and whether check-in is needed.
 */
package kvview;

import app.mvp.CommonView;

/**
 * KV 值机登记
 */
public interface KvCheckInBookView extends CommonView {

    void showSuccess(String registerNumber, boolean needCheckIn);
}
