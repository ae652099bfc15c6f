/*
 * Holds one airline record in English as seven String fields and matches the Chinese airline bean
 * except for the added frequentFlyerProgram. Instances are built through the full constructor or
 * through setters after the empty constructor, and getters return the stored values.
 */
package com.neu.talrarix.model.greendao;

/**
 * 数据库中航空公司英文实体类
 */
public class CompanyInfoEnBean {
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
	 * 常旅客计划
	 */
	private String frequentFlyerProgram;
	
	/**
	 * 航空公司排序
	 */
	private String sort;

	/**
	 * frequentFlyerProgram sits between ffcompanyCard and sort, so a six-argument call written for
	 * the Chinese bean does not compile here, while any reordering among the seven Strings
	 * compiles and assigns the values to the wrong fields.
	 */
	public CompanyInfoEnBean(String companyId, String companyName,
			String companyShortName, String fcompanyCardName,
			String ffcompanyCard, String frequentFlyerProgram, String sort) {
		this.companyId = companyId;
		this.companyName = companyName;
		this.companyShortName = companyShortName;
		this.fcompanyCardName = fcompanyCardName;
		this.ffcompanyCard = ffcompanyCard;
		this.frequentFlyerProgram = frequentFlyerProgram;
		this.sort = sort;
	}

	/**
	 * All fields start null until setters fill them.
	 */
	public CompanyInfoEnBean() {
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCompanyShortName() {
		return companyShortName;
	}

	public void setCompanyShortName(String companyShortName) {
		this.companyShortName = companyShortName;
	}

	public String getFcompanyCardName() {
		return fcompanyCardName;
	}

	public void setFcompanyCardName(String fcompanyCardName) {
		this.fcompanyCardName = fcompanyCardName;
	}

	public String getFfcompanyCard() {
		return ffcompanyCard;
	}

	public void setFfcompanyCard(String ffcompanyCard) {
		this.ffcompanyCard = ffcompanyCard;
	}

	/**
	 * Of the two airline beans, only this one carries this value, so code shared with the Chinese
	 * bean cannot rely on it.
	 */
	public String getFrequentFlyerProgram() {
		return frequentFlyerProgram;
	}

	public void setFrequentFlyerProgram(String frequentFlyerProgram) {
		this.frequentFlyerProgram = frequentFlyerProgram;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	} 
}
