/*
 * Models the home notice data: notice type and flag codes, a protectFlag, and lists of messages,
 * godsend entries, popups and popup images, plus a free-form surveyInfo map. Most fields are
 * public strings. The exceptions are surveyInfo, which keeps its keys open as a Map of String to
 * Object, and several PopupImage fields typed as Object. The nested types are plain holders with
 * upper-case field names, and protectFlag is the only field with a setter.
 */
package com.zalnolia.talrarix.model.home;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class HomeNoticeModel implements Serializable {
    /**
     * surveyInfo	Arr
     * surveyId           调研标识
     * surveyName          调研名字
     * surveyQuestDimId       话题维度标识
     * surveyQuestLabel      问题信息
     * <p>
     * noticeType    公告类型（0:通知1:公告2普通文本）
     * noticeFlag    是否是最新公告(Y/N)
     * message	  Arr
     * ID                  消息ID
     * TITLE                   消息标题
     * SUMMARY                  消息摘要
     * CONTENT                  消息内容
     * CREATEDATE                消息创建日期
     * TITLECODE                 消息特定位置标识码
     * URL                    消息链接地址
     * SUMCLICKNUMBER                 消息点击次数
     */

    public String noticeType;

    public String noticeFlag;

    public String protectFlag;

    public List<Message> message;

    /**
     * Declared as a Map, so survey entries are read by key where they are used rather than through
     * typed fields, and each value may be any object.
     */
    public Map<String, Object> surveyInfo;

    public List<GodSend> godsend;

    public List<PopupModel> popupInfo;

    public List<PopupImage> popupImage;

    public void setProtectFlag(String protectFlag) {
        this.protectFlag = protectFlag;
    }

    /**
     * One entry of the message list; its field names follow the upper-case keys listed in the
     * comment above.
     */
    public static class Message implements Serializable {
        public String ID;
        public String TITLE;
        public String SUMMARY;
        public String CONTENT;
        public String CREATEDATE;
        public String TITLECODE;
        public String URL;
        public String SUMCLICKNUMBER;

    }

    /**
     * Besides the plain TITLE and SUMMARY text, each entry carries two string lists, format and
     * content_new.
     */
    public static class GodSend implements Serializable {
        public String SUMMARY;
        public String POPUPBUTTON;
        public String POPUPURL;
        public String CONFIRMBUTTON;
        public String JUMP_PARAMS;
        public String TITLE;
        public String TITLECODE;
        public List<String> format;
        public List<String> content_new;
    }

    /**
     * The plain popup: content, a title and two button fields, all strings.
     */
    public static class PopupModel implements Serializable {
        public String CONTENT;
        public String POPUPBUTTON;
        public String CONFIRMBUTTON;
        public String TITLE;
    }

    /**
     * Richer than PopupModel. Besides text it carries an image URL and several Object-typed
     * fields. Code that reads CONFIRMBUTTON, POPUPBUTTON, POPUPURL or JUMP_PARAMS here must cast
     * or convert them, unlike the String fields with the same names in PopupModel and GodSend.
     */
    public static class PopupImage implements Serializable {
        public String ID;
        public String TITLE;
        public String TITLECODE;
        public String SUMMARY;
        public String CONTENT;
        public String CREATEDATE;
        public String IMGURL;
        public String IFVIPCARD;
        public Object CONFIRMBUTTON;
        public Object POPUPBUTTON;
        public Object POPUPURL;
        public Object IFMOBILE;
        public Object IFSPECIALACTIVITY;
        public String ALERTNO; // 弹窗型号
        public Object CONTENT_FORMAT;
        public String popupWebOrApp;
        public String popupDestination;
        public Object JUMP_PARAMS;
    }
}
