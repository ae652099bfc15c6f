/*
 * Abstract presenter whose subclasses load hotel options from travel, hotel, supplier-id and
 * name-list inputs and report to an accompanier view.
 */
package quavizo;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.QuaviZoModel;
import com.zalnolia.talrarix.model.TravelModel;

public abstract class QuaviZoPresenter extends BasePresenter2<AccompanierView> {

    public abstract void loadHotelOptions(TravelModel travel, QuaviZoModel hotel, String supplierId, String nameList);
}
