package quavizo;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.QuaviZoModel;

import java.util.List;

/**
 * Class note:酒店
 *
 */
public interface QuaviZoView extends CommonView {

    /**
     * Receives the hotel entries to display. Their model type is nested in QuaviZoModel.
     */
    void showHotels(List<QuaviZoModel.HotelModel> hotelModels);
}
