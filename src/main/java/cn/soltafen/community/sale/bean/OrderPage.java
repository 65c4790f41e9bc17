/*
 * Holds the data for one order page as strings, a coupon list and a receiver, and passes it
 * between Android components as a Parcelable. Callers fill it through the setters after the
 * no-argument constructor. The platform rebuilds it through CREATOR, which hands the Parcel to the
 * Parcel constructor. writeToParcel and that constructor share one sequential format, so their
 * order must match value for value. Money, counts and flags are all kept as text, so any
 * arithmetic or comparison is left to callers.
 */
package cn.soltafen.community.sale.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OrderPage implements Parcelable {

	private String buyProductNum;

	private String orderId;
	private String goodsAmount;
	private String createDateTime;
	private String memberPrice;
	private String deliveryTime;
	private String consignee;
	private String deliveryType;
	private String address;

	private String isAdditionalPayOpen;
	private String phone;

	/**
	 * Starts as an empty list because the Parcel constructor fills this existing instance with
	 * readList instead of assigning a new one.
	 */
	private List<Coupon> coupons = new ArrayList<Coupon>();
	private String communityShopName;

	private String fee;
	private String productName;
	private String price;
	private String thumbnail;

	private String purchaseQuantity;
	private String specifications;

	private String cheapPriceMS;
	private String cheapPriceOther;

	/**
	 * 是否可以送货
	 */
	private String deliveryAbility;
	/**
	 * Written and read with Java serialization rather than as a Parcelable, so the Receiver type
	 * must be Serializable for writeToParcel to compile.
	 */
	private UserAddressListContent.Receiver receiver;

	/**
	 * 账户余额
	 * **/
	private String accountBalance;

	/**
	 * 充值卡金额
	 * */
	private String prepaidCardBalance;

	public String getIsAdditionalPayOpen() {
		return isAdditionalPayOpen;
	}

	public void setIsAdditionalPayOpen(String isAdditionalPayOpen) {
		this.isAdditionalPayOpen = isAdditionalPayOpen;
	}

	public String getDeliveryAbility() {
		return deliveryAbility;
	}

	public void setDeliveryAbility(String deliveryAbility) {
		this.deliveryAbility = deliveryAbility;
	}

	public UserAddressListContent.Receiver getReceiver() {
		return receiver;
	}

	public void setReceiver(UserAddressListContent.Receiver receiver) {
		this.receiver = receiver;
	}

	public String getAccountBalance() {
		return accountBalance;
	}

	public void setAccountBalance(String accountBalance) {
		this.accountBalance = accountBalance;
	}

	public String getPrepaidCardBalance() {
		return prepaidCardBalance;
	}

	public void setPrepaidCardBalance(String prepaidCardBalance) {
		this.prepaidCardBalance = prepaidCardBalance;
	}

	public String getBuyProductNum() {
		return buyProductNum;
	}

	public void setBuyProductNum(String buyProductNum) {
		this.buyProductNum = buyProductNum;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getGoodsAmount() {
		return goodsAmount;
	}

	public void setGoodsAmount(String goodsAmount) {
		this.goodsAmount = goodsAmount;
	}

	public String getCreateDateTime() {
		return createDateTime;
	}

	public String getMemberPrice() {
		return memberPrice;
	}

	public void setMemberPrice(String memberPrice) {
		this.memberPrice = memberPrice;
	}

	/**
	 * Returns the same shared CREATOR instance, so code holding either reference unmarshals
	 * through OrderPageCreator.
	 */
	public static Parcelable.Creator<OrderPage> getCreator() {
		return CREATOR;
	}

	public void setCreateDateTime(String createDateTime) {
		this.createDateTime = createDateTime;
	}

	public String getDeliveryTime() {
		return deliveryTime;
	}

	public void setDeliveryTime(String deliveryTime) {
		this.deliveryTime = deliveryTime;
	}

	public String getConsignee() {
		return consignee;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public String getDeliveryType() {
		return deliveryType;
	}

	public void setDeliveryType(String deliveryType) {
		this.deliveryType = deliveryType;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public List<Coupon> getCoupons() {
		return coupons;
	}

	public void setCoupons(List<Coupon> coupons) {
		this.coupons = coupons;
	}

	public String getCommunityShopName() {
		return communityShopName;
	}

	public void setCommunityShopName(String communityShopName) {
		this.communityShopName = communityShopName;
	}

	public String getFee() {
		return fee;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public String getPurchaseQuantity() {
		return purchaseQuantity;
	}

	public void setPurchaseQuantity(String purchaseQuantity) {
		this.purchaseQuantity = purchaseQuantity;
	}

	public String getSpecifications() {
		return specifications;
	}

	public void setSpecifications(String specifications) {
		this.specifications = specifications;
	}

	public String getCheapPriceMS() {
		return cheapPriceMS;
	}

	public void setCheapPriceMS(String cheapPriceMS) {
		this.cheapPriceMS = cheapPriceMS;
	}

	public String getCheapPriceOther() {
		return cheapPriceOther;
	}

	public void setCheapPriceOther(String cheapPriceOther) {
		this.cheapPriceOther = cheapPriceOther;
	}

	/**
	 * Returns 0, declaring that the written data holds no special contents such as file
	 * descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes 25 values in the order the fields are declared: strings with writeString, coupons
	 * with writeList and receiver with writeSerializable; flags is ignored. Null strings are
	 * written as null markers and read back as null, so unset fields survive a round trip. Any new
	 * field must be added here and in the Parcel constructor at the same position, or every later
	 * read shifts onto the wrong value.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.buyProductNum);
		dest.writeString(this.orderId);
		dest.writeString(this.goodsAmount);
		dest.writeString(this.createDateTime);
		dest.writeString(this.memberPrice);
		dest.writeString(this.deliveryTime);
		dest.writeString(this.consignee);
		dest.writeString(this.deliveryType);
		dest.writeString(this.address);
		dest.writeString(this.isAdditionalPayOpen);
		dest.writeString(this.phone);
		// writeList writes the size and then each coupon through writeValue, so every element must
		// be of a kind Parcel can write as a value.
		dest.writeList(this.coupons);
		dest.writeString(this.communityShopName);
		dest.writeString(this.fee);
		dest.writeString(this.productName);
		dest.writeString(this.price);
		dest.writeString(this.thumbnail);
		dest.writeString(this.purchaseQuantity);
		dest.writeString(this.specifications);
		dest.writeString(this.cheapPriceMS);
		dest.writeString(this.cheapPriceOther);
		dest.writeString(this.deliveryAbility);
		dest.writeSerializable(this.receiver);
		dest.writeString(this.accountBalance);
		dest.writeString(this.prepaidCardBalance);
	}

	/**
	 * Declared explicitly because adding the Parcel constructor removes the implicit no-argument
	 * one. Pages built here start with null strings and an empty coupon list.
	 */
	public OrderPage() {
	}

	/**
	 * Reads values back in exactly the order writeToParcel wrote them: the first string is
	 * buyProductNum, the twelfth item is the coupon list, and so on. Shifted string reads would
	 * not fail but would put, for example, the orderId text into goodsAmount.
	 */
	public OrderPage(Parcel in) {
		this.buyProductNum = in.readString();
		this.orderId = in.readString();
		this.goodsAmount = in.readString();
		this.createDateTime = in.readString();
		this.memberPrice = in.readString();
		this.deliveryTime = in.readString();
		this.consignee = in.readString();
		this.deliveryType = in.readString();
		this.address = in.readString();
		this.isAdditionalPayOpen = in.readString();
		this.phone = in.readString();
		// Appends into the list made by the field initializer. This class's loader is used to
		// resolve the classes of the stored coupons.
		in.readList(this.coupons, OrderPage.class.getClassLoader());
		this.communityShopName = in.readString();
		this.fee = in.readString();
		this.productName = in.readString();
		this.price = in.readString();
		this.thumbnail = in.readString();
		this.purchaseQuantity = in.readString();
		this.specifications = in.readString();
		this.cheapPriceMS = in.readString();
		this.cheapPriceOther = in.readString();
		this.deliveryAbility = in.readString();
		// The cast holds as long as the write side calls writeSerializable with the receiver at
		// this same position.
		this.receiver = (UserAddressListContent.Receiver) in.readSerializable();
		this.accountBalance = in.readString();
		this.prepaidCardBalance = in.readString();
		
	}

	/**
	 * Required by the Parcelable contract: the platform looks up this static field by name to
	 * recreate OrderPage instances and arrays.
	 */
	public static final Parcelable.Creator<OrderPage> CREATOR = new OrderPageCreator();
}
