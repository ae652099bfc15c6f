/*
 * Abstract presenter bound to MealViewMarker. Subclasses implement loadHelp, which receives a
 * request id, a travel, one help entry and a contacts model.
 */
package app.meal;

import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.MealClickServiceListModel;
import com.zalnolia.talrarix.model.TravelModel;

import app.mvp.BasePresenter2;

public abstract class MealHelpPresenter extends BasePresenter2<MealViewMarker> {

    public abstract void loadHelp(int requestId, TravelModel travel, MealClickServiceListModel.MealClickServiceHelpModel helpModel, CommonContactsModel contacts);
}
