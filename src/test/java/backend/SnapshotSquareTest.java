/*
 * Drives the snapshot square's presenters and gateway calls through one recording activity,
 * Screen, with two newly registered members. Each member's login answer is kept as a JSON string
 * and swapped into the static session by as(). publish() posts a picture as the author and reads
 * it back from the author's own list. The tests then act as the reader (follow, like, report,
 * delete) and switch back to check what the author sees. Presenters write into Screen's fields.
 * Callers reset a field to null before a call and poll it with the local await, which idles the
 * main looper so posted results arrive. Two tests open the friend search and the follows list
 * instead and tap their rows.
 */
package backend;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ServiceApi;
import app.lifecycle.ActivityLifecycleEvent;
import app.lifecycle.StateLiveData;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;
import app.prompt.PromptType;
import app.snapshot.presenter.LikeFocusPresenter;
import app.snapshot.presenter.MessageBubblePresenter;
import app.snapshot.presenter.SnapshotEditPresenter;
import app.snapshot.presenter.SnapshotListPresenter;
import app.user.UserSession;

import com.talrarix.base.model.network.ImageModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.find.snapshot.activity.SnapFriendSearchActivity;
import com.zalnolia.talrarix.find.snapshot.activity.SnapFriendsActivity;
import com.zalnolia.talrarix.find.snapshot.activity.SnapInformActivity;
import com.zalnolia.talrarix.find.snapshot.activity.SnapshotEditActivity;
import com.zalnolia.talrarix.find.snapshot.dialog.SnapshotEditExitDialog;
import com.zalnolia.talrarix.find.snapshot.adapter.SnapFriendAdapter;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.model.snapshot.SnapLikeFocusItemModel;
import com.zalnolia.talrarix.model.snapshot.SnapMessageBubblesNumModel;
import com.zalnolia.talrarix.model.snapshot.SnapPersonModel;
import com.zalnolia.talrarix.model.snapshot.SnapTopicModel;
import com.zalnolia.talrarix.model.snapshot.SnapshotEditModel;
import com.zalnolia.talrarix.model.snapshot.SnapshotModel;
import com.zalnolia.talrarix.model.snapshot.SnapshotTopicModel;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import static backend.TripJobsTest.call;
import static backend.TripJobsTest.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The snapshot square's jobs through the app's presenters to the stand-in: two members, one posting, one following and liking. */
@RunWith(RobolectricTestRunner.class)
public class SnapshotSquareTest {

    /**
     * One recording view shared by every presenter in a test, so each field holds whichever answer
     * arrived last.
     */
    private Screen screen;
    /**
     * Login answers as JSON strings. as() replays one to switch the signed-in member.
     */
    private String author, reader;

