/*
 * Holds the home screen's notice data: marquee messages, display flags and three kinds of popup
 * lists, each list using its own nested class. Every property is nullable and starts as null, so
 * any section may be absent and readers must check before use. The top class and all its nested
 * classes implement Serializable, so the whole object graph can go through Java serialization.
 */
package com.talrarix.base.model.common

import java.io.Serializable

class HomeNoticeModel : Serializable {
    var message: List<Message>? = null  //跑马灯消息支持多个
    var noticeType:String? = null //是否显示跑马灯
    var noticeFlag :String? = null  //最新消息标识
    var protectFlag :String? = null  //显示个人信息保护模块
    var popupInfo: List<PopupModel>? = null//自定义弹窗
    var godsend:List<GodSend>? = null //天降弹窗
    var popupImage: List<PopupImage>? = null  //图片弹窗
    /**
     * Java serialization of this model succeeds only if every value in this map is itself
     * Serializable at runtime.
     */
    var surveyInfo: Map<String,Any>? = null //首页调查问卷

    class Message : Serializable {
        var TITLECODE: String? = null
        var CONTENT: String? = null
        var CREATEDATE: String? = null
        var URL: String? = null
        var TITLE:String? = null
        var SUMMARY:String? = null
        var ID:String? = null
    }

    class PopupModel : Serializable {
        var CONTENT: String? = null
        var CONFIRMBUTTON: String? = null
        var TITLE: String? = null
        var POPUPBUTTON :String? = null
    }

    /**
     * Carries two jump targets, popupDestination and POPUPURL, with the same comment; nothing here
     * links or checks them against each other.
     */
    class PopupImage : Serializable {
        var CONTENT: String? = null
        var CREATEDATE: String? = null
        var TITLECODE: String? = null
        var TITLE: String? = null
        var ID: String? = null
        var SUMMARY: String? = null

        var popupDestination:String? = null //跳转目标  外链
        var popupWebOrApp :String? = null // 站内或站外
        var POPUPURL :String? = null // 跳转目标  外链
        var JUMP_PARAMS :String? = null  //跳转参数
        var IMGURL :String? = null //图片链接路径
    }

    /**
     * format and content_new are separate lists; no size match between them is enforced here.
     */
    class GodSend : Serializable {
        var format: List<String>? = null//图片类型
        var TITLECODE: String? = null
        var POPUPURL: String? = null
        var CONFIRMBUTTON: String? = null //按钮颜色
        var TITLE: String? = null
        var JUMP_PARAMS :String? = null  //跳转参数
        var POPUPBUTTON :String? = null //弹窗标识
        var SUMMARY :String? = null //摘要
        var content_new : List<String>? = null // 图集
    }
}
