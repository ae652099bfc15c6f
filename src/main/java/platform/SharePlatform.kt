/*
 * Maps a share channel code to its icon resource and display name; both functions use the same
 * codes, so a new channel needs a branch in each.
 */
package platform

import com.talrarix.base.R
import app.util.getString2

/**
 * 分享渠道的图标和名称，type 与 ShareModel.shareTypes 一致：
 * 0 微信好友，1 朋友圈，2 微博，3 邮件，5 保存图片
 */
object SharePlatform {

    @JvmStatic
    fun getIcon(type: Int): Int {
        // Code 4 and any other unknown code give 0, which names no drawable.
        return when (type) {
            0 -> R.drawable.gridview_weixin
            1 -> R.drawable.gridview_friend
            2 -> R.drawable.gridview_sina
            3 -> R.drawable.gridview_email
            5 -> R.drawable.ic_default_photo
            else -> 0
        }
    }

    @JvmStatic
    fun getName(type: Int): String {
        // Unknown codes, 4 among them, return an empty name.
        return when (type) {
            0 -> getString2(R.string.string_wechat_friend)
            1 -> getString2(R.string.string_wechat_circle)
            2 -> getString2(R.string.string_weibo_share)
            3 -> getString2(R.string.string_email_share)
            5 -> getString2(R.string.save)
            else -> ""
        }
    }
}
