/*
 * Abstract request presenter for DrateVelView; subclasses implement submitting an upgrade for one
 * ticket model with one passenger's contacts.
 */
package app.dratevel;

import app.network.rx.BaseRequestPresenter;

import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.DrateVelModel;

public abstract class DrateVelPresenter extends BaseRequestPresenter<DrateVelView> {

    public abstract void submitUpgrade(DrateVelModel ticketModel, CommonContactsModel passenger);
}
