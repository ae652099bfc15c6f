package channel

import platform.SharePlatform

/**
 * 分享渠道编号，与 ShareModel.shareTypes 和 SharePlatform 一致
 */
object ShareChannels {
    const val SHARE_TO_FRIEND = 0
    const val SHARE_TO_CIRCLE_FRIEND = 1
    const val SHARE_TO_SINA = 2
    const val SHARE_TO_EMAIL = 3
    const val SHARE_TO_SMS = 4
    const val SHARE_TO_SAVE = 5

    /**
     * The channel's name as the share panel shows it; callbacks report it with the result.
     */
    @JvmStatic
    fun getChannelCode(type: Int): String = SharePlatform.getName(type)
}
