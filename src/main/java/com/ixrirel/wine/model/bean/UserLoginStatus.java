/*
 * Carries the result of a login (a token, its expiresIn value and the mobile number) as a
 * Parcelable, with a public no-argument constructor for building one directly. The fields travel
 * through a Parcel as string, int, string in the order loginToken, expiresIn, mobile, and the
 * protected constructor reads them back in that order.
 */
package com.ixrirel.wine.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserLoginStatus implements Parcelable {

    private String loginToken;
    private int expiresIn;
    private String mobile;

    public UserLoginStatus() {
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getMobile() {
        return mobile;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * expiresIn is written as a plain int, so its unit is whatever the setter was given; nothing
     * here converts it.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.loginToken);
        dest.writeInt(this.expiresIn);
        dest.writeString(this.mobile);
    }

    protected UserLoginStatus(Parcel in) {
        this.loginToken = in.readString();
        this.expiresIn = in.readInt();
        this.mobile = in.readString();
    }

    public static final Creator<UserLoginStatus> CREATOR = new Creator<UserLoginStatus>() {
        public UserLoginStatus createFromParcel(Parcel source) {
            return new UserLoginStatus(source);
        }

        public UserLoginStatus[] newArray(int size) {
            return new UserLoginStatus[size];
        }
    };
}
