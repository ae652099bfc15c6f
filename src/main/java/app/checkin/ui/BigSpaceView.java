/*
 * The view has three states for big-space seat details: hidden, empty, or showing a
 * CheckInBigSpaceDetails.
 */
package app.checkin.ui;

import app.mvp.CommonView;
import com.zalnolia.talrarix.model.checkin.CheckInBigSpaceDetails;

/**
 * 大空间座位详情
 */
public interface BigSpaceView extends CommonView {

    void hideBigSpace();

    void showBigSpaceEmpty();

    void showBigSpaceDetails(CheckInBigSpaceDetails details);
}
