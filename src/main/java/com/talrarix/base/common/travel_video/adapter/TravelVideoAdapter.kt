/*
 * ViewPager adapter that shows one travel video model per page. It reuses page views that
 * destroyItem returns to a pool and binds them through a ViewHolder kept in the view's tag. Each
 * page loads its thumbnail with Glide using corners rounded by 3 dp. A play button is shown only
 * when the model has a non-empty videoUrl. The page view itself is the key object returned from
 * instantiateItem, and isViewFromObject relies on that identity.
 */
package com.talrarix.base.common.travel_video.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.util.dpToPxInt
import com.talrarix.base.R
import com.talrarix.base.model.travel_video.TravelVideoModel
import com.bumptech.glide.Glide

class TravelVideoAdapter(var videoModels: List<TravelVideoModel>) : PagerAdapter() {
    /**
     * First-in first-out pool of page views handed back by destroyItem; it grows by one for each
     * destroyed page that has not been reused yet.
     */
    private val recycledViews: MutableList<View?> = ArrayList()
    override fun getCount(): Int {
        return videoModels.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context

        // 从回收池中获取可用的View
        var view: View? = null
        // The oldest pooled view is reused first.
        if (!recycledViews.isEmpty()) {
            view = recycledViews[0]
            recycledViews.removeAt(0)
        }

        val holder: ViewHolder
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_travel_video, container, false)
            holder = ViewHolder(view)
        } else {
            // Pooled views were inflated by this adapter, so their tag still holds the ViewHolder
            // set in its init block.
            holder = view.tag as ViewHolder
        }

        // position must lie within videoModels. The Glide call below replaces whatever thumbnail a
        // reused view still shows; the corner radius is 3 dp converted to pixels.
        val model = videoModels[position]

        // 使用Glide加载图片, 设置圆角
        Glide.with(context).load(model.imageUrl).transform(
            RoundedCorners(
                dpToPxInt(3).toInt()
            )
        ).into(holder.thumbView)
        // 设置播放按钮可见性
        holder.playButton.visibility = if (model.videoUrl == null || model.videoUrl.isEmpty()) {
            // A null or empty videoUrl hides the play button.
            View.GONE
        } else {
            View.VISIBLE
        }


        // 设置正确的位置
        holder.position = position

        // The view is added to the container and returned as the page key, which isViewFromObject
        // compares by identity.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val view = obj as View
        container.removeView(view)
        // 回收View到池中
        val model = videoModels[position]
        // The view keeps its old binding until instantiateItem binds it again.
        recycledViews.add(view)
    }

    /**
     * Looks up the page's child views once per inflated view. The adapter writes position but
     * reads neither position nor container.
     */
    class ViewHolder(itemView: View) {
        // 封面图片
        val thumbView: ImageView = itemView.findViewById(R.id.iv_thumb)

        // 播放按钮
        val playButton: ImageView = itemView.findViewById(R.id.btn_play)

        // 当前位置
        var position: Int = 0

        // 容器
        val container: FrameLayout = itemView.findViewById(R.id.container)

        /**
         * Storing the holder in the tag lets instantiateItem recover it from a pooled view without
         * new findViewById calls.
         */
        init {

            // 存储ViewHolder
            itemView.tag = this
        }
    }


}
