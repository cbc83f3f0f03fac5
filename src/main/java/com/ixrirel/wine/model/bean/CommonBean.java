/*
 * Holds a generic key/value pair with an int resource and a tag, and moves it through a Parcel.
 * TabPagerAdapter uses the key as a tab title. Fields are written and read in the order value,
 * key, res, tag. toString returns the value, so converting a bean to text yields its value, or
 * null when none was set.
 */
package com.ixrirel.wine.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 一些通用的小类的聚合，方便使用
 */

public class CommonBean implements Parcelable {
    private String key;
    private String value;
    private int res;
    private String tag;

    /**
     * Reads value before key to match writeToParcel; the two orders must stay identical, because a
     * Parcel keeps no field names.
     */
    protected CommonBean(Parcel in) {
        value = in.readString();
        key = in.readString();
        res = in.readInt();
        tag = in.readString();
    }

    public static final Creator<CommonBean> CREATOR = new Creator<CommonBean>() {
        @Override
        public CommonBean createFromParcel(Parcel in) {
            return new CommonBean(in);
        }

        @Override
        public CommonBean[] newArray(int size) {
            return new CommonBean[size];
        }
    };

    public String getKey() {
        return key;
    }

    public int getRes() {
        return res;
    }

    public String getTag() {
        return tag;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Returns null when no value was set, for example on a bean built with CommonBean(key,
        // res).
        return getValue();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(key);
        dest.writeInt(res);
        dest.writeString(tag);
    }


    public CommonBean() {
    }

    public CommonBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Leaves value and tag null; res is the only data here besides key.
     */
    public CommonBean(String key, int res) {
        this.key = key;
        this.res = res;
    }

    public CommonBean(String key, String value, int res) {
        this.key = key;
        this.value = value;
        this.res = res;
    }

    public CommonBean(String key, String value, int res, String tag) {
        this.key = key;
        this.value = value;
        this.res = res;
        this.tag = tag;
    }
}
