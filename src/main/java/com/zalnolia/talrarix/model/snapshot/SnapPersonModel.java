/*
 * Holds a user profile restored from a Parcel. It mixes public fields that callers edit directly
 * with private ones read through getters. Those getters pass text through
 * StringUtils2.toSafeString, counts through StringUtils2.toDisplayNumber, and flags through
 * TextHelper.contentEquals3. writeToParcel and the Parcel constructor share one 22-value order in
 * which ifLocked is the single int. Follow state is a string code that changes only through
 * setFollowStatus and is interpreted by SnapshotModel.isFollowed.
 */
package com.zalnolia.talrarix.model.snapshot;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;

public class SnapPersonModel implements Parcelable {

    public String userId;
    //昵称
    private String nickName;
    //个人简介
    private String personalProfile;
    //临时昵称
    public String tempNickName;
    //临时个人简介
    public String temppersonalProfile;
    //背景图片id
    private String backgroundImage;
    //头像
    private final String headUrl;
    //游客默认昵称
    public String defaultNickName;
    //是否是官方号
    public String offcialAccount;
    //是否是品牌账号
    public String accountLabel;
    //创建时间
    public String creatTime;
    //官方标签
    public String offcialLabelImage;
    //是否加锁0-不加锁  1-加锁
    public final int ifLocked;

    //关注状态0-关注  1-互相关注  2-未关注
    private String followStatus;
    //关注人数
    private final String follwCount;
    //粉丝人数
    private final String fensiCount;
    //点赞人数
    private final String dianzanCount;
    //状态 0：未读 1：已读
    private final String ifRead;
    private final String vipCard;
    private final String ipLocation;
    //官方标签图
    public String officialLabelImage;
    private final String gender;

    /**
     * Must read in writeToParcel's order. The thirteenth value is read with readInt because
     * ifLocked is written with writeInt, and moving that read would misalign every later field.
     */
    protected SnapPersonModel(Parcel in) {
        userId = in.readString();
        nickName = in.readString();
        personalProfile = in.readString();
        tempNickName = in.readString();
        temppersonalProfile = in.readString();
        backgroundImage = in.readString();
        headUrl = in.readString();
        defaultNickName = in.readString();
        offcialAccount = in.readString();
        accountLabel = in.readString();
        creatTime = in.readString();
        offcialLabelImage = in.readString();
        ifLocked = in.readInt();
        followStatus = in.readString();
        follwCount = in.readString();
        fensiCount = in.readString();
        dianzanCount = in.readString();
        ifRead = in.readString();
        vipCard = in.readString();
        ipLocation = in.readString();
        officialLabelImage = in.readString();
        gender = in.readString();
    }

    public static final Creator<SnapPersonModel> CREATOR = new Creator<SnapPersonModel>() {
        @Override
        public SnapPersonModel createFromParcel(Parcel in) {
            return new SnapPersonModel(in);
        }

        @Override
        public SnapPersonModel[] newArray(int size) {
            return new SnapPersonModel[size];
        }
    };

    public String getBackgroundImage() {
        return StringUtils2.toSafeString(backgroundImage);
    }
    /**
     * Counts are kept as raw strings and formatted only on the way out, so writeToParcel still
     * writes the unformatted value.
     */
    public String getDianzanCount() {
        return StringUtils2.toDisplayNumber(dianzanCount);
    }

    public String getFensiCount() {
        return StringUtils2.toDisplayNumber(fensiCount);
    }

    public String getFollowStatus() {
        return followStatus;
    }

    public String getFollwCount() {
        return StringUtils2.toDisplayNumber(follwCount);
    }

    /**
     * 性别图标.
     */
    public int getGender(){
        // Maps gender "M" and "F" to two fixed int values and returns 0 for any other value.
        if (TextHelper.contentEquals3("M", gender)) {
            return 2131233968;
        }
        if (TextHelper.contentEquals3("F", gender)) {
            return 2131233970;
        }
        return 0;
    }
    public String getHeadUrl() {
        return StringUtils2.toSafeString(headUrl);
    }
    public boolean getIfRead() {
        // Turns the "0"/"1" string flag into a boolean by comparing it with "1" through
        // TextHelper.contentEquals3.
        return TextHelper.contentEquals3(ifRead, "1");
    }
    public String getIpLocation() {
        return StringUtils2.toSafeString(ipLocation);
    }

    public String getNickName() {
        return StringUtils2.toSafeString(nickName);
    }

    public String[] getOfficialLabels() {
        // Uses the same '|' split with limit -1: trailing empty segments survive, and an empty
        // string gives a single empty element.
        return StringUtils2.toSafeString(officialLabelImage).split("\\|", -1);
    }

    public String getPersonalProfile() {
        return StringUtils2.toSafeString(personalProfile);
    }

    public String getShowNickName(){
        // If the nickname from getNickName contains '*', vipCard is returned instead; for example,
        // nickName "ab*c" returns vipCard. A name without '*' is returned as getNickName gives it.
        String name=getNickName();
        if(name.contains("*"))
            return vipCard;
        return name;
    }



    public boolean ifLocked() {
        // Only the exact value 1 counts as locked; 0 or any other int reads as unlocked.
        return ifLocked == 1;
    }


    public boolean isFollowed() {
        // Hands interpretation of the follow code to the static SnapshotModel.isFollowed.
        return SnapshotModel.isFollowed(followStatus);
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setFollowStatus(String status) {
        followStatus = status;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPersonalProfile(String personalProfile) {
        this.personalProfile = personalProfile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(nickName);
        dest.writeString(personalProfile);
        dest.writeString(tempNickName);
        dest.writeString(temppersonalProfile);
        dest.writeString(backgroundImage);
        dest.writeString(headUrl);
        dest.writeString(defaultNickName);
        dest.writeString(offcialAccount);
        dest.writeString(accountLabel);
        dest.writeString(creatTime);
        dest.writeString(offcialLabelImage);
        dest.writeInt(ifLocked);
        dest.writeString(followStatus);
        dest.writeString(follwCount);
        dest.writeString(fensiCount);
        dest.writeString(dianzanCount);
        dest.writeString(ifRead);
        dest.writeString(vipCard);
        dest.writeString(ipLocation);
        dest.writeString(officialLabelImage);
        dest.writeString(gender);
    }
}
