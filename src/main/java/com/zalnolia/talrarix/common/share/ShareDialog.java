/*
 * A non-draggable bottom sheet that lists share targets from a ShareModel in a four-column grid
 * and sends the model's data to the chosen target through ShareHelper. prepareContent builds the
 * adapter from shareModel.itemModels. A tap first passes the item's type to the optional
 * ShareListener, then shares by type, then dismisses the sheet. Types 0 to 3 prefer an attached
 * bitmap, then an image taken from the model's view, then plain title and text content; type 4
 * sends the content by SMS.
 */
package com.zalnolia.talrarix.common.share;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.bottomsheet.BaseBottomSheet;
import com.zalnolia.talrarix.common.utils.BitmapUtils;
import com.zalnolia.talrarix.common.utils.ImageUtils;
import com.zalnolia.talrarix.model.ShareModel;

public class ShareDialog extends BaseBottomSheet {
    private ShareModel shareModel;
    private ShareAdapter adapter;
    /**
     * Optional and null until setShareListener is called; onShareItemClick checks it before use.
     */
    private ShareListener listener;


    @BindView(R.id.recycler_view_checkin_airline)
    public RecyclerView recycler_view_checkin_airline;

    public ShareDialog(AppCompatActivity context, ShareModel model) {
        super(context);
        shareModel = model;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_share;
    }

    @Override
    protected int getTitleResId() {
        return R.string.share;
    }

    @Override
    protected void prepareContent() {
        // Four columns: for example, five share items lay out as one full row of four and a second
        // row holding one.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        recycler_view_checkin_airline.setLayoutManager(manager);
        adapter = new ShareAdapter(R.layout.item_share, shareModel.itemModels);
        recycler_view_checkin_airline.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onShareItemClick);

    }

    private void onShareItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the item from the field adapter. The parameter with the same name shadows it, but
        // both refer to the same list.
        ShareModel.ShareItemModel itemModel = this.adapter.getItem(position);
        // The listener hears the type before any sharing happens, even for a type that matches no
        // case below.
        if (listener != null) {
            listener.onClickShare(itemModel.type);
        }
        // an attached bitmap wins over a view, which wins over the plain content
        switch (itemModel.type) {
            case 0:
                if (shareModel.getmBitmap() != null) {
                    // BitmapUtils.convertBitmap converts the attached bitmap first. The view
                    // branch instead builds an image from the model with
                    // ShareHelper.getShareImage.
                    ShareHelper.shareImageToQq(activity,
                            BitmapUtils.convertBitmap(shareModel.getmBitmap()));
                } else if (shareModel.getView() != null) {
                    ShareHelper.shareImageToQq(activity, ShareHelper.getShareImage(shareModel));
                } else
                    ShareHelper.shareToQq(
                            activity, shareModel.getTitle(),
                            shareModel.getContentName(), shareModel.getContent(), shareModel.getBitmapIcon());
                break;
            case 1:
                if (shareModel.getmBitmap() != null) {
                    ShareHelper.shareImageToQzone(activity,
                            BitmapUtils.convertBitmap(shareModel.getmBitmap()));
                } else if (shareModel.getView() != null) {
                    ShareHelper.shareImageToQzone(activity, ShareHelper.getShareImage(shareModel));
                } else
                    ShareHelper.shareToQzone(
                            activity, shareModel.getTitle(),
                            shareModel.getContentName(), shareModel.getContent(), shareModel.getBitmapIcon());
                break;
            case 2:

                // All three branches call shareToMoments with the title and content; they differ
                // only in where the image comes from.
                if (shareModel.getmBitmap() != null) {
                    ShareHelper.shareToMoments(activity, shareModel.getTitle(),
                            shareModel.getContent(),
                            BitmapUtils.convertBitmap(shareModel.getmBitmap()));
                } else if (shareModel.getView() != null) {
                    ShareHelper.shareToMoments(activity, shareModel.getTitle(),
                            shareModel.getContent(),
                            ShareHelper.getShareImage(shareModel));
                } else
                    ShareHelper.shareToMoments(
                            activity, shareModel.getTitle(),
                            shareModel.getContent(),
                            shareModel.getBitmapIcon());
                break;
            case 3:
                // Unlike the cases above, this one converts the bitmap with ImageUtils. The view
                // branch hands the whole model to shareViewToWeChat, and the text branch sends
                // only the content, with no title.
                if (shareModel.getmBitmap() != null) {
                    ShareHelper.shareImageToWeChat(activity,
                            shareModel.getContent(),
                            ImageUtils.convertBitmap(shareModel.getmBitmap()));
                } else if (shareModel.getView() != null) {
                    ShareHelper.shareViewToWeChat(activity, shareModel.getContent(), shareModel);
                } else
                    ShareHelper.shareTextToWeChat(activity, shareModel.getContent());
                break;
            case 4:
                // The SMS path uses only the content, even when a bitmap or view is present.
                ShareHelper.shareBySms(activity, shareModel.getContent());
                break;

        }
        // Dismisses after every tap, including a type outside 0 to 4 that shares nothing.
        dismiss();
    }

    @Override
    public boolean isDraggable() {
        return false;
    }

    /**
     * Implemented by callers that want the tapped item's type; it is called before the share runs.
     */
    public interface ShareListener {
        void onClickShare(int shareType);
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public ShareDialog setShareListener(ShareListener shareListener) {
        this.listener = shareListener;
        return this;
    }
}
