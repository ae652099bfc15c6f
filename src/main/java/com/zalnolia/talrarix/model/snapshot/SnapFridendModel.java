/*
 * Carries one user entry with profile text, counts, label images and follow flags, restored from
 * and written to a Parcel in one shared eleven-string order. Identity is userId alone: equals and
 * hashCode both use only that field, so two entries with the same userId are equal whatever else
 * differs. followStatus is the only non-final field. The three is* queries read it as the codes
 * "0", "1" and "2", and setFollowStatus(boolean) derives that code from the read-only
 * follwEachother flag.
 */
package com.zalnolia.talrarix.model.snapshot;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.util.Objects;

public class SnapFridendModel implements Parcelable {

    /**
     * keyWord : 关键词
     * bijiContent : 笔记
     * fensiCount : 粉丝数
     * ifLocked : 0
     * follwEachother : 1
     */
    private final String userId;
    private final String nickName;
    private final String keyWord;
    private final String bijiContent;
    private final String fensiCount;
    private final String headUrl;
    private final String offcialLabelImage;
    private final String ifLocked;
    private final String follwEachother;
    private String followStatus;
    private final String officialLabelImage;

    /**
     * Reads strings in the order writeToParcel writes them. offcialLabelImage and
     * officialLabelImage are separate fields at positions seven and eleven, so their reads must
     * not be swapped.
     */
    protected SnapFridendModel(Parcel in) {
        userId = in.readString();
        nickName = in.readString();
        keyWord = in.readString();
        bijiContent = in.readString();
        fensiCount = in.readString();
        headUrl = in.readString();
        offcialLabelImage = in.readString();
        ifLocked = in.readString();
        follwEachother = in.readString();
        followStatus = in.readString();
        officialLabelImage = in.readString();
    }

    public static final Creator<SnapFridendModel> CREATOR = new Creator<SnapFridendModel>() {
        @Override
        public SnapFridendModel createFromParcel(Parcel in) {
            return new SnapFridendModel(in);
        }

        @Override
        public SnapFridendModel[] newArray(int size) {
            return new SnapFridendModel[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SnapFridendModel that = (SnapFridendModel) o;
        // Two entries whose userIds are both null also compare equal, because Objects.equals(null,
        // null) is true.
        return Objects.equals(userId, that.userId);
    }

    public String getBijiContent() {
        return bijiContent;
    }

    public String getFensiCount() {
        return fensiCount;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getIfLocked() {
        return ifLocked;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOffcialLabelImage() {
        return offcialLabelImage;
    }

    public String[] getOfficialLabels() {
        // Splits on a literal '|' with limit -1, so trailing empty segments are kept: "a|b|" gives
        // ["a", "b", ""], and an empty string gives one empty element.
        return StringUtils2.toSafeString(officialLabelImage).split("\\|", -1);
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public int hashCode() {
        // Hashes userId only, which keeps it consistent with equals; a null userId hashes to 31.
        return Objects.hash(userId);
    }

    /**
     * 是否互相关注
     */
    public boolean isEachFollowed() {
        return TextHelper.contentEquals3(followStatus, "1");
    }

    /**
     * 是否已关注
     */
    public boolean isFollowed() {
        return TextHelper.contentEquals3(followStatus, "0");
    }

    /**
     * 是否未关注
     */
    public boolean isNotFollowed() {
        return TextHelper.contentEquals3(followStatus, "2");
    }

    public void setFollowStatus(boolean isFollow) {
        // A mutual follow wins: when follwEachother is "1", the status becomes "1" whether
        // isFollow is true or false. Otherwise true gives "0" and false gives "2". For example,
        // follwEachother "0" with isFollow false yields "2", and isNotFollowed() then checks
        // against that "2".
        boolean isEachFollow = TextHelper.contentEquals3(this.follwEachother, "1");
        if (isFollow) {
            followStatus = isEachFollow ? "1" : "0";
        } else {
            followStatus = isEachFollow ? "1" : "2";
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(nickName);
        dest.writeString(keyWord);
        dest.writeString(bijiContent);
        dest.writeString(fensiCount);
        dest.writeString(headUrl);
        dest.writeString(offcialLabelImage);
        dest.writeString(ifLocked);
        dest.writeString(follwEachother);
        dest.writeString(followStatus);
        dest.writeString(officialLabelImage);
    }

    /**
     * Stores the code exactly as given, bypassing the follwEachother rule that the boolean
     * overload applies.
     */
    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }
}
