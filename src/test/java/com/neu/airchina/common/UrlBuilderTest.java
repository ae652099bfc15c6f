/*
 * Calls UrlBuilder.buildUrl with an address that already has a query, three pipe-separated field
 * names, and a user whose address contains # and spaces and whose company name contains & and =.
 * Parsing the result with Uri must give each value back unchanged. An unencoded & or = would split
 * the company name, and an unencoded # would start a fragment and cut off memLevel.
 */
package com.neu.airchina.common;

import android.net.Uri;

import com.neu.talrarix.model.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The member fields an airline web page asks for, added to its address. */
@RunWith(RobolectricTestRunner.class)
public class UrlBuilderTest {

    @Test
    public void addressAndCompanyWithSignsKeepTheirValueAndLaterFields() {
        UserInfo user = new UserInfo();
        user.setDeliverAddress("朝阳路5号院3#楼 2单元");
        user.setSmeCompanyName("A&B=C");
        user.setPrimaryTierName("Gold");
        Uri uri = Uri.parse(UrlBuilder.buildUrl(RuntimeEnvironment.getApplication(),
                "https://m.carrier.example/h5/act?id=1", "deliverAddress|smeCompanyName|memLevel", user));
        assertEquals("朝阳路5号院3#楼 2单元", uri.getQueryParameter("deliverAddress"));
        assertEquals("A&B=C", uri.getQueryParameter("smeCompanyName"));
        assertEquals("Gold", uri.getQueryParameter("memLevel"));
    }
}
