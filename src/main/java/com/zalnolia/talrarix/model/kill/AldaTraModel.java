/*
 * Serializable activity record held in public fields, with an FFJ list of nested FFJBean entries
 * whose values are all strings.
 */
package com.zalnolia.talrarix.model.kill;

import java.io.Serializable;
import java.util.List;

public class AldaTraModel implements Serializable {
	public String ACTIVITY_END_TIME;
	public String ACTIVITY_START_MI;
	public String ACTIVITY_END_MI;
	public String ACTIVITY_START_TIME;
	public String ACTIVITY_ID;
	public String ISSTA;
	public String END_DATE_ANDR;
	public String ACTIVITY_URL;
	/**
	 * Null until assigned, since the class has neither an initializer nor a constructor.
	 */
	public List<FFJBean> FFJ;

	/**
	 * Must stay Serializable, or serializing a AldaTraModel with a non-empty FFJ list throws
	 * NotSerializableException.
	 */
	public static class FFJBean implements Serializable {
		/**
		 * Flags such as isWarned and flag are strings too, so checks compare text rather than
		 * booleans.
		 */
		public String backenddate;
		public String isWarned;
		public String round_trip;
		public String dst;
		public String flag;
		public String godate;
		public String org;
		public String flightid;
		public String price;
	}
}
