/*
 * Shows a pager of program banners with a tag list and a collapsible description for whichever
 * program is selected. setData turns each program into a TravelVideoModel for a TravelVideoAdapter
 * and registers one page listener. On each page selection that listener binds the matching
 * program, fills the wrapping tag list from its semicolon-separated label and clamps the
 * description to three lines. A one-shot layout listener then decides whether the unfold control
 * shows, and only the selected page's holder gets a working play button. Playback goes through
 * checkWifiAndPlay, which asks for confirmation when Wi-Fi is off.
 */
package com.talrarix.elder.common.widget.flightdyn

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.base.common.travel_video.adapter.TravelVideoAdapter
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.model.travel_video.TravelVideoModel
import com.talrarix.base.ui.BaseActivity
import com.talrarix.base.ui.dialog.DialogConfirm
import com.talrarix.base.video.activity.VideoActivity
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseConstraintLayout
import com.talrarix.elder.common.model.travel.TravelPlaneModel
import com.talrarix.elder.databinding.ItemETravelProgramImageBinding
import com.talrarix.elder.databinding.LayoutENetworkProgramBinding
import com.talrarix.elder.travel.adapter.ETravelProgramTagAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import app.config.ServerConfig
import image.glide.GlideImageLoader
import app.util.findActivity
import app.util.AppUtil
import app.util.dpToPxInt
import app.util.StringUtils

