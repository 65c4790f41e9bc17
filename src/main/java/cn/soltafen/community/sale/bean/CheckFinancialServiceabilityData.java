/*
 * Wraps one serviceability string behind a getter and setter; it has no other state.
 */
package cn.soltafen.community.sale.bean;

/**
 * 循环金融类商品数据
 *
 */
 

public class CheckFinancialServiceabilityData{
	   private String serviceability;

	public String getServiceability() {
		return serviceability;
	}

	public void setServiceability(String serviceability) {
		this.serviceability = serviceability;
	}

}
