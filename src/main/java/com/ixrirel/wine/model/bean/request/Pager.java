/*
 * Describes one page request, a current page value and a page size, and can travel in a Parcel.
 * The fields are public as well as behind getters and setters, so either route changes the same
 * values.
 */
package com.ixrirel.wine.model.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

public class Pager implements Parcelable {
    public int current;
    public int size;

    public int getCurrent() {
        return current;
    }

    public int getSize() {
        return size;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.current);
        dest.writeInt(this.size);
    }

    public Pager(int current, int size) {
        this.current = current;
        this.size = size;
    }

    /**
     * Reads current before size, the order writeToParcel writes them in. Unlike the other beans'
     * Parcel constructors, this one is public.
     */
    public Pager(Parcel in) {
        this.current = in.readInt();
        this.size = in.readInt();
    }

    public static final Creator<Pager> CREATOR = new Creator<Pager>() {
        @Override
        public Pager createFromParcel(Parcel source) {
            return new Pager(source);
        }

        @Override
        public Pager[] newArray(int size) {
            return new Pager[size];
        }
    };
}
