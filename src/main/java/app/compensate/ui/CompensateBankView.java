/*
 * View contract through which a presenter hands the compensation bank model to the screen.
 */
package app.compensate.ui;

import com.zalnolia.talrarix.model.compensate.CompensateBankModel;

import app.mvp.CommonView;

public interface CompensateBankView extends CommonView {

    void showBank(CompensateBankModel banks);
}
