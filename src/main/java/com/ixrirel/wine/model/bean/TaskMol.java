/*
 * Carries two int counts, getVolume and volume, between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor move the fields in the same order, getVolume then
 * volume, and CREATOR calls that constructor to rebuild an instance on the receiving side.
 */
package com.ixrirel.wine.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskMol implements Parcelable {
    private int getVolume;
    private int volume;

    public int getGetVolume() {
        return getVolume;
    }

    public void setGetVolume(int getVolume) {
        this.getVolume = getVolume;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.getVolume);
        dest.writeInt(this.volume);
    }

    /**
     * Reads must follow writeToParcel's order; swapping the two reads would silently exchange the
     * values.
     */
    protected TaskMol(Parcel in) {
        this.getVolume = in.readInt();
        this.volume = in.readInt();
    }

    public static final Creator<TaskMol> CREATOR = new Creator<TaskMol>() {
        @Override
        public TaskMol createFromParcel(Parcel source) {
            return new TaskMol(source);
        }

        @Override
        public TaskMol[] newArray(int size) {
            return new TaskMol[size];
        }
    };
}
