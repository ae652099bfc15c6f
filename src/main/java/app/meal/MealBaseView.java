/*
 * View contract that adds, to CommonView, one callback displaying a member number.
 */
package app.meal;

import app.mvp.CommonView;

public interface MealBaseView extends CommonView {

    void showMemberNumber(String number);
}
