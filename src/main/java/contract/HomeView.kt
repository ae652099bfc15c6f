/*
 * View callbacks of the elder home container; several of them accept null.
 */
package contract

import com.talrarix.base.model.common.DbUrlModel
import com.talrarix.base.model.common.HomeNoticeModel
import com.talrarix.base.model.common.VersionModel
import mvp.BaseView
import org.json.JSONObject

/**
 * 长辈版首页容器的 View：版本检查、数据库更新、首页公告、自动登录的结果
 */
interface HomeView : BaseView {
    /**
     * The raw login JSON is passed on without being parsed.
     */
    fun onLoginResult(result: JSONObject)

    /**
     * The message may be null.
     */
    fun onVersionCheckFailed(msg: String?)

    /**
     * The list may be null.
     */
    fun onDbUrlList(models: List<DbUrlModel>?)

    fun onHomeNotice(noticeModel: HomeNoticeModel)

    /**
     * The version model may be null, unlike the notice model.
     */
    fun onVersionResult(model: VersionModel?)
}
