/*
 * View contract adding nothing to CommonView, used as ExtraCheckPresenter's view type.
 */
package app.special.extra;

import app.mvp.CommonView;

public interface ExtraBaseView extends CommonView {
}
