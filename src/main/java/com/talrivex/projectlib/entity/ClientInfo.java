/*
 * Client summary holding visit history, a reminder time and company status in lowerCamel fields
 * with getters and setters. Unlike the Gson entities beside it, it has no JSON parsing helpers of
 * its own.
 */
package com.talrivex.projectlib.entity;

/**
 * 客户基本信息
 */
public class ClientInfo extends BaseEntity {

	/** 拜访次数 */
	private int visitCount = 0;
	/** 上次拜访主题 */
	private String lastVisitTitle = "";
	/** 上次拜访心情 */
	private int lastVisitMood = 0;
	/** 上次拜访时间 */
	private String remindTime = "";

	/**
	 * Defaults to false; isDelete() and setDelete() are its accessors.
	 */
	private boolean isDelete = false;// 客户是否删除
	/**
	 * Starts as null, unlike the visit fields, which start at 0 or empty.
	 */
	private String companyID;

	private String remark;// 备注
	/**
	 * Numeric code paired with companyStateName as its display text; nothing here keeps the two in
	 * step.
	 */
	private int companyState;// 客户状态
	private String companyStateName;//客户状态名

	public int getVisitCount() {
		return visitCount;
	}

	public void setVisitCount(int visitCount) {
		this.visitCount = visitCount;
	}

	public String getLastVisitTitle() {
		return lastVisitTitle;
	}

	public void setLastVisitTitle(String lastVisitTitle) {
		this.lastVisitTitle = lastVisitTitle;
	}

	/**
	 * Kept as unparsed text.
	 */
	public String getRemindTime() {
		return remindTime;
	}

	public void setRemindTime(String remindTime) {
		this.remindTime = remindTime;
	}

	public int getLastVisitMood() {
		return lastVisitMood;
	}

	public void setLastVisitMood(int lastVisitMood) {
		this.lastVisitMood = lastVisitMood;
	}

	public String getCompanyID() {
		return companyID;
	}

	public void setCompanyID(String companyID) {
		this.companyID = companyID;
	}

	public boolean isDelete() {
		return isDelete;
	}

	public void setDelete(boolean isDelete) {
		this.isDelete = isDelete;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getCompanyState() {
		return companyState;
	}

	public void setCompanyState(int companyState) {
		this.companyState = companyState;
	}

	public String getCompanyStateName() {
		return companyStateName;
	}

	public void setCompanyStateName(String companyStateName) {
		this.companyStateName = companyStateName;
	}
}
