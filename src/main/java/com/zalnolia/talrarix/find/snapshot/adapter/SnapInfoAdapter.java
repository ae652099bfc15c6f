/*
 * Binds snapshot posts into feed rows whose layout depends on the tab type given at construction,
 * and handles like, follow and topic taps. convert derives display flags from snapType, and on the
 * own-posts tab also from the post's review status. It then applies them to the header, status
 * tag, topic labels, text, time, location, like and follow controls, and a single-image or grid
 * image area. Like taps go through handleLike, which toggles the model in place, rebinds the like
 * views and reports to the owning fragment. Follow taps and login gating are delegated to that
 * fragment.
 */
package com.zalnolia.talrarix.find.snapshot.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrarix.base.model.network.ImageModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.zalnolia.talrarix.find.snapshot.activity.SnapTopicActivity;
import com.zalnolia.talrarix.find.snapshot.fragment.SnapSquareFragment;
import com.zalnolia.talrarix.model.snapshot.SnapshotModel;
import com.zalnolia.talrarix.model.snapshot.SnapshotTopicModel;
import com.zalnolia.talrarix.unility.home.fragment.FindFragment;

import app.imageload.ImageLoader;

import app.passenger.SquareTabType;

import java.util.List;

import app.user.UserSession;

/**
 * Snap info adapter
 */
public class SnapInfoAdapter extends BaseQuickAdapter<SnapshotModel, BaseViewHolder> {

    /**
     * Owning fragment: it gates like taps behind a login check and receives like and follow
     * changes.
     */
    private final SnapSquareFragment fragment;
    /**
     * Tab type that selects the per-row style in convert through the SquareTabType checks.
     */
    private final String snapType;

    public SnapInfoAdapter(SnapSquareFragment fragment, String snapType) {
        super(R.layout.item_snapshot);
        this.snapType = snapType;
        this.fragment = fragment;
    }

    /**
     * Toggles the like state of one post in place and refreshes only its like views, without a
     * full adapter rebind.
     */
    private void handleLike(final SnapshotModel itemModel, final BaseViewHolder baseViewHolder) {
        // Captured at tap time, before the login check. If the user was not logged in when
        // tapping, the callback changes nothing, even if it runs later.
        final boolean wasLoggedIn = UserSession.isLogin();
        fragment.checkLoginThen(() -> {
            if (wasLoggedIn) {
                // Kept before toggling because applyFilter receives the state the post had before
                // this tap.
                boolean likeedBefore = itemModel.ifLikeed();
                itemModel.setLikeedOpp();
                itemModel.setTotalLikeOpp();
                boolean likeedNew = itemModel.ifLikeed();
                ImageView imageView = baseViewHolder.getView(R.id.item_snap_square_likeImg);
                // Rebinding after both toggles keeps the icons' selected state and the count text
                // in line with the model.
                bindLikeState(imageView, baseViewHolder.getView(R.id.item_snap_square_likeImg2), baseViewHolder.getView(R.id.item_snap_square_likeNumTx), itemModel);
                // The animation plays only when this tap turned a like on; un-liking just rebinds.
                if (likeedNew) {
                    FindFragment.playDismissAnimation(imageView);
                }
                fragment.applyFilter(itemModel.getPostId(), itemModel.getUserId(), likeedBefore);
            }
        });
    }

