/*
 * Builds a fixed, ordered list of four payment-option maps whose keys match PaymentLevelOne's
 * uppercase field names. All four maps share the current language from LanguageUtil and have blank
 * OTHER_INFO and PAY_COMMENT. They differ only in PAY_ID, ORDER_ID and a PAY_TYPE label read from
 * the Context's string resources.
 */
package com.neu.talrarix.model.data;

import android.content.Context;

import com.neu.airchina.travel.LanguageUtil;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataContol {
	/**
	 * Returns a new mutable list on each call; context must be non-null, because every label is
	 * read through it.
	 */
	public static List<Map<String, Object>> getDefaultPayment(Context context){
		List<Map<String, Object>> item = new ArrayList<>();
		// Read once, so all four entries carry the same language value.
		String LANGUAGE_TYPE = LanguageUtil.getLanguage();
	 	Map<String,Object> map = new HashMap<>();
	 	map.put("LANGUAGE_TYPE",LANGUAGE_TYPE);
    	map.put("PAY_ID","MPAY");
    	// ORDER_ID is stored as a string, "1" through "4" across the four maps.
    	map.put("ORDER_ID","1");
    	map.put("OTHER_INFO","");
    	map.put("PAY_COMMENT","");
    	map.put("PAY_TYPE",context.getResources().getString(R.string.pay_online));
    	
    	Map<String,Object> map1 = new HashMap<>();
    	map1.put("LANGUAGE_TYPE",LANGUAGE_TYPE);
    	map1.put("PAY_ID","CYBS");
    	map1.put("ORDER_ID","2");
    	map1.put("OTHER_INFO","");
    	map1.put("PAY_COMMENT","");
    	map1.put("PAY_TYPE",context.getResources().getString(R.string.pay_visa));

    	Map<String,Object> map2 = new HashMap<>();
    	map2.put("LANGUAGE_TYPE",LANGUAGE_TYPE);
    	map2.put("PAY_ID","APAY");
    	map2.put("ORDER_ID","3");
    	map2.put("OTHER_INFO","");
    	map2.put("PAY_COMMENT","");
    	map2.put("PAY_TYPE",context.getResources().getString(R.string.pay_zhifubao));

        Map<String,Object> map3 = new HashMap<>();
    	map3.put("LANGUAGE_TYPE",LANGUAGE_TYPE);
    	map3.put("PAY_ID","XPAY");
    	map3.put("ORDER_ID","4");
    	map3.put("OTHER_INFO","");
    	map3.put("PAY_COMMENT","");
    	map3.put("PAY_TYPE",context.getResources().getString(R.string.pay_weixin));

        // Insertion order sets list order: positions 0 to 3 hold ORDER_ID "1" to "4".
        item.add(map);
        item.add(map1);
        item.add(map2);
        item.add(map3);

		return item;
	}
}
