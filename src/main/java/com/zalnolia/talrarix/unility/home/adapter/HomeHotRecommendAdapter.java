/*
 * Lays out up to four travel service tiles in one row that exists only while the services list is
 * non-empty. Tile sizes come from half the screen width and the service count. Each tile gets a
 * rounded image, an HTML-formatted title and description, and a click handler. A tap logs an
 * index-based analytics code and animates the tile. openService then sends the user to login, a
 * dedicated H5 entry or a web view, chosen by substrings of popUrl, and logs the service title.
 */
package com.zalnolia.talrarix.unility.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talrarix.base.model.user.UserInfo;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.adapter.BaseDelegateAdapter;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewAnimationUtils;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.home.HomePageExtraModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.List;

import app.h5entry.H5Launcher;
import app.imageload.ImageLoader;
import app.user.UserSession;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

/**
 * 选择旅行服务推荐
 */
public class HomeHotRecommendAdapter extends BaseDelegateAdapter {
    private final AppCompatActivity activity;
    /**
     * Set from the constructor and replaced by setServices; item count, layout and binding all
     * read this field.
     */
    private List<HomePageExtraModel.ServiceListBean> services;

    public HomeHotRecommendAdapter(AppCompatActivity activity, List<HomePageExtraModel.ServiceListBean> serviceList) {
        // Passes the list to the base adapter too, while this class keeps its own reference in
        // services.
        super(activity, new LinearLayoutHelper(), R.layout.item_home_hot_recommend, serviceList);
        services = serviceList;
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type 16 for every position.
        return 16;
    }

    @Override
    public int getItemCount() {
        return ListUtils.isNotEmpty(services) ? 1 : 0;
    }

