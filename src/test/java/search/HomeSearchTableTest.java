/*
 * Sets a system property to the address Backend.start returns, asks UpdateChecker for the version
 * data, downloads the home_search table it lists, then loads SearchSuggestHelper and searches for
 * check-in. The network work runs off the main thread, so await polls with real sleeps while
 * idling the main looper. clearSetting removes the property after each test so it does not reach
 * other tests.
 */
package search;

import app.util.DbUrlUpdater;
import app.util.FileManager;
import app.util.UpdateChecker;

import com.talrarix.base.model.common.DbUrlModel;
import com.talrarix.base.model.common.SearchItemModel;
import com.talrarix.base.model.common.VersionModel;

import backend.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Home's search: the search table the stand-in names in version.json is downloaded, and a word finds its service. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchTableTest {

    @After
    public void clearSetting() {
        System.clearProperty(Backend.SETTING);
    }

    @Test
    public void checkInFindsCheckInOnceTheTableIsDownloaded() throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        AtomicReference<List<DbUrlModel>> tables = new AtomicReference<>();
        UpdateChecker.checkVersion(new UpdateChecker.UpdateListener() {
            @Override public void showNotice(String notice) { }
            @Override public void onDbUrlsUpdated(List<DbUrlModel> list) { tables.set(list); }
            @Override public void onVersionLoaded(VersionModel model) { }
            @Override public void onCheckFailed() { }
        });
        await(() -> tables.get() != null);
        // get() on the Optional throws if no table has the update type home_search, so the test
        // fails at this step.
        DbUrlModel search = tables.get().stream().filter(t -> "home_search".equals(t.getUpdateType())).findFirst().get();
        DbUrlUpdater.INSTANCE.downloadDbUrl(search);
        // The download counts as finished once the saved air_searchnew.json has content.
        await(() -> !FileManager.INSTANCE.readFile("air_searchnew.json").isEmpty());

        SearchSuggestHelper helper = new SearchSuggestHelper();
        helper.loadData(RuntimeEnvironment.getApplication());
        List<SearchItemModel> found = helper.search("check-in");
        assertEquals(1, found.size());
        assertEquals("Check-in", found.get(0).getSearch_item_title());
        assertEquals(Integer.valueOf(86), found.get(0).getInfoModes().get(0).getService_Type());   // the home shortcut's check-in
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of 50 ms, about 20 seconds, before the final assert fails.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }
}
