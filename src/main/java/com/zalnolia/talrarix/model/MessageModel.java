/*
 * Holds one message record in mutable fields and lets Android pass it between components as a
 * Parcelable. Most getters return their field unchanged. getSkipTypeNew, getJumpList and
 * getMsgContent derive values: getSkipTypeNew turns null into "", getJumpList splits that text on
 * '|' into a cached list, and getMsgContent rewrites the content text. writeToParcel and the
 * Parcel constructor move fifteen fields in one fixed order, and CREATOR uses that constructor to
 * rebuild instances. isSelect and jumpList are not carried across a parcel.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class MessageModel implements Parcelable {

    private String ifRead;
    private String msgid;
    private String msgTitle;
    private String param;
    private String msgTime;
    private String ifSkip;
    private String ifDel;
    private String skipType;
    private String skipTypeNew;
    private String msgLittleTitle;
    private String msgContent;
    private String key;
    private String imgurl;
    private int msgTypeId;
    private int msgTypeIdNew;
    /**
     * Not written to the parcel, so an instance rebuilt through CREATOR starts with false here.
     */
    private boolean isSelect;
    /**
     * Null until getJumpList first runs, and never written to the parcel, so a rebuilt instance
     * builds its list again on demand.
     */
    private List<String> jumpList; // non-empty entries of skipTypeNew split on '|'

    public String getIfDel() {
        return ifDel;
    }

    public String getIfRead() {
        return ifRead;
    }

    public String getIfSkip() {
        return ifSkip;
    }

    public String getImgurl() {
        return imgurl;
    }

    public List<String> getJumpList() {
        // The list is built only on the first call. Later calls return this same list object, even
        // if skipTypeNew has changed in between.
        if (jumpList == null) {
            jumpList = new ArrayList<>();
            // Reading through getSkipTypeNew means split never sees null. For example "a||b|"
            // splits to "a", "", "b", because String.split drops trailing empty entries. Only
            // entries that pass StringUtils.isNotEmpty are added.
            String[] list = getSkipTypeNew().split("\\|");
            for (String item : list) {
                if (StringUtils.isNotEmpty(item)) {
                    jumpList.add(item);
                }
            }
        }
        return jumpList;
    }

    public String getKey() {
        return key;
    }

    public String getMsgContent() {
        return StringUtils2.toSafeString(msgContent).replace("http:", " http:");
    }

    public String getMsgLittleTitle() {
        return msgLittleTitle;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public int getMsgTypeId() {
        return msgTypeId;
    }

    public int getMsgTypeIdNew() {
        return msgTypeIdNew;
    }

    public String getMsgid() {
        return msgid;
    }

    public String getParam() {
        return param;
    }

    public String getSkipType() {
        return skipType;
    }

    public String getSkipTypeNew() {
        // Returns "" in place of null so getJumpList can call split without a null check.
        return skipTypeNew == null ? "" : skipTypeNew;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIfDel(String ifDel) {
        this.ifDel = ifDel;
    }

    public void setIfRead(String ifRead) {
        this.ifRead = ifRead;
    }

    public void setIfSkip(String ifSkip) {
        this.ifSkip = ifSkip;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgLittleTitle(String msgLittleTitle) {
        this.msgLittleTitle = msgLittleTitle;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public void setMsgTypeId(int msgTypeId) {
        this.msgTypeId = msgTypeId;
    }

    public void setMsgTypeIdNew(int msgTypeIdNew) {
        this.msgTypeIdNew = msgTypeIdNew;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSkipType(String skipType) {
        this.skipType = skipType;
    }

    public void setSkipTypeNew(String skipTypeNew) {
        this.skipTypeNew = skipTypeNew;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, which is not declaration order:
     * the two ints come between msgLittleTitle and msgContent. Reordering only one side assigns
     * every later value to the wrong field. This is the only declared constructor, so the class
     * has no implicit no-argument constructor.
     */
    protected MessageModel(Parcel in) {
        ifRead = in.readString();
        msgid = in.readString();
        msgTitle = in.readString();
        param = in.readString();
        msgTime = in.readString();
        ifSkip = in.readString();
        ifDel = in.readString();
        skipType = in.readString();
        skipTypeNew = in.readString();
        msgLittleTitle = in.readString();
        msgTypeId = in.readInt();
        msgTypeIdNew = in.readInt();
        msgContent = in.readString();
        key = in.readString();
        imgurl = in.readString();
    }

    /**
     * flags is not used. A new field must be added here and in the Parcel constructor at the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ifRead);
        dest.writeString(msgid);
        dest.writeString(msgTitle);
        dest.writeString(param);
        dest.writeString(msgTime);
        dest.writeString(ifSkip);
        dest.writeString(ifDel);
        dest.writeString(skipType);
        dest.writeString(skipTypeNew);
        dest.writeString(msgLittleTitle);
        dest.writeInt(msgTypeId);
        dest.writeInt(msgTypeIdNew);
        dest.writeString(msgContent);
        dest.writeString(key);
        dest.writeString(imgurl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name when it rebuilds instances from a Parcel. newArray
     * returns an array of nulls of the requested size.
     */
    public static final Creator<MessageModel> CREATOR = new Creator<MessageModel>() {
        @Override
        public MessageModel createFromParcel(Parcel in) {
            return new MessageModel(in);
        }

        @Override
        public MessageModel[] newArray(int size) {
            return new MessageModel[size];
        }
    };
}
