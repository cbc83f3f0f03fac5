/*
 * Carries one flag, whether there is a title bar, and moves it through a Parcel as a single byte.
 */
package com.ixrirel.wine.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NavigateTo implements Parcelable {

    /**
     * The only constructor reads from a Parcel, so this value comes from a parcel or from
     * setHasTitleBar.
     */
    private boolean hasTitleBar;

    protected NavigateTo(Parcel in) {
        // Any nonzero byte reads as true; writeToParcel writes only 1 for true and 0 for false.
        hasTitleBar = in.readByte() != 0;
    }

    public static final Creator<NavigateTo> CREATOR = new Creator<NavigateTo>() {
        @Override
        public NavigateTo createFromParcel(Parcel in) {
            return new NavigateTo(in);
        }

        @Override
        public NavigateTo[] newArray(int size) {
            return new NavigateTo[size];
        }
    };

    public boolean isHasTitleBar() {
        return hasTitleBar;
    }

    public void setHasTitleBar(boolean hasTitleBar) {
        this.hasTitleBar = hasTitleBar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (hasTitleBar ? 1 : 0));
    }
}
