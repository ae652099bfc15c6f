package com.zalnolia.talrarix.personcenter.setting.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrarix.base.model.common.AirPortModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookQryActivity;
import com.zalnolia.talrarix.unility.airport.dialogfragment.AirportFragment;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The language setting: the row of the language in use is checked; choosing another saves it and restarts home. */
@RunWith(RobolectricTestRunner.class)
public class LanguageSelectActivityTest {

    @Test
    public void choosingAnotherLanguageSavesItAndRestartsHome() throws Exception {
        LanguageSelectActivity select = Robolectric.buildActivity(LanguageSelectActivity.class).setup().get();
        assertEquals("en_US", LocaleUtils.getRegion());
        assertNotNull(checkMark(select, R.id.tv_english));
        assertNull(checkMark(select, R.id.tv_japanese));

        select.findViewById(R.id.tv_japanese).performClick();
        assertNotNull(checkMark(select, R.id.tv_japanese));
        assertNull(checkMark(select, R.id.tv_english));
        Intent home = awaitStarted(select);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("ja_JP", LocaleUtils.getRegion());

        // The language already in use: nothing to restart.
        select.findViewById(R.id.tv_japanese).performClick();
        assertNull(awaitStarted(select));
    }

    /** Chinese chosen: Settings opens in Chinese, its language row naming the language in itself. */
    @Test
    public void choosingChineseShowsSettingsInChinese() throws Exception {
        LanguageSelectActivity select = Robolectric.buildActivity(LanguageSelectActivity.class).setup().get();
        select.findViewById(R.id.tv_chinese).performClick();
        assertNotNull(awaitStarted(select));

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("中文", ((TextView) settings.findViewById(R.id.tv_language).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("设置", ((TextView) settings.findViewById(R.id.tv_toolbar_title)).getText().toString());
    }

    /** The city picker read in English first: after Chinese is chosen it finds 广州 by its Chinese name. */
    @Test
    public void cityPickerFindsChineseNamesAfterChineseIsChosen() throws Exception {
        assertEquals("[CAN Guangzhou]", searchCities("guangzhou"));

        LanguageSelectActivity select = Robolectric.buildActivity(LanguageSelectActivity.class).setup().get();
        select.findViewById(R.id.tv_chinese).performClick();
        assertNotNull(awaitStarted(select));

        assertEquals("[CAN 广州]", searchCities("广州"));
    }

    /** Types the key into the flight search's departure picker and gives each row's code and city. */
    private static String searchCities(String key) {
        TicketBookQryActivity search = Robolectric.buildActivity(TicketBookQryActivity.class).setup().get();
        AirportFragment.showAirportPickerWithType(search, 1, false, airport -> { });
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_search)).setText(key);
        RecyclerView results = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview_search);
        List<String> found = new ArrayList<>();
        for (Object airport : ((BaseQuickAdapter<?, ?>) results.getAdapter()).getData()) {
            found.add(((AirPortModel) airport).par + " " + ((AirPortModel) airport).cityName);
        }
        return found.toString();
    }

    /** The language and the tables read in it are the app's static state: each test ends in English. */
    @After
    public void backToEnglish() {
        LocaleUtils.setLanguage("en_US");
        AppConfigHolder.getAppConfig().initialize();
    }

    private static Object checkMark(LanguageSelectActivity select, int row) {
        return ((TextView) select.findViewById(row)).getCompoundDrawables()[2];
    }

    // The choice takes effect 100 ms after the tap, off the main thread.
    private static Intent awaitStarted(LanguageSelectActivity select) throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // only the restart of home counts: the started activities are the app's, and a screen built before may have queued others
            for (Intent next; (next = shadowOf(select).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && HomeActivity.class.getName().equals(next.getComponent().getClassName())) return next;
            }
        }
        return null;
    }
}
