/*
 * Binds BaseRequestPresenter to CommonView and adds no members.
 */
package app.upgrade3;

import app.mvp.CommonView;
import app.network.rx.BaseRequestPresenter;

public class UpgradeDefaultPresenter extends BaseRequestPresenter<CommonView> {

}
