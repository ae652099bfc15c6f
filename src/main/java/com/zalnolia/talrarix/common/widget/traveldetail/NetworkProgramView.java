/*
 * Shows a swipeable strip of in-flight programme cards, with the selected card's title,
 * description and tag chips underneath. setPrograms turns each movie into a TravelVideoModel in
 * the same order, so one page index picks the matching entry in both lists. A page-change listener
 * fills the text and tags for the selected page and calls updateVideoItems, which shows the play
 * button only on the selected attached page that has a video URL. Tapping play logs analytics
 * events, then opens VideoActivity at once on Wi-Fi or after a confirmation dialog otherwise.
 */
package com.zalnolia.talrarix.common.widget.traveldetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.imageload.ImageLoader;
import util.FlagChecker;
import app.util.AppUtil;

import com.talrarix.base.common.travel_video.adapter.TravelVideoAdapter;
import com.talrarix.base.model.travel_video.TravelVideoModel;
import com.talrarix.base.video.activity.VideoActivity;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.constraintlayout.BaseConstraintLayout;
import com.zalnolia.talrarix.common.widget.layout.ILayout;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.textview.ExpandTextView;
import com.zalnolia.talrarix.model.travel.TravelDetailsModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NetworkProgramView extends BaseConstraintLayout {
    @BindView(R.id.tv_np_title)
    TextView tvNpTitle;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_np_name)
    TextView tvNpName;
    @BindView(R.id.iv_np_question)
    ImageView ivNpQuestion;
    @BindView(R.id.recycler_np_view)
    RecyclerView recyclerNpView;
    @BindView(R.id.tv_np_desc)
    ExpandTextView tvNpDesc;
    /**
     * Set by each setPrograms call and read on every play tap; only the value 1 adds the second
     * analytics event in onVideoClick.
     */
    int programType;
    /**
     * The listener added by the last setPrograms call, kept so the next call can detach it before
     * adding a new one.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public NetworkProgramView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetworkProgramView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.layout_travel_network_program;
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
    }

    private static void onQuestionConfirmed(AlertDialog dialog) {

    }

    /**
     * Shows an explanatory dialog with an empty title, a content string and a single acknowledge
     * button whose callback does nothing.
     */
    private void showQuestionDialog(AppCompatActivity activity, View view) {
        DialogUtils.showTitledDialogWithButton(activity, "", getContext().getString(R.string.travel_network_program_content), getContext().getString(R.string.common_know_this), NetworkProgramView::onQuestionConfirmed);
    }


    /**
     * Analytics run only for a non-null model: one route event always, plus a second event when
     * programType is 1, both labelled with a fixed prefix plus the title. Playback starts only
     * through confirmListener.onConfirm; cancelling the non-Wi-Fi dialog does nothing.
     */
    private void onVideoClick(TravelVideoModel videoModel, View view) {
        if (videoModel != null) {
            AnalyticsTracker.trackEventSimple("Route_Click", "RouteDetailPage",
                    "RouteService_Click", "机上节目推荐_" + ObjectUtils.toSafeString(videoModel.getTitle()));
            if (programType == 1) {
                AnalyticsTracker.trackEventSimple("ElveLix_Click", "DynamicDetailPage",
                        "DynamicDetail_Click", "机上节目推荐_" + ObjectUtils.toSafeString(videoModel.getTitle()));
            }
        }
        DialogConfirmFragment.ConfirmListener confirmListener = new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                VideoActivity.start(getContext(), videoModel);
            }

            @Override
            public void cancel() {

            }
        };
        // On Wi-Fi the confirm path runs directly, without any dialog.
        if (AppUtil.isWifiConnected(getContext())) {
            confirmListener.onConfirm();
        } else {
            DialogUtils.showConfirmMessage(ILayout.findAirActivity(getContext()), getContext().getString(R.string.now_in_non_wifi_play_continue), confirmListener);
        }
    }

    private static void onEmptyClick(View view) {

    }


    /**
     * Walks only the pages the ViewPager currently has attached, not every adapter item. The child
     * matching the selected position with a video URL shows the play button; every other child
     * hides it.
     */
    private void updateVideoItems(int position) {
        int childCount = viewPager.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            // show the play button only on the selected page that has a video
            TravelVideoAdapter.ViewHolder viewHolder = (TravelVideoAdapter.ViewHolder) viewPager.getChildAt(i).getTag();
            TravelVideoAdapter travelVideoAdapter = (TravelVideoAdapter) viewPager.getAdapter();
            TravelVideoModel currentModel = travelVideoAdapter.getVideoModels().get(position);
            // Because offscreenPageLimit is 3, up to three neighbours on each side are attached,
            // so this loop resets their buttons as well as the selected one.
            if (viewHolder.getPosition() == position && !FlagChecker.isBlank(currentModel.getVideoUrl())) {
                viewHolder.getPlayButton().setVisibility(View.VISIBLE);
                viewHolder.getPlayButton().setOnClickListener(v -> onVideoClick(currentModel, v));
            } else {
                viewHolder.getPlayButton().setVisibility(View.GONE);
                // Replaces any earlier play listener with a no-op, so a page that is no longer
                // selected cannot start the previous video.
                viewHolder.getPlayButton().setOnClickListener(NetworkProgramView::onEmptyClick);
            }
        }
    }

    public void setPrograms(AppCompatActivity activity, int type, List<TravelDetailsModel.PlaneModelInfoBean.MovieInfoModel> movies) {
        programType = type;
        // Null or empty input hides the whole view and leaves the earlier adapter and listener in
        // place.
        if (movies == null || movies.isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // Reassigned on every non-empty call, so only the latest activity is captured.
            ivNpQuestion.setOnClickListener(v -> showQuestionDialog(activity, v));
            ViewPager.SimpleOnPageChangeListener onPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    NBSActionInstrumentation.onPageSelectedEnter(position, this);
                    // movies and models are built in the same order, so this index matches the
                    // adapter's page.
                    TravelDetailsModel.PlaneModelInfoBean.MovieInfoModel movieModel = movies.get(position);
                    tvNpName.setText(movieModel.getTitle());
                    tvNpDesc.setText(movieModel.getContent());
                    Adapter adapter = (Adapter) recyclerNpView.getAdapter();
                    // The tag adapter and its FlexboxLayoutManager are created on the first
                    // selection and reused afterwards.
                    if (adapter == null) {
                        recyclerNpView.setLayoutManager(new FlexboxLayoutManager(getContext()));
                        adapter = new Adapter();
                        recyclerNpView.setAdapter(adapter);
                    }
                    // Labels are semicolon separated: "A;B" gives two chips, "A" gives one; an
                    // empty label clears the chips.
                    if (StringUtils.isNotEmpty(movieModel.getLabel())) {
                        adapter.setData2(Arrays.asList(movieModel.getLabel().split(";")));
                    } else {
                        adapter.clearData();
                    }
                    updateVideoItems(position);
                    NBSActionInstrumentation.onPageSelectedExit();
                }
            };

            List<TravelVideoModel> models = new ArrayList<>();
            for (TravelDetailsModel.PlaneModelInfoBean.MovieInfoModel movie : movies) {
                TravelVideoModel videoModel = new TravelVideoModel();
                videoModel.setTitle(movie.getTitle());
                // Image and video paths are each appended to the same fixed base address and
                // passed through ImageLoader.resolveUrl.
                videoModel.setImageUrl(ImageLoader.resolveUrl("https://m.carrier.example:9062" + movie.getImageUrl()));
                videoModel.setVideoUrl(ImageLoader.resolveUrl("https://m.carrier.example:9062" + movie.getMovieUrl()));
                models.add(videoModel);
            }
            TravelVideoAdapter travelVideoAdapter = new TravelVideoAdapter(models);
            viewPager.setAdapter(travelVideoAdapter);
            // Turning off clipping, with the 5 dp page margin below, lets neighbouring pages draw
            // beside the current one.
            viewPager.setClipChildren(false);
            viewPager.setClipToPadding(false);
            viewPager.setOffscreenPageLimit(3);
            viewPager.setPageMargin(DensityUtils.dpToPx(5.0F));
            // Without removing the old listener, repeated setPrograms calls would stack listeners
            // and run the selection logic several times per swipe.
            if (pageChangeListener != null) viewPager.removeOnPageChangeListener(pageChangeListener);
            pageChangeListener = onPageChangeListener;
            viewPager.addOnPageChangeListener(onPageChangeListener);
            // Runs the selection logic for page 0 by hand so the text, tags and play button match
            // the first page before any swipe.
            onPageChangeListener.onPageSelected(0);
        }
    }

    /**
     * Tag chip adapter; the item layout's root view must be a TextView, since convertItem casts
     * itemView to one.
     */
    public static class Adapter extends CommonAdapter<String> {
        @Override
        protected int getLayoutId3() {
            return R.layout.adapter_news_tag;
        }

        @Override
        protected void convertItem(RecyclerHolder holder, String o, int position) {
            TextView tvNewsTag = (TextView) holder.itemView;
            tvNewsTag.setText(o);
        }
    }

}
