/*
 * Marker view for SnapInformTypePresenter that adds nothing beyond CommonView.
 */
package app.snapshot;

import app.mvp.CommonView;

public interface SnapInformTypeView extends CommonView {
}
