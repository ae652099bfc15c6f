/*
 * Renders the messages of one feedback conversation, picking each row's layout from the item's
 * type. convert first fills the message body as text or as a picture, then shows the progress or
 * error indicator from status, then sets the time and avatar line from SHOW_FLAG. Picture and
 * error views are registered as child-click targets, so a listener on the adapter can handle taps
 * on them.
 */
package com.zalnolia.talrarix.personcenter.feedback.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.FeedBackDetailsModel;
import com.vanniktech.emoji.EmojiTextView;

import app.imageload.ImageLoader;

import java.util.List;

import app.user.UserSession;

public class FeedBackDetailsAdapter extends BaseMultiItemQuickAdapter<FeedBackDetailsModel, BaseViewHolder> {

    /**
     * Path of the user's avatar, read once when the adapter is built, so a later login does not
     * change it. convert appends it to a fixed server prefix.
     */
    public String headUrl;

    public FeedBackDetailsAdapter(List<FeedBackDetailsModel> data) {
        super(data);
        // headUrl is set only when logged in. Otherwise it stays null and the fallback
        // avatar is shown.
        if (UserSession.isLogin()) {
            headUrl = UserSession.getUserInfo().getHeadUrl();
        }
        // item types 1 and 3 are text messages, 0 and 2 are pictures
        addItemType(1, 2131559712);
        addItemType(2, 2131559708);
        addItemType(3, 2131559713);
        addItemType(0, 2131559709);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackDetailsModel item) {

        switch (helper.getItemViewType()) {
            case 1:
                EmojiTextView item_text_content = helper.getView(R.id.item_text_content);
                item_text_content.setText(TextHelper.emptyIfBlank(item.CONTENT));
                break;
            case 2:
                // Picture types use CONTENT as the image source and make item_pic_sdv a
                // child-click target. Cases 1 and 3, like 2 and 0, run the same code and differ
                // only in the layout bound to the type.
                ImageLoader.getInstance().loadSimple(mContext, item.CONTENT, ((ImageView) helper.getView(R.id.item_pic_sdv)));
                helper.addOnClickListener(R.id.item_pic_sdv);
                break;
            case 3:
                EmojiTextView item_text_content2 = helper.getView(R.id.item_text_content);
                item_text_content2.setText(TextHelper.emptyIfBlank(item.CONTENT));
                break;
            case 0:
                ImageLoader.getInstance().loadSimple(mContext, item.CONTENT, ((ImageView) helper.getView(R.id.item_pic_sdv)));
                helper.addOnClickListener(R.id.item_pic_sdv);
                break;
            default:
                break;
        }

        // send status toggles the progress and error indicators
        switch (item.status) {
            // Status 0 hides both indicators, 1 shows progress only, and 2 shows the error only.
            // Any other value leaves both as the recycled holder last had them.
            case 0:
                helper.getView(R.id.tv_send_progress).setVisibility(View.GONE);
                helper.getView(R.id.iv_send_error).setVisibility(View.GONE);
                break;
            case 1:
                helper.getView(R.id.tv_send_progress).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_send_error).setVisibility(View.GONE);
                break;
            case 2:
                helper.getView(R.id.tv_send_progress).setVisibility(View.GONE);
                helper.getView(R.id.iv_send_error).setVisibility(View.VISIBLE);
                break;
        }

        // Registered on every row whether or not the icon is visible. Each layout must contain
        // tv_send_progress, iv_send_error, tv_time and iv_logo_the, because convert reads them for
        // all types.
        helper.addOnClickListener(R.id.iv_send_error);

        // REPLY_TIME must be non-null and at least ten characters long, since only its first ten
        // are shown. SHOW_FLAG "0" gives a fixed logo image. Any other flag gives the avatar or a
        // fallback image, and the time gains RW out of 25: RW 3 reads as the ten characters, two
        // spaces, then 3/25.
        if ("0".equals(item.SHOW_FLAG)) {
            ((TextView) helper.getView(R.id.tv_time)).setText(item.REPLY_TIME.substring(0, 10));
            ((ImageView) helper.getView(R.id.iv_logo_the)).setImageResource(2131233445);
        } else {
            // A blank or null headUrl, which includes the not-logged-in case, skips the network
            // load and uses the local fallback image.
            if (!TextHelper.isBlankOrNull(headUrl)) {
                ImageLoader.getInstance().loadWithPlaceholder(mContext, "https://m.carrier.example:9062" + headUrl, ((ImageView) helper.getView(R.id.iv_logo_the)), 2131233450);
            } else {
                ((ImageView) helper.getView(R.id.iv_logo_the)).setImageResource(2131234263);
            }
            ((TextView) helper.getView(R.id.tv_time)).setText(item.REPLY_TIME.substring(0, 10) + "  " + item.RW + "/25");
        }

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }
}
