/*
 * Marker view for the upgrade screen that adds nothing to CommonView.
 */
package app.upgrade;

import app.mvp.CommonView;

public interface UpgradeView extends CommonView {
}
