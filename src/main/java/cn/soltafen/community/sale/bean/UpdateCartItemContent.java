/*
 * Bundles a cart item with the amount, member amount and product count that go with updating it.
 * The amounts are text and stay null until set, while productCount is an int and reads 0 until
 * set.
 */
package cn.soltafen.community.sale.bean;

public class UpdateCartItemContent {
	
	private CartItem  cartItem;
	private String amount;
	private String memberAmount;
	private int productCount;
	
	public CartItem getCartItem() {
		return cartItem;
	}
	public void setCartItem(CartItem cartItem) {
		this.cartItem = cartItem;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getMemberAmount() {
		return memberAmount;
	}
	public void setMemberAmount(String memberAmount) {
		this.memberAmount = memberAmount;
	}
	public int getProductCount() {
		return productCount;
	}
	public void setProductCount(int productCount) {
		this.productCount = productCount;
	}

}