    /**
     * Recomputes every visible part of the row on each bind, because holders are recycled and may
     * still show a previous post's state.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, SnapshotModel itemModel) {
        ImageView imageView = (ShapeImageView) baseViewHolder.getView(R.id.item_snap_square_headImg);
        TextView prized_text = baseViewHolder.getView(R.id.prized_text);
        TextView item_snap_square_nickNameTx = baseViewHolder.getView(R.id.item_snap_square_nickNameTx);
        TextView item_snap_square_stateTx = baseViewHolder.getView(R.id.item_snap_square_stateTx);
        TextView item_snap_square_timeTx = baseViewHolder.getView(R.id.item_snap_square_timeTx);
        TextView item_snap_square_followTx = baseViewHolder.getView(R.id.item_snap_square_followTx);
        TextView postTitleTx = baseViewHolder.getView(R.id.item_snap_square_postTitleTx);
        TextView postDescTx = baseViewHolder.getView(R.id.item_snap_square_postDescTx);
        ImageView approveLiveImg2 = baseViewHolder.getView(R.id.item_snap_square_approveLiveImg2);
        ImageView approveLiveImg = baseViewHolder.getView(R.id.item_snap_square_approveLiveImg);
        ImageView slImg = baseViewHolder.getView(R.id.item_snap_square_slImg);
        ImageView pic1Img = baseViewHolder.getView(R.id.item_snap_square_pic1Img);
        ImageView pic2Img = baseViewHolder.getView(R.id.item_snap_square_pic2Img);
        ImageView pic3Img = baseViewHolder.getView(R.id.item_snap_square_pic3Img);
        TextView locationTv = baseViewHolder.getView(R.id.item_snap_square_locationTx);
        ImageView likeImg1 = baseViewHolder.getView(R.id.item_snap_square_likeImg);
        TextView likeNumBtn = baseViewHolder.getView(R.id.item_snap_square_likeNumTx);
        TextView picNum = baseViewHolder.getView(R.id.item_snap_square_picNum);
        ImageView likeImg2 = baseViewHolder.getView(R.id.item_snap_square_likeImg2);
        LinearLayout topicLayout = baseViewHolder.getView(R.id.item_snap_square_topicLayout);

        //display different style by type
        int visibleIconType = 0;
        // These values act as defaults for any tab not matched below: no follow button, like
        // controls shown, user info shown, and no status tag on the default background.
        boolean isShowFollow = false;
        boolean isShowLike = true;
        int visibleUserInfo = View.VISIBLE;
        int visibleStatusBg = R.drawable.shape_13dp_20cce1;

        // Only the first matching tab check applies. For example, on the own-posts tab a post
        // under review gets the under-review tag on the light background, and its like controls
        // become invisible.
        boolean isRecommend = SquareTabType.isSquareRecommend(snapType);
        if (isRecommend) {
            isShowFollow = true;
        } else if (SquareTabType.isSquareFocus(snapType)) {
            //rm status tag when you focus item model dynamic list
            visibleIconType = 0;
        } else if (SquareTabType.isSnapTopic(snapType)) {
            isShowFollow = true;
        } else if (SquareTabType.isOtherPages(snapType)) {
            visibleUserInfo = View.GONE;
        } else if (SquareTabType.isMyPages(snapType)) {
            visibleUserInfo = View.GONE;
            if (itemModel.isUnderReviewStatus()) {
                visibleStatusBg = R.drawable.shape_13dp_fff7ec;
                visibleIconType = R.string.my_under_review;
                isShowLike = false;
            } else if (itemModel.isNotApprovedStatus()) {
                visibleStatusBg = R.drawable.shape_13dp_20cce1;
                visibleIconType = R.string.my_not_approved;
                isShowLike = false;
            }
        } else if (SquareTabType.isMyLikes(snapType)) {
            isShowFollow = false;
        }
        // Own posts never show the follow button, even on the recommend and topic tabs that enable
        // it.
        boolean isSelf = StringUtils2.contentEquals3(itemModel.getUserId(), UserSession.getUserId());
        //显示对应布局
        item_snap_square_followTx.setVisibility((isShowFollow && !isSelf) ? View.VISIBLE : View.GONE);
        item_snap_square_stateTx.setBackgroundResource(visibleStatusBg);
        // visibleIconType holds a string resource id; zero means no tag, so the label is hidden
        // and its text is left as it was.
        item_snap_square_stateTx.setVisibility(visibleIconType > 0 ? View.VISIBLE : View.GONE);
        imageView.setVisibility(visibleUserInfo == View.VISIBLE ? View.VISIBLE : View.GONE);
        item_snap_square_nickNameTx.setVisibility(visibleUserInfo == View.VISIBLE ? View.VISIBLE : View.GONE);
        prized_text.setVisibility(itemModel.ifPrized() ? View.VISIBLE : View.GONE);
        if (visibleIconType >= 1) {
            item_snap_square_stateTx.setText(visibleIconType);
        }
        //头像
        ImageLoader.getInstance().loadWithPlaceholder(mContext, itemModel.getUserIdHeadPhoto(), imageView, R.drawable.account_details_italy);

        String[] officialIconga = itemModel.getOfficialLabels();
        // Verification badges are loaded only while the head image is visible and the first label
        // is non-blank. A second badge appears only when the array has at least two entries.
        if (imageView.getVisibility() == View.VISIBLE && !StringUtils2.isBlankOrNull(officialIconga[0])) {
            //用户昵称旁边的v标有可能会显示两个
            ImageLoader.getInstance().loadSimple(mContext, officialIconga[0], approveLiveImg);
            approveLiveImg.setVisibility(View.VISIBLE);
            if (officialIconga.length >= 2) {
                ImageLoader.getInstance().loadSimple(mContext, officialIconga[1], approveLiveImg2);
                approveLiveImg2.setVisibility(View.VISIBLE);
            } else {
                approveLiveImg2.setVisibility(View.GONE);
            }
        } else {
            approveLiveImg2.setVisibility(View.GONE);
            approveLiveImg.setVisibility(View.GONE);
        }
        //昵称
        item_snap_square_nickNameTx.setText(itemModel.getUserIdNickName());
        //添加话题标签数据
        if (!SquareTabType.isSnapTopic(snapType)) {
            List<SnapshotTopicModel> topicDataList = itemModel.getTopicList();
            if (ListUtils.isNotEmpty(topicDataList)) {
                // Old labels are cleared first; otherwise a recycled row would keep adding labels
                // on each bind. With an empty list the layout is hidden instead, and any earlier
                // labels stay inside it.
                topicLayout.removeAllViews();
                for (SnapshotTopicModel topicInfo : topicDataList) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_snapshot_topic_label, topicLayout, false);
                    TextView topicTitleTv = view.findViewById(R.id.item_snapshot_topicTx);
                    topicTitleTv.setText(topicInfo.getTopicName());
                    // Each listener captures its own loop's topic, so a tap opens that topic's
                    // page by id.
                    topicTitleTv.setOnClickListener((view1) -> {
                        onTopicClick(topicInfo, view1);
                    });
                    topicLayout.addView(view);
                }
                topicLayout.setVisibility(View.VISIBLE);
            } else {
                topicLayout.setVisibility(View.GONE);
            }
        } else {
            topicLayout.setVisibility(View.GONE);
        }
        //文字内容
        String textContent = itemModel.getContent();
        if (!StringUtils2.isBlankOrNull(itemModel.getTitle())) {
            postTitleTx.setText(itemModel.getTitle());
            postTitleTx.setVisibility(View.VISIBLE);
        } else {
            postTitleTx.setVisibility(View.GONE);
        }
        if (!StringUtils2.isBlankOrNull(textContent)) {
            postDescTx.setText(textContent);
            postDescTx.setVisibility(View.VISIBLE);
        } else {
            postDescTx.setVisibility(View.GONE);
        }
        //发布时间和位置
        StringBuilder builder = new StringBuilder();
        builder.append(itemModel.getTimeCycle());
        // User info is hidden on the own and other-user page tabs, so there the time is followed
        // by a fixed publish suffix instead.
        if (visibleUserInfo == View.GONE) {
            builder.append(" " + "发布随手拍");
        }
        item_snap_square_timeTx.setText(builder);
        locationTv.setText(itemModel.getPublishLocation());
        // posts under review or not approved hide the like controls
        int visible = isShowLike ? View.VISIBLE : View.INVISIBLE;
        // INVISIBLE rather than GONE keeps the row height stable when a post has no location.
        locationTv.setVisibility(StringUtils2.isBlankOrNull(itemModel.getPublishLocation()) ? View.INVISIBLE : View.VISIBLE);
        likeImg2.setVisibility(visible);
        likeImg1.setVisibility(visible);
        likeNumBtn.setVisibility(visible);
        // Sets the like icons and count from the model; handleLike calls the same method after a
        // toggle.
        bindLikeState(likeImg1, likeImg2, likeNumBtn, itemModel);
        bindFollowState(item_snap_square_followTx, itemModel);
        //图片的显示
        List<ImageModel> imageList = itemModel.getImageInfoList();
        boolean isShowImg1 = false;
        boolean isShowImg2 = false;
        boolean isShowImg3 = false;
        boolean isShowTin = false;
        boolean isShowSl = false;
        // One image goes into the large slot. Two or three fill the grid cells in order. Four or
        // more show three cells plus a count of the rest, so seven images show "+4". An empty or
        // null list hides every image view.
        if (ListUtils.isNotEmpty(imageList)) {
            if (imageList.size() == 1) {
                isShowSl = true;
                ImageLoader.getInstance().loadRounded(mContext, imageList.get(0).getZipUrl(), slImg, 15);
            } else {
                isShowImg1 = true;
                ImageLoader.getInstance().loadRounded(mContext, imageList.get(0).getZipUrl(), pic1Img, 15);
                if (imageList.size() >= 2) {
                    isShowImg2 = true;
                    ImageLoader.getInstance().loadRounded(mContext, imageList.get(1).getZipUrl(), pic2Img, 15);
                }
                if (imageList.size() >= 3) {
                    isShowImg3 = true;
                    ImageLoader.getInstance().loadRounded(mContext, imageList.get(2).getZipUrl(), pic3Img, 15);
                }
                if (imageList.size() >= 4) {
                    isShowTin = true;
                    picNum.setText("+" + (imageList.size() - 3));
                }
            }
        }
        slImg.setVisibility(isShowSl ? View.VISIBLE : View.GONE);
        // a single image keeps the first grid cell's space
        pic1Img.setVisibility(isShowImg1 ? View.VISIBLE : (isShowSl ? View.INVISIBLE : View.GONE));
        pic2Img.setVisibility(isShowImg2 ? View.VISIBLE : View.GONE);
        pic3Img.setVisibility(isShowImg3 ? View.VISIBLE : View.GONE);
        picNum.setVisibility(isShowTin ? View.VISIBLE : View.GONE);
        //item item_snap_square_imgSl点击事件
        baseViewHolder.addOnClickListener(R.id.item_snap_square_headImg);
        // These child clicks are not handled here; they reach whatever item-child click listener
        // the adapter's owner registers.
        baseViewHolder.addOnClickListener(R.id.item_snap_square_imgSl);
        baseViewHolder.addOnClickListener(R.id.item_snap_square_locationTx);
        //给点赞图标的点击事件
        likeImg1.setOnClickListener((view) -> {
            onLikeImageClick(itemModel, baseViewHolder, view);
        });
        // Listeners are set again on every bind so they refer to the post and holder currently
        // bound, not a recycled row's earlier post.
        likeNumBtn.setOnClickListener((view) -> {
            onLikeTextClick(itemModel, baseViewHolder, view);
        });
        item_snap_square_followTx.setOnClickListener((view) -> {
            onFollowClick(itemModel, view);
        });
    }

    private void onTopicClick(SnapshotTopicModel itemModel, View view) {
        SnapTopicActivity.launch(mContext, itemModel.getTopicId());
    }

    /**
     * Both the like icon and the like count trigger the same toggle through handleLike.
     */
    private void onLikeImageClick(SnapshotModel itemModel, BaseViewHolder baseViewHolder, View view) {
        handleLike(itemModel, baseViewHolder);
    }

