/*
 * View contract adding nothing to CommonView, used as MealHelpPresenter's view type.
 */
package app.meal;

import app.mvp.CommonView;

public interface MealViewMarker extends CommonView {
}
