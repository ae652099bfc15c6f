/*
 * Exercises the paged activity list of AreaActivity by calling its private response listeners
 * through reflection in place of a server. reply plays a page of n rows into activityListener and
 * idles the main looper. scrollToBottom calls the scroll view's onScrollChanged with the offset at
 * the end of its content. A page of 10 must leave the loading row visible at the bottom and a page
 * of 7 must hide it. A page answering the filter in force before a new type was confirmed must not
 * be shown. Both tests first wait for the start-up requests to fail, so those answers cannot land
 * between the replies.
 */
package com.neu.airchina.memberservice;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.neu.airchina.common.AppConstants;
import com.neu.airchina.memberservice.view.ScrollBottomScrollView;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;
import com.zalnolia.talrarix.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A full page of 10 activities keeps paging on at the bottom of the list; a shorter page ends it. */
@RunWith(RobolectricTestRunner.class)
public class AreaActivityTest {

    @Test
    public void shortPageEndsPaging() throws Exception {
        AreaActivity activity = Robolectric.buildActivity(AreaActivity.class).setup().get();
        // The first requests fail here (no backend); let their answers land before the replies below.
        Thread.sleep(3000);
        // Runs the failure callbacks that were posted during the wait.
        shadowOf(Looper.getMainLooper()).idle();
        View loading = activity.findViewById(R.id.ll_loading);

        reply(activity, 10);
        // The first page fills the adapter with exactly its 10 rows.
        assertEquals(10, ((ListView) activity.findViewById(R.id.area_listview)).getAdapter().getCount());
        scrollToBottom(activity);
        // A page of the full size 10 may have more after it, so reaching the bottom shows the
        // loading row.
        assertEquals(View.VISIBLE, loading.getVisibility());

        reply(activity, 7);
        // The second page is appended, 10 + 7 = 17; reply reuses the IDs a0 to a6, so duplicate
        // IDs are not merged away.
        assertEquals(17, ((ListView) activity.findViewById(R.id.area_listview)).getAdapter().getCount());
        scrollToBottom(activity);
        // 7 is below the page size of 10, so the list counts as complete and the loading row stays
        // hidden at the bottom.
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void pageOfOldFilterIsNotShownUnderNewFilter() throws Exception {
        AreaActivity activity = Robolectric.buildActivity(AreaActivity.class).setup().get();
        Thread.sleep(3000);
        shadowOf(Looper.getMainLooper()).idle();
        reply(activity, 10);

        // The type list arrives and the user confirms another type; the old filter's next page is
        // still in flight and answers after that.
        JSONArray types = new JSONArray().put(new JSONObject().put("ID", "7").put("TYPE_NAME_CODE", "Hotel"));
        // typeList is sent as a JSON string inside resp, not as a nested array, in the same way
        // reply sends activityList.
        JSONObject resp = new JSONObject().put("code", AppConstants.SUCCESS_CODE).put("typeList", types.toString());
        listener(activity, "typeListener").onSuccess(new WLResponse(200,
                new JSONObject().put("statusCode", 200).put("resp", resp).toString()));
        shadowOf(Looper.getMainLooper()).idle();
        Field selected = AreaActivity.class.getDeclaredField("selectedType");
        selected.setAccessible(true);
        // The chosen type is written straight into the field and confirm is then clicked, so the
        // filter change goes through the confirm path a user would take.
        selected.set(activity, "Hotel");
        Field confirm = AreaActivity.class.getDeclaredField("confirmLayout");
        confirm.setAccessible(true);
        ((View) confirm.get(activity)).performClick();
        // This page answers the old filter's request; the expected count of 0 means the earlier 10
        // rows were cleared and this late page was not added.
        reply(activity, 10);

        assertEquals(0, ((ListView) activity.findViewById(R.id.area_listview)).getAdapter().getCount());
    }

    /**
     * Reads a private listener field by name; a renamed field fails here with
     * NoSuchFieldException.
     */
    private static WLResponseListener listener(AreaActivity activity, String name) throws Exception {
        Field field = AreaActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return (WLResponseListener) field.get(activity);
    }

    /** The activity-list request answers with a page of n rows. */
    private static void reply(AreaActivity activity, int n) throws Exception {
        JSONArray rows = new JSONArray();
        // Rows are numbered a0, t0 and upward, unique within one page but repeated across pages.
        for (int i = 0; i < n; i++) {
            rows.put(new JSONObject().put("ID", "a" + i).put("ACTIVE_TITLE", "t" + i));
        }
        JSONObject resp = new JSONObject().put("code", AppConstants.SUCCESS_CODE).put("activityList", rows.toString());
        JSONObject body = new JSONObject().put("statusCode", 200).put("resp", resp);
        Field field = AreaActivity.class.getDeclaredField("activityListener");
        field.setAccessible(true);
        ((WLResponseListener) field.get(activity)).onSuccess(new WLResponse(200, body.toString()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void scrollToBottom(AreaActivity activity) throws Exception {
        // onScrollChanged is protected on View, so it is looked up on ScrollBottomScrollView,
        // which declares its own override, and made accessible.
        Method scrolled = ScrollBottomScrollView.class.getDeclaredMethod("onScrollChanged", int.class, int.class, int.class, int.class);
        scrolled.setAccessible(true);
        ScrollBottomScrollView scroll = activity.findViewById(R.id.sv_area);
        // The list and the loading row scroll inside it: its offset at the end of its content.
        scrolled.invoke(scroll, 0, Math.max(0, scroll.getChildAt(0).getBottom() - scroll.getHeight()), 0, 0);
    }
}
