package app.service;

import android.content.Context;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.LocaleUtils;

import app.base.BaseApp;

/**
 * Maps a service (register type) code to its icon and its name. The ids are the ones the service
 * menu (travelservice.ServiceMenuRouter) shows beside each code; a code the menu never names has no
 * entry here, but for the cells the menu lists by their code alone (free trips 10000007, the work
 * identity checks 10000011/12 and the nearby events 10000013), the special meal orders (24),
 * whose success page names the type before the meal, and the order types of the order-type grid
 * that other screens name: seat reservation (4, the service's "what is" title), hotel booking (19,
 * its detail screen's title), the infant travel pack (20, "baby plan"), airport transfer (28, as the
 * pay step names it), extra seat (47, its search screen's title), excess baggage (63, paid at the
 * airport) and the e-card (323334, the card orders of type 44).
 */
public class ServiceCodeMapper {

    /**
     * A null or unknown code returns 0, which callers must treat as having no icon.
     */
    public static int getServiceIcon(Integer code) {
        if (code == null) {
            return 0;
        }
        switch (code) {
            case 1:
                return 2131233220;
            case 2:
                return 2131233221;
            case 3:
                return 2131233174;
            case 6:
                return 2131233232;
            case 7:
                return 2131233228;
            case 8:
                return 2131233229;
            case 14:
                return 2131233168;
            case 15:
                return 2131233137;
            case 16:
                return 2131233193;
            case 17:
                return 2131233139;
            case 21:
                return 2131233234;
            case 23:
                return 2131233197;
            case 25:
                return 2131233234;
            case 32:
                return 2131233231;
            case 34:
                return 2131233181;
            case 36:
                return 2131233146;
            case 37:
                return 2131233149;
            case 38:
                return 2131233175;
            case 39:
                return 2131233178;
            case 40:
                return 2131233155;
            case 41:
                return 2131233238;
            case 42:
                return 2131233142;
            case 49:
                return 2131233154;
            case 50:
                return 2131233133;
            case 51:
                return 2131233140;
            case 53:
                return 2131233195;
            case 54:
                return 2131233152;
            case 56:
                return 2131233136;
            case 58:
                return 2131233177;
            case 59:
                return 2131233198;
            case 62:
                return 2131233144;
            case 64:
                return 2131233151;
            case 86:
                return 2131233226;
            case 87:
                return 2131233180;
            case 88:
                return 2131233209;
            case 89:
                return 2131233093;
            case 90:
                return 2131233145;
            case 92:
                return 2131233158;
            case 93:
                return 2131233203;
            case 94:
                return 2131233171;
            case 95:
                return 2131233170;
            case 96:
                return 2131233236;
            case 524:
                return 2131233183;
            // The refund icon follows the locale, as in the service menu.
            case 97:
                return LocaleUtils.isChineseLocale() ? 2131233201 : 2131233202;
            default:
                return 0;
        }
    }

    /**
     * The icon of an order code; os (the card type of type 44) picks no icon of its own, so the
     * code's service icon is used.
     */
    public static int getOrderIcon(Integer ocd, String os) {
        return getServiceIcon(ocd);
    }

    /**
     * A null or unknown code returns "". The menu names each code with one text, so full and short
     * give the same text.
     */
    public static String getServiceText(Context context, Integer code, boolean full) {
        int resId = getServiceTextRes(code);
        return resId == 0 ? "" : context.getString(resId);
    }

    /**
     * Same as getServiceText, with the application context.
     */
    public static String getServiceTextWithoutContext(Integer code) {
        return getServiceText(BaseApp.getContext(), code, false);
    }

    public static String getServiceName(Integer code) {
        return getServiceTextWithoutContext(code);
    }

    private static int getServiceTextRes(Integer code) {
        if (code == null) {
            return 0;
        }
        switch (code) {
            case 1:
                return 2131821135;
            case 2:
                return 2131822487;
            case 3:
                return R.string.service_name_upgrade;
            case 4:
                return R.string.activity_travel_what_title_seat_reservation;
            case 6:
                return R.string.service_name_premium_car;
            case 7:
                return R.string.service_name_transit_hotel;
            case 8:
                return R.string.service_name_transit_lounge;
            case 14:
                return R.string.service_name_extra_baggage;
            case 15:
                return R.string.service_name_air_ground;
            case 16:
                return R.string.service_name_overseas_internet;
            case 17:
                return R.string.service_name_airport_parking;
            case 19:
                return R.string.hotel_air_info;
            case 20:
                return R.string.service_name_infant_travel_pack;
            case 21:
                return 2131824362;
            case 23:
                return R.string.service_name_onboard_upgrade;
            case 24:
                return R.string.food_sence01;
            case 25:
                return 2131822493;
            case 28:
                return R.string.order_type_transfer;
            case 30:
                return R.string.service_name_airport_bus;
            case 31:
                return R.string.service_name_air_rail_link;
            case 32:
                return R.string.service_name_two_city_card;
            case 34:
                return R.string.service_name_kv_seat;
            case 36:
                return 2131821086;
            case 37:
                return 2131821125;
            case 38:
                return 2131822338;
            case 39:
                return 2131822407;
            case 40:
                return 2131821348;
            case 41:
                return 2131826146;
            case 42:
                return 2131820985;
            case 47:
                return R.string.title_more_seat;
            case 50:
                return 2131820719;
            case 51:
                return 2131820901;
            case 53:
                return 2131823454;
            case 54:
                return 2131821220;
            case 56:
                return R.string.service_name_air_rail;
            case 58:
                return 2131822356;
            case 59:
                return 2131823574;
            case 49:
                return R.string.service_name_airport_guide;
            case 60:
                return R.string.service_name_inflight_wifi;
            case 62:
                return R.string.service_name_baggage_delivery;
            case 63:
                return R.string.excess_baggage;
            case 64:
                return 2131821151;
            case 86:
                return 2131821327;
            case 87:
                return 2131822633;
            case 88:
                return 2131824300;
            case 89:
                return R.string.service_name_star_alliance_transfer;
            case 90:
                return R.string.service_name_baggage_tracking;
            case 92:
                return 2131821749;
            case 93:
                return 2131824038;
            case 94:
                return 2131825741;
            case 95:
                return 2131822464;
            case 96:
                return 2131822494;
            case 97:
                return 2131822480;
            case 524:
                return R.string.service_name_meal;
            case 323334:
                return R.string.e_card;
            case 10000007:
                return R.string.service_name_free_trip;
            case 10000011:
                return R.string.service_name_work_identity_04;
            case 10000012:
                return R.string.service_name_work_identity_05;
            case 10000013:
                return R.string.service_name_hot_nearby;
            default:
                return 0;
        }
    }
}
