package serviceitem;

import com.zalnolia.talrarix.model.travel.TravelListModel;

import callback.HomeCallback;

/**
 * Clicks on the home page rows (background, exposure image, trip cards), handled by the home tab.
 */
public interface OnServiceItemClickListener extends HomeCallback {

    /** The header background image. */
    void onBackgroundClick();

    /** The exposure image shown over the header. */
    void onExposureClick();

    /** The boarding pass button of a trip card. */
    void onBoardingPassClick(TravelListModel.ValueBean valueBean);
}
