/*
 * Parses a TicketDetailsModel from JSON, passes it to TicketFeeCalculator.buildTicketFeeModel, and
 * checks the fee rows produced for adults, children and infants. types turns each row into
 * "type=fee/mileages", so one assertion compares a whole row list, including its order. The cases
 * cover a domestic order with listed taxes, international orders with and without a paying
 * traveller's coupon, and change and reissue orders.
 */
package app.util;

import android.content.Context;

import com.talrarix.base.R;
import com.talrarix.base.model.order.FeeModel;
import com.talrarix.base.model.order.TicketDetailsModel;
import com.talrarix.base.model.order.TicketFeeModel;
import com.zalnolia.talrarix.common.utils.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The rules that turn an order's raw fee lines into the rows of the fee breakdown. */
@RunWith(RobolectricTestRunner.class)
public class TicketFeeCalculatorTest {

    /**
     * The Robolectric application context supplies the strings used in row descriptions.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private TicketFeeModel build(String json) {
        return TicketFeeCalculator.buildTicketFeeModel(context, JsonUtils.fromJson(json, TicketDetailsModel.class));
    }

    private static List<String> types(List<FeeModel> rows) {
        List<String> out = new ArrayList<>();
        for (FeeModel row : rows) out.add(row.getType() + "=" + row.getFee() + "/" + row.getMileages());
        return out;
    }

    @Test
    public void listedTaxesFoldIntoTheFareAndOtherPassengersAreDropped() {
        TicketFeeModel model = build("{\"orderType\":27,\"ticketTax\":[\"CN\",\"YQ\"],\"feeList\":["
                + "{\"passengerType\":\"ADT\",\"spendType\":\"ETCV\",\"spendFee\":800.0},"
                + "{\"passengerType\":\"ADT\",\"spendType\":\"cn\",\"spendFee\":50.0},"
                + "{\"passengerType\":\"ADT\",\"spendType\":\"YQ\",\"spendFee\":20.0},"
                + "{\"passengerType\":\"ADT\",\"spendType\":\"XHLC\",\"spendFee\":1500.9},"
                + "{\"passengerType\":\"CHD\",\"spendType\":\"OTAX\",\"spendFee\":10.0,\"count\":0},"
                + "{\"passengerType\":\"CHD\",\"spendType\":\"ETCV\",\"spendFee\":400.0,\"count\":2},"
                + "{\"passengerType\":\"STU\",\"spendType\":\"ETCV\",\"spendFee\":300.0}]}");

        // The adult fare row JPF is ETCV 800 plus "cn" 50 plus YQ 20, which is 870, so the
        // lowercase "cn" still matches "CN" in ticketTax. XHLC 1500.9 becomes a mileage row of
        // 1500 with fee 0.0. The STU line appears in none of the lists.
        assertEquals(List.of("JPF=870.0/0", "HFLC=0.0/1500", "JJ_RY_FJF=0.0/0"), types(model.getAdtFeeModels()));
        // The fare description names the folded taxes joined by "、".
        assertEquals(context.getString(R.string.airfare_including_q, "CN、YQ"), model.getAdtFeeModels().get(0).getDesc());
        assertEquals(List.of("JPF=400.0/0", "JJ_RY_FJF=10.0/0"), types(model.getChdFeeModels()));
        // The child count is 2, taken with the child's fare line even though the child's OTAX line
        // carries count 0.
        assertEquals(2, model.getChdCount());
        assertEquals(0, model.getInfFeeModels().size());
    }

    @Test
    public void internationalRowsAndThePayersCoupon() {
        TicketFeeModel model = build("{\"internationalFlag\":2,\"couponAmount\":30,"
                + "\"ticketList\":[{\"travelerlist\":[{\"travelType\":\"ADT\"},{\"travelType\":\"CHD\",\"ifEcPay\":\"1\"}]}],"
                + "\"feeList\":["
                + "{\"passengerType\":\"ADT\",\"spendType\":\"ETCV\",\"spendFee\":800.0},"
                + "{\"passengerType\":\"CHD\",\"spendType\":\"ETCV\",\"spendFee\":400.0},"
                + "{\"passengerType\":\"CHD\",\"spendType\":\"CN\",\"spendFee\":90.0},"
                + "{\"passengerType\":\"CHD\",\"spendType\":\"UMFEE\",\"spendFee\":0.0}]}");

        // An international order has four rows per passenger type. The child's fare is 400 plus
        // the 30 coupon, which is 430, because the child traveller has ifEcPay "1". The child's CN
        // 90 goes to JCF_GJ instead of being folded into the fare.
        assertEquals(List.of("JPF=800.0/0", "JCF_GJ=0.0/0", "RY_FJF=0.0/0", "QT_FJF=0.0/0"), types(model.getAdtFeeModels()));
        assertEquals(List.of("JPF=430.0/0", "JCF_GJ=90.0/0", "RY_FJF=0.0/0", "QT_FJF=0.0/0"), types(model.getChdFeeModels()));
    }

    @Test
    public void anEmptyTicketListLeavesTheCouponOut() {
        TicketFeeModel model = build("{\"internationalFlag\":2,\"couponAmount\":30,\"ticketList\":[],\"feeList\":["
                + "{\"passengerType\":\"ADT\",\"spendType\":\"ETCV\",\"spendFee\":800.0}]}");

        // With no travellers, no one pays the coupon, so the adult fare stays at 800.
        assertEquals(List.of("JPF=800.0/0", "JCF_GJ=0.0/0", "RY_FJF=0.0/0", "QT_FJF=0.0/0"), types(model.getAdtFeeModels()));
    }

    @Test
    public void changeOrdersKeepOnlyDifferenceAndChangeFee() {
        TicketFeeModel change = build("{\"orderType\":2,\"feeList\":["
                + "{\"passengerType\":\"ADT\",\"spendType\":\"ETCV\",\"spendFee\":800.0},"
                + "{\"passengerType\":\"ADT\",\"spendType\":\"UPGD\",\"spendFee\":150.0},"
                + "{\"passengerType\":\"ADT\",\"spendType\":\"CHGE\",\"spendFee\":40.0},"
                + "{\"passengerType\":\"ADT\",\"spendType\":\"OCHGE\",\"spendFee\":60.0}]}");
        // For orderType 2, only UPGD 150 (as CJ) and OCHGE 60 (as BGF) remain. ETCV and CHGE
        // produce no rows.
        assertEquals(List.of("CJ=150.0/0", "BGF=60.0/0"), types(change.getAdtFeeModels()));

        TicketFeeModel reissue = build("{\"orderType\":26,\"printTicketFlag\":\"4\",\"feeList\":["
                + "{\"passengerType\":\"ADT\",\"spendType\":\"TDIFF\",\"spendFee\":25.0},"
                + "{\"passengerType\":\"ADT\",\"spendType\":\"CHGE\",\"spendFee\":40.0},"
                + "{\"passengerType\":\"ADT\",\"spendType\":\"XHLC\",\"spendFee\":300.0}]}");
        // For orderType 26 with printTicketFlag "4", TDIFF 25 becomes SE_CJ. The CHGE 40 row (SXF)
        // carries the XHLC 300 as its mileage.
        assertEquals(List.of("SE_CJ=25.0/0", "SXF=40.0/300"), types(reissue.getAdtFeeModels()));
    }
}
