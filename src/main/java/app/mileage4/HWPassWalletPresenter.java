/*
 * Abstract presenter for a pass wallet screen; subclasses load the wallet from the given params.
 */
package app.mileage4;

import app.mvp.BasePresenter2;

import java.util.Map;

public abstract class HWPassWalletPresenter extends BasePresenter2<HWPassWalletView> {
    public abstract void loadPassWallet(Map<String, Object> params);
}
