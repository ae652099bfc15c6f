/*
 * Holds one message record of twenty nullable fields, set either all at once by the full
 * constructor or one at a time through setters, and read back through getters. The id is a boxed
 * Long; every other field is a String, including flags and counts such as isSend, hasRead and
 * voiceLength. Ordering between records comes only from compareTo, which compares the date strings
 * character by character. toString prints the first twelve fields. getFile is the only accessor
 * that changes state.
 */
package com.talrarix.base.model.greendao;

import androidx.annotation.NonNull;

public class OnlineServiceMessageBean implements Comparable<OnlineServiceMessageBean> {
    /**
     * Boxed rather than primitive, so a record can carry no id at all (null) until one is
     * assigned.
     */
    private Long id;
    private String userId;
    private String vipCard;
    private String msgType;
    private String content;
    private String file;
    private String isSend;
    private String date;
    private String hasRead;
    private String sendStatus;
    private String voiceLength;
    private String receiveMessageId;
    private String title;
    private String skipurl;
    private String version;
    private String contentCMD;
    private String cmdType;
    private String workNo;
    private String msgId;
    private String nowTime;

    public String getCmdType() {
        return this.cmdType;
    }

    public String getContent() {
        return this.content;
    }

    public String getContentCMD() {
        return this.contentCMD;
    }

    public String getDate() {
        return this.date;
    }

    public String getFile() {
        // Replaces a null file with an empty string and stores it, so after the first call the
        // field itself is non-null. A later setFile(null) brings the null back until the next
        // getFile.
        if (this.file == null) {
            this.file = "";
        }
        return this.file;
    }

    /**
     * Leaves every field null; apart from getFile, no accessor substitutes a default.
     */
    public OnlineServiceMessageBean() {
    }

    public String getHasRead() {
        return this.hasRead;
    }

    public Long getId() {
        return this.id;
    }

    public String getIsSend() {
        return this.isSend;
    }

    public String getMsgId() {
        return this.msgId;
    }

    public String getMsgType() {
        return this.msgType;
    }

    public String getNowTime() {
        return this.nowTime;
    }

    public String getReceiveMessageId() {
        return this.receiveMessageId;
    }

    public String getSendStatus() {
        return this.sendStatus;
    }

    public String getSkipurl() {
        return this.skipurl;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getVersion() {
        return this.version;
    }

    public String getVipCard() {
        return this.vipCard;
    }

    public String getVoiceLength() {
        return this.voiceLength;
    }

    public String getWorkNo() {
        return this.workNo;
    }

    public void setCmdType(String cmdType) {
        this.cmdType = cmdType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentCMD(String contentCMD) {
        this.contentCMD = contentCMD;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setHasRead(String hasRead) {
        this.hasRead = hasRead;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsSend(String isSend) {
        this.isSend = isSend;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public void setReceiveMessageId(String receiveMessageId) {
        this.receiveMessageId = receiveMessageId;
    }

    public void setSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
    }

    public void setSkipurl(String skipurl) {
        this.skipurl = skipurl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVipCard(String vipCard) {
        this.vipCard = vipCard;
    }

    public void setVoiceLength(String voiceLength) {
        this.voiceLength = voiceLength;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }

    @Override
    public String toString() {
        // Only id through receiveMessageId are printed; title, skipurl, version, contentCMD,
        // cmdType, workNo, msgId and nowTime are left out. file is printed as stored, so it shows
        // 'null' unless getFile has already replaced it.
        return "OnlineServiceMessageBean{id=" + id +
                ", userId='" + userId + '\'' +
                ", vipCard='" + vipCard + '\'' +
                ", msgType='" + msgType + '\'' +
                ", content='" + content + '\'' +
                ", file='" + file + '\'' +
                ", isSend='" + isSend + '\'' +
                ", date='" + date + '\'' +
                ", hasRead='" + hasRead + '\'' +
                ", sendStatus='" + sendStatus + '\'' +
                ", voiceLength='" + voiceLength + '\'' +
                ", receiveMessageId='" + receiveMessageId + '\'' +
                '}';
    }

    /**
     * Each argument is stored in the field of the same name with no check or default. A null file
     * therefore stays null until getFile is called.
     */
    public OnlineServiceMessageBean(Long id, String userId, String vipCard, String msgType, String content, String file,
                                    String isSend, String date, String hasRead, String sendStatus, String voiceLength,
                                    String receiveMessageId, String title, String skipurl, String version, String contentCMD,
                                    String cmdType, String workNo, String msgId, String nowTime) {
        this.id = id;
        this.userId = userId;
        this.vipCard = vipCard;
        this.msgType = msgType;
        this.content = content;
        this.file = file;
        this.isSend = isSend;
        this.date = date;
        this.hasRead = hasRead;
        this.sendStatus = sendStatus;
        this.voiceLength = voiceLength;
        this.receiveMessageId = receiveMessageId;
        this.title = title;
        this.skipurl = skipurl;
        this.version = version;
        this.contentCMD = contentCMD;
        this.cmdType = cmdType;
        this.workNo = workNo;
        this.msgId = msgId;
        this.nowTime = nowTime;
    }

    @Override
    public int compareTo(@NonNull OnlineServiceMessageBean bean) {
        // Plain String ordering, so chronological order holds only for fixed-width text: "09"
        // sorts before "10", but "9" sorts after "10" because '9' > '1'. A null date on either
        // record throws NullPointerException.
        return date.compareTo(bean.getDate());
    }
}