    @Before
    public void twoMembers() throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        // Registering also signs the member in, so after these two lines the reader is the
        // session. Tests call as() before acting.
        author = member();
        reader = member();
        // Built once both members exist, before any presenter attaches to it.
        screen = Robolectric.buildActivity(Screen.class).setup().get();
    }

    @After
    public void signOut() {
        UserSession.logout();
        System.clearProperty(Backend.SETTING);
    }

    /** A new member, signed in; the login answer to sign in with again. */
    private static String member() throws Exception {
        // "139" plus eight digits from 10000000 to 99999998, as in the other test classes.
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        // call() fails the test if the register flow reports an error.
        String user = call(ServiceApi.getInstance().register(map("phone", phone, "areaCode", "86", "password", "abc12345"))).toString();
        UserSession.saveUserFromJson(user);
        return user;
    }

    private static void as(String member) {
        // Overwrites the static session with the saved answer, with no logout in between.
        UserSession.saveUserFromJson(member);
    }

    /** The author's picture post, published through the edit screen's presenter; its id. */
    private String publish() throws Exception {
        // A real 40 by 30 PNG on disk, because the image model carries only a file path. The width
        // 40 is checked again on the read-back.
        File picture = File.createTempFile("snapshot", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        ImageModel image = new ImageModel();
        image.setAndroidFilePath(picture.getAbsolutePath());
        SnapshotTopicModel topic = new SnapshotTopicModel();
        topic.setTopicId("T2");
        topic.setTopicName("Airport eats");
        SnapshotEditModel post = new SnapshotEditModel();
        post.setTitle("Noodles at gate 12");
        post.setContent("Better than they look.");
        post.setImages(List.of(image));
        post.setSelectedTopics(List.of(topic));
        SnapshotEditPresenter edit = new SnapshotEditPresenter();
        edit.attachView(screen);
        edit.publish(post);
        // Only Screen.showTopicError sets published, so this wait ends once the edit presenter
        // calls that method.
        await(() -> screen.published);
        // list() clears posts first, so the await below sees only this load's answer.
        SnapshotListPresenter mine = list("myPages");
        mine.loadUserPosts("", true);
        await(() -> screen.posts != null);
        // The first post must be the one just published; this author has no other.
        assertEquals("Noodles at gate 12", screen.posts.get(0).getTitle());
        assertEquals(40, screen.posts.get(0).getImageInfoList().get(0).getWidth());
        assertEquals("Airport eats", screen.posts.get(0).getTopicName());
        // The returned id is the post the tests then follow, like, report and delete.
        return screen.posts.get(0).getPostId();
    }

    private SnapshotListPresenter list(String mode) {
        // Reset before attaching, so a list left over from an earlier load cannot end the caller's
        // wait.
        screen.posts = null;
        SnapshotListPresenter list = new SnapshotListPresenter();
        list.attachView(screen);
        // The mode string is passed through unchanged. This file uses myPages for the signed-in
        // member's posts, and squareFocus or squareRecommend for the square.
        list.setUserType(mode);
        return list;
    }

    @Test
    public void aFollowerSeesThePostAndTheAuthorHearsOfTheLikeAndTheFollow() throws Exception {
        as(author);
        String post = publish();
        // Read while the author is still signed in, because as(reader) below replaces the session.
        String authorId = UserSession.getUserId();

        as(reader);
        SnapshotListPresenter feed = list("squareFocus");
        feed.loadFollowPosts(true, false);
        await(() -> screen.posts != null);
        // Read after the reader's first load and before the follow, so it shows the feed with no
        // follows.
        assertTrue(screen.posts.isEmpty());                  // follows nobody yet
        // showRelation records the status string the presenter reports; the wait below ends on
        // "0".
        feed.updateFollowStatus(authorId, true);
        await(() -> "0".equals(screen.relation));
        // A fresh presenter and cleared posts, so the reload cannot be confused with the empty
        // answer above.
        feed = list("squareFocus");
        feed.loadFollowPosts(true, false);
        await(() -> screen.posts != null);
        assertEquals(post, screen.posts.get(0).getPostId());
        // Not yet liked. The like below goes straight through the gateway call, not a presenter.
        assertEquals("N", screen.posts.get(0).getIfLikeed());
        // operType "1" is the value this test sends for a like; call() fails only if the flow
        // errors.
        call(ServiceApi.getInstance().doLike(map("postId", post, "publishUserId", authorId, "operType", "1")));

        as(author);
        MessageBubblePresenter bubbles = new MessageBubblePresenter();
        bubbles.attachView(screen);
        bubbles.loadBubbles();
        // bubbles has been null since the test began, so the first answer ends the wait.
        await(() -> screen.bubbles != null);
        // One like and one follow, both from the reader; the counts arrive as strings.
        assertEquals("1", screen.bubbles.likeBubbleNumber);
        assertEquals("1", screen.bubbles.followBubbleNumber);
        LikeFocusPresenter messages = new LikeFocusPresenter();
        messages.attachView(screen);
        messages.loadFocuses(1);                             // the like messages
        await(() -> screen.messages != null);
        // The first like message must name the post.
        assertEquals(post, screen.messages.get(0).postId);
        // Cleared so the reload must produce a new answer rather than the old one.
        screen.bubbles = null;
        bubbles.loadBubbles();
        await(() -> screen.bubbles != null);
        assertEquals("0", screen.bubbles.likeBubbleNumber);  // read by listing them
        // The follow count stays at 1 because only the like list was read.
        assertEquals("1", screen.bubbles.followBubbleNumber);

        SnapshotListPresenter recommended = list("squareRecommend");
        recommended.loadFollowPosts(true, false);
        await(() -> screen.posts != null);
        assertEquals(post, screen.posts.get(0).getPostId());
        // The reader's single like shows in the post's total.
        assertEquals(1, screen.posts.get(0).getTotalLike());
    }

    @Test
    public void onlyTheAuthorDeletesAndNoOneReportsTwiceForOneReason() throws Exception {
        as(author);
        String post = publish();

        as(reader);
        // Each request gets its own Answer, so one result cannot be taken for another.
        Answer delete = new Answer();
        ServiceApi.getInstance().deleteTag(screen, post, delete);
        await(() -> delete.value != null);
        // A delete by a member who is not the author arrives through onFailure as a
        // GatewayException.
        assertTrue(delete.value instanceof GatewayException);
        Answer report = new Answer();
        // The first report with the reason Spam succeeds and arrives as a ResponseMap.
        ServiceApi.getInstance().complainPost(screen, post, "Spam", "", report);
        await(() -> report.value != null);
        assertTrue(report.value instanceof ResponseMap);
        Answer again = new Answer();
        // The same reason again from the same member must fail.
        ServiceApi.getInstance().complainPost(screen, post, "Spam", "", again);
        await(() -> again.value != null);
        assertTrue(again.value instanceof GatewayException);
        // An unknown otherUserId returns code 06080230 inside a normal answer; call() throws only
        // when the flow itself fails.
        JSONObject unknown = call(ServiceApi.getInstance().queryOtherNotifications(map("otherUserId", "nobody", "lastViewPostId", "")));
        assertEquals("06080230", unknown.getString("code"));

        as(author);
        Answer own = new Answer();
        ServiceApi.getInstance().deleteTag(screen, post, own);
        await(() -> own.value != null);
        // The author's own delete succeeds, and the author's list is then empty.
        assertTrue(own.value instanceof ResponseMap);
        SnapshotListPresenter mine = list("myPages");
        mine.loadUserPosts("", true);
        await(() -> screen.posts != null);
        assertTrue(screen.posts.isEmpty());
    }

    @Test
    public void aReportsDetailsKeepTheSpacesTyped() throws Exception {
        as(author);
        String post = publish();
        as(reader);
        SnapInformActivity inform = Robolectric.buildActivity(SnapInformActivity.class, new Intent().putExtra("data", post)).setup().visible().get();
        EditText details = inform.findViewById(R.id.et_snap_inform_details);
        // Appends one character at a time, as typing would, so any listener that rewrites the text
        // on each change runs between characters. The space must survive.
        for (char c : "Seat 32A".toCharArray()) details.getText().append(String.valueOf(c));
        assertEquals("Seat 32A", details.getText().toString());
    }

    /** After a rotation the fragment manager rebuilds the edit screen's exit dialog from its arguments alone. */
    @Test
    public void theExitDialogRebuiltAfterARotationClosesOnExit() {
        as(author);
        // The edit screen is opened for an empty post model, just to host the dialog.
        SnapshotEditActivity edit = Robolectric.buildActivity(SnapshotEditActivity.class,
                SnapshotEditActivity.createIntent(screen, new SnapshotEditModel())).setup().visible().get();
        // The dialog gets only its isDrafts argument, which is all the fragment manager has when
        // it rebuilds one.
        SnapshotEditExitDialog exit = new SnapshotEditExitDialog();
        Bundle arguments = new Bundle();
        arguments.putBoolean("isDrafts", false);
        exit.setArguments(arguments);
        exit.showDialog(edit, SnapshotEditExitDialog.class.getSimpleName());
        // Idling lets the dialog's fragment transaction commit, so getDialog below is not null.
        shadowOf(Looper.getMainLooper()).idle();
        exit.getDialog().findViewById(R.id.tv_exit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // isAdded false means the dialog has removed itself from the activity.
        assertFalse(exit.isAdded());
    }

    @Test
    public void theFriendSearchShowsTheFoundRowsWithTheirFollowAndNoPageWideExtras() throws Exception {
        as(reader);
        // The reader follows Community.OFFICIAL first, so the search has a followed row whose
        // button can unfollow.
        call(ServiceApi.getInstance().toFollowUser(map("followUserId", Community.OFFICIAL)));
        // Marks when the page was built; the sleep below lasts until one second after this moment.
        long opened = System.currentTimeMillis();
        SnapFriendSearchActivity search = Robolectric.buildActivity(SnapFriendSearchActivity.class,
                new Intent().putExtra("isMyFocus", true)).setup().visible().get();
        // the page clears its box 200 ms after it opens; a user types after that
        Thread.sleep(Math.max(0, opened + 1000 - System.currentTimeMillis()));
        // Runs the page's due clearing task before the search text is set, so the text is not
        // wiped afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) search.findViewById(R.id.et_search_snap)).setText("tal");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView rows = search.findViewById(R.id.recycler_view_search);
        // Waits for a row with tv_name bound, not just any child, because that view is read next.
        await(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.tv_name) != null);
        assertEquals("Talrarix", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // outside the rows the page shows its one Back and no Follow of its own
        List<String> texts = new ArrayList<>();
        // Only direct children of the list's parent are scanned, so labels inside the rows are not
        // counted.
        ViewGroup page = (ViewGroup) rows.getParent();
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i) instanceof TextView) texts.add(((TextView) page.getChildAt(i)).getText().toString());
        }
        // Exactly one Back label and no Follow label may stand outside the rows.
        assertEquals(1, Collections.frequency(texts, search.getString(R.string.back)));
        assertFalse(texts.contains(search.getString(R.string.concern)));
        // the row's own follow button unfollows
        rows.getChildAt(0).findViewById(R.id.tv_follow).performClick();
        // Read from the adapter's data, so the check does not depend on how the button redraws
        // itself.
        await(() -> !((SnapFriendAdapter) rows.getAdapter()).getData().get(0).isFollowed());
    }

    @Test
    public void theFollowsListsRowFollowUnfollows() throws Exception {
        as(reader);
        call(ServiceApi.getInstance().toFollowUser(map("followUserId", Community.OFFICIAL)));
        SnapFriendsActivity follows = Robolectric.buildActivity(SnapFriendsActivity.class, new Intent().putExtra("position", 0)).setup().visible().get();
        RecyclerView rows = follows.findViewById(R.id.recycler_view);
        // Waits until the first row and its follow button are bound before tapping.
        await(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.tv_follow) != null);
        rows.getChildAt(0).findViewById(R.id.tv_follow).performClick();
        // After the tap the button must again read the literal label "+ 关注".
        await(() -> "+ 关注".contentEquals(((TextView) rows.getChildAt(0).findViewById(R.id.tv_follow)).getText()));
    }

    /**
     * Up to 200 rounds of a 50 ms sleep followed by a main-looper idle, about 10 seconds. The
     * condition is checked once more at the end, so a late success still passes.
     */
    private static void await(BooleanSupplier shown) {
        for (int i = 0; i < 200 && !shown.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt is wrapped in IllegalStateException, which fails the test instead
                // of being swallowed.
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("nothing shown", shown.getAsBoolean());
    }

    /** The answer of a gateway request: its map, or the failure. */
    private static final class Answer extends BaseErrorObserver<ResponseMap> {
        /**
         * Null until one of the callbacks runs. It then holds a ResponseMap on success or a
         * GatewayException on failure, which tests tell apart with instanceof.
         */
        Object value;

        Answer() {
            super(false, false);
        }

        @Override
        public void onSuccess(ResponseMap answer) {
            // Stores the success value in the same field as a failure, so one await on value !=
            // null covers both outcomes.
            value = answer;
        }

        @Override
        public void onFailure(GatewayException e) {
            value = e;
        }
    }

    /** The square's screens, writing down what they are shown. */
    public static class Screen extends AppCompatActivity implements app.snapshot.SnapTopicDetailView, app.snapshot.SnapshotTopicView,
            app.snapshot.SnapBubblesView, app.snapshot.SnapLikeFocusView {
        /**
         * Each field is written by one callback below and polled by the tests: published by
         * showTopicError, posts by showTopicDetail, relation by showRelation, bubbles by
         * showBubblesNum, messages by showList.
         */
        boolean published;
        List<SnapshotModel> posts;
        String relation;
        SnapMessageBubblesNumModel bubbles;
        List<SnapLikeFocusItemModel> messages;

        @Override public void showTopicDetail(SnapPersonModel person, SnapTopicModel topic, List<SnapshotModel> list) { posts = list; }
        @Override public void showRelation(String id, String status) { relation = status; }
        @Override public void showToast(String msg) { }
        @Override public void showTopicError() { published = true; }
        @Override public void showTopicEmpty() { }
        @Override public void showTopics(List<SnapshotTopicModel> topics) { }
        @Override public void showTopicCount(int progress) { }
        @Override public void showBubblesNum(SnapMessageBubblesNumModel model) { bubbles = model; }
        @Override public void showBubblesEmpty() { }
        @Override public void showBubblesError() { }
        @Override public void showList(List<SnapLikeFocusItemModel> list) { messages = list; }
        @Override public void showLikeCount(int position) { }
        @Override public void onLoadComplete() { }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showEmpty() { }
        @Override public void showTipDialog(PromptType type, String text) { }
        @Override public void showPurchaseDialog(PromptType type, int dialogType, int requestCode) { }
        @Override public void showMileageDialog(PromptType type, int requestCode) { }
        @Override public void showConfirmDialog(String title, int requestCode, DialogConfirmFragment.ConfirmListener listener) { }
        @Override public void showMessageDialog(PromptType type, int requestCode, String serverMessage) { }
        @Override public void dismissDialog() { }
        /**
         * Hands presenters this activity as their host.
         */
        @Override public AppCompatActivity getActivity3() { return this; }
        /**
         * Wraps Observable.never(), so anything routed through this call never emits.
         */
        @Override public <T> StateLiveData<T> createCall(ActivityLifecycleEvent event) { return new StateLiveData<>(io.reactivex.Observable.never()); }
    }
}
