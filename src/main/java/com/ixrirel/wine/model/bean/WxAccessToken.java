/*
 * Carries a WeChat OAuth token reply and lets it pass between components as a Parcel.
 * writeToParcel and the Parcel constructor handle the six fields in the same order, and CREATOR
 * rebuilds instances from that stream.
 */
package com.ixrirel.wine.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * WeChat OAuth token reply (/sns/oauth2/access_token and refresh_token), field names as WeChat
 * sends them.
 */
public class WxAccessToken implements Parcelable {
    private String access_token;
    /**
     * Token lifetime in seconds, as OAuth replies give it; it stays 0 when the reply leaves it
     * out.
     */
    private int expires_in;
    private String refresh_token;
    private String openid;
    private String scope;
    private String unionid;

    public String getAccessToken() {
        return access_token;
    }

    public int getExpiresIn() {
        return expires_in;
    }

    public String getRefreshToken() {
        return refresh_token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getScope() {
        return scope;
    }

    public String getUnionid() {
        return unionid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor exactly. A Parcel holds no
        // field names, so swapping two writes would put each value in the wrong field.
        dest.writeString(this.access_token);
        dest.writeInt(this.expires_in);
        dest.writeString(this.refresh_token);
        dest.writeString(this.openid);
        dest.writeString(this.scope);
        dest.writeString(this.unionid);
    }

    protected WxAccessToken(Parcel in) {
        this.access_token = in.readString();
        this.expires_in = in.readInt();
        this.refresh_token = in.readString();
        this.openid = in.readString();
        this.scope = in.readString();
        this.unionid = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to unparcel the class, and
     * newArray returns an array of nulls.
     */
    public static final Creator<WxAccessToken> CREATOR = new Creator<WxAccessToken>() {
        @Override
        public WxAccessToken createFromParcel(Parcel source) {
            return new WxAccessToken(source);
        }

        @Override
        public WxAccessToken[] newArray(int size) {
            return new WxAccessToken[size];
        }
    };
}
