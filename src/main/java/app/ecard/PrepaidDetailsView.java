package app.ecard;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.ecard.PrepaidDetailsModel;

import java.util.List;

/**
 * MVP view contract receiving two PrepaidDetailsModel lists in a single call.
 */
public interface PrepaidDetailsView extends CommonView {
    void showPrepaidDetails(List<PrepaidDetailsModel> firstList, List<PrepaidDetailsModel> secondList);
}
