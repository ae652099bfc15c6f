/*
 * Presenter contract whose convertToCarbon implementation reports to a
 * CarbonOffsetCertificateView.
 */
package app.carbon.view;

import app.mvp.BasePresenter2;

public abstract class CarbonOffsetCertificatePresenter extends BasePresenter2<CarbonOffsetCertificateView> {
    public abstract void convertToCarbon();
}
