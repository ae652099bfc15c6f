/*
 * Binds member-only activity items into a recycler list, each row showing an image, a title and a
 * start-to-end date line. convertItem fills the row and attaches a tap handler, and onVipActClick
 * reads the current session to choose between opening the activity page in a web view and starting
 * login.
 */
package com.zalnolia.talrarix.unility.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.DalmeRenActModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.imageload.ImageLoader;
import app.user.UserSession;

public class DalmeRenActAdapter extends CommonAdapter<DalmeRenActModel> {

    @Override
    protected int getLayoutId3() {
        return R.layout.item_member_vip_act;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, DalmeRenActModel item, int position) {
        // A null item returns before any view is touched, so the recycled row keeps its previous
        // content and listener.
        if (item == null) return;
        ImageView imgHomeVipActActHome = holder.getView(R.id.iv_image);
        ImageLoader.getInstance().loadSimple(imgHomeVipActActHome.getContext(), item.getNEW_HOME_IMG(), imgHomeVipActActHome);

        holder.setText(R.id.tv_title, item.getACTIVE_TITLE())
                .setText(R.id.tv_home_vip_act_act_time, holder.getFormattedString(R.string.ta_004, item.getSTART_DATE(), item.getEND_DATE()));
        holder.itemView.setOnClickListener(v -> onVipActClick(item, holder, v));
    }

    /**
     * The session is read at tap time, not bind time, so signing in after the list appears takes
     * effect on the next tap.
     */
    private static void onVipActClick(DalmeRenActModel item, RecyclerHolder holder, View v) {
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            AnalyticsUtils.trackEventSimple(
                    "FFPHomePage_Click", "凤凰知音首页", "FFPHome_Click",
                    "会员专享_" + item.getACTIVE_TITLE()
            );
            // The page address carries the activity id, the signed-in user's card number and user
            // id, and a share flag as query parameters.
            final String url = "https://m.airline.example/ac/assets/html/activity_area/activity_detail.jsp?" +
                    "activityId=" + item.getID() + "&cardNo=" + userInfo.getZiYinNo() + "&userId=" + userInfo.getUserId() + "&share=true";
            WebViewActivity.startWithTitle(holder.getContext(), url, holder.getString(R.string.ta_002));
        } else {
            LoginActivity.startLogin(holder.getContext());
        }
        // Recorded on every tap, whether the user went to the page or to login.
        AnalyticsUtils.trackEventWithValue("HY44", item.getACTIVE_TITLE());
    }
}
