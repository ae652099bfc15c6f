package backend;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ServiceApi;
import app.user.UserSession;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.widget.edittext.OneCreditEditText;
import com.zalnolia.talrarix.common.widget.layout.DateLayout;
import com.zalnolia.talrarix.common.widget.layout.NationLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleInputLayout;
import com.zalnolia.talrarix.fhzy.mileage_ticket.activity.MileageChinaEditActivity;
import com.zalnolia.talrarix.fhzy.mileage_ticket.activity.MileageOppSelectActivity;
import com.zalnolia.talrarix.fhzy.mileage_ticket.adapter.MileagePassengerAdapter;
import com.zalnolia.talrarix.model.CommonInvoiceTitleModel;
import com.zalnolia.talrarix.model.TransfereeModel;
import com.zalnolia.talrarix.model.mileage_ticket.BriroZaModel;
import com.zalnolia.talrarix.model.ticket_book.TicketQryFlightModel;
import com.zalnolia.talrarix.personcenter.common.activity.InvoiceTitleActivity;
import com.zalnolia.talrarix.personcenter.common.activity.InvoiceTitleEditActivity;
import com.zalnolia.talrarix.ticketbook.view.PassengerCreditTypeView;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static backend.TripJobsTest.call;
import static backend.TripJobsTest.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static backend.TripJobsTest.await;

