/*
 * Opens the change-date fee sheet over a bare activity with a price model that holds a fare
 * difference, a reissue fee and a penalty, then checks the title and three rows. Each row is read
 * by row, which pairs an amount view with the first child of its parent, taken as the label.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.changedate.ChangeDateCheckPriceModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The change of date's fee sheet: a title, and each amount beside what it is. */
@RunWith(RobolectricTestRunner.class)
public class ChangeDateFeeInfoDialogTest {

    @Test
    public void eachAmountStandsBesideItsLabel() {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChangeDateCheckPriceModel price = new ChangeDateCheckPriceModel();
        price.setDifferFare("0");
        price.setReissueFee("46");
        // The penalty is set as a number, unlike the two string fields, and the sheet is expected
        // to show it as "46.0" while the string "46" shows as "46".
        price.setPenalty(46);
        ChangeDateFeeInfoDialog sheet = new ChangeDateFeeInfoDialog(screen, new ChangeDateTravelModel(), price, null, true);
        sheet.show();
        assertEquals("Change fee details", ((TextView) sheet.findViewById(R.id.id_7f0a104f)).getText().toString());
        assertEquals("Fare difference -¥0", row(sheet.findViewById(R.id.tv_change_date_diff_fee)));
        assertEquals("Change fee -¥46", row(sheet.findViewById(R.id.tv_change_date_shouxu_fee)));
        assertEquals("Service fee -¥46.0", row(sheet.findViewById(R.id.tv_price)));
    }

    private static String row(TextView amount) {
        // Label and amount are joined with one space, e.g. "Change fee" and "-¥46" give "Change
        // fee -¥46"; the label must be the parent's child at index 0.
        return ((TextView) ((ViewGroup) amount.getParent()).getChildAt(0)).getText() + " " + amount.getText();
    }
}
