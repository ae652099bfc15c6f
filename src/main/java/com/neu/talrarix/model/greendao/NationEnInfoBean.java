/*
 * English counterpart of the Chinese nationality bean, with the same four String fields in the
 * same constructor order, so either can be built from one argument list.
 */
package com.neu.talrarix.model.greendao;

/**
 * 数据库中国籍信息表英文实体类
 */
public class NationEnInfoBean {
	/**
	 * 国籍的缩写
	 */
	private String findCode;
	
	/**
	 * 国籍名
	 */
	private String nationality;
	
	/**
	 * 国籍ID
	 */
	private String nationalityId;
	
	/**
	 * 国籍排序
	 */
	private String sort;

	/**
	 * All parameters are Strings taken by position, so misordered arguments compile and fill the
	 * wrong fields.
	 */
	public NationEnInfoBean(String findCode, String nationality,
			String nationalityId, String sort) {
		this.findCode = findCode;
		this.nationality = nationality;
		this.nationalityId = nationalityId;
		this.sort = sort;
	}

	public NationEnInfoBean() {
	}

	public String getFindCode() {
		return findCode;
	}

	public void setFindCode(String findCode) {
		this.findCode = findCode;
	}

	public String getNationality() {
		return nationality;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public String getNationalityId() {
		return nationalityId;
	}

	public void setNationalityId(String nationalityId) {
		this.nationalityId = nationalityId;
	}

	/**
	 * Sort is text, so as a String "10" sorts before "9".
	 */
	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

}
