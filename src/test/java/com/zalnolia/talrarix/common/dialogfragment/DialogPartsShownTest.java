/*
 * Opens picker dialogs over a visible activity on a phone-sized screen, 360 by 780 dp at xxhdpi,
 * so 1080 by 2340 pixels. Each picker is opened either by clicking a field on a screen or through
 * the picker's static entry point. The main looper is idled after each step, and for pickers
 * filled from the backend the test polls with short sleeps. The dialog is taken from
 * ShadowDialog.getLatestDialog or from the fragment manager by tag, and assertShown checks that
 * each named view has a height and some part on screen. Some tests then click close or Back and
 * require the dialog to stop showing; others read the text of rows, tabs or search results, or
 * where rows lie.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import app.ui.popup.GenericWheelPopupWindow;

import com.talrarix.base.model.common.NationModel;
import com.talrarix.elder.person_center.common.activity.EPassengerEditActivity;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.bottomsheet.BottomSheetLocationMenu;
import com.zalnolia.talrarix.find.dorrelio.activity.DorreLioActivity;
import com.zalnolia.talrarix.find.dorrelio.view.FreeCityView;
import com.zalnolia.talrarix.model.dorrelio.DorreLioModel;
import com.zalnolia.talrarix.model.veldelix.VeldeLixSelectModel;
import com.zalnolia.talrarix.personcenter.common.activity.PassengerEditActivity;
import com.zalnolia.talrarix.travelservice.air_train.fragment.VeldeLixFragment;
import com.zalnolia.talrarix.unility.city_impression.fragment.XiechengCityFragment;
import com.zalnolia.talrarix.unility.phone_area.dialogfragment.PhoneAreaFragment;
import com.zalnolia.talrarix.unility.ralsanex.dialogfragment.CityFragment;
import com.zalnolia.talrarix.unility.ralsanex.dialogfragment.RalsaNexFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dialogs whose close, Back, title or tabs stood after their list: they stand on screen (a phone as the host's), and close or Back closes the dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class DialogPartsShownTest {

    /**
     * This runs once before any test, so the pickers that load areas, cities or countries have a
     * backend to answer them.
     */
    @BeforeClass
    public static void startBackend() {
        backend.Backend.serve();
    }

    @AfterClass
    public static void forgetBackend() {
        // The three properties are cleared after the class so that test classes run later in the
        // same JVM do not see them.
        System.clearProperty("backend.url");
        System.clearProperty("worklight.server.url");
        System.clearProperty("mobilepayment.url");
    }

    @Test
    public void theNationalityListsCloseShowsAndCloses() {
        PassengerEditActivity edit = Robolectric.buildActivity(PassengerEditActivity.class).setup().visible().get();
        // Clicking the nation row opens the list, and getLatestDialog is taken as that list.
        edit.findViewById(R.id.sl_nation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertShown(dialog, R.id.iv_close);
        dialog.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theAreaPickersBackAndTitleShowAndBackCloses() throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        // The two pickers are shown in turn, and each is found by using its class's simple name as
        // the fragment tag.
        Runnable[] pickers = {() -> RalsaNexFragment.show(activity, null), () -> CityFragment.show(activity, "110000", null)};
        String[] tags = {RalsaNexFragment.class.getSimpleName(), CityFragment.class.getSimpleName()};
        for (int p = 0; p < pickers.length; p++) {
            pickers[p].run();
            // the areas come from the backend
            for (int i = 0; i < 20; i++) {
                // The wait is fixed at 20 rounds of 50 ms, about one second in all, with the
                // looper idled each round and no early exit.
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tags[p])).getDialog();
            // The search's cancel must also be on screen, not only the toolbar.
            assertShown(dialog, R.id.tv_toolbar_title, R.id.iv_toolbar_back, R.id.tv_cancel_search);
            dialog.findViewById(R.id.iv_toolbar_back).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void theCityPickersTabsShow() throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        Runnable[] pickers = {() -> VeldeLixFragment.start(activity, new VeldeLixSelectModel(true, 0), null),
                () -> XiechengCityFragment.newInstance(null).showDialog(activity, XiechengCityFragment.class.getSimpleName())};
        String[] tags = {VeldeLixFragment.class.getSimpleName(), XiechengCityFragment.class.getSimpleName()};
        for (int p = 0; p < pickers.length; p++) {
            pickers[p].run();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tags[p])).getDialog();
            // the cities come from the backend
            for (int i = 0; i < 200 && ((ViewGroup) dialog.findViewById(R.id.recyclerview_nation)).getChildCount() == 0; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Both pickers must show the tabs, the list and the letter bar.
            assertShown(dialog, R.id.magic_indicator, R.id.recyclerview_nation, R.id.slideindexbar_ralsanex);
        }
    }

    @Test
    public void theAirportPickersFirstCityRowAndHotCitiesShowTheirNames() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        com.zalnolia.talrarix.unility.airport.dialogfragment.AirportFragment.showAirportPicker(activity, 1, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is found under the tag "AirportFragment".
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AirportFragment")).getDialog();
        // row 0 holds the grid of history and hot cities, whose first cell took the list's height
        ViewGroup list = dialog.findViewById(R.id.recyclerview_nation);
        // The grid is the recyclerView inside the list's first row.
        ViewGroup grid = list.getChildAt(0).findViewById(R.id.recyclerView);
        assertTrue("the grid shows more than its title", grid.getChildCount() > 1);
        // The grid's fourth cell (index 3) must name Beijing, and the list's second row, the first
        // one below the grid, must name Bangkok.
        assertEquals("Beijing", ((TextView) grid.getChildAt(3).findViewById(R.id.tv_airport_name)).getText().toString());
        assertEquals("Bangkok", ((TextView) list.getChildAt(1).findViewById(R.id.tv_city_name)).getText().toString());
    }

    @Test
    public void theAirportPickersHotCitiesStandUnderATitleNamingThem() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        com.zalnolia.talrarix.unility.airport.dialogfragment.AirportFragment.showAirportPicker(activity, 1, null);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AirportFragment")).getDialog();
        ViewGroup grid = ((ViewGroup) dialog.findViewById(R.id.recyclerview_nation)).getChildAt(0).findViewById(R.id.recyclerView);
        String title = null;
        // Every cell is checked, and the last one whose tv_hot_group is visible and not empty
        // gives the title; if none matches, title stays null and the assertion fails.
        for (int i = 0; i < grid.getChildCount(); i++) {
            // the hot cities' title is the one with Show more beside it
            TextView toggle = grid.getChildAt(i).findViewById(R.id.tv_hot_group);
            if (toggle.getVisibility() == View.VISIBLE && toggle.length() > 0) {
                title = ((TextView) grid.getChildAt(i).findViewById(R.id.tv_title_group)).getText().toString();
            }
        }
        assertEquals("Hot cities", title);
    }

    @Test
    public void theAirportPickersSearchStacksItsMatchesInTheList() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        com.zalnolia.talrarix.unility.airport.dialogfragment.AirportFragment.showAirportPicker(activity, 1, null);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AirportFragment")).getDialog();
        EditText search = dialog.findViewById(R.id.et_search);
        search.requestFocus();
        // Setting the text after focus runs the search as typing would, and the looper idle lets
        // the result list lay out.
        search.setText("xi");
        shadowOf(Looper.getMainLooper()).idle();
        // a row as high as the list left the second match off the screen
        ViewGroup list = dialog.findViewById(R.id.recyclerview_search);
        assertTrue("rows drawn: " + list.getChildCount(), list.getChildCount() > 1);
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        // The second row must start at or below the first row's bottom and end within the list's
        // height.
        assertTrue(second.getTop() >= first.getBottom() && second.getBottom() <= list.getHeight());
    }

    @Test
    public void theAirTrainPickersSecondTabNamesTheInternationalCitiesItLists() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        VeldeLixFragment.start(activity, new VeldeLixSelectModel(true, 0), null);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(VeldeLixFragment.class.getSimpleName())).getDialog();
        List<String> tabs = new ArrayList<>();
        // texts collects every TextView under the indicator, so exactly these two texts must be
        // found, in this order.
        texts(dialog.findViewById(R.id.magic_indicator), tabs);
        assertEquals(Arrays.asList("Domestic", "International"), tabs);
    }

    private static void texts(View view, List<String> texts) {
        // Text views end the walk; other view groups are walked depth first, in child order.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void thePhoneAreaPickersSearchShowsItsResultsBesideTheLetterBar() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        PhoneAreaFragment.show(activity, null);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(PhoneAreaFragment.class.getSimpleName())).getDialog();
        // Before any search, the country list and the letter bar must both show.
        assertShown(dialog, R.id.recyclerview_nation, R.id.slideindexbar_ralsanex);
        EditText search = dialog.findViewById(R.id.et_search);
        search.requestFocus();
        search.setText("Jap");
        shadowOf(Looper.getMainLooper()).idle();
        // After the search, the result list must be on screen.
        assertShown(dialog, R.id.recyclerview_search);
        TextView first = ((ViewGroup) dialog.findViewById(R.id.recyclerview_search)).getChildAt(0).findViewById(R.id.tv_country_info_item_name);
        assertEquals("Japan (JP)", first.getText().toString());
    }

    @Test
    public void thePhoneAreaPickersSearchStaysAfterCancelForASecondSearch() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        PhoneAreaFragment.show(activity, null);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(PhoneAreaFragment.class.getSimpleName())).getDialog();
        EditText search = dialog.findViewById(R.id.et_search);
        search.requestFocus();
        search.setText("Ger");
        // Cancel is clicked before the looper idles, so it acts on the search just typed.
        dialog.findViewById(R.id.tv_cancel_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The search field must still show after cancel, so a second search can be typed into it.
        assertTrue(search.isShown());
        search.requestFocus();
        search.setText("Jap");
        shadowOf(Looper.getMainLooper()).idle();
        TextView first = ((ViewGroup) dialog.findViewById(R.id.recyclerview_search)).getChildAt(0).findViewById(R.id.tv_country_info_item_name);
        assertEquals("Japan (JP)", first.getText().toString());
    }

    @Test
    public void thePhoneAreaPickersLetterBarScrollsToTheTappedLetter() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        PhoneAreaFragment.show(activity, null);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(PhoneAreaFragment.class.getSimpleName())).getDialog();
        View bar = dialog.findViewById(R.id.slideindexbar_ralsanex);
        // J is the tenth of the bar's 26 rows, above the navigation bar's height left free at its foot
        float y = (bar.getHeight() - com.zalnolia.talrarix.common.utils.DeviceUtils.getNavBarHeight(activity)) * 9.5f / 26;
        // A down and an up at the bar's horizontal middle make a tap at height y, with the up 50
        // ms after the down.
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // After the jump, the first row drawn in the country list must be Japan.
        TextView first = ((ViewGroup) dialog.findViewById(R.id.recyclerview_nation)).getChildAt(0).findViewById(R.id.tv_country_info_item_name);
        assertEquals("Japan (JP)", first.getText().toString());
    }

    @Test
    public void thePhoneAreaPickerPaintsItsOwnGroundOverTheTransparentWindow() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        PhoneAreaFragment.show(activity, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The background is read from the fragment's root view, not from the dialog window.
        android.graphics.drawable.Drawable ground = activity.getSupportFragmentManager().findFragmentByTag(PhoneAreaFragment.class.getSimpleName()).requireView().getBackground();
        // A null background fails here, and so does a translucent one.
        assertTrue(ground != null && ground.getOpacity() == android.graphics.PixelFormat.OPAQUE);
    }

    @Test
    public void theFindTabsLocationMenuShowsItsCloseAndTitle() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        // The formatter shows each nation by its nationality field; two nations are given, along
        // with index 0.
        BottomSheetLocationMenu menu = new BottomSheetLocationMenu(activity, (GenericWheelPopupWindow.TextFormatter<NationModel>) it -> it.nationality)
                .setTitleText("Select country or region")
                .setNations(Arrays.asList(new NationModel("CN", "China", "CN", "CHN"), new NationModel("JP", "Japan", "JP", "JPN")), 0);
        // expand() is called before show(), and show() is called on what expand() returns.
        menu.expand().show();
        shadowOf(Looper.getMainLooper()).idle();
        // The menu is passed to assertShown in place of a Dialog.
        assertShown(menu, R.id.tv_dialog_sheet_checkin_title, R.id.iv_dialog_sheet_checkin_close);
        menu.findViewById(R.id.iv_dialog_sheet_checkin_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(menu.isShowing());
    }

    @Test
    public void theElderNationalityListsTitleShows() {
        EPassengerEditActivity edit = Robolectric.buildActivity(EPassengerEditActivity.class).setup().visible().get();
        // The elder edit screen opens its nationality list the same way, through sl_nation, and
        // only the title is checked.
        edit.findViewById(R.id.sl_nation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(ShadowDialog.getLatestDialog(), R.id.tv_title);
    }

    @Test
    public void everyFreeTourCityFieldOpensItsCityListWithCloseAndConfirmShown() {
        DorreLioActivity list = Robolectric.buildActivity(DorreLioActivity.class).setup().visible().get();
        DorreLioModel.ProductModel product = new DorreLioModel.ProductModel();
        product.org = "PEK";
        product.dst = "CTU";
        product.goFlightNo = "TX5636";
        // One product with an origin, a destination and a flight number is shown; the second
        // argument is an empty string.
        list.showProductsFor(new java.util.ArrayList<>(Arrays.asList(product)), "");
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<View> fields = new java.util.ArrayList<>();
        // Fields are gathered from the whole decor view, so every FreeCityView on the screen is
        // opened in turn.
        collect(list.getWindow().getDecorView(), fields);
        // At least one field must exist, or the loop below would pass without checking anything.
        assertFalse(fields.isEmpty());
        for (View field : fields) {
            field.findViewById(R.id.tv_start_city).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Every field's dialog is found under the same tag "DialogFreeCity", so each must be
            // closed before the next field opens it again.
            Dialog dialog = ((DialogFragment) list.getSupportFragmentManager().findFragmentByTag("DialogFreeCity")).getDialog();
            // Reset is only checked for being shown; close is the one clicked.
            assertShown(dialog, R.id.ib_close_frame, R.id.tv_btn_confirm, R.id.tv_btn_reset);
            dialog.findViewById(R.id.ib_close_frame).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        }
    }

    private static void collect(View view, java.util.List<View> fields) {
        // A FreeCityView is collected without looking inside it, so a FreeCityView nested within
        // one would not be found.
        if (view instanceof FreeCityView) fields.add(view);
        else if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), fields);
    }

    /** Each view has a height and stands on screen (the check the calendar dialogs share). */
    static void assertShown(Dialog dialog, int... ids) {
        for (int id : ids) {
            View view = dialog.findViewById(id);
            // The failure message is the view's resource entry name, so a failing check names the
            // view; getGlobalVisibleRect returns false when no part of the view is on screen.
            assertTrue(dialog.getContext().getResources().getResourceEntryName(id), view.getHeight() > 0 && view.getGlobalVisibleRect(new Rect()));
        }
    }
}
