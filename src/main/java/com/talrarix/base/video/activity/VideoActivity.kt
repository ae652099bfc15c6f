/*
 * Plays one travel video on its own page, using a TravelVideoModel passed in the intent extra
 * "videoModel" for the play URL, cover image and title. onCreate sets the global player config,
 * reads the model, inflates the layout, builds the player with its controller components, then
 * sets up the toolbar and the bottom inset. Playback starts at the end of setupVideoPlayer, and
 * the lifecycle callbacks then pause, resume and release it while also reporting to tracing hooks.
 * Back presses go to the controller first, then to the video view.
 */
package com.talrarix.base.video.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.booking3.AppTypeManager
import app.util.ColorHelper
import util.InsetHelper
import com.talrarix.base.R
import com.talrarix.base.model.travel_video.TravelVideoModel
import com.talrarix.base.ui.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import image.glide.GlideImageLoader
import media.VideoUrlProvider
import player.PlayerFactoryProvider
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videocontroller.component.TitleView
import xyz.doikki.videocontroller.component.VodControlView
import xyz.doikki.videoplayer.player.VideoView

/**
 * 旅行视频播放页面
 */
@NBSInstrumented
class VideoActivity : BaseActivity() {
    /**
     * Created in setupVideoPlayer; onBackPressed asks it before the player.
     */
    private lateinit var controller: StandardVideoController
    private lateinit var videoView: VideoView
    /**
     * Assigned from the intent extra in onCreate before setupVideoPlayer and setupToolbar read its
     * URL, image and title.
     */
    private lateinit var videoModel: TravelVideoModel

    companion object {
        /**
         * The extra key must match the one onCreate reads with getParcelableExtra, so the model
         * travels as a Parcelable.
         */
        @JvmStatic
        fun start(context: Context, videoModel: TravelVideoModel) {
            val intent = Intent(context, VideoActivity::class.java)
            intent.putExtra("videoModel", videoModel)
            context.startActivity(intent)
        }

        /**
         * Replaces the library-wide player config on every onCreate: orientation following is off,
         * audio focus is requested, playback is allowed on mobile data, and the player factory
         * comes from PlayerFactoryProvider.
         */
        private fun initPlayerConfig() {
            xyz.doikki.videoplayer.player.VideoViewManager.setConfig(
                xyz.doikki.videoplayer.player.VideoViewConfig.newBuilder()
                    .setEnableOrientation(false)
                    .setPlayerFactory(PlayerFactoryProvider.create())
                    .setEnableAudioFocus(true)
                    .setScreenScaleType(3)
                    .setPlayOnMobileNetwork(true)
                    .build()
            )
        }
    }

    /**
     * The controller gets the first chance to consume back, then the video view; only when both
     * return false does the activity handle it normally.
     */
    override fun onBackPressed() {
        if (controller.onBackPressed()) {
            return
        }
        if (videoView.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(this.javaClass.name)
        super.onCreate(savedInstanceState)

        // 确保播放器配置已初始化
        initPlayerConfig()

        // 获取传入的数据模型
        val model = intent.getParcelableExtra<TravelVideoModel>("videoModel")
        // With no model, onCreate closes the create trace and returns before any layout or player
        // is set up.
        if (model == null) {
            NBSAppInstrumentation.activityCreateEndIns()
            return
        }
        videoModel = model

        setContentView(R.layout.activity_video_base)

        // 沉浸式状态栏，参数为 toolbar ID
        ImmersionBar.with(this)
            .titleBar(R.id.toolbar)
            .statusBarDarkFont(false)
            .navigationBarColor(ColorHelper.getNavigationBarColorRes())
            .navigationBarDarkIcon(true)
            .init()

        // 初始化视频播放器
        setupVideoPlayer()

        // 初始化标题栏
        setupToolbar()

        // 设置底部间距
        val content = findViewById<View>(R.id.cl_content)
        // Lifts the content above the bottom inset by replacing its bottom margin; assigning
        // layoutParams back makes the view lay out again with the new margin.
        val params = content.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = InsetHelper.getBottomInset()
        content.layoutParams = params

        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * 配置播放器
     */
    private fun setupVideoPlayer() {
        videoView = findViewById(R.id.video_view)

        // 获取视频播放地址
        val videoUrl = VideoUrlProvider.get(this).getPlayUrl(videoModel.videoUrl)
        // The model's raw URL goes through VideoUrlProvider, and its result is what the player
        // loads.
        videoView.setUrl(videoUrl)

        // 初始化控制器
        controller = StandardVideoController(this)

        // 添加完成视图
        controller.addControlComponent(CompleteView(this))

        // 添加错误视图
        controller.addControlComponent(ErrorView(this))

        // 添加准备播放视图
        val prepareView = PrepareView(this)
        prepareView.setClickStart()
        // 加载封面图
        val coverImageUrl = videoModel.imageUrl
        // The prepare view covers the player until playback starts, and its thumb image shows the
        // model's cover loaded by Glide.
        val thumb = prepareView.findViewById<ImageView>(com.talrarix.base.R.id.thumb)
        GlideImageLoader.loadSimple(this, coverImageUrl, thumb)
        controller.addControlComponent(prepareView)

        // 添加标题栏
        val titleView = TitleView(this)
        titleView.setTitle(videoModel.title)
        controller.addControlComponent(titleView)

        // 添加点播控制视图
        controller.addControlComponent(VodControlView(this))

        // 添加手势控制
        val gestureControlView = GestureView(this)
        // All components are added before the controller is attached, and start runs only after
        // the URL, controller and scale type are set.
        controller.addControlComponent(gestureControlView)

        // 设置控制器
        videoView.setVideoController(controller)

        // 设置视频比例
        videoView.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT)

        // 开始播放
        videoView.start()
    }

    /**
     * 设置标题栏
     */
    private fun setupToolbar() {
        val tvTitle = findViewById<TextView>(R.id.tv_left)
        val ivToolbarBack = findViewById<ImageView>(R.id.iv_toolbar_back)
        val tvToolbarTitle = findViewById<TextView>(R.id.tv_toolbar_title)
        // The elder variant shows the text label instead of the back icon and enlarges the title
        // from 18 to 23.
        if (AppTypeManager.isElderApp()) {
            tvTitle.visibility = View.VISIBLE
            ivToolbarBack.visibility = View.GONE
            tvToolbarTitle.textSize = 23f
        } else {
            tvTitle.visibility = View.GONE
            ivToolbarBack.visibility = View.VISIBLE
            tvToolbarTitle.textSize = 18f
        }

        // 设置标题
        tvToolbarTitle.text = videoModel.title
    }

    /**
     * Frees the player when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoView.release()
    }

    /**
     * Pausing here and resuming in onResume stop playback while the page is hidden and continue it
     * on return.
     */
    override fun onPause() {
        super.onPause()
        videoView.pause()
    }

    /**
     * The player resume sits between the begin and end tracing calls.
     */
    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.javaClass.name)
        super.onResume()
        videoView.resume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    /**
     * This and the lifecycle overrides below only report events to tracing hooks; their behaviour
     * comes from the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.javaClass.name)
        super.onStop()
    }
}
