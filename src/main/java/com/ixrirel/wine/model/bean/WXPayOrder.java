/*
 * Holds an order's payment-request fields (appid, partnerid, prepayid, noncestr, timestamp, sign,
 * packageValue) plus orderId and amount, all as strings, in a Parcelable. Because even timestamp
 * and amount are Strings, any numeric use needs parsing by the caller. writeToParcel and the
 * Parcel constructor walk the nine fields in the same order, and CREATOR uses that constructor to
 * rebuild an order.
 */
package com.ixrirel.wine.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WXPayOrder implements Parcelable {

    private String timestamp;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String sign;
    private String orderId;
    /**
     * amount is text, not a number; it is copied as given and never parsed or checked here.
     */
    private String amount;
    private String packageValue;

    public String getAmount() {
        return amount;
    }

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.timestamp);
        dest.writeString(this.appid);
        dest.writeString(this.partnerid);
        dest.writeString(this.prepayid);
        dest.writeString(this.noncestr);
        dest.writeString(this.sign);
        dest.writeString(this.orderId);
        dest.writeString(this.amount);
        dest.writeString(this.packageValue);
    }

    /**
     * Strings that were null when written come back as null, so a partly filled order survives a
     * round trip unchanged.
     */
    protected WXPayOrder(Parcel in) {
        this.timestamp = in.readString();
        this.appid = in.readString();
        this.partnerid = in.readString();
        this.prepayid = in.readString();
        this.noncestr = in.readString();
        this.sign = in.readString();
        this.orderId = in.readString();
        this.amount = in.readString();
        this.packageValue = in.readString();
    }

    public static final Creator<WXPayOrder> CREATOR = new Creator<WXPayOrder>() {
        @Override
        public WXPayOrder createFromParcel(Parcel source) {
            return new WXPayOrder(source);
        }

        @Override
        public WXPayOrder[] newArray(int size) {
            return new WXPayOrder[size];
        }
    };
}
