/*
 * Holds a response payload, extending Result, with banners, monthly poster entries, activities,
 * mall goods and two Y/N flags. Three nested holders describe the banner, monthly and mall
 * entries. Most list getters return a new empty ArrayList when the stored list is null, so callers
 * can loop without a null check. getZhiyinMallModels is the exception and returns its field
 * directly. No value is checked or converted here.
 */
package com.zalnolia.talrarix.model;

import java.util.ArrayList;
import java.util.List;

public class FhzyModel extends Result {
    private List<BannerModel> banner;
    private List<MonthliesModel> infos;//每月的信息
    private List<DalmeRenActModel> activityList;
    private List<ZhiyinMallModel> zhiyinMallModels;
    private String ifExtension; // Y 可以展开和显示 ；N  不可展开和显示
    private String ifPop; // Y 打开弹窗  ；N  不打开弹窗
    private String goodsList;

    /**
     * The substitute empty list is not stored, so items added to it are lost; use setActivityList
     * to keep a list.
     */
    public List<DalmeRenActModel> getActivityList() {
        return activityList == null ? new ArrayList<>() : activityList;
    }

    /**
     * Same null-to-empty substitution as getActivityList.
     */
    public List<BannerModel> getBanner() {
        return banner == null ? new ArrayList<>() : banner;
    }

    /**
     * Despite its name this is a single String, not a list, and it is returned unchanged, possibly
     * null.
     */
    public String getGoodsList() {
        return goodsList;
    }

    public String getIfExtension() {
        return ifExtension;
    }

    public String getIfPop() {
        return ifPop;
    }

    /**
     * Null becomes a new empty list, so a missing monthly section renders as nothing instead of
     * failing.
     */
    public List<MonthliesModel> getInfos() {
        return infos == null ? new ArrayList<>() : infos;
    }

    /**
     * Unlike the other list getters, this returns the field as is, so callers must handle null.
     */
    public List<ZhiyinMallModel> getZhiyinMallModels() {
        return zhiyinMallModels;
    }

    public void setActivityList(List<DalmeRenActModel> activityList) {
        this.activityList = activityList;
    }

    public void setBanner(List<BannerModel> banner) {
        this.banner = banner;
    }

    public void setGoodsList(String goodsList) {
        this.goodsList = goodsList;
    }

    public void setIfExtension(String ifExtension) {
        this.ifExtension = ifExtension;
    }

    public void setIfPop(String ifPop) {
        this.ifPop = ifPop;
    }

    public void setInfos(List<MonthliesModel> infos) {
        this.infos = infos;
    }

    public void setZhiyinMallModels(List<ZhiyinMallModel> zhiyinMallModels) {
        this.zhiyinMallModels = zhiyinMallModels;
    }

    /**
     * A mall goods entry. The points price interval stays as unparsed text, so a range or a single
     * value passes through unchanged.
     */
    public static class ZhiyinMallModel {
        private String goodsImageServer;
        private String goodsName;
        private String goodsStorePriceInterval;//积分
        private String goodsUrl;

        public String getGoodsImageServer() {
            return goodsImageServer;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsStorePriceInterval() {
            return goodsStorePriceInterval;
        }

        public String getGoodsUrl() {
            return goodsUrl;
        }

        public void setGoodsImageServer(String goodsImageServer) {
            this.goodsImageServer = goodsImageServer;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsStorePriceInterval(String goodsStorePriceInterval) {
            this.goodsStorePriceInterval = goodsStorePriceInterval;
        }

        public void setGoodsUrl(String goodsUrl) {
            this.goodsUrl = goodsUrl;
        }
    }

    /**
     * A banner entry with two separate link fields, URL and BANNER_URL, and a type code, all kept
     * as text without interpretation.
     */
    public static class BannerModel {

        private String ID;
        private String URL;
        private String LINK_ID;
        private String BANNER_TYPE;
        private String BANNER_URL;

        public String getBANNER_TYPE() {
            return BANNER_TYPE;
        }

        public String getBANNER_URL() {
            return BANNER_URL;
        }

        public String getID() {
            return ID;
        }

        public String getLINK_ID() {
            return LINK_ID;
        }

        public String getURL() {
            return URL;
        }

        public void setBANNER_TYPE(String BANNER_TYPE) {
            this.BANNER_TYPE = BANNER_TYPE;
        }

        public void setBANNER_URL(String BANNER_URL) {
            this.BANNER_URL = BANNER_URL;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setLINK_ID(String LINK_ID) {
            this.LINK_ID = LINK_ID;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }
    }

    /**
     * One month's poster entry. It carries only text, and the getters return null for any field
     * that was not set.
     */
    public static class MonthliesModel {
        //月份
        private String month;
        //跳转链接
        private String jump_url;
        //海报图链接
        private String picture_ur;
        private String picture_desc;

        public String getJump_url() {
            return jump_url;
        }

        public String getMonth() {
            return month;
        }

        public String getPicture_desc() {
            return picture_desc;
        }

        public String getPicture_ur() {
            return picture_ur;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public void setPicture_desc(String picture_desc) {
            this.picture_desc = picture_desc;
        }

        public void setPicture_ur(String picture_ur) {
            this.picture_ur = picture_ur;
        }
    }
}
