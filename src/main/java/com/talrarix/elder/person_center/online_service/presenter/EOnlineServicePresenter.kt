/*
 * Runs the online service chat: loadHistory pushes past messages to the view, sendMessage posts
 * one message and reports its send status through onMessageUpdated, and sendVoice turns a
 * recording into text. Every request passes LoadingType.NONE and ErrorDisplayType.NONE, and
 * results reach the view through getView().
 */
package com.talrarix.elder.person_center.online_service.presenter

import android.text.TextUtils
import app.network2.ElderApiService
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.model.greendao.OnlineServiceMessageBean
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.rx.RxModel
import app.common.JsonUtils
import app.common.UserSession
import app.config.AppState
import app.onlineservice.AudioUtils
import app.onlineservice.MessageFactory
import app.contract.OnlineServiceView as EOnlineServiceView
import org.json.JSONObject
import rxutil.ErrorDisplayType
import rxutil.LoadingType
import rxutil.subscribeWithAutoDispose
import java.io.File
import java.util.HashMap

class EOnlineServicePresenter : BasePresenter<EOnlineServiceView>(), EOnlineServiceContract.Presenter {
	private fun postMessage(sendingMsg: OnlineServiceMessageBean, params: Map<String, Any?>) {
		// The callback hands updateSendStatus an empty JSONObject, which has no code or nowTime,
		// so the message ends with status "2" and its date unchanged.
		val rxModel = RxModel(getView(), LoadingType.NONE, ErrorDisplayType.NONE, {
			updateSendStatus(sendingMsg, JSONObject())
		})
		ElderApiService
			.getQuestionChatSend(params)
			.subscribeWithAutoDispose(model = rxModel) { resp ->
				updateSendStatus(sendingMsg, resp)
			}
	}
	
	/**
	 * optString returns an empty string for a missing code, so such a response counts as a
	 * failure. The message is changed in place and then sent back to the view.
	 */
	private fun updateSendStatus(message: OnlineServiceMessageBean, resp: JSONObject) {
		// 00000000 表示发送成功，其他为发送消息失败。
		if ("00000000" == resp.optString("code")) {
			message.sendStatus = "1"
		} else {
			message.sendStatus = "2"
		}
		val nowTime = resp.optString("nowTime")
		if (!TextUtils.isEmpty(nowTime)) {
			message.date = nowTime
		}
		getView().onMessageUpdated(message)
	}
	
	fun loadHistory() {
		val params: MutableMap<String, Any?> = HashMap()
		val userInfo = UserSession.getCurrentUser()
		// Without a signed-in user the request uses AppState.defaultCode as userId, an empty
		// vipCard and ifUnlogin "Y".
		if (userInfo != null) {
			params["userId"] = userInfo.userId
			params["vipCard"] = userInfo.ziYinNo
			params["ifUnlogin"] = "N"
		} else {
			params["userId"] = AppState.defaultCode
			params["vipCard"] = ""
			params["ifUnlogin"] = "Y"
		}
		val rxModel = RxModel(getView(), LoadingType.NONE, ErrorDisplayType.NONE, { })
		ElderApiService
			.getHotDynamic(params)
			.subscribeWithAutoDispose(model = rxModel) { resp ->
				val list: List<OnlineServiceMessageBean> = JsonUtils.parseList(resp.optString("list"), OnlineServiceMessageBean::class.java)
				// Messages pass through MessageFactory.prepareMessages before reaching the view,
				// and a non-empty tokenNoVaildMsg also opens an alert with that text.
				getView().onMessagesReceived(MessageFactory.prepareMessages(list))
				val tokenNoVaildMsg = resp.optString("tokenNoVaildMsg")
				if (tokenNoVaildMsg.isNotEmpty()) {
					DialogAlert.showDialogWithCallback(getView().self(), DialogModel(tokenNoVaildMsg), null)
				}
			}
	}
	
	fun sendMessage(message: OnlineServiceMessageBean) {
		val file = message.file
		val params: MutableMap<String, Any?> = HashMap()
		params["userId"] = message.userId
		params["vipCard"] = message.vipCard
		// ifUnlogin comes from the message itself, so an empty or null vipCard sends "Y". Messages
		// of type "audio_text" go out with msgType "text".
		params["ifUnlogin"] = if (TextUtils.isEmpty(message.vipCard)) "Y" else "N"
		params["content"] = message.content
		params["sessionId"] = ""
		params["msgType"] = if (message.msgType == "audio_text") "text" else message.msgType
		// When a file path is present, the file is read and sent as hex in the file field.
		if (!TextUtils.isEmpty(file)) {
			params["file"] = AudioUtils.readFileAsHex(File(file))
		}
		postMessage(message, params)
	}
	
	fun sendVoice(sendFile: File?, longPress: Boolean) {
		val params: MutableMap<String, Any?> = HashMap()
		// sendFile must be non-null, because the !! throws before any request is made.
		params["voiceStr"] = AudioUtils.readFileAsHex(sendFile!!)
		val rxModel = RxModel(getView(), LoadingType.NONE, ErrorDisplayType.NONE, {
			getView().onRecordPermissionResult(longPress)
		})
		ElderApiService
			.getVoiceToText(params)
			.subscribeWithAutoDispose(model = rxModel) { resp ->
				val textStr = resp.getString("textStr")
				// An empty textStr is handled the same way as the RxModel callback, through
				// onRecordPermissionResult(longPress). Otherwise the file, the flag and the text
				// go to onRecordResult.
				if (textStr.isNotEmpty()) {
					getView().onRecordResult(sendFile!!, longPress, textStr)
				} else {
					getView().onRecordPermissionResult(longPress)
				}
			}
	}
}
