/*
 * Shows a trip's in-flight programs as a ViewPager of pages with a play button, plus a title, a
 * description and tag chips for the current page. setData builds one TravelVideoModel per program,
 * installs a TravelVideoAdapter, binds the first program and later updates the play buttons.
 * Selecting a page reads programModels at that position to rebind the text and tags, and moves the
 * play button to that page. The description starts clamped to three lines, and an unfold control
 * appears only when the text was cut. Playing starts at once on Wi-Fi and otherwise asks for
 * confirmation first.
 */
package com.talrarix.elder.travel.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import app.config.ServerConfig
import app.util.AppUtil
import app.util.dpToPxInt
import app.util.StringUtils
import app.util.findActivity
import app.util.inflater as layoutInflater
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.base.common.travel_video.adapter.TravelVideoAdapter
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.model.travel_video.TravelVideoModel
import com.talrarix.base.ui.BaseActivity
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.base.ui.dialog.DialogConfirm
import com.talrarix.base.video.activity.VideoActivity
import com.talrarix.elder.R
import com.talrarix.elder.common.model.travel.HomeTravelModel
import com.talrarix.elder.common.model.travel.TravelDetailsAllModel
import com.talrarix.elder.common.model.travel.TravelPlaneModel
import com.talrarix.elder.databinding.ItemETravelProgramImageBinding
import com.talrarix.elder.databinding.LayoutETravelProgramBinding
import com.talrarix.elder.travel.adapter.ETravelProgramTagAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import image.glide.GlideImageLoader

class ETravelProgramLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutETravelProgramBinding.inflate(layoutInflater, this, true)

    // Programs shown in the pager, read when a page is selected.
    private var programModels: List<TravelPlaneModel.ProgramModel>? = null

    /**
     * The listener dereferences programModels with !!, so setData must have stored a list before
     * any page is selected.
     */
    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            programModels!![position].also {
                bindProgram(binding, it)
                updateVideoPlayer(position)
            }
        }
    }

    init {
        binding.viewPager.addOnPageChangeListener(pageChangeListener)
        // Keeps up to three pages on each side of the current one attached, and these attached
        // children are the only ones updateVideoPlayer can reach.
        binding.viewPager.offscreenPageLimit = 3
        // Converts a 5 dp gap between pages to pixels.
        binding.viewPager.pageMargin = this.dpToPxInt(5, this.context).toInt()
        binding.ivNpQuestion.setOnClickListener { onRecommendationClick(context ,this, it) }
    }

    private fun onRecommendationClick(context: Context, layout: ETravelProgramLayout, view: View) {
        findActivity(context)?.let {
            val dialogModel = DialogModel().apply { content = layout.context.getString(R.string.string_internet_program_recommendation_dialog) }
            dialogModel.confirmString = layout.context.getString(R.string.string_i_know)
            DialogAlert.showDialog(it, dialogModel)
        }
    }

    /**
     * Called for the first program from setData and again on every page change.
     */
    private fun bindProgram(binding: LayoutETravelProgramBinding, model: TravelPlaneModel.ProgramModel) {
        binding.tvProgramName.text = model.title
        binding.tvProgramDesc.text = model.content

        // recycler view
        (binding.recyclerView.adapter as ETravelProgramTagAdapter?).let { it0 ->
            val adapter = it0 ?: ETravelProgramTagAdapter().also {
                binding.recyclerView.layoutManager = FlexboxLayoutManager(context)
                binding.recyclerView.adapter = it
            }
            // Labels are separated by ";", so "A;B" gives two chips. A null label hides the chip
            // list.
            val labels = model.label?.split(";")
            if (labels.isNullOrEmpty()) {
                binding.recyclerView.visibility = View.GONE
            } else {
                adapter.setItems(ArrayList(labels))
                binding.recyclerView.visibility = View.VISIBLE
            }
        }

        // Resets to three lines on every bind, so a description expanded on one page is folded
        // again on the next. After 300 ms, showProgramView checks whether the text was cut.
        binding.tvProgramDesc.maxLines = 3
        binding.tvProgramDesc.postDelayed({
            showProgramView(binding)
        }, 300)
    }

    private fun showProgramView(binding: LayoutETravelProgramBinding) {
        binding.tvProgramDesc.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes the check run only once for each registration.
                binding.tvProgramDesc.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // With maxLines 3 the last laid-out line is index 2; a positive ellipsis count
                // there means the text was cut off.
                val isEllipsized = binding.tvProgramDesc.layout.getEllipsisCount(binding.tvProgramDesc.lineCount - 1) > 0

                if (isEllipsized) {
                    binding.tvUnfold.visibility = View.VISIBLE
                    binding.tvUnfold.setOnClickListener {
                        binding.tvProgramDesc.maxLines = Int.MAX_VALUE
                        binding.tvUnfold.visibility = View.GONE
                    }
                } else {
                    binding.tvUnfold.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Walks the children the pager currently holds, not every page. Each child's tag must be a
     * TravelVideoAdapter.ViewHolder.
     */
    private fun updateVideoPlayer(position: Int) {
        val childCount = binding.viewPager.childCount
        if (childCount <= 0) return

        for (i in 0 until childCount) {
            // 查询目标位置的布局
            val child = binding.viewPager.getChildAt(i)
            // The video model comes from the selected position, not from this child. The matching
            // page with a non-blank URL shows the play button, and every other child hides it.
            val holder = (child.tag as TravelVideoAdapter.ViewHolder)
            val adapter = binding.viewPager.adapter as TravelVideoAdapter
            val currentModel = adapter.videoModels[position] as TravelVideoModel
            if (holder.position == position && !StringUtils.isBlank(currentModel.videoUrl)) {
                holder.playButton.visibility = View.VISIBLE
                holder.playButton.setOnClickListener { playVideo(this, currentModel, it) }
                continue
            }
            holder.playButton.visibility = View.GONE
            // Hidden buttons get a no-op listener, so they keep no play action from an earlier
            // page.
            holder.playButton.setOnClickListener { onEmptyClick(it) }
        }
    }

    private fun playVideo(layout: ETravelProgramLayout, videoModel: TravelVideoModel, view: View) {
        // Serves both as the direct call on Wi-Fi and as the dialog callback; false does nothing.
        val toPlay: (Boolean) -> Unit = { go ->
            if (go) VideoActivity.start(layout.context, videoModel)
        }

        if (AppUtil.isWifiConnected(layout.context)) {
            toPlay(true)
        } else {
            DialogModel().apply { content = layout.context.getString(R.string.no_wifi_hint) }
                .also {
                    // The confirm dialog is shown on the hosting activity cast to BaseActivity,
                    // with toPlay as its callback.
                    DialogConfirm.showDialogWithCallback((findActivity(layout.context) as BaseActivity?)!!, it, toPlay)
                }
        }
    }

    // Replaces the play action with a no-op.
    private fun onEmptyClick(view: View) {
    }

    fun setData(homeTravelModel: HomeTravelModel, travelDetailsAllModel: TravelDetailsAllModel) {
        val planeModel = travelDetailsAllModel.planeModelInfo
        val programModels = planeModel?.moveInfos
        // Hides the whole section when there is no plane info or no programs, and the early return
        // leaves the earlier pager content in place.
        visibility = if (programModels.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (programModels.isNullOrEmpty()) return
        this.programModels = programModels

        ArrayList<TravelVideoModel>().also { videoModels ->
            programModels.forEach {
                videoModels.add(TravelVideoModel().apply {
                    title = it.title ?: ""
                    // Relative paths are joined to the server base URL before resolveUrl, and a
                    // null result is stored as an empty string. A blank videoUrl later keeps the
                    // play button hidden.
                    imageUrl = GlideImageLoader.resolveUrl(ServerConfig.baseUrl + it.imageUrl) ?: ""
                    videoUrl = GlideImageLoader.resolveUrl(ServerConfig.baseUrl + it.movieUrl) ?: ""
                })
            }
        }.also { binding.viewPager.adapter = TravelVideoAdapter(it) }

        // Setting the adapter does not call onPageSelected for page 0, so the first program is
        // bound here directly.
        bindProgram(binding, programModels[0])
        // Update the play buttons once the pager has laid out its pages.
        postDelayed({ updateVideoPlayer(0) }, 300)
    }

    /**
     * Loads each program's image, built with ServerConfig.buildUrl, into the item's ivImage.
     */
    class Adapter : VBAdapter<TravelPlaneModel.ProgramModel, ItemETravelProgramImageBinding>() {
        override fun ItemETravelProgramImageBinding.bindItem(holder: RecyclerHolder, data: TravelPlaneModel.ProgramModel, position: Int) {
            GlideImageLoader.loadSimple(holder.context, ServerConfig.buildUrl(data.imageUrl), ivImage);
        }
    }
}
