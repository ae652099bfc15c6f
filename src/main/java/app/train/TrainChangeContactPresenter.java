/*
 * Declares how a change-contact screen is loaded from a change model and a contact, reporting to
 * TrainChangeContactView.
 */
package app.train;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.air_train.TrainChangeModel;

public abstract class TrainChangeContactPresenter extends BasePresenter2<TrainChangeContactView> {
    public abstract void loadChangeContact(TrainChangeModel input, CommonContactsModel colleague);
}
