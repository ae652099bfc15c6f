/*
 * Starts two screens and walks each content view tree with two recursive helpers: texts() gathers
 * the strings of visible TextViews, and count() counts visible views of a given class. A GONE
 * group is skipped along with all its children. An INVISIBLE group is still entered, and its
 * children count if they are VISIBLE themselves. The e-card screen must show its purchase text
 * with no login text and no radio buttons. The member screen must show its basic-information
 * heading with no edit fields and no confirm or done text.
 */
package com.zalnolia.talrarix.personcenter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalnolia.talrarix.personcenter.ecardpay.activity.ECardHomeActivity;
import com.zalnolia.talrarix.personcenter.member.activity.MemberInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Screens whose layout an old page of the app names too show their own views, not the old page's. */
@RunWith(RobolectricTestRunner.class)
public class SharedLayoutScreensTest {

    @Test
    public void eCardHomeAndMemberInformationShowOnlyTheirOwnViews() {
        View eCard = Robolectric.buildActivity(ECardHomeActivity.class).setup().get().findViewById(android.R.id.content);
        List<String> eCardTexts = texts(eCard);
        // The whole text list is the failure message, so a failing run prints every visible string
        // found.
        assertTrue(eCardTexts.toString(), eCardTexts.contains("Buy e-card"));
        assertFalse(eCardTexts.toString(), eCardTexts.contains("Log in"));
        assertEquals(0, count(eCard, RadioButton.class));

        Activity memberInfo = Robolectric.buildActivity(MemberInfoActivity.class).setup().get();
        View member = memberInfo.findViewById(android.R.id.content);
        List<String> memberTexts = texts(member);
        assertTrue(memberTexts.toString(), memberTexts.contains("Basic information"));
        assertEquals(0, count(member, EditText.class));
        // Either word on its own fails the check.
        assertFalse(memberTexts.toString(), memberTexts.contains("Confirm") || memberTexts.contains("Done"));
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Buttons extend TextView, so their labels are collected too.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup && view.getVisibility() != View.GONE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static int count(View view, Class<?> type) {
        // isInstance also matches subclasses, so any view deriving from the given class is counted
        // as well.
        int n = type.isInstance(view) && view.getVisibility() == View.VISIBLE ? 1 : 0;
        if (view instanceof ViewGroup && view.getVisibility() != View.GONE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) n += count(((ViewGroup) view).getChildAt(i), type);
        }
        return n;
    }
}
