/*
 * View contract with two independent callbacks. One takes a single achievement model and the other
 * takes an ArrayList of certificate models.
 */
package app.carbon.view;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.CarbonOffsetAchievementModel;
import com.zalnolia.talrarix.model.CarbonOffsetCertificateModel;

import java.util.ArrayList;

public interface CarbonOffsetView extends CommonView {
    void showAchievement(CarbonOffsetAchievementModel result);
    void showCertificates(ArrayList<CarbonOffsetCertificateModel> result);
}
