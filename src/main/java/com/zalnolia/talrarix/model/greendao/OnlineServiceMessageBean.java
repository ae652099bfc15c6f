/*
 * Represents one stored message record as nineteen fields, almost all strings, with a
 * full-argument constructor and plain accessors. Instances sort by their date string through
 * compareTo, so ordering is textual rather than chronological unless every date uses the same
 * fixed-width format. getFile is the only accessor that changes state, replacing a null file with
 * an empty string. toString prints only the first twelve fields.
 */
package com.zalnolia.talrarix.model.greendao;

public class OnlineServiceMessageBean implements Comparable <OnlineServiceMessageBean> {

    /**
     * Boxed Long, so it may be null; the default constructor leaves it null.
     */
    private Long id;
    private String userId;
    private String vipCard;
    private String msgType;
    private String content;
    private String file;
    /**
     * Flag kept as a String rather than a boolean; this class never checks its value, and the same
     * holds for hasRead and sendStatus.
     */
    private String isSend;
    /**
     * Sort key for compareTo, compared as plain text.
     */
    private String date;
    private String hasRead;
    private String sendStatus;
    private String voiceLength;
    private String receiveMessageId;
    private String title;//公告的title
    private String skipurl;//公告的skipurl
    private String version;
    private String contentCMD;
    private String cmdType;
    private String msgId;
    private String nowTime;
    //构造函数-默认
    public OnlineServiceMessageBean() {

    }

    /**
     * Takes all nineteen fields in declaration order and assigns each directly. Argument order
     * must match exactly: nearly all are String, so swapping two would still compile and silently
     * store values in the wrong fields.
     */
    public OnlineServiceMessageBean(Long id, String userId, String vipCard, String msgType, String content, String file, String isSend, String date, String hasRead, String sendStatus, String voiceLength, String receiveMessageId
            ,String title,String skipurl,String version ,String contentCMD,String cmdType,String msgId,String nowTime) {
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
        this.receiveMessageId= receiveMessageId;
        this.title = title;
        this.skipurl = skipurl;
        this.version = version;
        this.contentCMD = contentCMD;
        this.cmdType = cmdType;
        this.msgId = msgId;
        this.nowTime = nowTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Replaces a null file with an empty string and stores it, so after the first call the field
     * itself is non-null and toString shows '' instead of null.
     */
    public String getFile() {
        if(file==null){
            file="";
        }

        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getIsSend() {
        return isSend;
    }

    public void setIsSend(String isSend) {
        this.isSend = isSend;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHasRead() {
        return hasRead;
    }

    public void setHasRead(String hasRead) {
        this.hasRead = hasRead;
    }

    public String getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
    }

    public String getVipCard() {
        return vipCard;
    }

    public void setVipCard(String vipCard) {
        this.vipCard = vipCard;
    }

    public String getVoiceLength() {
        return voiceLength;
    }

    public void setVoiceLength(String voiceLength) {
        this.voiceLength = voiceLength;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getReceiveMessageId() {
        return receiveMessageId;
    }

    public void setReceiveMessageId(String receiveMessageId) {
        this.receiveMessageId = receiveMessageId;
    }


    /**
     * Lists only the fields up to receiveMessageId; title, skipurl, version, contentCMD, cmdType,
     * msgId and nowTime are left out, so log output never shows them.
     */
    @Override
    public String toString() {
        return "OnlineServiceMessageBean{" +
                "id=" + id +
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
     * Delegates to String.compareTo on date, so order goes character by character: a date of "9"
     * sorts after "10". A null date on this object throws NullPointerException, and so does a null
     * date on the other object.
     */
    @Override
    public int compareTo(OnlineServiceMessageBean o) {
        return this.date.compareTo(o.getDate());
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSkipurl() {
        return skipurl;
    }

    public void setSkipurl(String skipurl) {
        this.skipurl = skipurl;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getContentCMD() {
        return contentCMD;
    }

    public void setContentCMD(String contentCMD) {
        this.contentCMD = contentCMD;
    }

    public String getCmdType() {
        return cmdType;
    }

    public void setCmdType(String cmdType) {
        this.cmdType = cmdType;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getNowTime() {
        return nowTime;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }
}
