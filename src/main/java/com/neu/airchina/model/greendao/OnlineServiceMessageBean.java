/*
 * Plain record for one message, with every field except the Long id held as a String. It offers a
 * no-argument constructor, an all-fields constructor, and a getter and setter per field. Instances
 * sort by comparing their date strings as text, so the order is chronological only when all dates
 * share one fixed-width format with the most significant part first.
 */
package com.neu.airchina.model.greendao;

import android.support.annotation.NonNull;

public class OnlineServiceMessageBean implements Comparable<OnlineServiceMessageBean>{

    /**
     * Boxed Long so it can hold null; the no-argument constructor leaves it null.
     */
    private Long id;
    private String userId;
    private String vipCard;
    private String msgType;
    private String content;
    private String file;
    /**
     * Flags such as isSend, hasRead and sendStatus are strings rather than booleans, so callers
     * compare text values.
     */
    private String isSend;
    /**
     * Sole sort key used by compareTo; it must be non-null on both sides of a comparison.
     */
    private String date;
    private String hasRead;
    private String sendStatus;
    private String voiceLength;
    private String receiveMessageId;
    private String title;//答案标题
    private String skipurl;
    private String version;//投票版本号
    private String contentCMD;
    private String cmdType;

    /**
     * Leaves every field null, including date, so the instance cannot be compared until setDate is
     * called.
     */
    public OnlineServiceMessageBean() {
    }

    /**
     * Assigns all seventeen fields in declaration order. The String parameters share one type, so
     * passing two of them in swapped order still compiles but stores each value in the other's
     * field.
     */
    public OnlineServiceMessageBean(Long id, String userId, String vipCard, String msgType, String content, String file, String isSend, String date, String hasRead, String sendStatus, String voiceLength, String receiveMessageId,String title,String skipurl,String version,String contentCMD,String cmdType) {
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

    public String getFile() {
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
        return this.id;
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
     * Prints only the first twelve fields; title, skipurl, version, contentCMD and cmdType are
     * left out.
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

    @Override
    public int compareTo(@NonNull OnlineServiceMessageBean bean) {
        return date.compareTo(bean.getDate());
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
}
