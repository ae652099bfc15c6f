/*
 * Holds one banner entry as seven strings, and its only constructor reads them from a Parcel, so
 * instances here come through CREATOR. writeToParcel and that constructor share one fixed field
 * order. The image URL is handed out through StringUtils2.toSafeString, while the jump URL is
 * returned as stored.
 */
package com.zalnolia.talrarix.model.snapshot;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnolia.talrarix.common.utils.StringUtils2;

public class SnapBannerModel implements Parcelable {

    /**
     * imageName : 活动标题
     * imageUrl : 图片路径
     * id : 关联topicId
     * jumpUrl : URL类型的跳转传跳转链接
     * jumpParam : 该参数值暂定如下：
     * URL，H5页面链接（常规链接）：
     * VIP0_1，开通联名白金卡；
     * SEAT_POINT，座位值兑换里程；
     * SPONSOR，联名保荐；
     * TOPIC，话题类型的跳转传topicId；
     * ACTIVITY，活动类型的跳转传话题id
     * status : 类型 1 URL 2 VIP3_X
     */
    private final String imageName;
    private final String imageUrl;
    private final String id;
    private final String jumpUrl;
    private final String jumpParam;
    private final String status;
    private final String enterTime;

    /**
     * Reads the fields in the order writeToParcel writes them (imageName, jumpParam, imageUrl, id,
     * enterTime, jumpUrl, status), which is not the declaration order. Parcel is positional, so
     * swapping two reads would silently put one field's text into another.
     */
    protected SnapBannerModel(Parcel in) {
        imageName = in.readString();
        jumpParam = in.readString();
        imageUrl = in.readString();
        id = in.readString();
        enterTime = in.readString();
        jumpUrl = in.readString();
        status = in.readString();
    }

    public static final Creator<SnapBannerModel> CREATOR = new Creator<SnapBannerModel>() {
        @Override
        public SnapBannerModel createFromParcel(Parcel in) {
            return new SnapBannerModel(in);
        }

        @Override
        public SnapBannerModel[] newArray(int size) {
            return new SnapBannerModel[size];
        }
    };

    public String getImageUrl() {
        return StringUtils2.toSafeString(imageUrl);
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageName);
        dest.writeString(jumpParam);
        dest.writeString(imageUrl);
        dest.writeString(id);
        dest.writeString(enterTime);
        dest.writeString(jumpUrl);
        dest.writeString(status);
    }
}
