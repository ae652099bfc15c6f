/*
 * Shares a ShareModel to WeChat chat or timeline, Weibo, email, SMS, or saves its image to the
 * device. share wraps the caller's callback so each result passing through it is logged and the
 * temporary files listed in model.cacheFiles are deleted, then dispatchShare picks the channel.
 * For WeChat, Weibo and saving, prepareImageFile first resolves, downloads or compresses the image
 * behind a loading dialog and passes the file on to sendWxMessage or sendWeiboMessage, which
 * choose a message kind from the model's fields. WeChat results arrive as a local broadcast that a
 * one-shot receiver, registered just before each request, maps onto the callback. ShareClients
 * lazily creates and caches the two SDK clients.
 */
package share2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.base.BaseApp
import channel.ShareChannels
import share.ShareSource
import com.talrarix.base.R
import com.talrarix.base.model.base.ShareModel
import com.talrarix.base.share.WeiboShareProxyActivity
import com.talrarix.base.ui.dialog.DialogLoading
import com.bumptech.glide.Glide
import com.sina.weibo.sdk.api.ImageObject
import com.sina.weibo.sdk.api.TextObject
import com.sina.weibo.sdk.api.WebpageObject
import com.sina.weibo.sdk.auth.AuthInfo
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import compress.ImageCompressor
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subscribers.DisposableSubscriber
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.UUID
import com.zalnolia.talrarix.common.utils.AnalyticsTracker
import app.util.DisposableTags
import app.util.ImageUtils
import app.util.StringUtils
import app.util.ToastUtils
import app.util.UriUtils
import app.util.Validator
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.sina.weibo.sdk.openapi.IWBAPI
import com.sina.weibo.sdk.openapi.WBAPIFactory

object ShareManager {

    private const val KEY_WX_ACTION = "action_wx_share_result"
    private const val EXTRA_WX_ERROR_CODE = "extra_share_error_code"
    private const val EXTRA_WX_ERROR_MSG = "extra_share_error_msg"
    private const val WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID"
    private const val WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY"
    /**
     * Size threshold in bytes for Weibo images (400 * 1024 = 409600), passed to prepareImageFile
     * instead of its default.
     */
    private const val WEIBO_IMG_SIZE = 400 * 1024

    /**
     * True when title, content and url are all empty, or when a FLIGHT_DYNAMICS or TRAVEL_DETAIL
     * model goes to the timeline or Weibo. For example, a TRAVEL_DETAIL model with a url still
     * counts as an image share on the timeline, but not in a WeChat chat. Callers must still check
     * that an image file exists.
     */
    private fun isImageShare(type: Int, model: ShareModel): Boolean {
        var imgShare = false
        if (model.title.isEmpty() && model.content.isEmpty() && model.url.isEmpty()) {
            imgShare = true
        } else if (type == ShareChannels.SHARE_TO_CIRCLE_FRIEND &&
                (model.source == ShareSource.FLIGHT_DYNAMICS || model.source == ShareSource.TRAVEL_DETAIL)) {
            imgShare = true //朋友圈里的航班动态
        } else if (type == ShareChannels.SHARE_TO_SINA &&
                (model.source == ShareSource.FLIGHT_DYNAMICS || model.source == ShareSource.TRAVEL_DETAIL)) {
            imgShare = true //微博里的航班动态
        }
        return imgShare
    }

    /**
     * Compresses the file into thumbnail bytes and records the compressed file in cacheFiles so it
     * is deleted later. With a mini program image it is JPEG-encoded at quality 100; otherwise it
     * is scaled to 100x100 at quality 80 and then squeezed toward 15 * 1024 = 15360 bytes. A null
     * file throws inside the try through file!!, so it takes the same fallback as any compression
     * failure: a bundled drawable encoded as JPEG.
     */
    private fun buildThumbnail(activity: AppCompatActivity, model: ShareModel, file: File?): ByteArray? {
        var bytes: ByteArray? = null
        try {
            bytes = ImageCompressor.compressFile(file!!) {
                if (!StringUtils.isBlank(model.wxProgramImage)) {
                    ImageCompressor.compressToFormat(this, 500, Bitmap.CompressFormat.JPEG, 100)
                } else {
                    ImageCompressor.scaleTo(this, 100, 100, Bitmap.CompressFormat.JPEG, 80)
                    ImageCompressor.compressToSize(this, 15 * 1024L, 5, 10, 1)
                }
            }.apply { model.cacheFiles.add(absolutePath) }.readBytes()
        } catch (e: Exception) {
            val bm = BitmapFactory.decodeResource(activity.resources, com.talrarix.base.R.drawable.ic_icon_right)
            val baos = ByteArrayOutputStream()
            bm.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            bytes = baos.toByteArray()
        }
        return bytes
    }

