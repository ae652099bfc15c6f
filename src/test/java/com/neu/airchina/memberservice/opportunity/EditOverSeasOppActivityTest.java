/*
 * Checks that pressing back in the international passenger editor, with nothing changed, finishes
 * the screen directly. The passenger has empty frequent flyer fields. The test first writes a
 * one-company frequent flyer table to company_all.json and reloads the app config's companies. It
 * then opens the editor on a passenger map wrapped in a SerializableMap. It waits until the form
 * shows the credential, then presses back and idles the main looper. The after-method calls
 * reloadCompanies again once the test ends.
 */
package com.neu.airchina.memberservice.opportunity;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.util.FileManager;
import app.util.LocaleHelper;

import com.neu.airchina.common.SerializableMap;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing an international passenger. */
@RunWith(RobolectricTestRunner.class)
public class EditOverSeasOppActivityTest {

    @After
    public void forgetCompanies() {
        AppConfigHolder.getAppConfig().reloadCompanies();
    }

    /** A passenger without a frequent flyer company, opened and left unchanged, goes back without asking to save. */
    @Test
    public void backFromAPassengerWithoutAFrequentFlyerCompanyCloses() throws Exception {
        // the frequent flyer companies as the app saves the downloaded table
        JSONArray companies = new JSONArray().put(new JSONObject().put("companyId", "CA").put("companyName", "Air")
                .put("frequentFlyerProgram", "PhoenixMiles"));
        // The table is stored under a key made of "companys_" and the current language, as a JSON
        // string inside the outer object; reloadCompanies is called right after so the config
        // reads this file.
        FileManager.writeTextFile(new JSONObject().put("companys_" + LocaleHelper.currentLanguage(), companies.toString()).toString(),
                "company_all.json");
        AppConfigHolder.getAppConfig().reloadCompanies();

        Map<String, Object> passenger = new HashMap<>();
        passenger.put("passengerId", "1");
        passenger.put("lastName", "ZHAO");
        passenger.put("firstName", "MIN");
        passenger.put("passengerType", "1");
        passenger.put("gender", "");
        passenger.put("nationality", "CN");
        passenger.put("credentialNationality", "CN");
        passenger.put("credentialType", "P");
        passenger.put("credentialId", "E12345678");
        passenger.put("valid", "2030-01-01");
        passenger.put("birthDate", "1990-01-01");
        passenger.put("phone", "13812345678");
        // These two empty values, frequentFlyerType and frequentlyerNO, are what make this a
        // passenger without a frequent flyer company.
        passenger.put("frequentFlyerType", "");
        passenger.put("frequentlyerNO", "");
        SerializableMap data = new SerializableMap();
        data.setData(passenger);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditOverSeasOppActivity.class).putExtra("data", data);
        // visible() attaches the window, so the views are laid out as on a device.
        EditOverSeasOppActivity page = Robolectric.buildActivity(EditOverSeasOppActivity.class, intent).setup().visible().get();
        TextView credential = page.findViewById(R.id.tv_credential);
        // The loop polls at most 100 times, 50 ms apart, so it waits about 5 seconds at most. It
        // idles the main looper each time and stops as soon as the credential field shows text; a
        // timeout does not fail the test by itself.
        for (int i = 0; i < 100 && credential.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        page.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // isFinishing() is true only if back closed the page; a prompt asking to save would leave
        // the page open.
        assertTrue(page.isFinishing());
    }
}
