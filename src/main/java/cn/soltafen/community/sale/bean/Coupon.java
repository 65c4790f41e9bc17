/*
 * Holds one coupon as strings and implements Parcelable so it can travel in Intent extras and
 * bundles. writeToParcel and CREATOR must handle the five fields in the same order.
 */
package cn.soltafen.community.sale.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A coupon of the order: status "Y" when it can be used, its amount, name and card number;
 * selected "0" marks the one picked.
 */
public class Coupon implements Parcelable {
    private String status;
    private String amount;
    private String cardName;
    private String cardNo;
    /**
     * The coupon list compares this with the string 0 to mark the picked coupon; any other value,
     * including null, counts as not picked.
     */
    private String selected;

    public String getStatus() {
        return status;
    }

    public String getAmount() {
        return amount;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in CREATOR exactly; a new field has to go in
        // the same place in both.
        dest.writeString(status);
        dest.writeString(amount);
        dest.writeString(cardName);
        dest.writeString(cardNo);
        dest.writeString(selected);
    }

    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel source) {
            Coupon coupon = new Coupon();
            coupon.status = source.readString();
            coupon.amount = source.readString();
            coupon.cardName = source.readString();
            coupon.cardNo = source.readString();
            // Read back in the same order as writeToParcel wrote the fields, so each string lands
            // in its own field.
            coupon.selected = source.readString();
            return coupon;
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };
}
