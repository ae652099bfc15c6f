/*
 * Sends click events from a discovery home page to AnalyticsTracker. The home-item, banner and
 * find-item methods do not send directly: each passes a lambda to
 * ResourceHelper.getInstance().execute, which then calls the matching private method.
 * trackLocationClick sends on the caller's thread instead. Every send sits in a try whose catch is
 * empty, so a tracking failure never reaches the caller.
 */
package app.find.track;

import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.ResourceHelper;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.find.FinditemModel;

public class FindTracker {

    public static void trackHomeItemClick(int position, String region, String itemName) {
        ResourceHelper.getInstance().execute(() -> trackCategoryClick(region, position, itemName));
    }

    public static void trackBanner(FinditemModel bannerModel, int position) {
        ResourceHelper.getInstance().execute(() -> trackBannerClick(position, bannerModel));
    }

    public static void trackLocationClick() {
        try {
            AnalyticsTracker.trackEventSimple("FindHomePage_Click", "发现", "Head_Click", "定位");
        } catch (Exception e) {
        }
    }
    public static void trackFindClick(String str) {
        ResourceHelper.getInstance().execute(() -> trackFindItemClick(str));
    }

    /**
     * Region "2" and "3" get their own action names, and any other value falls to the Promo
     * branch. The label is 1-based, so position 0 with name "Hotel" becomes "1_Hotel". A null
     * region throws inside the switch, and the empty catch drops it.
     */
    private static void trackCategoryClick(String region, int position, String region_name) {
        try {
            switch (region) {
                case "2"://活动
                    AnalyticsTracker.trackEventSimple("FindHomePage_Click", "Activity_Click", "Find_Click", (position + 1) + "_" + region_name);
                    break;
                case "3"://旅行服务
                    AnalyticsTracker.trackEventSimple("FindHomePage_Click", "TravelService_Click", "Find_Click", (position + 1) + "_" + region_name);
                    break;
                default://推广
                    AnalyticsTracker.trackEventSimple("FindHomePage_Click", "Promo_Click", "Find_Click", (position + 1) + "_" + region_name);
                    break;
            }
        } catch (Exception e) {
        }
    }

    private static void trackBannerClick(int position, FinditemModel findBanner) {
        try {
            // Unlike the category label, position is used as given, not plus one. A null
            // findBanner throws here, and the empty catch drops it.
            AnalyticsTracker.trackEventSimple("FindHomePage_Click", "发现", "Banner_Click", "Banner::" + position + "_$" + StringUtils2.emptyIfBlank(findBanner.getTITLE()));
        } catch (Exception e) {
        }
    }

    private static void trackFindItemClick( String region_name) {
        try {
            AnalyticsTracker.trackEventSimple("FindHomePage_Click", "发现", "Find_Click", region_name);
        } catch (Exception e) {
        }
    }
}
