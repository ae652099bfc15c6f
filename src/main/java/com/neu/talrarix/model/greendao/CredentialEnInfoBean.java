/*
 * Has the same four-String layout and constructor order as the Chinese credential bean, so both
 * can be built from one argument list; fields are set by that constructor or by setters after the
 * empty one.
 */
package com.neu.talrarix.model.greendao;

/**
 * 证件类型英文实体类
 */
public class CredentialEnInfoBean {
	/**
	 * 证件ID
	 */
	private String credentialId; 
	
	/**
	 * 证件英文名称
	 */
	private String credentialType;
	
	/**
	 * 排序
	 */
	private String sort;
	
	/**
	 * 首选证件
	 */
	private String useflag;

	public CredentialEnInfoBean(String credentialId, String credentialType,
			String sort, String useflag) {
		this.credentialId = credentialId;
		this.credentialType = credentialType;
		this.sort = sort;
		this.useflag = useflag;
	}

	/**
	 * Fields stay null until setters run.
	 */
	public CredentialEnInfoBean() {
	}

	public String getCredentialId() {
		return credentialId;
	}

	public void setCredentialId(String credentialId) {
		this.credentialId = credentialId;
	}

	public String getCredentialType() {
		return credentialType;
	}

	public void setCredentialType(String credentialType) {
		this.credentialType = credentialType;
	}

	/**
	 * Sort is text, so a String comparison places "10" before "9".
	 */
	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getUseflag() {
		return useflag;
	}

	public void setUseflag(String useflag) {
		this.useflag = useflag;
	}  
}
