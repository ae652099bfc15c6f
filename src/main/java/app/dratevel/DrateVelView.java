/*
 * View contract that adds nothing beyond CommonView.
 */
package app.dratevel;

import app.mvp.CommonView;

public interface DrateVelView extends CommonView {
}
