/*
 * Caches the merged home-page data locally: banners, hot cities, a group-kill section, preferred
 * flights, notices, a background image and three red-dot flags. The flags are private and read
 * only through boolean accessors that test for "1". clearPoint resets all three to empty strings,
 * which no longer match "1". Nested beans carry the individual sections, and a few add logic.
 * BackgroundImage picks an image by device type. NoticeModel joins its summary and content and
 * defines equality over four fields. HotCityListBean also serves as a sectioned-list entry.
 */
package com.zalnolia.talrarix.model.home;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.RequiresApi;

import app.util.AppUtil;

import com.talrarix.base.model.common.HomeFlightModel;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * 首页本地缓存(整合所有服务器)
 */
public class HomePageLocalModel {
    public String maxMsgTime;
    private String unpaidFlag;//未支付订单标识:0-无，1-有
    private String newTripFlag;
    private String newBannerFlag;//发现模块红点标识:0-无，1-有;
    public String storeDate;
    public ExposureimagesBean exposureimages;
    public List<BannerListBean> bannerList;
    public List<HotCityListBean> hotCityList;
    public SeckillGroupInfoBean seckillGroupInfo;
    public List<HomeFlightModel> preferenceList;
    public BfpInfoBean bfpInfo;
    public BfpInfoBean communityInfo;
    //    添加会员节点   0:后台管理界面点亮，显示会员节点
    public String grey;
    //    碳中和
    public String CarbonEcology;

    public List<NoticeModel> noticeMapList;//公告

    /**
     * Uses empty strings rather than null and clears the flags in place. Every other field,
     * including storeDate and the lists, is left untouched.
     */
    public void clearPoint() {
        newBannerFlag = "";
        newTripFlag = "";
        unpaidFlag = "";
    }

    /**
     * The accessor name differs from the field it reads: isFindFlag tests newBannerFlag.
     */
    public boolean isFindFlag() {
        return TextHelper.contentEquals3(newBannerFlag, "1");
    }

    public boolean isNewTripFlag() {
        return TextHelper.contentEquals3(newTripFlag, "1");
    }

    public boolean isUnpaidFlag() {
        return TextHelper.contentEquals3(unpaidFlag, "1");
    }

    public BackgroundImage backgroundimageInfo;


    public static class BackgroundImage {

        public String imageUrl;
        public String urlParam;
        public String jumpUrl;
        public String imageBigUrl;


        /**
         * Returns imageBigUrl when AppUtil.isPad reports a pad for the activity, and imageUrl
         * otherwise. Neither value is checked, so there is no fallback from one field to the
         * other.
         */
        public String getImageUrl(Activity activity) {
            if (AppUtil.isPad(activity)) {
                return imageBigUrl;
            } else {
                return imageUrl;
            }
        }
    }

    /**
     * Used for both bfpInfo and communityInfo, so those two sections share the same ifShow, imgUrl
     * and popUrl fields.
     */
    public static class BfpInfoBean {
        public String ifShow;
        public String imgUrl;
        public String popUrl;
    }

    /**
     * tuanList and secSkillList share the GroupKillBean element type. HomeKillGroupModel wraps one
     * such list together with a countdown and a tuanCount.
     */
    public static class SeckillGroupInfoBean {
        public String countdown;
        public List<GroupKillBean> tuanList;
        public List<GroupKillBean> secSkillList;
        public String tuanCount;

        public static class GroupKillBean {
            public String DST;
            public String IMAGE_URL;
            public String PRODUCT_PRICE_DES;
            public String ACTIVITY_ID;
            public String PRODUCT_ID;
            public String INTERNATIONAL_FLAG;
        }
    }

    public static class BannerListBean {
        public String ORIGINAL_ADDRESS;
        public String CREATE_TIME;
        public int ROW_NUM;
        public String HOME_PAGE_IMG_S;
        public String HOME_PAGE_IMG_L;
        public String HOME_PAGE_TITLE;
        public String HOME_PAGE_SUMMARY;
        public String JUMP_PARAMS;
        public String IF_SIGN_UP;
    }

    public static class NoticeModel implements Serializable {
        public String noticeId;
        public String noticeTitle;
        private String noticeContent;
        private String noticeSummary;

        /**
         * Concatenates the summary and then the content, with no separator, after passing each
         * through StringUtils2.toSafeString.
         */
        public String getContent() {
            return StringUtils2.toSafeString(noticeSummary) + StringUtils2.toSafeString(noticeContent);
        }

        /**
         * Two notices are equal only when they are the same class and all four fields match.
         * Objects.equals treats two null fields as equal. The text joined by getContent plays no
         * part, and the annotation marks the java.util.Objects use as needing API level 19.
         */
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            NoticeModel that = (NoticeModel) o;
            return Objects.equals(noticeId, that.noticeId) &&
                    Objects.equals(noticeContent, that.noticeContent) &&
                    Objects.equals(noticeTitle, that.noticeTitle) &&
                    Objects.equals(noticeSummary, that.noticeSummary);
        }

        /**
         * Hashes the same four fields that equals compares, so equal notices produce equal hash
         * codes in sets and maps.
         */
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public int hashCode() {
            return Objects.hash(noticeId, noticeContent, noticeTitle, noticeSummary);
        }
    }

    public static class ExposureimagesBean {
        public String image_url;
        public String content;
        public String jump_params;
        public String show_second;
        public String jumpAddress;
        public String pushJson;
    }

    /**
     * Extends SectionEntity so a sectioned adapter can mix header rows with city rows. The
     * constructor passes isHeader and the header text to the superclass, and the city fields stay
     * null until assigned.
     */
    public static class HotCityListBean extends SectionEntity<String> {
        public String CITY_CODE;
        public String CITY_NAME;
        public String IMG_URL;
        public String JUMP_IMG;
        public String INTERNATIONAL_FLAG;

        public HotCityListBean(boolean isHeader, String header) {
            super(isHeader, header);
        }

        /**
         * Despite its name, the test is on INTERNATIONAL_FLAG, and "2" is the same value that
         * DorreLioConfirmModel.isInternational checks for.
         */
        public boolean isOver() {
            return TextHelper.contentEquals3(INTERNATIONAL_FLAG, "2");
        }
    }
}
