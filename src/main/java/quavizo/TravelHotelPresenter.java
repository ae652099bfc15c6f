package quavizo;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.QuaviZoModel;
import com.zalnolia.talrarix.model.TravelModel;

/**
 * Class note:酒店
 *
 */
public abstract class TravelHotelPresenter extends BasePresenter2<QuaviZoView> {

    /**
     * Subclasses load hotel detail and report through QuaviZoView.
     */
    public abstract void loadHotelDetail(TravelModel travelModel, QuaviZoModel hotel);

}
