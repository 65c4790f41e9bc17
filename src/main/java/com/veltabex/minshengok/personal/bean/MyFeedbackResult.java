/*
 * One feedback entry: the user's question, the reply with its author and date, creation and
 * modification dates, and the record and user ids. Every field, dates included, is a String with a
 * plain getter and setter, so no date parsing happens here.
 */
package com.veltabex.minshengok.personal.bean;

public class MyFeedbackResult extends Object{

	/**
	 * Dates stay as the text received, so sorting or comparing them needs parsing.
	 */
	private String answerDate;
	private String answerInfo;
	private String answerName;
	private String createDate;
	private String id;
	private String modifyDate;
	private String questionInfo;
	private String userId;
	
	public void setId(String id) {
		this.id = id;
	}

	public void setAnswerName(String answerName) {
		this.answerName = answerName;
	}

	public void setAnswerDate(String answerDate) {
		this.answerDate = answerDate;
	}

	public void setAnswerInfo(String answerInfo) {
		this.answerInfo = answerInfo;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setQuestionInfo(String questionInfo) {
		this.questionInfo = questionInfo;
	}

	public void setModifyDate(String modifyDate) {
		this.modifyDate = modifyDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getId() {
		return id;
	}

	public String getAnswerName() {
		return answerName;
	}

	public String getAnswerDate() {
		return answerDate;
	}

	public String getAnswerInfo() {
		return answerInfo;
	}

	public String getUserId() {
		return userId;
	}

	public String getQuestionInfo() {
		return questionInfo;
	}

	public String getModifyDate() {
		return modifyDate;
	}

	public String getCreateDate() {
		return createDate;
	}
	
}
