/*
 * Binds travel-tip rows, rendering the title and content through HtmlTextHelper and hiding each
 * view when its text is null or empty. Only the content gets a link handler, which opens the
 * clicked URL in EWebViewActivity using the activity given to the constructor.
 */
package com.talrarix.elder.ticketbook.adapter

import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import app.util.HtmlTextHelper

import com.talrarix.elder.R
import com.talrarix.elder.common.model.unity.ETipModel
import com.talrarix.elder.common.model.web.WebViewEModel
import com.talrarix.elder.unility.web.ui.EWebViewActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ETravelTripAdapter(mActivity: AppCompatActivity, list: List<ETipModel>) :
    BaseQuickAdapter<ETipModel, BaseViewHolder>(R.layout.item_etravel_tip, list) {

    /**
     * Readable from outside but set only here; this activity is the one that starts the web view
     * from content links.
     */
    var activity: AppCompatActivity = mActivity
        private set

    override fun convert(helper: BaseViewHolder, travelTipModel: ETipModel) {
        val title = helper.getView<TextView>(R.id.tv_title)
        val content = helper.getView<TextView>(R.id.tv_content)

        val titleText = travelTipModel.title?.toString()?:""
        val contentText = travelTipModel.content?.toString()?:""

        // A null title becomes "" through the toString fallback and is hidden like an empty one.
        if (titleText.isNotEmpty()) {
            HtmlTextHelper.setTextWithLinks(title, titleText)
            title.visibility = View.VISIBLE
        } else {
            title.visibility = View.GONE
        }
        if (contentText.isNotEmpty()) {
            // Links inside the tip content open in the in-app web view.
            HtmlTextHelper.setTextWithLinks(content, contentText) { htmlUrl: String, _: Int ->
                    val webViewModel = WebViewEModel(htmlUrl)
                // Only the URL is used; the handler's integer argument is ignored.
                EWebViewActivity.start(activity, webViewModel)
            }
            content.visibility = View.VISIBLE
        } else {
            content.visibility = View.GONE
        }
    }
}