    /**
     * Replaces the reference instead of copying, then refreshes so the next bind uses the new
     * list.
     */
    public void setServices(List<HomePageExtraModel.ServiceListBean> services) {
        this.services = services;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ImageView imgReservedHotel = holder.getView(R.id.img_reserved_hotel);
        TextView tvReservedHotel = holder.getView(R.id.tv_reserved_hotel);
        ImageView imgMiddleCar = holder.getView(R.id.img_middle_car);
        TextView tvMiddleCar = holder.getView(R.id.tv_middle_car);
        RelativeLayout rlCar = holder.getView(R.id.fl_car);
        ImageView imgSmallCar = holder.getView(R.id.img_small_car);
        TextView tvSmallCar = holder.getView(R.id.tv_small_car);
        RelativeLayout rlSmallCar = holder.getView(R.id.fl_small_car);
        ImageView imgFreeWifiHotel = holder.getView(R.id.img_free_wifi_hotel);
        TextView tvFreeWifiHotel = holder.getView(R.id.tv_free_wifi_hotel);
        RelativeLayout rlHotel = holder.getView(R.id.fl_hotel);
        RelativeLayout rlWifi = holder.getView(R.id.fl_wifi);
        RelativeLayout rlHotelWifi = holder.getView(R.id.fl_hotel_wifi);

        // Tile heights derive from half the screen width. Example: a 1920px wide screen gives 960. With 10dp
        // at 30px, two services get (960-30)/2 = 465 each.
        int maxHeight = DeviceUtils.getRealScreenWidth(activity) / 2;
        // For one service only the hotel tile is sized, to the full half width; the small car tile
        // and the hotel-wifi group are hidden.
        if (services.size() == 1) {
            rlHotel.getLayoutParams().height = maxHeight;
            rlSmallCar.setVisibility(View.GONE);
            rlHotelWifi.setVisibility(View.GONE);
        } else if (services.size() == 2) {
            int height = maxHeight - DensityUtils2.dpToPx(10.0F);
            rlHotel.getLayoutParams().height = height / 2;
            rlCar.getLayoutParams().height = height / 2;
            rlSmallCar.setVisibility(View.GONE);
            rlCar.setVisibility(View.VISIBLE);
            rlWifi.setVisibility(View.GONE);
            rlHotelWifi.setVisibility(View.VISIBLE);
        } else if (services.size() == 3) {
            rlHotel.getLayoutParams().height = maxHeight;
            int height = (maxHeight - DensityUtils2.dpToPx(10.0F)) / 2;
            rlCar.getLayoutParams().height = height;
            rlWifi.getLayoutParams().height = height;
            rlSmallCar.setVisibility(View.GONE);
            rlCar.setVisibility(View.VISIBLE);
            rlWifi.setVisibility(View.VISIBLE);
            rlHotelWifi.setVisibility(View.VISIBLE);
        } else {
            int height = maxHeight - DensityUtils2.dpToPx(10.0F);
            rlHotel.getLayoutParams().height = height;
            rlSmallCar.getLayoutParams().height = height / 2;
            rlCar.getLayoutParams().height = height / 2;
            rlWifi.getLayoutParams().height = height;
            rlCar.setVisibility(View.VISIBLE);
            rlWifi.setVisibility(View.VISIBLE);
            rlSmallCar.setVisibility(View.VISIBLE);
            rlHotelWifi.setVisibility(View.VISIBLE);
        }

        // Only indexes 0 to 3 are bound; a fifth service or later gets no tile.
        for (int i = 0; i < services.size(); i++) {
            HomePageExtraModel.ServiceListBean model = services.get(i);
            if (i == 0) {
                // The first tile uses the large image once there are three or more services, and
                // the small one for one or two.
                String imgUrl = services.size() >= 3 ? StringUtils2.toSafeString(model.imageUrl_l) : StringUtils2.toSafeString(model.imageUrl_s);
                bindServiceItem(model, imgReservedHotel, tvReservedHotel, rlHotel, i, imgUrl);
            } else if (i == 1) {
                // With four or more services, index 1 moves to the small car slot and index 2 to
                // the middle car slot, which frees the wifi slot for index 3.
                if (services.size() >= 4) {
                    bindServiceItem(model, imgSmallCar, tvSmallCar, rlSmallCar, i, StringUtils2.toSafeString(model.imageUrl_s));
                } else {
                    bindServiceItem(model, imgMiddleCar, tvMiddleCar, rlCar, i, StringUtils2.toSafeString(model.imageUrl_s));
                }
            } else if (i == 2) {
                if (services.size() >= 4) {
                    bindServiceItem(model, imgMiddleCar, tvMiddleCar, rlCar, i, StringUtils2.toSafeString(model.imageUrl_s));
                } else {
                    bindServiceItem(model, imgFreeWifiHotel, tvFreeWifiHotel, rlWifi, i, StringUtils2.toSafeString(model.imageUrl_s));
                }
            } else if (i == 3) {
                // Index 3 exists only with four or more services and uses imageUrl_l for the
                // full-height wifi tile.
                bindServiceItem(model, imgFreeWifiHotel, tvFreeWifiHotel, rlWifi, i, StringUtils2.toSafeString(model.imageUrl_l));
            }
        }
    }

    private void bindServiceItem(HomePageExtraModel.ServiceListBean model, ImageView imgService, TextView tvService,
                                 RelativeLayout rlService, int i, String imgUrl) {
        // Corners are rounded by 5dp converted to pixels.
        ImageLoader.getInstance().loadRounded(context, imgUrl, imgService, DensityUtils2.dpToPx(5.0F));
        String title = StringUtils2.toSafeString(model.title);
        String desc = StringUtils2.toSafeString(model.description);
        // The home_auth_desc format receives the title then the description, and the result is
        // parsed as HTML, so markup in either field is rendered.
        tvService.setText(Html.fromHtml(String.format(context.getString(R.string.home_auth_desc), title, desc)));
        // The index captured here is the list position, which later picks the analytics code
        // regardless of which tile holds the item.
        rlService.setOnClickListener(v -> onServiceClick(i, rlService, model, imgService, v));
    }