/** The member's own saved records on their forms: an invoice title's bank account, her own passport from the award passenger page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class OwnRecordsFormsTest {

    /** A new member, registered with her names, gender, birthday, nationality and ID card. */
    @Before
    public void register() throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        UserSession.saveUserFromJson(call(ServiceApi.getInstance().register(map("phone", phone, "areaCode", "86", "password", "abc12345",
                "lastName", "赵", "firstName", "敏", "EnlastName", "ZHAO", "EnfirstName", "MIN", "gender", "F", "nationality", "CN",
                "birthday", "03/07/1990", "credentialType", "C", "credentialNum", "110105199003071234"))).toString());
    }

    @After
    public void signOut() {
        UserSession.logout();
        System.clearProperty(Backend.SETTING);
    }

    /** The bank account field asks for its entry as the tax number's does (it showed nothing); what is typed is saved with the title and shows when it is opened again. */
    @Test
    public void anInvoiceTitlesBankAccountIsSavedWithIt() throws Exception {
        InvoiceTitleEditActivity add = Robolectric.buildActivity(InvoiceTitleEditActivity.class).setup().visible().get();
        TitleInputLayout tax = add.findViewById(R.id.il_tax_number), bank = add.findViewById(R.id.il_bank_card);
        assertEquals(String.valueOf(tax.getInputView().getHint()), String.valueOf(bank.getInputView().getHint()));
        ((TitleInputLayout) add.findViewById(R.id.il_invoice_title)).getInputView().setText("Talrarix Test Co");
        tax.getInputView().setText("91110000600001234X");
        bank.getInputView().setText("6222020200112233445");
        assertTrue(add.findViewById(R.id.btn_save).isEnabled());
        add.findViewById(R.id.btn_save).performClick();
        await(() -> titles().length() == 1);

        CommonInvoiceTitleModel saved = JsonUtils.parseArrayList(titles().toString(), CommonInvoiceTitleModel.class).get(0);
        InvoiceTitleEditActivity edit = Robolectric.buildActivity(InvoiceTitleEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InvoiceTitleEditActivity.class).putExtra("data", saved)).setup().visible().get();
        assertEquals("6222020200112233445", ((TitleInputLayout) edit.findViewById(R.id.il_bank_card)).getInputText().toString());
    }

    /** Saved information > Invoice titles: the default title is marked (its mark had no picture and no size), and only the one set last, beside its title. */
    @Test
    public void theDefaultInvoiceTitleAloneIsMarked() throws Exception {
        for (String name : new String[] {"Zhao Min", "Talrarix Test Co"}) {
            call(ServiceApi.getInstance().callProcedure("ACActivity", "addElectronicInvoice", map("INVOICE_TYPE", 0, "INVOICE_RISE", name, "IF_DEFAULT", "1")));
        }
        InvoiceTitleActivity list = Robolectric.buildActivity(InvoiceTitleActivity.class).setup().visible().get();
        RecyclerView rows = list.findViewById(R.id.list);
        await(() -> rows.getChildCount() == 2 && rows.getChildAt(1).findViewById(R.id.iv_default).getHeight() > 0);
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.iv_default).getVisibility());
        assertTrue(rows.getChildAt(1).findViewById(R.id.iv_default).isShown());
        // the mark stands on its own title's line (it stood above Edit, under the row before)
        View mark = rows.getChildAt(1).findViewById(R.id.iv_default), title = rows.getChildAt(1).findViewById(R.id.tv_invoice_title);
        int[] m = new int[2], t = new int[2];
        mark.getLocationOnScreen(m);
        title.getLocationOnScreen(t);
        assertTrue(m[1] < t[1] + title.getHeight() && t[1] < m[1] + mark.getHeight());
    }

    /** Award ticket > Book now > the member's own row > edit: a passport added is saved on her own record (it was refused as a transferee no longer listed) and shows on the page and in her documents. */
    @Test
    public void theMembersOwnPassportIsSavedFromTheAwardPassengerPage() throws Exception {
        MileageOppSelectActivity page = passengers();
        RecyclerView rows = page.findViewById(R.id.recycler_view);
        rows.getChildAt(0).findViewById(R.id.iv_select_flag).performClick();
        // the identity check by SMS passes
        Intent check = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(check, Activity.RESULT_OK, new Intent());
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MileageChinaEditActivity.class.getName(), next.getComponent().getClassName());
        MileageChinaEditActivity edit = Robolectric.buildActivity(MileageChinaEditActivity.class, next).setup().visible().get();

        edit.findViewById(R.id.layout_credit_type).performClick();
        ShadowLooper.idleMainLooper();
        View sheet = null;
        for (Fragment f : edit.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) sheet = ((DialogFragment) f).getDialog().getWindow().getDecorView();
        }
        // the sheet laid out on the screen, as it slides up; the passport, the second kind, scrolled to
        RecyclerView kinds = sheet.findViewById(R.id.recycle_view);
        layOut(sheet);
        assertEquals(2, kinds.getAdapter().getItemCount());
        kinds.scrollToPosition(1);
        kinds.measure(View.MeasureSpec.makeMeasureSpec(kinds.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(kinds.getHeight(), View.MeasureSpec.EXACTLY));
        kinds.layout(kinds.getLeft(), kinds.getTop(), kinds.getRight(), kinds.getBottom());
        kinds.findViewHolderForAdapterPosition(1).itemView.performClick();
        PassengerCreditTypeView type = edit.findViewById(R.id.layout_credit_type);
        await(() -> "P".equals(type.getCredentialId()));
        ((NationLayout) edit.findViewById(R.id.layout_nation_issue)).setNationalityId("CN");
        ((DateLayout) edit.findViewById(R.id.layout_card_date)).setContentText(LocalDate.now().plusYears(5).toString());
        ((OneCreditEditText) edit.findViewById(R.id.et_credit_no)).setContentText("E76543210");
        assertTrue(edit.findViewById(R.id.btn_opportunity_save).isEnabled());
        edit.findViewById(R.id.btn_opportunity_save).performClick();
        await(() -> documents().toString().contains("E76543210"));

        RecyclerView shown = passengers().findViewById(R.id.recycler_view);
        List<String> cards = new ArrayList<>();
        for (TextView t : texts(shown.getChildAt(0), R.id.tv_card_number)) cards.add(t.getText().toString());
        assertTrue(cards.toString(), cards.toString().contains("E76543210"));
        assertTrue(cards.toString(), cards.toString().contains("110105199003071234"));
    }

    /** Award passenger page opened again with the member chosen before: she is counted as the one adult (she counted as neither), so Confirm takes her. */
    @Test
    public void theMemberChosenBeforeIsCountedWhenThePageOpensAgain() throws Exception {
        RecyclerView rows = passengers().findViewById(R.id.recycler_view);
        // her ID card chosen on her own row, as the page hands it back to the booking
        ((android.view.ViewGroup) rows.getChildAt(0).findViewById(R.id.ll_lateralaya)).getChildAt(0).performClick();
        List<TransfereeModel> chosen = new ArrayList<>(((MileagePassengerAdapter) rows.getAdapter()).getSelectedList());
        assertEquals(1, chosen.size());
        MileageOppSelectActivity again = passengers(chosen);
        assertEquals(1, ((MileagePassengerAdapter) ((RecyclerView) again.findViewById(R.id.recycler_view)).getAdapter()).getAdultCount());
        again.findViewById(R.id.tv_right).performClick();
        assertTrue(again.isFinishing());
    }

    /** The award passenger page of a one-way award search from Beijing to Chengdu, with its rows bound. */
    private static MileageOppSelectActivity passengers() throws Exception {
        return passengers(null);
    }

    /** The same page, with the passengers chosen on it before (or none). */
    private static MileageOppSelectActivity passengers(List<TransfereeModel> before) throws Exception {
        List<TicketQryFlightModel> legs = new ArrayList<>(List.of(new TicketQryFlightModel("PEK", "CTU", LocalDate.now().plusDays(20).toString())));
        BriroZaModel query = new BriroZaModel(legs, "1", "0", "X", "CA", false, "0");
        if (before != null) query.setSelectPassengersBefore(before);
        MileageOppSelectActivity page = Robolectric.buildActivity(MileageOppSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MileageOppSelectActivity.class).putExtra("bookFlightInfo", query)).setup().visible().get();
        RecyclerView rows = page.findViewById(R.id.recycler_view);
        await(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.iv_select_flag) != null);
        return page;
    }

    private static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    private static JSONArray titles() throws Exception {
        return call(ServiceApi.getInstance().callProcedure("ACActivity", "selectElectronicInvoice", map())).getJSONArray("infos");
    }

    private static JSONArray documents() throws Exception {
        return call(ServiceApi.getInstance().callProcedure("ACMemberInfo", "qryCredentials", map())).getJSONArray("MemberInfos");
    }

    private static List<TextView> texts(View v, int id) {
        List<TextView> out = new ArrayList<>();
        if (v.getId() == id && v instanceof TextView) out.add((TextView) v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(texts(((android.view.ViewGroup) v).getChildAt(i), id));
        }
        return out;
    }

    /** Runs the main looper until the condition holds; the requests run on Rx's own threads. */
}