    /**
     * Resolves model.image into a local file and passes it to callback, or passes null when there
     * is none. The default limit is 2 * 1024 * 1000 = 2048000 bytes. The loading dialog stays up
     * until the stream finishes or fails.
     */
    private fun prepareImageFile(activity: AppCompatActivity, model: ShareModel, imageSize: Long = 2 * 1024 * 1000L, callback: (File?) -> Unit) {
        val dialog = DialogLoading.show(activity.supportFragmentManager)
        val observable = Flowable.create<File?>({
            var findFile: File? = null
            if (model.image.isNotEmpty()) {
                // For a URL, Glide's downloadOnly target is fetched with a blocking get(), so this
                // waits for the download; other values are treated as local paths.
                if (Validator.isUrl(model.image)) {
                    findFile = Glide.with(activity)
                            .downloadOnly()
                            .load(model.image)
                            .submit()
                            .get()
                } else {
                    findFile = File(model.image)
                }
            }
            // The elvis binds tighter than the comparison, so a missing file counts as length 0
            // and skips compression. For example, a 3000000-byte file exceeds 2048000, so it is
            // scaled within 500x1000 at quality 80 and compressed toward the limit.
            if (findFile?.length() ?: 0 > imageSize) { //如果图片超过大小,先压缩
                val imgFile = ImageCompressor.compressPath(findFile!!.absolutePath) {
                    ImageCompressor.scaleTo(this, 500, 1000, quality = 80)
                    ImageCompressor.compressToSize(this, imageSize, 10, 25, 10)
                }.apply { model.cacheFiles.add(absolutePath) }
                it.onNext(imgFile)
            } else if (findFile != null) {
                it.onNext(findFile)
            } else {
                // No image at all ends the stream with an error, and the subscriber turns that
                // into callback(null). An exception thrown here, such as a failed download, also
                // reaches onError through Flowable.create. The onComplete call after an error is
                // ignored by the emitter.
                it.onError(Exception())
            }
            it.onComplete()
        }, BackpressureStrategy.BUFFER)
        DisposableTags.subscribeWithTag(activity, observable, object : DisposableSubscriber<File?>() {
            override fun onNext(t: File?) {
                callback(t)
            }

            override fun onComplete() {
                try {
                    dialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onError(e: Throwable) {
                // A null file still reaches the senders, which then fall back to a message kind
                // that needs no image. onComplete is called by hand so the dialog is dismissed on
                // the error path too.
                callback(null)
                onComplete()
            }
        })
    }

    /**
     * Picks the message kind in this order: a mini program (chat only, with wxProgramPath), a
     * webpage (a url and not an image share), an image (an image share with a file), otherwise
     * text. For example, a TRAVEL_DETAIL timeline share whose image failed to load ends up as the
     * text "title\ncontent".
     */
    private fun sendWxMessage(activity: AppCompatActivity, type: Int, model: ShareModel, imgFile: File?, callback: PromptCallback?) {
        //初始化一个WXMediaMessage对象
        val mediaObject = if (model.wxProgramPath.isNotEmpty() && type == ShareChannels.SHARE_TO_FRIEND) {//小程序
            WXMiniProgramObject().apply {
                webpageUrl = model.url //兼容低版本的网页链接
                miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_RELEASE//正式版:0，测试版:1，体验版:2
                userName = "YOUR_MINI_PROGRAM_ID"    //原始ID
                path = model.wxProgramPath            //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            }
        } else if (model.url.isNotEmpty() && !isImageShare(type, model)) { //图文分享
            //初始化一个WXWebpageObject,填写url
            WXWebpageObject().apply {
                webpageUrl = model.url
            }
        } else if (isImageShare(type, model) && imgFile != null) { //纯图片分享
            val imgObj = WXImageObject()
            // WeChat reads the image through a content Uri granted to its package, not through a
            // raw file path.
            imgObj.setImagePath(grantFileUri(imgFile, "com.tencent.mm").toString())
            imgObj
        } else { //纯文本
            WXTextObject().apply {
                text = model.title + "\n" + model.content
            }
        }
        val msg = WXMediaMessage(mediaObject)
        msg.title = model.title
        msg.description = model.content
        // The mini program image takes priority as the thumbnail source when it is readable;
        // otherwise the shared image is used, or the bundled icon if that is missing.
        if (!StringUtils.isBlank(model.wxProgramImage) && File(model.wxProgramImage).canRead()) { //首先取小程序图片
            try {
                msg.thumbData = buildThumbnail(activity, model, File(model.wxProgramImage))
            } catch (e: Exception) {//如果小程序图片无法找到，则拿外部传入的分享图片
                msg.thumbData = buildThumbnail(activity, model, imgFile)
            }
        } else { //如果小程序图片为空，则取传进来的图片或者图标
            msg.thumbData = buildThumbnail(activity, model, imgFile)
        }
        // Registered before sendReq so that any result broadcast, including the local failure
        // broadcast below, finds a receiver waiting.
        registerWxResultReceiver(activity, type, callback)
        val req = SendMessageToWX.Req().apply {
            // Prefixed with the current time in milliseconds, so each request gets its own
            // transaction id.
            transaction = "img" + System.currentTimeMillis()
            message = msg
            scene = if (type == ShareChannels.SHARE_TO_CIRCLE_FRIEND)
                SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        }
        // When the SDK refuses the request, a local ERR_COMM broadcast drives the same receiver
        // path. The receiver then reports failure through onPromptDetail with an empty message and
        // unregisters.
        if (!ShareClients.getWxApi().sendReq(req)) {
            LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent(KEY_WX_ACTION)
                    .putExtra(EXTRA_WX_ERROR_CODE, BaseResp.ErrCode.ERR_COMM))
        }
    }

    /**
     * Builds a webpage object for url shares, except for FLIGHT_DYNAMICS and TRAVEL_DETAIL
     * sources. Image shares with a file are sent as a decoded bitmap, capped by WEIBO_IMG_SIZE
     * when compression ran; everything else is sent as title and content text. The result is
     * reported by WeiboShareProxyActivity, not by a receiver here.
     */
    private fun sendWeiboMessage(activity: AppCompatActivity, model: ShareModel, imgFile: File?, callback: PromptCallback?) {
        val weiboMessage = WeiboMultiMessage()
        if (model.url.isNotEmpty() && model.source != ShareSource.FLIGHT_DYNAMICS && model.source != ShareSource.TRAVEL_DETAIL) {
            val webpage = WebpageObject()
            webpage.identify = UUID.randomUUID().toString()
            webpage.title = model.title
            webpage.description = model.content
            webpage.thumbData = buildThumbnail(activity, model, imgFile)
            webpage.actionUrl = model.url
            webpage.defaultText = model.title
            weiboMessage.mediaObject = webpage
        } else if (isImageShare(ShareChannels.SHARE_TO_SINA, model) && imgFile != null) { //纯图片分享
            val imgObj = ImageObject().apply {
                setImageData(BitmapFactory.decodeFile(imgFile.absolutePath))
            }
            weiboMessage.mediaObject = imgObj
        } else {
            val textObject = TextObject()
            textObject.text = model.content
            textObject.title = model.title
            weiboMessage.mediaObject = textObject
        }
        WeiboShareProxyActivity.share(activity, weiboMessage, callback)
    }

    /**
     * Maps a WeChat error code onto the callback: ERR_OK becomes onAction, ERR_USER_CANCEL becomes
     * onPrompt, and any other code becomes onPromptDetail with the error message, or an empty
     * string. A missing code extra reads as 0, the SDK's ERR_OK.
     */
    private fun registerWxResultReceiver(context: Context, type: Int, callback: PromptCallback?) {
        val localBroadcastManager = LocalBroadcastManager.getInstance(context)
        localBroadcastManager.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                if (intent != null) {
                    val code = intent.getIntExtra(EXTRA_WX_ERROR_CODE, 0)
                    val message = intent.getStringExtra(EXTRA_WX_ERROR_MSG) ?: ""
                    when (code) {
                        BaseResp.ErrCode.ERR_OK -> callback?.onAction(type, ShareChannels.getChannelCode(type))
                        BaseResp.ErrCode.ERR_USER_CANCEL -> callback?.onPrompt(type, ShareChannels.getChannelCode(type))
                        else -> callback?.onPromptDetail(type, ShareChannels.getChannelCode(type), message)
                    }
                }
                // Unregisters after the first broadcast, even a null one, so each receiver handles
                // exactly one result and none pile up across shares.
                localBroadcastManager.unregisterReceiver(this)
            }
        }, IntentFilter(KEY_WX_ACTION))
    }

    /**
     * File.delete reports failure by returning false rather than throwing, so missing files are
     * skipped quietly. Clearing the list afterwards makes a second call do nothing.
     */
    fun clearCacheFiles(shareModel: ShareModel) {
        shareModel.cacheFiles.forEach {
            try {
                File(it).delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        shareModel.cacheFiles.clear()
    }

    /**
     * The read grant is issued through the application instance to the named package, and the Uri
     * is returned for use in the outgoing message.
     */
    fun grantFileUri(file: File, scopePackage: String): Uri {
        val uri = UriUtils.fileToUri(file)
        BaseApp.instance.grantUriPermission(scopePackage, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return uri
    }

    /**
     * Any type not matched here does nothing and never calls the callback. The WeChat and Weibo
     * branches check that the app is installed first; if it is not, they report failure and show a
     * toast.
     */
    private fun dispatchShare(activity: AppCompatActivity, type: Int, shareModel: ShareModel, callback: PromptCallback?) {
        when (type) {
            ShareChannels.SHARE_TO_CIRCLE_FRIEND, ShareChannels.SHARE_TO_FRIEND -> {
                if (ShareClients.getWxApi().isWXAppInstalled) {
                    prepareImageFile(activity, shareModel) { imgFile ->
                        sendWxMessage(activity, type, shareModel, imgFile, callback)
                    }
                } else {
                    val message = activity.getString(R.string.msg_share_weixin_download)
                    callback?.onPromptDetail(type, ShareChannels.getChannelCode(type), message)
                    ToastUtils.showTextToast(message)
                }
            }
            ShareChannels.SHARE_TO_SINA -> {
                if (ShareClients.getWeiboClient().isWBAppInstalled) {
                    prepareImageFile(activity, shareModel, WEIBO_IMG_SIZE.toLong()) { imgFile ->
                        sendWeiboMessage(activity, shareModel, imgFile, callback)
                    }
                } else {
                    val message = activity.getString(R.string.msg_share_weibo_download)
                    callback?.onPromptDetail(type, ShareChannels.getChannelCode(type), message)
                    ToastUtils.showTextToast(message)
                }
            }
            ShareChannels.SHARE_TO_EMAIL -> {
                // onAction fires as soon as the activity is started, so success means an app was
                // launched, not that a mail was sent.
                val emailUri = Uri.parse("mailto:")
                val intent = Intent(Intent.ACTION_SEND, emailUri).apply {
                    putExtra(Intent.EXTRA_SUBJECT, shareModel.title) //主题
                    putExtra(Intent.EXTRA_TEXT, shareModel.content + shareModel.url) //内容
                    this.type = "message/rfc822"
                }
                activity.startActivity(intent)
                callback?.onAction(type, ShareChannels.getChannelCode(type))
            }
            ShareChannels.SHARE_TO_SMS -> {
                val smsUri = Uri.parse("smsto:")
                val intent = Intent(Intent.ACTION_SENDTO, smsUri).apply {
                    // The body goes in the sms_body extra of an ACTION_SENDTO intent; as with
                    // email, success is reported right after launch.
                    putExtra("sms_body", shareModel.content + shareModel.url)
                }
                activity.startActivity(intent)
                callback?.onAction(type, ShareChannels.getChannelCode(type))
            }
            ShareChannels.SHARE_TO_SAVE -> {
                // Saving works only for image-share models that have a file. Because SAVE is
                // neither the timeline nor Weibo, that means title, content and url must all be
                // empty. A null permission result counts as a failure.
                prepareImageFile(activity, shareModel, 2 * 1024 * 1000L) { shareImage ->
                    if (isImageShare(type, shareModel) && shareImage != null) {
                        ImageUtils.bitmapOps.runWithStoragePermission(activity, BitmapFactory.decodeFile(shareImage.absolutePath), true) {
                            if (it ?: false) {
                                callback?.onAction(type, ShareChannels.getChannelCode(type))
                            } else {
                                callback?.onPromptDetail(type, ShareChannels.getChannelCode(type), activity.getString(R.string.save_error))
                            }
                        }
                    } else {
                        val message = activity.getString(R.string.msg_share_fail)
                        callback?.onPromptDetail(type, ShareChannels.getChannelCode(type), message)
                    }
                }
            }
        }
    }

    /**
     * Entry point for callers. Each outcome passed through the wrapper is logged, forwarded to the
     * caller's callback, and followed by deletion of the model's temporary files. Only exceptions
     * thrown while dispatchShare runs synchronously reach the catch; the work done later in the
     * prepareImageFile callbacks runs outside it.
     */
    fun share(activity: AppCompatActivity, type: Int, shareModel: ShareModel, callback: PromptCallback?) {
        try {
            dispatchShare(activity, type, shareModel, object : PromptCallback() {
                override fun onPrompt(code: Int, message: String) {
                    AnalyticsTracker.log("ShareManager", "onCancel:" + message)
                    callback?.onPrompt(code, message)
                    clearCacheFiles(shareModel)
                }

                override fun onPromptDetail(code: Int, message: String, detail: String) {
                    AnalyticsTracker.log("ShareManager", "onFailure:" + message + ":" + detail)
                    callback?.onPromptDetail(code, message, detail)
                    clearCacheFiles(shareModel)
                }

                override fun onAction(code: Int, message: String) {
                    AnalyticsTracker.log("ShareManager", "onSuccess:" + message)
                    callback?.onAction(code, message)
                    clearCacheFiles(shareModel)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            val message = activity.getString(R.string.msg_share_fail)
            ToastUtils.showTextToast(message)
            callback?.onPromptDetail(type, ShareChannels.getChannelCode(type), message)
            clearCacheFiles(shareModel)
        }
    }

    /**
     * Each client is created on the first call using the application instance, registered with its
     * key, and then returned from cache on later calls.
     */
    object ShareClients {

        private var weiboClient: IWBAPI? = null
        private var wxApi: IWXAPI? = null

        fun getWeiboClient(): IWBAPI {
            if (weiboClient == null) {
                synchronized(ShareManager::class.java) {
                    weiboClient = WBAPIFactory.createWBAPI(BaseApp.instance).apply {
                        // Weibo needs an AuthInfo with the app key, redirect URL and scope list
                        // before registerApp.
                        val mAuthInfo = AuthInfo(BaseApp.instance, WEIBO_APP_KEY, "http://www.sina.com",
                                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write")
                        registerApp(BaseApp.instance, mAuthInfo)
                    }
                }
            }
            return weiboClient!!
        }

        fun getWxApi(): IWXAPI {
            if (wxApi == null) {
                synchronized(ShareManager::class.java) {
                    wxApi = WXAPIFactory.createWXAPI(BaseApp.instance, WEIXIN_APP_ID).apply {
                        registerApp(WEIXIN_APP_ID)
                    }
                }
            }
            return wxApi!!
        }
    }
}
