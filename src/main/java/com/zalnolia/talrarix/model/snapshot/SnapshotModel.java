/*
 * Models one post with its text, author, images, topics, audit, like, follow, location and label
 * fields, mostly kept as strings, and passes it between Android components through Parcel. Flag
 * getters turn strings such as "Y", "1" or "0" into booleans through StringUtils and StringUtils2,
 * and some getters format or default values on the way out. Liking is toggled in two steps,
 * setLikeedOpp and then setTotalLikeOpp, which share the ifLikeed field. writeToParcel and the
 * Parcel constructor must keep an identical field order.
 */
package com.zalnolia.talrarix.model.snapshot;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrarix.base.model.network.ImageModel;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.util.ArrayList;
import java.util.List;

public class SnapshotModel implements Parcelable {

    private String postId;
    private String title;
    private String content;
    private String userId;
    private String imageUrl;
    /**
     * Declared as ArrayList, matching what createTypedArrayList returns in the Parcel constructor;
     * topicList below is declared as List but also comes back from a Parcel as an ArrayList.
     */
    private ArrayList<ImageModel> imageInfoList;
    private String topicName;
    private String topicId;
    private List<SnapshotTopicModel> topicList;
    private String createTime;
    private String status;
    private String auditor;
    private String auditorTime;
    private String auditDesc;
    /**
     * Unlike most counters here this is numeric; getTotalLike clamps it at zero and
     * setTotalLikeOpp moves it by one.
     */
    private long totalLike;
    private String ifPrized;
    private String officialPost;
    private String sortNo;
    private String rawScore;
    private String publishLocation;
    private String publishLocationLa;
    private String publishLocationLo;
    private String publishIp;
    private String userIdHeadPhoto;
    private String userIdNickName;
    private String ifLikeed;
    private String locationId;
    private String ifMyNote;
    private String timeCycle;
    private String followStatus;
    private String lastTotalLike;
    private String minScore;
    private String noteLabel;

    /**
     * Public fields, read and written directly, yet still carried through the Parcel after
     * noteLabel.
     */
    public String officialAccount;
    public String officialLabelImage;
    public String officialLabelName;
    public String ifLocked;

    public SnapshotModel() {
    }

    /**
     * True only when contentEquals3 matches followStatus against "1".
     */
    public static boolean isEachFollowed(String followStatus) {
        return StringUtils2.contentEquals3(followStatus, "1");
    }

    /**
     * True for any status that contentEquals3 does not match with "2".
     */
    public static boolean isFollowed(String followStatus) {
        return !StringUtils2.contentEquals3(followStatus, "2");
    }

    /**
     * Reverses getPublishLocationInfo by splitting on "%" with limit -1, so empty pieces are kept,
     * and taking the first two. "12%Park" gives ["12", "Park"], "%Park" gives ["", "Park"], and
     * "12%A%B" gives ["12", "A"], dropping the rest. Input without "%" leaves both slots null, and
     * a null argument throws NullPointerException.
     */
    public static String[] getLocationInfo(String publishLocationInfo) {
        String[] arrayLocationInfo = new String[2];
        String[] info = publishLocationInfo.split("%", -1);
        if (info.length >= 2) {
            arrayLocationInfo[0] = info[0];
            arrayLocationInfo[1] = info[1];
        }
        return arrayLocationInfo;
    }

    public String getAuditDesc() {
        return auditDesc;
    }

    public String getAuditor() {
        return auditor;
    }

    public String getAuditorTime() {
        return auditorTime;
    }

