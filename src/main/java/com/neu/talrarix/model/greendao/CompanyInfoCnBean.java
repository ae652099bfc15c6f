/*
 * Holds one airline record in Chinese as six String fields, built through the full constructor or
 * through setters after the empty constructor; unlike the English airline bean it has no frequent
 * flyer program field.
 */
package com.neu.talrarix.model.greendao;

/**
 * 数据库中航空公司中文实体类
 */
public class CompanyInfoCnBean {
	/**
	 * 航空公司ID
	 */
	private String companyId;
	
	/**
	 * 航空公司全称
	 */
	private String companyName;
	
	/**
	 * 航空公司简称
	 */
	private String companyShortName;
	
	/**
	 * 常旅客名称
	 */
	private String fcompanyCardName;
	
	/**
	 * 常旅客卡号模板值
	 */
	private String ffcompanyCard;
	
	/**
	 * 航空公司排序
	 */
	private String sort;
	
	/**
	 * All six parameters are Strings assigned by position, so a reordered call compiles and stores
	 * values in the wrong fields.
	 */
	public CompanyInfoCnBean(String companyId, String companyName,
			String companyShortName, String fcompanyCardName,
			String ffcompanyCard, String sort) {
		this.companyId = companyId;
		this.companyName = companyName;
		this.companyShortName = companyShortName;
		this.fcompanyCardName = fcompanyCardName;
		this.ffcompanyCard = ffcompanyCard;
		this.sort = sort;
	}

	/**
	 * Leaves all fields null for later setters.
	 */
	public CompanyInfoCnBean() {
	}

	public String getCompanyId() {
		return this.companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getCompanyName() {
		return this.companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCompanyShortName() {
		return this.companyShortName;
	}

	public void setCompanyShortName(String companyShortName) {
		this.companyShortName = companyShortName;
	}

	public String getFcompanyCardName() {
		return this.fcompanyCardName;
	}

	public void setFcompanyCardName(String fcompanyCardName) {
		this.fcompanyCardName = fcompanyCardName;
	}

	public String getFfcompanyCard() {
		return this.ffcompanyCard;
	}

	public void setFfcompanyCard(String ffcompanyCard) {
		this.ffcompanyCard = ffcompanyCard;
	}

	/**
	 * Sort is text, so comparing it as a String orders "10" before "9".
	 */
	public String getSort() {
		return this.sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

}