class ENetworkProgramView(context: Context, attrs: AttributeSet?) :
    BaseConstraintLayout<LayoutENetworkProgramBinding>(context, attrs) {

    init {
        binding().ivNpQuestion.setOnClickListener {
            handleQuestionClick(it)
        }
    }

    private fun handleQuestionClick(view: View) {
        ivNpQuestionClicklistener?.invoke()
    }

    /**
     * Invoked on taps of the question icon; while null those taps do nothing.
     */
    var ivNpQuestionClicklistener: (() -> Unit)? = null

    /**
     * Holds the listener registered by the last setData call so the next call can remove it;
     * without this, each call would stack another listener on the pager.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * Walks only the pager's currently attached children, not every page; each child's tag must be
     * a TravelVideoAdapter.ViewHolder or the cast throws.
     */
    private fun updateVideoPlayback(index: Int) {
        val childCount = binding().bannerViewPager.childCount

        for (i in 0 until childCount) {
            val view = binding().bannerViewPager.getChildAt(i)
            val viewHolder = view.tag as TravelVideoAdapter.ViewHolder
            val pagerAdapter = binding().bannerViewPager.adapter as TravelVideoAdapter
            // Looked up by the selected index, so every child sees the same model; only the holder
            // whose position matches uses it.
            val videoModel = pagerAdapter.videoModels[index]

            // A program whose resolved video URL came out as "" gets no play button on any page.
            if (viewHolder.position == index && !StringUtils.isBlank(videoModel.videoUrl)) {
                viewHolder.playButton.visibility = View.VISIBLE
                viewHolder.playButton.setOnClickListener {
                    checkWifiAndPlay(videoModel, it)
                }
                // Move on once the holder of the selected page has been handled
                continue
            } else {
                viewHolder.playButton.visibility = View.GONE
                // A no-op listener replaces the old one so a hidden button from an earlier
                // selection cannot still launch that page's video.
                viewHolder.playButton.setOnClickListener { noOpClick(it) }
            }
        }
    }

    private fun noOpClick(view: View) {
        // Do nothing here
    }


    // Helper function to check Wi-Fi and display dialog for confirmation
    private fun checkWifiAndPlay(videoModel: TravelVideoModel, view: View) {
        // Only a true result starts the video, whether it comes straight from the Wi-Fi check or
        // from the dialog.
        val onResult: (Boolean) -> Unit = { result ->
            if (result) {
                VideoActivity.start(context, videoModel)
            }
        }

        if (AppUtil.isWifiConnected(context)) {
            onResult(true)
        } else {
            val dialogModel = DialogModel()
            dialogModel.content = context.getString(R.string.no_wifi_hint)
            // The view must sit inside a BaseActivity; the cast and the !! require one.
            val activity: BaseActivity? = (findActivity(context) as BaseActivity?)
            DialogConfirm.showDialogWithCallback(activity!!, dialogModel, onResult)
        }
    }


    /**
     * A null or empty list hides the whole view. Otherwise models are built in list order, so
     * pager page i always matches infoList[i].
     */
    fun setData(
        activity: AppCompatActivity?,
        infoList: List<TravelPlaneModel.ProgramModel>?
    ) {
        if (infoList != null && infoList.isNotEmpty()) {
            visibility = VISIBLE
            val videoModels = ArrayList<TravelVideoModel>()
            for (programModel in infoList) {
                val videoModel = TravelVideoModel()
                videoModel.title = programModel.title.orEmpty()
                // orEmpty turns a null resolution into "", which updateVideoPlayback treats as
                // blank.
                videoModel.imageUrl = GlideImageLoader.resolveUrl(
                    ServerConfig.baseUrl + programModel.imageUrl
                ).orEmpty()

                videoModel.videoUrl = GlideImageLoader.resolveUrl(
                    ServerConfig.baseUrl + programModel.movieUrl
                ).orEmpty()
                videoModels.add(videoModel)
            }
            val videoAdapter = TravelVideoAdapter(videoModels)
            // Binds the first program at once so text appears before the delayed selection call
            // runs.
            binding().programModel = infoList[0]
            val simpleOnPageChangeListener: ViewPager.SimpleOnPageChangeListener =
                object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        NBSActionInstrumentation.onPageSelectedEnter(position, this);
                        binding().programModel = infoList[position]
                        // The tag adapter and its wrapping flexbox layout are created on the first
                        // selection and reused afterwards.
                        var adapter = binding().recyclerNpView.adapter as ETravelProgramTagAdapter?
                        if (adapter == null) {
                            binding().recyclerNpView.layoutManager =
                                FlexboxLayoutManager(activity, FlexDirection.ROW, FlexWrap.WRAP)
                            adapter = ETravelProgramTagAdapter()
                            binding().recyclerNpView.adapter = adapter
                        }
                        var label = infoList[position].label

                        // A label such as "a;b" becomes two tags; a null label hides the tag list.
                        val s = label?.split(";")
                        if (s != null) {

                            if (s.isNotEmpty()) {
                                adapter.setData(s.toMutableList())
                                binding().recyclerNpView.visibility = VISIBLE
                            } else {
                                binding().recyclerNpView.visibility = GONE
                            }
                        } else {
                            binding().recyclerNpView.visibility = GONE
                        }
                        // Reset on every selection because an earlier unfold tap lifts the limit
                        // to Int.MAX_VALUE.
                        binding().tvNpDesc.maxLines = 3
                        binding().tvNpDesc.viewTreeObserver.addOnGlobalLayoutListener(
                            ENetworkProgramViewGlobalLayoutListener(this@ENetworkProgramView)
                        )
                        updateVideoPlayback(position)
                        NBSActionInstrumentation.onPageSelectedExit();
                    }

                }
            pageChangeListener?.let { binding().bannerViewPager.removeOnPageChangeListener(it) }
            pageChangeListener = simpleOnPageChangeListener
            binding().bannerViewPager.addOnPageChangeListener(simpleOnPageChangeListener)
            binding().bannerViewPager.adapter = videoAdapter
            // Keeps up to three pages on each side attached, and these are the children
            // updateVideoPlayback walks.
            binding().bannerViewPager.offscreenPageLimit = 3
            binding().bannerViewPager.pageMargin = dpToPxInt(5, context).toInt()
            binding().bannerViewPager.currentItem = 0
            // Calls the listener for page 0 by hand after 300 ms, so the first page gets tags, the
            // description check and a play button without a swipe.
            postDelayed(
                {
                    simpleOnPageChangeListener.onPageSelected(0)
                }, 300
            )
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Binds each program's image, built through ServerConfig.buildUrl, into an item image view.
     */
    class Adapter :
        VBAdapter<TravelPlaneModel.ProgramModel, ItemETravelProgramImageBinding>() {
        override fun ItemETravelProgramImageBinding.bindItem(
            holder: RecyclerHolder,
            data: TravelPlaneModel.ProgramModel,
            position: Int
        ) {
            GlideImageLoader.loadSimple(
                holder.context,
                ServerConfig.buildUrl(data.imageUrl),
                ivImage
            )
        }

    }
}
