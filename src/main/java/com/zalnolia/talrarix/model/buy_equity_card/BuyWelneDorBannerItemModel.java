/*
 * Carries one banner or grid entry of fourteen strings between Android components through a
 * Parcel. writeToParcel writes the package-private fields, and the protected Parcel constructor
 * reads them back in the same fixed order. Parcel rebuilds instances through CREATOR. The getters
 * and setters give plain access from other packages, and a setter changes what the next
 * writeToParcel sends.
 */
package com.zalnolia.talrarix.model.buy_equity_card;

import android.os.Parcel;
import android.os.Parcelable;

public class BuyWelneDorBannerItemModel implements Parcelable {

    /**
     * Package-private, so classes in this package can read and write these fields without the
     * accessors; null values survive a parcel round trip as null.
     */
    String summary;
    String new_home_img;// 宫格、banner图
    String find_type;
    String createtime;
    String jumpUrl_h5;
    String endtime;
    String title;
    String jumpUrl;
    String titleCode;

    String new_home_img_l;// 首页发现推荐图
    String activityId;
    String new_home_imageH5;
    String jump_params;// 首页发现推荐跳转所需参数
    String tag;// 首页发现推荐标签

    /**
     * Reads the fourteen strings in writeToParcel's order; reading title before endtime, for
     * example, would swap those two values with no error.
     */
    protected BuyWelneDorBannerItemModel(Parcel in) {
        summary = in.readString();
        new_home_img = in.readString();
        find_type = in.readString();
        createtime = in.readString();
        jumpUrl_h5 = in.readString();
        endtime = in.readString();
        title = in.readString();
        jumpUrl = in.readString();
        titleCode = in.readString();
        new_home_img_l = in.readString();
        activityId = in.readString();
        new_home_imageH5 = in.readString();
        jump_params = in.readString();
        tag = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(summary);
        dest.writeString(new_home_img);
        dest.writeString(find_type);
        dest.writeString(createtime);
        dest.writeString(jumpUrl_h5);
        dest.writeString(endtime);
        dest.writeString(title);
        dest.writeString(jumpUrl);
        dest.writeString(titleCode);
        dest.writeString(new_home_img_l);
        dest.writeString(activityId);
        dest.writeString(new_home_imageH5);
        dest.writeString(jump_params);
        dest.writeString(tag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel finds this public static field by the name CREATOR to rebuild instances; newArray
     * only allocates an array of nulls.
     */
    public static final Creator<BuyWelneDorBannerItemModel> CREATOR = new Creator<BuyWelneDorBannerItemModel>() {
        @Override
        public BuyWelneDorBannerItemModel createFromParcel(Parcel in) {
            return new BuyWelneDorBannerItemModel(in);
        }

        @Override
        public BuyWelneDorBannerItemModel[] newArray(int size) {
            return new BuyWelneDorBannerItemModel[size];
        }
    };

    /**
     * Each getter returns the stored reference unchanged, including null when the field was never
     * set or arrived as null from a parcel.
     */
    public String getActivityId() {
        return activityId;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getFind_type() {
        return find_type;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getJumpUrl_h5() {
        return jumpUrl_h5;
    }

    public String getJump_params() {
        return jump_params;
    }

    public String getNew_home_imageH5() {
        return new_home_imageH5;
    }

    public String getNew_home_img() {
        return new_home_img;
    }

    public String getNew_home_img_l() {
        return new_home_img_l;
    }

    public String getSummary() {
        return summary;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleCode() {
        return titleCode;
    }

    /**
     * Each setter stores the given reference without validation, so null is kept as is.
     */
    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setFind_type(String find_type) {
        this.find_type = find_type;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setJumpUrl_h5(String jumpUrl_h5) {
        this.jumpUrl_h5 = jumpUrl_h5;
    }

    public void setJump_params(String jump_params) {
        this.jump_params = jump_params;
    }

    public void setNew_home_imageH5(String new_home_imageH5) {
        this.new_home_imageH5 = new_home_imageH5;
    }

    public void setNew_home_img(String new_home_img) {
        this.new_home_img = new_home_img;
    }

    public void setNew_home_img_l(String new_home_img_l) {
        this.new_home_img_l = new_home_img_l;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleCode(String titleCode) {
        this.titleCode = titleCode;
    }
}