    private void onLikeTextClick(SnapshotModel itemModel, BaseViewHolder baseViewHolder, View view) {
        handleLike(itemModel, baseViewHolder);
    }

    private void onFollowClick(SnapshotModel itemModel, View view) {
        // Sends the post author's id and the current not-followed flag, so the fragment can tell
        // whether to follow or unfollow.
        fragment.loadAfterLogin(itemModel.getUserId(), itemModel.isNotFollowed());
    }

    /**
     * @param focusBtn 关注按钮
     * @param model    帖子数据
     */
    private void bindFollowState(TextView focusBtn, SnapshotModel model) {
        // isFollowed is checked before isEachFollowed, so a post with both flags shows the plain
        // followed label. Both followed states mark the button selected.
        if (model.isFollowed()) {
            focusBtn.setText("已关注");
            focusBtn.setSelected(true);
        } else if (model.isEachFollowed()) {
            focusBtn.setText("⇋ 互相关注");
            focusBtn.setSelected(true);
        } else {
            focusBtn.setText("+ 关注");
            focusBtn.setSelected(false);
        }
    }

    /**
     * The two like icons and the count text share one selected state, so their drawables switch
     * together; the count text comes straight from the model.
     */
    private void bindLikeState(ImageView iconState, ImageView likeImg2, TextView likeNumBtn, SnapshotModel model) {
        boolean islike = model.ifLikeed();
        iconState.setSelected(islike);
        likeImg2.setSelected(islike);
        likeNumBtn.setSelected(islike);
        likeNumBtn.setText(model.getTotalLikes());
    }
}
