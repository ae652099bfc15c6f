/*
 * Binds CouponModel rows into a real RecyclerView inside a bare Activity and reads the rendered
 * row views back. show attaches the adapter, hands the coupons to setData2 and calls relayout, so
 * rows exist as children of the list. After a click, relayout has to run again before rebound rows
 * are read. The test coupons differ only in discount type and amount; the other fields are fixed
 * by coupon.
 */
package com.zalnolia.talrarix.personcenter.coupon.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.model.coupon.CouponModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** The member's unused coupons: how a coupon's value reads, and picking one coupon to use. */
@RunWith(RobolectricTestRunner.class)
public class CouponAdapterTest {

    @Test
    public void discountReadsAsTenthsInChineseAndAsPercentInEnglish() {
        // In Chinese the 0.12 discount reads as 8.8: 1 − 0.12 = 0.88 off the price, shown in
        // tenths. In English the same amount reads as 12%.
        CouponModel discount = coupon("2", "0.12");
        CouponModel cash = coupon("1", "500");

        // A fresh adapter and list are built after each language switch, so the rows bind under
        // the new language.
        LocaleUtils.setLanguage("zh_CN");
        RecyclerView list = show(new CouponAdapter(1), discount, cash);
        assertEquals("8.8", price(list, 0));
        // The cash coupon's amount shows unchanged, with no unit or percent sign.
        assertEquals("500", price(list, 1));

        LocaleUtils.setLanguage("en_US");
        list = show(new CouponAdapter(1), discount, cash);
        assertEquals("12%", price(list, 0));
    }

    @Test
    public void onlyOneCouponIsPickedAndTappingItAgainDropsIt() {
        CouponModel first = coupon("1", "100");
        CouponModel second = coupon("1", "200");
        CouponAdapter adapter = new CouponAdapter(1);
        // Even with multi-select switched on, the adapter keeps at most one coupon picked: picking
        // the second drops the first.
        adapter.setMultiSelect(true);
        RecyclerView list = show(adapter, first, second);

        list.getChildAt(0).performClick();
        assertSame(first, adapter.getSelectedCoupon());
        // Lays the list out again so rows rebound after the click show the new selection before
        // the next click or check.
        relayout(list);
        list.getChildAt(1).performClick();
        assertSame(second, adapter.getSelectedCoupon());
        relayout(list);
        assertEquals(false, list.getChildAt(0).findViewById(R.id.iv_checkbox).isSelected());
        assertEquals(true, list.getChildAt(1).findViewById(R.id.iv_checkbox).isSelected());
        // Tapping the coupon already picked clears the pick, leaving getSelectedCoupon null.
        list.getChildAt(1).performClick();
        assertNull(adapter.getSelectedCoupon());
    }

    private static CouponModel coupon(String discountType, String amount) {
        CouponModel coupon = new CouponModel();
        coupon.setCouponName("coupon " + amount);
        coupon.setProductType("1");
        coupon.setCouponCardStatus("1");
        coupon.setDiscountType(discountType);
        coupon.setCouponCardAmount(amount);
        return coupon;
    }

    private static RecyclerView show(CouponAdapter adapter, CouponModel... coupons) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        adapter.setData2(Arrays.asList(coupons));
        relayout(list);
        return list;
    }

    private static void relayout(RecyclerView list) {
        // Exactly 1080 px wide and at most 8000 px tall, so every test row fits and gets laid out
        // as a child.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    private static String price(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_coupon_price)).getText().toString();
    }
}
