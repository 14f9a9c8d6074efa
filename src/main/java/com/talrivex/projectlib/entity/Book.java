/*
 * Plain BaseEntity data holder of counters and flag strings, with only getters and setters. Every
 * field starts at 0 or an empty string, so a freshly built instance has no null fields.
 */
package com.talrivex.projectlib.entity;

/**
 * The flags are Strings, so besides the values the field comments name, an empty string means the
 * flag has not been set.
 */
public class Book extends BaseEntity {
	/** 待验证号码个数 */
	private int subsetNum = 0;
	/** 类似新闻动态的图片url */
	private String adImgUrl = "";
	/** 是否强行推送消息标识 */
	private String sendMsg = "";
	/** 是否短信推送标识 */
	private String sendSms = "";
	/** 考勤表单状态 false 未读；true 已读，下同 */
	private String readAttendance ="";
	/** 饭局表单状态 */
	private String readMeeting = "";

	/**
	 * Stored as given; no format check is made.
	 */
	private String managerPhone = "";

	public String getManagerPhone() {
		return managerPhone;
	}
	public void setManagerPhone(String managerPhone) {
		this.managerPhone = managerPhone;
	}

	public int getSubsetNum() {
		return subsetNum;
	}
	public void setSubsetNum(int subsetNum) {
		this.subsetNum = subsetNum;
	}
	public String getAdImgUrl() {
		return adImgUrl;
	}
	public void setAdImgUrl(String adImgUrl) {
		this.adImgUrl = adImgUrl;
	}
	public String getSendMsg() {
		return sendMsg;
	}
	public void setSendMsg(String sendMsg) {
		this.sendMsg = sendMsg;
	}
	public String getSendSms() {
		return sendSms;
	}
	public void setSendSms(String sendSms) {
		this.sendSms = sendSms;
	}
	public String getReadAttendance() {
		return readAttendance;
	}
	public void setReadAttendance(String readAttendance) {
		this.readAttendance = readAttendance;
	}
	public String getReadMeeting() {
		return readMeeting;
	}
	public void setReadMeeting(String readMeeting) {
		this.readMeeting = readMeeting;
	}
	
	
}
