/*
 * Shows a row of overlapping liked-user avatars and an add-follow button inside a root view
 * supplied by the caller. The constructor binds the annotated views, adds a spacing rule to the
 * avatar list and installs its adapter; after that, setLikeUsers can be called any number of times
 * to replace the avatars. Tapping the add-follow button opens SnapFriendsActivity from the stored
 * activity.
 */
package com.zalnolia.talrarix.find.snapshot.viewholder;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.find.snapshot.activity.SnapFriendsActivity;
import com.zalnolia.talrarix.find.snapshot.adapter.SnapshotLikeUserAdapter;

import java.util.List;

@NBSInstrumented
public class SnapFocusHolder {

    private final AppCompatActivity activity;
    @BindView(R.id.rv_like_users)
    RecyclerView rvLikeUser;
    private final SnapshotLikeUserAdapter likeUserAdapter;

    public SnapFocusHolder(AppCompatActivity activity, View rootView) {
        // Binding has to run first because rvLikeUser stays null until ButterKnife fills it, and
        // the decoration and adapter calls below would fail on it.
        ButterKnife.bind(this, rootView);
        this.activity = activity;
        // every avatar after the first one overlaps its predecessor
        rvLikeUser.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int childLayoutPosition = parent.getChildLayoutPosition(view);
                if (childLayoutPosition != 0) {
                    // A negative left offset of 8dp slides each later item back over the one
                    // before it. Position 0 keeps a zero offset, so the row still starts flush
                    // with the list's edge.
                    outRect.left = DensityUtils.dpToPx(-8f);
                }
            }
        });
        likeUserAdapter = new SnapshotLikeUserAdapter();
        rvLikeUser.setAdapter(likeUserAdapter);
    }

    public void setLikeUsers(List<String> userImgs) {
        // The adapter owns the list it is given, so each call replaces whatever avatars were shown
        // before.
        likeUserAdapter.setData2(userImgs);
    }

    @OnClick({R.id.iv_add_follow})
    public void onClick(View view) {
        // The enter and exit calls bracket the switch so the monitoring agent times the whole
        // handler.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_add_follow:
                SnapFriendsActivity.start(activity, 0);
                break;
            default:
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
