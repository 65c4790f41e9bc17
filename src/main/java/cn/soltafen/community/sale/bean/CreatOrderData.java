/*
 * Carries an order's id, price and pay type as strings between screens: the setters fill it,
 * writeToParcel flattens it into a Parcel, and CREATOR rebuilds it on the other side.
 */
package cn.soltafen.community.sale.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An order handed to the pay screen: its id, price and pay type ("0" Minsheng card, "1" another
 * bank's card, "2" cashier, "3" prepaid cards).
 */
public class CreatOrderData implements Parcelable {
    private String orderId;
    private String orderPrice;
    private String payType;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three strings are written in this order, and createFromParcel reads them back in the
        // same order. Changing only one side would shift the values into the wrong fields.
        dest.writeString(orderId);
        dest.writeString(orderPrice);
        dest.writeString(payType);
    }

    public static final Creator<CreatOrderData> CREATOR = new Creator<CreatOrderData>() {
        @Override
        public CreatOrderData createFromParcel(Parcel source) {
            CreatOrderData data = new CreatOrderData();
            data.orderId = source.readString();
            data.orderPrice = source.readString();
            data.payType = source.readString();
            return data;
        }

        @Override
        public CreatOrderData[] newArray(int size) {
            return new CreatOrderData[size];
        }
    };
}
