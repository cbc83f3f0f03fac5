/*
 * Holds a login record (mobile number, password and password length) that Realm stores as a table
 * and Android can pass as a Parcelable. The public getters and setters go through the realmGet$
 * and realmSet$ accessors, so the same calls work on a plain instance and on a Realm-managed copy.
 * Parcel data is written and read as password, pwdLen, mobile, which is not the field order.
 */
package com.ixrirel.wine.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class UserBean extends RealmObject implements Parcelable {
    private String mobile;
    private String password;
    private int pwdLen;

    public String getMobile() {
        return realmGet$mobile();
    }

    public String getPassword() {
        return realmGet$password();
    }

    public int getPwdLen() {
        return realmGet$pwdLen();
    }

    /**
     * Writing through realmSet$ rather than the field is what lets a managed copy persist the
     * change; RealmHelper.updateUserBean relies on this when it calls setPassword and setPwdLen.
     */
    public void setMobile(String mobile) {
        realmSet$mobile(mobile);
    }

    public void setPassword(String password) {
        realmSet$password(password);
    }

    public void setPwdLen(int pwdLen) {
        realmSet$pwdLen(pwdLen);
    }

    // Field accessors a managed copy (io.realm.UserBeanRealmProxy) overrides; the Realm transformer adds these.
    public String realmGet$mobile() {
        return mobile;
    }

    public void realmSet$mobile(String mobile) {
        this.mobile = mobile;
    }

    public String realmGet$password() {
        return password;
    }

    public void realmSet$password(String password) {
        this.password = password;
    }

    public int realmGet$pwdLen() {
        return pwdLen;
    }

    public void realmSet$pwdLen(int pwdLen) {
        this.pwdLen = pwdLen;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.password);
        dest.writeInt(this.pwdLen);
        dest.writeString(this.mobile);
    }

    /**
     * Realm requires a public no-argument constructor to create instances when it reads records.
     */
    public UserBean() {
    }

    public UserBean(String mobile, String password, int pwdLen) {
        this.password = password;
        this.mobile = mobile;
        this.pwdLen = pwdLen;
    }

    protected UserBean(Parcel in) {
        this.password = in.readString();
        this.pwdLen = in.readInt();
        this.mobile = in.readString();
    }

    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel source) {
            return new UserBean(source);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };
}
