/*
 * Public-field holder for one product's name, specification, price, quantity and thumbnail, all as
 * text.
 */
package cn.soltafen.community.sale.bean;

public class OrderPageProduct {

	public String productName;
	public String specifications;
	public String price;

	public String purchaseQuantity;
	public String thumbnail;

}
