/*
 * Shows one snapshot post: an image pager, the author header with a follow button, topics, text,
 * like state with liker avatars, and an optional grid of recommended posts. handleIntent reads the
 * post id and the recommend flag and wires adapters and listeners. refreshData hides the content
 * and asks the presenter to load it, and the presenter then fills the views through the
 * SnapshotDetailsView callbacks, starting with showSnapshotDetails. Results go back to the caller
 * as an intent whose "type" extra is "update", "republish" or "delete", with the SnapshotModel
 * under "data". openDetails and openDetailsWithRecommend start the page, and deliverResult passes
 * its result to an OnResultListener2.
 */
package com.zalnolia.talrarix.find.snapshot.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import app.util.AppUtil;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.talrarix.base.model.base.ShareModel;
import share2.PromptCallback;
import com.talrarix.base.model.common.DialogModel;
import com.talrarix.base.model.common.ImagePreModel;
import com.talrarix.base.model.network.ImageModel;
import com.talrarix.base.popup.ListPopup;
import com.talrarix.base.ui.dialog.DialogConfirm;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ColorResolver;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.find.snapshot.adapter.SnapshotDetailsImageAdapter;
import com.zalnolia.talrarix.find.snapshot.adapter.SnapshotDetailsLikeUserAdapter;
import com.zalnolia.talrarix.find.snapshot.adapter.SnapshotDetailsRecommendAdapter;
import com.zalnolia.talrarix.find.snapshot.adapter.SnapshotTopicsAdapter;
import com.zalnolia.talrarix.model.snapshot.SnapshotDetailsModel;
import com.zalnolia.talrarix.model.snapshot.SnapshotModel;
import com.zalnolia.talrarix.unility.imagescale.activity.ImagePreviewActivity;

import app.imageload.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import app.snapshot.SnapshotDetailsView;

import app.snapshot.presenter.SnapshotDetailsPresenter;

import kotlin.Unit;

