/*
 * Describes one community sale: poster link, identifier, start and end times, a total count, an
 * ordering value and a list of product images, each reachable through a plain getter and setter.
 */
package cn.soltafen.community.sale.bean;

import java.util.List;

public class CommunitySale {
	private String posterUrl;

	public String getPosterUrl() {
		return posterUrl;
	}

	public void setPosterUrl(String posterUrl) {
		this.posterUrl = posterUrl;
	}

	private String communitySaleId;
	/**
	 * Times are kept as strings and never parsed here, so comparing or sorting them depends on
	 * their format.
	 */
	private String communityStartTime;
	private String communityEndTime;
	private int totalCount;
	/**
	 * Null until set; the getter returns the stored list itself, so changes to it are visible
	 * through this object.
	 */
	private List<ProductImage> productImageList;
	private String activityOrder;

	public String getCommunitySaleId() {
		return communitySaleId;
	}

	public void setCommunitySaleId(String communitySaleId) {
		this.communitySaleId = communitySaleId;
	}

	public String getCommunityStartTime() {
		return communityStartTime;
	}

	public void setCommunityStartTime(String communityStartTime) {
		this.communityStartTime = communityStartTime;
	}

	public String getCommunityEndTime() {
		return communityEndTime;
	}

	public void setCommunityEndTime(String communityEndTime) {
		this.communityEndTime = communityEndTime;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public List<ProductImage> getProductImageList() {
		return productImageList;
	}

	public void setProductImageList(List<ProductImage> productImageList) {
		this.productImageList = productImageList;
	}

	public String getActivityOrder() {
		return activityOrder;
	}

	public void setActivityOrder(String activityOrder) {
		this.activityOrder = activityOrder;
	}

}