    /**
     * Maps index 0 to 3 onto SY56 to SY59; since only those indexes are bound, every click logs
     * one of them.
     */
    private void onServiceClick(int i, RelativeLayout rlBig, HomePageExtraModel.ServiceListBean model, ImageView imgService, View v) {
        if (i == 0) {
            AnalyticsUtils.trackEventAsync("SY56");
        } else if (i == 1) {
            AnalyticsUtils.trackEventAsync("SY57");
        } else if (i == 2) {
            AnalyticsUtils.trackEventAsync("SY58");
        } else if (i == 3) {
            AnalyticsUtils.trackEventAsync("SY59");
        }
        ViewAnimationUtils.runWithAnimation(activity, rlBig, () -> openServiceFromImage(model, imgService));
    }

    /**
     * Passes the image view's context, which openService uses for the H5Launcher calls, while the
     * login and web view starts use the adapter's own context field.
     */
    private void openServiceFromImage(HomePageExtraModel.ServiceListBean model, ImageView imgService) {
        openService(model, imgService.getContext());
    }

    private void openService(HomePageExtraModel.ServiceListBean model, Context context) {
        // A service with non-blank jumpParams needs the user to be logged in; otherwise it goes to login and
        // returns without the click event.
        if (!TextHelper.isBlankOrNull(model.jumpParams) && !UserSession.isLogin()) {
            LoginActivity.startLogin(this.context);
            return;
        }
        String jumpUrl = StringUtils2.toSafeString(model.popUrl);

        // The checks run in order and the first substring found picks the target; a URL matching
        // none opens in a plain web view with the service title.
        if (StringUtils.containsText(jumpUrl, "wowoyoo/appqryHotels.html")) {
            H5Launcher.openHotelBooking(context);
        } else if (StringUtils.containsText(jumpUrl, "shouqicar/index.html")) {
            H5Launcher.openPickupCar(context);
        } else if (StringUtils.containsText(jumpUrl, "lyyj/xcdd.html") ||
                StringUtils.containsText(jumpUrl, "lyyj/cpjs.html")) {

            UserInfo userInfo = UserSession.getUserInfo();
            String userName;
            // Uses the CN last and first names joined with no space when both are non-blank, else
            // first name, a space and last name; e.g. CN names X and Y give XY.
            if (TextHelper.isBlankOrNull(userInfo.getCNLastName())
                    || TextHelper.isBlankOrNull(userInfo.getCNFirstName())) {
                userName = userInfo.getFirstName() + " " + userInfo.getLastName();
            } else {
                userName = userInfo.getCNLastName() + userInfo.getCNFirstName();
            }
            // Appends with "&" when the URL already has a query, e.g. "x.html?a=1" becomes
            // "x.html?a=1&userId=...". The user name is URL-encoded.
            jumpUrl = jumpUrl + (jumpUrl.contains("?") ? "&" : "?") +
                    "userId=" + userInfo.getUserId() +
                    "&connectPerson=" + Uri.encode(userName) +
                    "&connectPhone=" + userInfo.getPhone() +
                    "&memLevel=" + userInfo.getPrimaryTierName();
            // These two pages open in the web view with the service title after the user fields
            // are added.
            WebViewModel serverModel = new WebViewModel(jumpUrl, StringUtils2.toSafeString(model.title));
            WebViewActivity.start(this.context, serverModel);
        } else if (StringUtils.containsText(jumpUrl, "fbt/bcjs.html")) {
            H5Launcher.openAirportParking(context);
        } else {
            WebViewModel serverModel = new WebViewModel(jumpUrl, StringUtils2.toSafeString(model.title));
            WebViewActivity.start(this.context, serverModel);
        }
        // The title is passed as is, not through toSafeString as elsewhere in this method.
        AnalyticsEvents.trackSelectedTravelServicesClick(model.title);
    }
}
