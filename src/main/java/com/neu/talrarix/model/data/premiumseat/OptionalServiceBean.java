/*
 * Nests ticket and traveler details, a seat map of rows holding seats, and lists of service
 * prices, all as public fields with no behavior. Every nested type is a non-static inner class, so
 * creating one with new needs an enclosing instance.
 */
package com.neu.talrarix.model.data.premiumseat;

import java.util.List;
import java.util.Map;

public class OptionalServiceBean {
	public boolean flag;
	public String ifPlaneType;


	public TicketInfo ticketInfo;
	public String  title;

	/**
	 * Loosely typed as maps, kept alongside the typed premiumSeatBean rows.
	 */
	public List<Map<String, Object>> seatList;
	public String uuid;
	/**
	 * An int here, while PackagePriceBean keeps a field of the same name as a String.
	 */
	public int interFlag;
	public List<OptionalServicelist> optionalServicelist;
	public List<PremiumSeatBean> premiumSeatBean;



	public class FrequentTraveler{//常旅客信息
		public String level;

		public String cardNo; // 卡号
	}

	public class OptionalServicelist{
		public List<ServiceInfo> servicelist;//扩展项信息

		public String numberOfDecimal;
	}

	public class ServiceInfo{
		public String serviceMileageTotal;
		public String servicePriceTotal;//价格
		public String  afterDiscountPriceTotal;//折扣后价格
		public String description;
		public String seatColor;
	}

	/**
	 * Seat sits one level deeper, so creating it with new requires a PremiumSeatBean instance.
	 */
	public class PremiumSeatBean{
		public String row;
		public List<Seat> seats;

		public class Seat{
			public String  column;
			public String  seatvaluelevel;
			public String  status;
			public String  seatColor;
			public String  exit;
		}
	}

	public class TicketInfo{
		public String  trvlType;
		public String  trvlName;
		public String  ticketNo;//客票号
		public FrequentTraveler frequentTraveler;//常旅客信息
	}

}
