/*
 * Holds a banner's picture URL and link URL and moves both through a Parcel, writing and reading
 * the two strings in the same order.
 */
package com.ixrirel.wine.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Banner implements Parcelable {
    public Banner() {
    }

    public String picUrl;
    public String linkUrl;

    /**
     * Reads picUrl, then linkUrl, which is the order writeToParcel writes them; swapping either
     * side would mix up the two URLs.
     */
    protected Banner(Parcel in) {
        this.picUrl = in.readString();
        this.linkUrl = in.readString();
    }


    public static final Creator<Banner> CREATOR = new Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel source) {
            return new Banner(source);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(picUrl);
        dest.writeString(linkUrl);

    }

}
