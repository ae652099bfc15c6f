/*
 * Holds the secondary home-page data: service entries, store goods, trips, special-ticket flights,
 * a storeDate string and a private userZhiYinNo with a getter and setter. The nested beans only
 * hold fields and contain no logic.
 */
package com.zalnolia.talrarix.model.home;

import com.talrarix.base.model.common.HomeFlightModel;
import com.zalnolia.talrarix.model.travel.TravelListModel;

import java.util.List;

public class HomePageExtraModel {
    public List<ServiceListBean> serviceList;
    public String storeDate;
    public List<GoodsListBean> goodsList;
    public List<TravelListModel.ValueBean> tripList;
    public List<HomeFlightModel> specialTicketList;

    public static class GoodsListBean {
        public String goodsImageServer;
        public String goodsName;
        public String goodsStorePriceInterval;
        public String goodsUrl;
    }

    public static class ServiceListBean {
        public String description;
        public String title;
        public String price;
        public String productCode;
        public String moreUrl;
        /**
         * Two image sizes are kept side by side in imageUrl_s and imageUrl_l, and nothing in this
         * class chooses between them.
         */
        public String imageUrl_s;
        public String imageUrl_l;
        public String flag;
        public String jumpParams;
        /**
         * 1 选择套餐 0 立即购买
         */
        public String selectPackage;
        public String popUrl;
    }

    private String userZhiYinNo;

    public String getUserZhiYinNo() {
        return userZhiYinNo;
    }

    public void setUserZhiYinNo(String userZhiYinNo) {
        this.userZhiYinNo = userZhiYinNo;
    }
}
