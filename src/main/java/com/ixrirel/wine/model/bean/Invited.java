/*
 * Holds one page of invitation records as the paging fields current, total, size and pages plus an
 * InvitedRecords list, and serializes all of it through a Parcel. current and total are strings,
 * while size and pages are ints.
 */
package com.ixrirel.wine.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Invited implements Parcelable {
    private String current;
    private String total;
    private int size;
    private int pages;
    private List<InvitedRecords> records;

    protected Invited(Parcel in) {
        current = in.readString();
        total = in.readString();
        size = in.readInt();
        pages = in.readInt();
        // Builds the list with InvitedRecords.CREATOR. A null list written by writeTypedList comes
        // back as null, and an empty one comes back as an empty list.
        records = in.createTypedArrayList(InvitedRecords.CREATOR);
    }

    public static final Creator<Invited> CREATOR = new Creator<Invited>() {
        @Override
        public Invited createFromParcel(Parcel in) {
            return new Invited(in);
        }

        @Override
        public Invited[] newArray(int size) {
            return new Invited[size];
        }
    };

    public String getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    /**
     * Returns the stored list itself, so any change the caller makes to it also changes this
     * object.
     */
    public List<InvitedRecords> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public String getTotal() {
        return total;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<InvitedRecords> records) {
        this.records = records;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order current, total, size, pages, records must match the Parcel constructor field
        // for field.
        dest.writeString(current);
        dest.writeString(total);
        dest.writeInt(size);
        dest.writeInt(pages);
        dest.writeTypedList(records);
    }
}
