/*
 * Presenter contract for a CarbonOffsetView with two separate loaders, one for achievements and
 * one for certificates.
 */
package app.carbon.view;

import app.mvp.BasePresenter2;

public abstract class CarbonOffsetPresenter extends BasePresenter2<CarbonOffsetView> {
    public abstract void loadAchievement();
    public abstract void loadCertificates();

}