    public String getContent() {
        return StringUtils2.toSafeString(content);
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFollowStatus() {
        return followStatus;
    }

    public String getIfLikeed() {
        return ifLikeed;
    }

    public String getIfLocked() {
        return ifLocked;
    }

    public String getIfMyNote() {
        return ifMyNote;
    }

    public ArrayList<ImageModel> getImageInfoList() {
        return imageInfoList;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLastTotalLike() {
        return lastTotalLike;
    }

    public String getLocationId() {
        return locationId;
    }

    /**
     * Returned already formatted by toDisplayNumber rather than as the stored string.
     */
    public String getMinScore() {
        return StringUtils2.toDisplayNumber(minScore);
    }

    public String getNoteLabel() {
        return noteLabel;
    }

    /**
     * Splits on a literal '|', escaped because split takes a regex. Limit -1 keeps trailing
     * empties, so "a|b|" yields ["a", "b", ""].
     */
    public String[] getOfficialLabels() {
        return StringUtils2.toSafeString(officialLabelImage).split("\\|", -1);
    }

    public String getOfficialPost() {
        return officialPost;
    }

    public String getPostId() {
        return postId;
    }

    public String getPublishIp() {
        return publishIp;
    }

    public String getPublishLocation() {
        return publishLocation;
    }

    /**
     * Packs locationId and publishLocation into one "id%name" string that getLocationInfo splits
     * again; each part passes through toSafeString first.
     */
    public String getPublishLocationInfo() {
        return StringUtils2.toSafeString(locationId) + "%" + StringUtils2.toSafeString(publishLocation);
    }

    public String getPublishLocationLa() {
        return publishLocationLa;
    }

    public String getPublishLocationLo() {
        return publishLocationLo;
    }

    public String getRawScore() {
        return rawScore;
    }

    public String getSortNo() {
        return sortNo;
    }

    public String getStatus() {
        return status;
    }

    public String getTimeCycle() {
        return StringUtils2.toSafeString(timeCycle);
    }

    public String getTitle() {
        return title;
    }

    public String getTopicId() {
        return topicId;
    }

    public List<SnapshotTopicModel> getTopicList() {
        return topicList;
    }

    public String getTopicName() {
        return topicName;
    }

    /**
     * Reading has a side effect: a negative count is overwritten with 0 in the field, so later
     * reads and the Parcel see 0 as well.
     */
    public long getTotalLike() {
        if (this.totalLike < 0) {
            this.totalLike = 0L;
        }
        return totalLike;
    }

    /**
     * Formats the field as stored without clamping, so a negative count is only cleared if
     * getTotalLike ran first.
     */
    public String getTotalLikes() {
        return StringUtils2.toDisplayNumber(totalLike);
    }

    public String getUserId() {
        return userId;
    }

    public String getUserIdHeadPhoto() {
        return userIdHeadPhoto;
    }

    public String getUserIdNickName() {
        return userIdNickName;
    }

    /**
     * True only when the flag matches "Y"; setLikeedOpp and setTotalLikeOpp both decide from this
     * check.
     */
    public boolean ifLikeed() {
        return StringUtils2.contentEquals3(ifLikeed, "Y");
    }

    /**
     * Uses StringUtils.contentEquals2 rather than the StringUtils2 helper used by most other flag
     * checks, and matches "1".
     */
    public boolean ifLocked() {
        return StringUtils.contentEquals2(ifLocked, "1");
    }

    public boolean ifMyNote() {
        return StringUtils.contentEquals2(getIfMyNote(), "Y");
    }

    public boolean ifPrized() {
        return StringUtils2.contentEquals3(ifPrized, "1");
    }

    public boolean isEachFollowed() {
        return isEachFollowed(followStatus);
    }

    /**
     * Checks against "0" only. This is a different test from the static isFollowed(String), which
     * accepts any value not matching "2".
     */
    public boolean isFollowed() {
        return StringUtils2.contentEquals3(followStatus, "0");
    }

    /**
     * Compares getStatus() against fixed codes with StringUtils.equalsAny: "3" or "4" here, "0" or
     * "2" in isUnderReviewStatus. A code such as "1" satisfies neither.
     */
    public boolean isNotApprovedStatus() {
        return StringUtils.equalsAny(getStatus(), "3", "4");
    }

    /**
     * Negates the static isFollowed, so it holds only for a status matching "2"; it is not the
     * negation of the instance isFollowed().
     */
    public boolean isNotFollowed() {
        return !isFollowed(followStatus);
    }

    public boolean isUnderReviewStatus() {
        return StringUtils.equalsAny(getStatus(), "0", "2");
    }

    public void setAuditDesc(String auditDesc) {
        this.auditDesc = auditDesc;
    }

    public void setAuditor(String auditor) {
        this.auditor = auditor;
    }

    public void setAuditorTime(String auditorTime) {
        this.auditorTime = auditorTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }

    public void setIfLikeed(String ifLikeed) {
        this.ifLikeed = ifLikeed;
    }

    public void setIfLocked(String ifLocked) {
        this.ifLocked = ifLocked;
    }

    public void setIfMyNote(String ifMyNote) {
        this.ifMyNote = ifMyNote;
    }

    public void setImageInfoList(ArrayList<ImageModel> imageInfoList) {
        this.imageInfoList = imageInfoList;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Flips the like flag: when ifLikeed() is true it becomes "N", and any value ifLikeed()
     * rejects becomes "Y". Call it before setTotalLikeOpp, which reads the new flag.
     */
    public void setLikeedOpp() {
        ifLikeed = ifLikeed() ? "N" : "Y";
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setNoteLabel(String noteLabel) {
        this.noteLabel = noteLabel;
    }

    public void setOfficialPost(String officialPost) {
        this.officialPost = officialPost;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setPublishIp(String publishIp) {
        this.publishIp = publishIp;
    }

    public void setPublishLocation(String publishLocation) {
        this.publishLocation = publishLocation;
    }

    public void setPublishLocationLa(String publishLocationLa) {
        this.publishLocationLa = publishLocationLa;
    }

    public void setPublishLocationLo(String publishLocationLo) {
        this.publishLocationLo = publishLocationLo;
    }

    public void setRawScore(String rawScore) {
        this.rawScore = rawScore;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTopicList(List<SnapshotTopicModel> topicList) {
        this.topicList = topicList;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setTotalLike(long totalLike) {
        this.totalLike = totalLike;
    }

    /**
     * Adds 1 if the flag is now liked and subtracts 1 otherwise. After setLikeedOpp turns "N" into
     * "Y", a count of 5 becomes 6, and flipping back returns it to 5. No clamp is applied here;
     * getTotalLike clamps on read.
     */
    public void setTotalLikeOpp() {
        try {
            this.totalLike += ifLikeed() ? 1 : -1;
        } catch (Exception ignored) {
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserIdHeadPhoto(String userIdHeadPhoto) {
        this.userIdHeadPhoto = userIdHeadPhoto;
    }

    public void setUserIdNickName(String userIdNickName) {
        this.userIdNickName = userIdNickName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the format the Parcel constructor reads. Both lists use writeTypedList,
     * which writes -1 for a null list, so that list reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.postId);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.userId);
        dest.writeString(this.imageUrl);
        dest.writeTypedList(this.imageInfoList);
        dest.writeString(this.topicName);
        dest.writeString(this.topicId);
        dest.writeTypedList(this.topicList);
        dest.writeString(this.createTime);
        dest.writeString(this.status);
        dest.writeString(this.auditor);
        dest.writeString(this.auditorTime);
        dest.writeString(this.auditDesc);
        dest.writeLong(this.totalLike);
        dest.writeString(this.ifPrized);
        dest.writeString(this.officialPost);
        dest.writeString(this.sortNo);
        dest.writeString(this.rawScore);
        dest.writeString(this.publishLocation);
        dest.writeString(this.publishLocationLa);
        dest.writeString(this.publishLocationLo);
        dest.writeString(this.publishIp);
        dest.writeString(this.userIdHeadPhoto);
        dest.writeString(this.userIdNickName);
        dest.writeString(this.ifLikeed);
        dest.writeString(this.locationId);
        dest.writeString(this.ifMyNote);
        dest.writeString(this.timeCycle);
        dest.writeString(this.followStatus);
        dest.writeString(this.lastTotalLike);
        dest.writeString(this.minScore);
        dest.writeString(this.noteLabel);
        dest.writeString(this.officialAccount);
        dest.writeString(this.officialLabelImage);
        dest.writeString(this.officialLabelName);
        dest.writeString(this.ifLocked);
    }

    /**
     * Reads each value in the exact order writeToParcel wrote it; a mismatch shifts every later
     * field. Typed lists are rebuilt with the CREATORs of ImageModel and SnapshotTopicModel.
     */
    protected SnapshotModel(Parcel in) {
        this.postId = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.userId = in.readString();
        this.imageUrl = in.readString();
        this.imageInfoList = in.createTypedArrayList(ImageModel.CREATOR);
        this.topicName = in.readString();
        this.topicId = in.readString();
        this.topicList = in.createTypedArrayList(SnapshotTopicModel.CREATOR);
        this.createTime = in.readString();
        this.status = in.readString();
        this.auditor = in.readString();
        this.auditorTime = in.readString();
        this.auditDesc = in.readString();
        this.totalLike = in.readLong();
        this.ifPrized = in.readString();
        this.officialPost = in.readString();
        this.sortNo = in.readString();
        this.rawScore = in.readString();
        this.publishLocation = in.readString();
        this.publishLocationLa = in.readString();
        this.publishLocationLo = in.readString();
        this.publishIp = in.readString();
        this.userIdHeadPhoto = in.readString();
        this.userIdNickName = in.readString();
        this.ifLikeed = in.readString();
        this.locationId = in.readString();
        this.ifMyNote = in.readString();
        this.timeCycle = in.readString();
        this.followStatus = in.readString();
        this.lastTotalLike = in.readString();
        this.minScore = in.readString();
        this.noteLabel = in.readString();
        this.officialAccount = in.readString();
        this.officialLabelImage = in.readString();
        this.officialLabelName = in.readString();
        this.ifLocked = in.readString();
    }

    /**
     * Used by Android to rebuild posts and arrays of posts from a Parcel through the protected
     * constructor.
     */
    public static final Parcelable.Creator<SnapshotModel> CREATOR = new Parcelable.Creator<SnapshotModel>() {
        @Override
        public SnapshotModel createFromParcel(Parcel source) {
            return new SnapshotModel(source);
        }

        @Override
        public SnapshotModel[] newArray(int size) {
            return new SnapshotModel[size];
        }
    };

}
