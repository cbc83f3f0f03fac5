/*
 * Wraps one Invited page together with an int total volume and moves both through a Parcel. The
 * nested Invited is written with writeParcelable and read back with Invited's class loader.
 */
package com.ixrirel.wine.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InviteList implements Parcelable {
    private Invited list;
    private int totalVolume;

    protected InviteList(Parcel in) {
        // The class loader lets the platform find Invited's CREATOR. A null list is written as
        // null and read back as null.
        list = in.readParcelable(Invited.class.getClassLoader());
        totalVolume = in.readInt();
    }

    public static final Creator<InviteList> CREATOR = new Creator<InviteList>() {
        @Override
        public InviteList createFromParcel(Parcel in) {
            return new InviteList(in);
        }

        @Override
        public InviteList[] newArray(int size) {
            return new InviteList[size];
        }
    };

    public Invited getList() {
        return list;
    }

    public int getTotalVolume() {
        return totalVolume;
    }

    public void setList(Invited list) {
        this.list = list;
    }

    public void setTotalVolume(int totalVolume) {
        this.totalVolume = totalVolume;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(list, flags);
        dest.writeInt(totalVolume);
    }
}