@NBSInstrumented
public class SnapshotDetailsActivity extends ActionBarActivity<SnapshotDetailsPresenter> implements SnapshotDetailsView {
    @BindView(R.id.tool_bar_container)
    RelativeLayout toolbarContainer;
    @BindView(R.id.vp_image)
    ViewPager2 vpImage;
    @BindView(R.id.tv_image_count)
    TextView tvImageCount;
    @BindView(R.id.iv_winning)
    ImageView ivWinning;
    @BindView(R.id.rv_topic)
    RecyclerView rvTopic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_header)
    ConstraintLayout llHeader;
    @BindView(R.id.iv_header)
    ShapeImageView ivHeader;
    @BindView(R.id.iv_header_mark)
    ImageView ivHeaderMark;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.iv_nick_name_tag)
    ImageView ivNickNameTag;
    @BindView(R.id.tv_post_status)
    TextView tvPostStatus;
    @BindView(R.id.tv_post_time)
    TextView tvPostTime;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.group_more)
    Group groupMore;
    @BindView(R.id.ll_focus)
    LinearLayout llFocus;
    @BindView(R.id.cl_like_user)
    ConstraintLayout clLikeUser;
    @BindView(R.id.tv_has_like_count)
    TextView tvHasLikeCount;
    @BindView(R.id.rv_like_user)
    RecyclerView rvLikeUser;
    @BindView(R.id.view_line_1)
    View viewLine1;
    @BindView(R.id.tv_hot_recommendation_title)
    TextView tvHotRecommendationTitle;
    @BindView(R.id.tv_hot_recommendation_more)
    TextView tvHotRecommendationMore;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.view_line_2)
    View viewLine2;

    /**
     * Post id read from the "data" extra; refreshData passes it to presenter.loadDetails on every
     * load.
     */
    private String postId;
    /**
     * Defaults to true; openRecommendPost passes false, so a page opened from the recommendation
     * grid shows no recommendation section of its own.
     */
    private boolean showRecommend;
    private SnapshotDetailsImageAdapter imageAdapter;
    private SnapshotTopicsAdapter topicAdapter;
    private SnapshotDetailsRecommendAdapter recommendAdapter;
    private SnapshotDetailsLikeUserAdapter likeUserAdapter;
    /**
     * The post DTO taken from the loaded details. showSnapshotDetails sets it, and the menu, like,
     * location, header and result intents all read this one instance.
     */
    private SnapshotModel snapshotModel;
    /**
     * Full details response kept for menu handling and for syncing state in onSnapshotUpdated.
     */
    private SnapshotDetailsModel detailModel;
    private ListPopup morePopup;
    /**
     * Set by like and follow actions on this page or its grid. onBackPressed returns an "update"
     * result only when it is true.
     */
    private boolean dataChanged;

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(2131824414);
        postId = intent.getStringExtra("data");
        showRecommend = intent.getBooleanExtra("showRecommend", true);

        // Records the page-view analytics event once per handled intent.
        AnalyticsUtils.trackEventSimple("FreePhoto", "\u968f\u624b\u62cd\u8be6\u60c5\u9875",
                "FreePhotoDetail_View", "\u6587\u7ae0\u8be6\u60c5\u6d4f\u89c8");

        // images
        rightIconView.setImageResource(2131233262);
        // The second right icon is the share button; showSnapshotDetails decides later whether it
        // stays visible.
        rightIconView2.setImageResource(2131232775);
        rightIconView2.setOnClickListener(this::share);
        // The first right icon opens the more menu. refreshData gives it a no-op listener until
        // the details arrive.
        rightIconView.setVisibility(View.VISIBLE);

        // presenter
        presenter = new SnapshotDetailsPresenter();

        // 详情图片
        imageAdapter = new SnapshotDetailsImageAdapter();
        // Tapping a pager image opens the full-screen preview at that image's position.
        imageAdapter.setItemClickListener(this::previewImage);
        vpImage.setAdapter(imageAdapter);
        // Keeps the "n/total" counter and the pager height in step with swipes.
        vpImage.registerOnPageChangeCallback(new PageChangeListener());

        // 话题
        topicAdapter = new SnapshotTopicsAdapter();
        // The flexbox layout wraps topic chips onto as many lines as they need.
        rvTopic.setLayoutManager(new FlexboxLayoutManager(this.self()));
        rvTopic.setAdapter(topicAdapter);

        // recommend
        recommendAdapter = new SnapshotDetailsRecommendAdapter();
        // Two-column staggered grid of recommended posts.
        rvRecommend.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        rvRecommend.setAdapter(recommendAdapter);
        // With no item animator, the notifyItemChanged calls from like toggles rebind rows without
        // the default change animation.
        rvRecommend.setItemAnimator(null);
        // Child-view clicks (the like controls) go to handleItemAction; a click on the whole item
        // opens that post's details.
        recommendAdapter.setChildClickListener(this::handleItemAction);
        recommendAdapter.setItemClickListener(this::openRecommendPost);

        // like user
        likeUserAdapter = new SnapshotDetailsLikeUserAdapter();
        rvLikeUser.setLayoutManager(new LinearLayoutManager(this.self(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Every item except the first is shifted 8dp left so the avatars overlap. For three
        // avatars, items 1 and 2 each sit 8dp over the one before.
        rvLikeUser.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int itemPosition = parent.getChildLayoutPosition(view);
                if (itemPosition != 0) {
                    outRect.left = DensityUtils.dpToPx(-8.0F);
                }
            }
        });
        rvLikeUser.setAdapter(likeUserAdapter);

        // One popup is built here and reused. Each load supplies its own item models through
        // showPopupMenu.
        ListPopup.OnItemClickListener listener = this::onMoreMenuSelected;
        tvLocation.setOnClickListener(this::openLocation);
        morePopup = ListPopup.obtain(this.self())
                .setListener(listener);

        ivHeader.setOnClickListener(this::openPersonPage);
        // The follow area stays hidden until showSnapshot decides from ifMyNote whether to show
        // it.
        llFocus.setVisibility(View.GONE);
    }

    @Override
    protected void refreshData() {
        hideContent();
        // The more button must not open a menu with no models, so clicks are dropped until
        // showSnapshotDetails installs the real listener and calls showContent.
        rightIconView.setOnClickListener(SnapshotDetailsActivity::ignoreClick);
        presenter.loadDetails(postId);
    }

    private static void ignoreClick(View view) {
        // ignore click until the details are loaded
    }

    @Override
    protected int getLayoutId4() {
        return 2131558831;
    }

    @Override
    public void onBackPressed() {
        // Without a like or follow, no result is set and deliverResult ignores the return, because
        // the result code is not RESULT_OK.
        if (dataChanged) {
            Intent intent = new Intent();
            intent.putExtra("type", "update");
            intent.putExtra("data", snapshotModel);
            setResult(Activity.RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showSnapshotDetails(SnapshotDetailsModel detailsModel) {
        // The share icon is hidden first, and only the branches below that allow sharing show it
        // again.
        rightIconView2.setVisibility(View.GONE);
        detailModel = detailsModel;
        snapshotModel = detailsModel.getReadilyPhotographDetailDTO();

        // Menu items for this load. Type 1 asks for delete confirmation, type 2 opens the editor
        // and type 3 opens SnapInformActivity; onMoreMenuSelected dispatches on these numbers.
        ArrayList<ListPopup.Model> models = new ArrayList<>();
        // For the user's own post, three cases follow. Under review: a status badge and delete
        // only. Not approved: a different badge, delete and edit. Otherwise: groupMore and share
        // are shown with delete only. Anyone else's post gets share, groupMore and type 3.
        if (snapshotModel.ifMyNote()) {
            if (snapshotModel.isUnderReviewStatus()) {// 审核中
                groupMore.setVisibility(View.GONE);
                tvPostStatus.setVisibility(View.VISIBLE);
                tvPostStatus.setText(2131825987);
                tvPostStatus.setBackgroundResource(2131231283);
                models.add(new ListPopup.Model(2131233063, this.getString(2131821751), 1));
            } else if (snapshotModel.isNotApprovedStatus()) {// 重新编辑
                groupMore.setVisibility(View.GONE);
                tvPostStatus.setVisibility(View.VISIBLE);
                tvPostStatus.setText(2131823977);
                tvPostStatus.setBackgroundResource(2131231265);
                models.add(new ListPopup.Model(2131233063, this.getString(2131821751), 1));
                models.add(new ListPopup.Model(2131233064, this.getString(2131823933), 2));
            } else {
                groupMore.setVisibility(View.VISIBLE);
                tvPostStatus.setVisibility(View.GONE);
                rightIconView2.setVisibility(View.VISIBLE);
                models.add(new ListPopup.Model(2131233063, this.getString(2131821751), 1));
            }
        } else {
            rightIconView2.setVisibility(View.VISIBLE);
            models.add(new ListPopup.Model(2131233065, this.getString(2131825770), 3));
            groupMore.setVisibility(View.VISIBLE);
            tvPostStatus.setVisibility(View.GONE);
        }

        // A locked post hides share whatever the branch above decided.
        if (snapshotModel.ifLocked()) {// 创作者已锁定
            rightIconView2.setVisibility(View.GONE);
        }

        // 用户头像
        ImageLoader.getInstance().loadSimple(this, snapshotModel.getUserIdHeadPhoto(), ivHeader);
        // 用户昵称
        tvNickName.setText(snapshotModel.getUserIdNickName());
        // 官方标识
        String[] official = snapshotModel.getOfficialLabels();
        // The first official label sets the nickname tag and the second, if present, the avatar
        // mark. The mark is never shown when the first label is blank.
        if (!TextHelper.isBlankOrNull(official[0])) {
            ImageLoader.getInstance().loadSimple(this.self(), official[0], ivNickNameTag);
            ivNickNameTag.setVisibility(View.VISIBLE);
            if (official.length >= 2) {
                ImageLoader.getInstance().loadSimple(this.self(), official[1], ivHeaderMark);
                ivHeaderMark.setVisibility(View.VISIBLE);
            } else {
                ivHeaderMark.setVisibility(View.GONE);
            }
        } else {
            ivNickNameTag.setVisibility(View.GONE);
            ivHeaderMark.setVisibility(View.GONE);
        }
        // follow
        showSnapshot(snapshotModel);

        // more
        rightIconView.setOnClickListener(view -> showPopupMenu(models, view));

        // image
        if (ListUtils.isNotEmpty(snapshotModel.getImageInfoList())) {
            // The counter starts at "1/N". The height scales the first image to the screen width;
            // for example, width 1080 and an image of 800×600 give 1080*600/800 = 810 px.
            // Multiplying before dividing keeps the integer result exact to the pixel.
            tvImageCount.setText("1" + "/" + snapshotModel.getImageInfoList().size());
            ViewGroup.LayoutParams layoutParams = vpImage.getLayoutParams();
            layoutParams.height = AppUtil.getRealScreenWidth(this.self()) * snapshotModel.getImageInfoList().get(0).getHeight() / snapshotModel.getImageInfoList().get(0).getWidth();
            vpImage.setLayoutParams(layoutParams);
        } else {
            // With no images, the counter reads "0/0" and the pager takes a fixed 200dp height.
            tvImageCount.setText("0" + "/" + "0");
            ViewGroup.LayoutParams layoutParams = vpImage.getLayoutParams();
            layoutParams.height = DensityUtils.dpToPx(200.0F);
            vpImage.setLayoutParams(layoutParams);
        }
        imageAdapter.setData2(snapshotModel.getImageInfoList());
        // 中奖状态
        if (snapshotModel.ifPrized()) {
            ivWinning.setVisibility(View.VISIBLE);
            ivWinning.setImageResource(2131233981);
        } else if (StringUtils.contentEquals2(snapshotModel.getNoteLabel(), "1")) {
            ivWinning.setVisibility(View.VISIBLE);
            ivWinning.setImageResource(2131233980);
        } else if (StringUtils.contentEquals2(snapshotModel.getNoteLabel(), "2")) {
            ivWinning.setVisibility(View.VISIBLE);
            ivWinning.setImageResource(2131233979);
        } else {
            ivWinning.setVisibility(View.GONE);
        }
        // 标签列表
        topicAdapter.setData2(snapshotModel.getTopicList());
        // When a status or winning badge is visible, an empty topic row becomes INVISIBLE and
        // keeps its layout space. With neither badge it is GONE and collapses.
        if (!(tvPostStatus.getVisibility() == View.GONE && ivWinning.getVisibility() == View.GONE)) {
            rvTopic.setVisibility(ListUtils.isNotEmpty(snapshotModel.getTopicList()) ? View.VISIBLE : View.INVISIBLE);
        } else {
            rvTopic.setVisibility(ListUtils.isNotEmpty(snapshotModel.getTopicList()) ? View.VISIBLE : View.GONE);
        }
        // 标题
        tvTitle.setText(snapshotModel.getTitle());
        tvTitle.setVisibility(StringUtils.isNotEmpty(snapshotModel.getTitle()) ? View.VISIBLE : View.GONE);
        // 内容
        tvContent.setText(snapshotModel.getContent());
        tvContent.setVisibility(StringUtils.isNotEmpty(snapshotModel.getContent()) ? View.VISIBLE : View.GONE);
        // 地址
        tvLocation.setText(snapshotModel.getPublishLocation());
        tvLocation.setVisibility(StringUtils.isNotEmpty(snapshotModel.getPublishLocation()) ? View.VISIBLE : View.GONE);
        // 时间
        tvPostTime.setText(snapshotModel.getTimeCycle() + this.getString(2131823780));
        // 点赞
        tvLike.setOnClickListener(view -> onLikeClick(detailsModel, view));

        // Draws the like button, liker avatars and count. The same view callback redraws them
        // after a like changes.
        showDetailsWithSnapshot(detailsModel, detailModel.getReadilyPhotographDetailDTO());
        // The recommendation section needs the flag plus a non-null, non-empty post list. Its four
        // views are always shown or hidden together.
        if (showRecommend && detailsModel.getRecommendRespDTO() != null && detailsModel.getRecommendRespDTO().getPostInfos() != null && !detailsModel.getRecommendRespDTO().getPostInfos().isEmpty()) {
            recommendAdapter.setData2(detailsModel.getRecommendRespDTO().getPostInfos());
            viewLine2.setVisibility(View.VISIBLE);
            tvHotRecommendationTitle.setVisibility(View.VISIBLE);
            tvHotRecommendationMore.setVisibility(View.VISIBLE);
            rvRecommend.setVisibility(View.VISIBLE);
            tvHotRecommendationMore.setOnClickListener(this::openSquare);
        } else {
            viewLine2.setVisibility(View.GONE);
            tvHotRecommendationTitle.setVisibility(View.GONE);
            tvHotRecommendationMore.setVisibility(View.GONE);
            rvRecommend.setVisibility(View.GONE);
        }
        showContent();
    }

    private void onLikeClick(SnapshotDetailsModel detailsModel, View v) {
        // The flag is set before the request, so going back reports "update" even if the
        // presenter's result has not arrived yet.
        dataChanged = true;
        presenter.likeFromDetails(detailsModel, snapshotModel, recommendAdapter);
    }

    private void openSquare(View v) {
        SnapSquareActivity.startSnapSquare(this.self());
    }

    private void showPopupMenu(@androidx.annotation.NonNull ArrayList<ListPopup.Model> models, View view) {
        // Anchored at the more icon, with the models captured for the current load.
        morePopup.showAtWithModels(rightIconView, models);
    }

    private void onFollowClick(@androidx.annotation.NonNull SnapshotModel snapshotModel, View view) {
        dataChanged = true;
        presenter.toggleFollow(snapshotModel);
    }

    private void openLocation(View view) {
        SnapRecommendActivity.start(this.self(), snapshotModel.getPublishLocationInfo());
    }

    private void onMoreMenuSelected(@androidx.annotation.NonNull ListPopup.Model model, int position) {
        // Type 1 only opens a confirmation dialog; the deletion itself waits for
        // onDeleteConfirmed.
        if (model.getType() == 1) {
            DialogModel dialogModel = new DialogModel();
            dialogModel.setContent(this.getString(2131821759));
            DialogConfirm.showDialogWithCallback(this.self(), dialogModel, this::onDeleteConfirmed);
        } else if (model.getType() == 2) {
            // Editing needs loaded details; before the first load the item is ignored.
            if (detailModel == null) {
                return;
            }
            // When the editor reports back, this page finishes with a "republish" result.
            SnapshotEditActivity.startPostFromModel(this.self(), snapshotModel, this::finishWithRepublish);
        } else if (model.getType() == 3) {
            SnapInformActivity.start(this.self(), snapshotModel.getPostId());
        }
    }

    /**
     * The caller receives "republish" with the current model. onSnapshotUpdated, for example,
     * leaves the grid unchanged for this type.
     */
    private void finishWithRepublish(String string) {
        Intent intent = new Intent();
        intent.putExtra("type", "republish");
        intent.putExtra("data", snapshotModel
        );
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Callback for the confirm dialog. The presenter is asked to delete the post only when the
     * dialog reports true.
     */
    private Unit onDeleteConfirmed(@androidx.annotation.NonNull Boolean aBoolean) {
        if (aBoolean) {
            presenter.deletePost(snapshotModel.getPostId());
        }
        return null;
    }

    private void openRecommendPost(@androidx.annotation.NonNull RecyclerHolder holder, @androidx.annotation.NonNull SnapshotModel model, int position) {
        // The nested page opens without recommendations, and its result is mapped back onto this
        // grid row by onSnapshotUpdated.
        openDetailsWithRecommend(this.self(), model.getPostId(), false, (s, snapshotModel) ->
                onSnapshotUpdated(holder, model, s, snapshotModel));
    }

    /**
     * "delete" removes the row and "republish" changes nothing. Any other type syncs state: a
     * follow change on the same author updates this page's header, and a like change on this same
     * post updates its like area. Then the row's follow, like and total-like values are copied and
     * the row is rebound.
     */
    private void onSnapshotUpdated(RecyclerHolder holder, @androidx.annotation.NonNull SnapshotModel model, String s, @androidx.annotation.NonNull SnapshotModel snapshotModel) {
        if (StringUtils.equalsSequence(s, "delete")) {
            recommendAdapter.removeItem(holder, model);
        } else if (!StringUtils.equalsSequence(s, "republish")) {
            // For example, following the author on a recommended post by that author also flips
            // the follow button on this page.
            if (StringUtils.contentEquals2(snapshotModel.getUserId(), detailModel.getReadilyPhotographDetailDTO().getUserId())) {
                detailModel.getReadilyPhotographDetailDTO().setFollowStatus(snapshotModel.getFollowStatus());
                this.showSnapshot(detailModel.getReadilyPhotographDetailDTO());
            }
            if (StringUtils.contentEquals2(snapshotModel.getPostId(), detailModel.getReadilyPhotographDetailDTO().getPostId())) {
                detailModel.getReadilyPhotographDetailDTO().setIfLikeed(snapshotModel.getIfLikeed());
                detailModel.getReadilyPhotographDetailDTO().setTotalLike(snapshotModel.getTotalLike());
                this.showDetailsWithSnapshot(detailModel, detailModel.getReadilyPhotographDetailDTO());
            }
            model.setFollowStatus(snapshotModel.getFollowStatus());
            model.setIfLikeed(snapshotModel.getIfLikeed());
            model.setTotalLike(snapshotModel.getTotalLike());
            recommendAdapter.notifyItemChanged(holder.getAdapterPosition());
        }
    }

    private void handleItemAction(RecyclerHolder holder, View childView, @androidx.annotation.NonNull SnapshotModel model, int position) {
        // Only these three child view ids toggle a like on a grid post; other child clicks do
        // nothing.
        if (childView.getId() == 2131363440 || childView.getId() == 2131363441 || childView.getId() == 2131366519) {
            dataChanged = true;
            // Marks the page changed so the caller refreshes its list on back.
            presenter.toggleLike(recommendAdapter, holder, model);
        }
    }

    private void previewImage(RecyclerHolder holder, ImageModel model, int position) {
        // Collects the source URL of every pager image in order, so the preview can swipe through
        // all of them starting at the tapped position.
        List<ImageModel> list = imageAdapter.getData();
        List<String> list1 = new ArrayList<>();
        for (ImageModel imageModel : list) {
            list1.add(imageModel.getSourceImageUrl());
        }
        ImagePreviewActivity.start(this.self(), new ImagePreModel(list1, new ArrayList<>(), position, 17));
    }

    private void openPersonPage(View view) {
        SnapPersonActivity.start(this.self(), snapshotModel.getUserId());
    }

    @Override
    public void showSnapshotUpdated(@androidx.annotation.NonNull SnapshotModel model) {
        // The row is found with indexOf, so this depends on SnapshotModel equality matching the
        // instance in the adapter.
        recommendAdapter.notifyItemChanged(recommendAdapter.getData().indexOf(model));
    }

    @Override
    public void showDetailsWithSnapshot(@androidx.annotation.NonNull SnapshotDetailsModel detailsModel, @androidx.annotation.NonNull SnapshotModel model) {
        // Liked and unliked states set text, color, background and the left icon; the liked state
        // removes the icon.
        if (model.ifLikeed()) {
            tvLike.setText(2131822273);
            tvLike.setTextColor(ColorResolver.getColor2(2131100228));
            tvLike.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvLike.setBackgroundResource(2131231342);
        } else {
            tvLike.setText(2131822272);
            tvLike.setTextColor(ColorResolver.getColor2(2131100270));
            tvLike.setCompoundDrawablesWithIntrinsicBounds(2131233088, 0, 0, 0);
            tvLike.setBackgroundResource(2131231246);
        }
        // Liker avatars appear only when the list is non-empty and the post is neither under
        // review nor not approved.
        if (ListUtils.isNotEmpty(detailsModel.getLikeUserPhotoList()) && !model.isUnderReviewStatus() && !model.isNotApprovedStatus()) {
            rvLikeUser.setVisibility(View.VISIBLE);
            likeUserAdapter.setData2(detailsModel.getLikeUserPhotoList());
        } else {
            rvLikeUser.setVisibility(View.GONE);
        }
        // 点赞数
        if (model.getTotalLike() <= 0 || model.isUnderReviewStatus() || model.isNotApprovedStatus()) {
            tvHasLikeCount.setVisibility(View.GONE);
        } else {
            tvHasLikeCount.setVisibility(View.VISIBLE);
            tvHasLikeCount.setText(this.getString(2131822373, model.getTotalLike()));
        }
    }

    /**
     * Records the share click, then builds a web URL and a mini-program path, each carrying the
     * postId query parameter.
     */
    private void share(View v) {
        AnalyticsUtils.trackEventSimple("FreePhoto", "\u968f\u624b\u62cd\u8be6\u60c5\u9875",
                "FreePhotoDetail_Click", "Share");
        String shareUrl = "https://m.travel.example/assets/html/suishoupaiDetails/index.html" + "?postId=" + snapshotModel.getPostId();
        String path = "pages/comunity/contentDetail/index" + "?postId=" + snapshotModel.getPostId();
        ShareModel shareModel = ShareModel.create()
                .title(snapshotModel.getTitle())
                .content(snapshotModel.getContent().trim())
                .url(shareUrl)
                .wxProgramPath(path)
                .hasWXFriend(true).hasWXMoments(true);
        // The first image's zipUrl becomes the share thumbnail; a post with no images is shared
        // without one.
        if (ListUtils.isNotEmpty(snapshotModel.getImageInfoList())) {
            shareModel.image(snapshotModel.getImageInfoList().get(0).getZipUrl());
        }
        AirRouter.share(this.self(), shareModel, new PromptCallback() {
            @Override
            public void onAction(int code, @androidx.annotation.NonNull String action) {
                // Logs each action the share sheet reports.
                AnalyticsUtils.trackEventSimple("FreePhoto", "\u968f\u624b\u62cd\u8be6\u60c5\u9875", "FreePhotoDetail_Share", action);
            }
        });
    }

    @Override
    public void showDetailsEmpty() {
        // Finishes with a "delete" result so the caller can drop the post from its list.
        Intent intent = new Intent();
        intent.putExtra("type", "delete");
        intent.putExtra("data", snapshotModel);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void showSnapshot(SnapshotModel snapshotModel) {
        // follow
        if (snapshotModel.ifMyNote()) {//自己
            // No follow control is shown for the user's own post.
            llFocus.setVisibility(View.GONE);
        } else {
            llFocus.setVisibility(View.VISIBLE);
        }
        // The listener is rebound on every call, so it always toggles the model passed in last.
        tvFocus.setOnClickListener(view -> onFollowClick(snapshotModel, view));
        // Three states: not followed gets the follow styling with an icon. Mutual and one-way
        // follow share one styling and differ only in text.
        if (!snapshotModel.isFollowed() && !snapshotModel.isEachFollowed()) {
            tvFocus.setText(2131820676);
            tvFocus.setTextColor(ColorResolver.getColor2(2131100243));
            tvFocus.setCompoundDrawablesWithIntrinsicBounds(2131233268, 0, 0, 0);
            tvFocus.setBackgroundResource(2131231349);
        } else {
            if (snapshotModel.isEachFollowed()) {
                tvFocus.setText(2131822196);
            } else {
                tvFocus.setText(2131825806);
            }
            tvFocus.setTextColor(ColorResolver.getColor2(2131100236));
            tvFocus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvFocus.setBackgroundResource(2131231341);
        }
    }

    /**
     * Receives the result type string and the returned SnapshotModel.
     */
    public interface OnResultListener2 {
        void onResult(String type, SnapshotModel data);
    }

    /**
     * Opens the page with the recommendation section enabled.
     */
    public static void openDetails(AppCompatActivity activity, String postId, OnResultListener2 listener) {
        openDetailsWithRecommend(activity, postId, true, listener);
    }

    public static void openDetailsWithRecommend(AppCompatActivity activity, String postId, boolean showRecommend, OnResultListener2 listener) {
        // The extra keys here must match the ones handleIntent reads.
        Intent intent = new Intent(activity, SnapshotDetailsActivity.class);
        intent.putExtra("data", postId);
        intent.putExtra("showRecommend", showRecommend);
        AirRouter.startActivityForResult(activity, intent, activityResult -> deliverResult(listener, activityResult));
    }

    private static void deliverResult(OnResultListener2 listener, ActivityResult activityResult) {
        // Only RESULT_OK with data reaches the listener. A plain back press without changes sets
        // no result, so the listener is not called.
        if (activityResult.getResultCode() == Activity.RESULT_OK && activityResult.getData() != null) {
            String type = activityResult.getData().getStringExtra("type");
            SnapshotModel data = activityResult.getData().getParcelableExtra("data");
            if (listener != null) {
                listener.onResult(type, data);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The lifecycle overrides below wrap each super call in tracing hooks; the begin and end
        // hooks bracket the super call.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @NBSInstrumented
    class PageChangeListener extends ViewPager2.OnPageChangeCallback {
        /**
         * Page index captured when a drag starts, compared against the position in onPageScrolled.
         */
        private int currentPage;

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                // Read at the start of a drag, before the pager changes its current item.
                currentPage = vpImage.getCurrentItem();
            }
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onPageSelected(int position) {
            NBSActionInstrumentation.onPageSelectedEnter(position, this);
            // The counter is 1-based over the adapter's current data size.
            tvImageCount.setText((position + 1) + "/" + imageAdapter.getData().size());
            NBSActionInstrumentation.onPageSelectedExit();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            ViewGroup.LayoutParams layoutParams = vpImage.getLayoutParams();
            if (currentPage == position) {
                int height;
                ImageModel imageModel = imageAdapter.getItem(position);
                // An offset of exactly 0 or 1 means the page is at rest, so the height comes from
                // the page at position alone.
                if (positionOffset == 0 || positionOffset == 1) {
                    height = AppUtil.getRealScreenWidth(SnapshotDetailsActivity.this.self()) * imageModel.getHeight() / imageModel.getWidth();
                } else {
                    ImageModel model = imageAdapter.getItem(position + 1);
                    int height1 = AppUtil.getRealScreenWidth(SnapshotDetailsActivity.this.self()) * imageModel.getHeight() / imageModel.getWidth();
                    int height2 = AppUtil.getRealScreenWidth(SnapshotDetailsActivity.this.self()) * model.getHeight() / model.getWidth();
                    // Mid-swipe, the height blends the two neighbouring pages. For heights 810 and
                    // 1440 at offset 0.5, the result is 810 + 630*0.5 = 1125.
                    height = (int) (height1 + (height2 - height1) * positionOffset);
                }
                // The height is capped at two-thirds of the screen height, dividing before
                // multiplying. For a screen of 2000 px, 2000/3 = 666 and 666*2 = 1332.
                layoutParams.height = height > AppUtil.getScreenHeight(SnapshotDetailsActivity.this.self()) / 3 * 2 ? AppUtil.getScreenHeight(SnapshotDetailsActivity.this.self()) / 3 * 2 : height;
                vpImage.setLayoutParams(layoutParams);
            } else {
                int height;
                ImageModel imageModel = imageAdapter.getItem(position);
                if (positionOffset == 0 || positionOffset == 1) {
                    height = AppUtil.getRealScreenWidth(SnapshotDetailsActivity.this.self()) * imageModel.getHeight() / imageModel.getWidth();
                } else {
                    ImageModel model = imageAdapter.getItem(position + 1);
                    int height1 = AppUtil.getRealScreenWidth(SnapshotDetailsActivity.this.self()) * imageModel.getHeight() / imageModel.getWidth();
                    int height2 = AppUtil.getRealScreenWidth(SnapshotDetailsActivity.this.self()) * model.getHeight() / model.getWidth();
                    // Same blend as above. With offset 0.25 between 1000 and 1200, the result is
                    // 1000 + 200*0.25 = 1050.
                    height = (int) (height1 + (height2 - height1) * positionOffset);
                }
                layoutParams.height = height > AppUtil.getScreenHeight(SnapshotDetailsActivity.this.self()) / 3 * 2 ? AppUtil.getScreenHeight(SnapshotDetailsActivity.this.self()) / 3 * 2 : height;
                vpImage.setLayoutParams(layoutParams);
            }
        }
    }
}
