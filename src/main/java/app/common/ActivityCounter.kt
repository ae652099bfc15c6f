package app.common

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * App 活动计数器
 * 通过追踪 Activity 的启动和停止来判断 App 是否在后台
 */
class ActivityCounter : Application.ActivityLifecycleCallbacks {

    /**
     * The count lives in the companion and is shared by every instance.
     */
    companion object {
        /** 当前可见的 Activity 数量 */
        private var startedCount = 0

        /**
         * 判断当前 App 是否处于后台
         *
         * @return true 表示 App 在后台;false 表示 App 在前台
         */
        fun getStartedCount(): Boolean {
            // Only exactly zero means background; a negative count reads as foreground.
            return startedCount == 0
        }
    }

    // 每次创建时重置计数
    init {
        // Any new instance resets the shared count, even while Activities are visible.
        startedCount = 0
    }

    /**
     * Activity 被启动时的回调
     * 增加 startedCount 计数
     */
    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    /**
     * Activity 被停止时的回调
     * 减少 startedCount 计数
     */
    override fun onActivityStopped(activity: Activity) {
        // There is no floor: a stop without a counted start drives the count below zero.
        startedCount--
    }

    /** Activity 创建时的回调(未处理) */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    /** Activity 销毁时的回调(未处理) */
    override fun onActivityDestroyed(activity: Activity) {}

    /** Activity 暂停时的回调(未处理) */
    override fun onActivityPaused(activity: Activity) {}

    /** Activity 恢复时的回调(未处理) */
    override fun onActivityResumed(activity: Activity) {}

    /** Activity 保存实例状态的回调(未处理) */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
