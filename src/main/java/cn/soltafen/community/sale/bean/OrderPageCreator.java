/*
 * Rebuilds OrderPage objects for OrderPage.CREATOR by passing the Parcel to its Parcel
 * constructor, and allocates typed arrays.
 */
package cn.soltafen.community.sale.bean;

import android.os.Parcel;
import android.os.Parcelable;

class OrderPageCreator implements Parcelable.Creator<OrderPage> {
	public OrderPage createFromParcel(Parcel source) {
		return new OrderPage(source);
	}


	public OrderPage[] newArray(int size) {
		return new OrderPage[size];
	}
}
