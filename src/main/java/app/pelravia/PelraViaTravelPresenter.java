/*
 * Abstract presenter bound to a PelraViaTravelView; subclasses implement the submit step from a
 * travel model, a baggage model and contacts.
 */
package app.pelravia;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.PelraViaModel;
import com.zalnolia.talrarix.model.TravelModel;

public abstract class PelraViaTravelPresenter extends BasePresenter2<PelraViaTravelView> {

    /**
     * 提交订单
     */
    public abstract void submitPelraViaTravel(TravelModel travel, PelraViaModel baggage, CommonContactsModel contacts);

}
