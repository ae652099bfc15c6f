/*
 * Empty subclass that inherits everything from UpgradeBasePresenter unchanged.
 */
package app.upgrade.presenter;

import app.dratevel.UpgradeBasePresenter;

public class DrateVelBasePresenter extends UpgradeBasePresenter {
}
