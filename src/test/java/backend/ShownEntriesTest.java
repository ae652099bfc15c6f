/*
 * Opens two screens with their real layouts, at a fixed 360 by 780 dp size, against a started
 * backend, and taps one entry on each. The entries are the empty photo slot of the feedback form
 * and the add footer of the transferee list. Each test first waits for the RecyclerView to have
 * laid-out children, using the await shared from TripJobsTest. After each tap it idles the main
 * looper so the click's effects have run before the assertion.
 */
package backend;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogCameraFragment;
import com.zalnolia.talrarix.fhzy.transferee.activity.TransfereeAddListActivity;
import com.zalnolia.talrarix.personcenter.feedback.activity.FeedBackInputActivity;
import java.util.concurrent.Callable;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static backend.TripJobsTest.await;

/** Entries a user taps that stood with nothing on them or that their screen read under another name. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ShownEntriesTest {

    @Before
    public void startBackend() throws Exception {
        // Starts the backend and stores what start returns under the Backend.SETTING system
        // property, before any screen is built.
        System.setProperty(Backend.SETTING, Backend.start());
    }

    /** Feedback: a tap on the empty photo slot offers the camera and the album. */
    @Test
    public void feedbacksPhotoSlotOffersCameraAndAlbum() throws Exception {
        FeedBackInputActivity input = Robolectric.buildActivity(FeedBackInputActivity.class,
                new Intent().putExtra("type", "5")).setup().visible().get();
        RecyclerView photos = input.findViewById(R.id.recycler_view_feed_back_input);
        // A tap before the adapter has bound a row would find no child to click.
        await(() -> photos.getChildCount() > 0);
        photos.getChildAt(0).findViewById(R.id.iv_local).performClick();
        ShadowLooper.idleMainLooper();
        // The camera dialog is looked for among all of the activity's fragments, not by tag, so
        // any DialogCameraFragment instance passes.
        assertTrue(input.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogCameraFragment));
    }

    /** Adding transferees: the list's foot reads Add transferee and a tap on it adds a form. */
    @Test
    public void addTransfereeShowsAndAddsAForm() throws Exception {
        TransfereeAddListActivity add = Robolectric.buildActivity(TransfereeAddListActivity.class,
                new Intent().putExtra("maxAddPerson", 10)).setup().visible().get();
        RecyclerView forms = add.findViewById(R.id.recyclerView);
        // Waits for at least two bound children so that tv_add_new_id can be found by searching
        // the list.
        await(() -> forms.getChildCount() > 1);
        // Counted from the adapter rather than from children, so rows not laid out still count.
        // The tap must raise this count by exactly one.
        int before = forms.getAdapter().getItemCount();
        TextView more = forms.findViewById(R.id.tv_add_new_id);
        assertEquals(add.getString(R.string.fhzy_add_transferee), more.getText().toString());
        more.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(before + 1, forms.getAdapter().getItemCount());
    }
}
