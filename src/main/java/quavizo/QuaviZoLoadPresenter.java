/*
 * Abstract presenter whose subclasses load a hotel list from travel, hotel, supplier-id and
 * name-list inputs and report to an accompanier-selection view.
 */
package quavizo;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.QuaviZoModel;
import com.zalnolia.talrarix.model.TravelModel;

public abstract class QuaviZoLoadPresenter extends BasePresenter2<AccompanierSelectView> {

    public abstract void loadHotelList(TravelModel travel, QuaviZoModel hotel, String supplierId, String nameList);

}
