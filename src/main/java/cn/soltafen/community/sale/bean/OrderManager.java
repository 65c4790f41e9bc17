/*
 * Groups one set of order results: an int count, an ArrayList of Orders and a Coupon, each with a
 * plain accessor pair.
 */
package cn.soltafen.community.sale.bean;

import java.util.ArrayList;

/**
 * 订单管理 返回对象
 *
 */
public class OrderManager {
	/**
	 * 总页数
	 */
	private int totalCount;

	/**
	 * 返回对象
	 */
	private ArrayList<Orders> orderInfoList;
	
	private Coupon coupon;
	
	public Coupon getCoupon() {
		return coupon;
	}

	public void setCoupon(Coupon coupon) {
		this.coupon = coupon;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	/**
	 * Returns the stored list itself, not a copy, so edits made by callers show here.
	 */
	public ArrayList<Orders> getOrderInfoList() {
		return orderInfoList;
	}

	public void setOrderInfoList(ArrayList<Orders> orderInfoList) {
		this.orderInfoList = orderInfoList;
	}

}
