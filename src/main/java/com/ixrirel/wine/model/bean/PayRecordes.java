/*
 * Holds one page of payment records. The page has int paging fields current, pages and total, and
 * a list of nested Record entries. Each Record has totalMoney, mill, createTime and totalMoneyToY
 * strings. Both classes are Parcelable. PayRecordes writes the three ints and then the list
 * through writeTypedList, and reads them back in the same order, using Record.CREATOR for the
 * list.
 */
package com.ixrirel.wine.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PayRecordes implements Parcelable {
    private int current;
    private int pages;
    private int total;
    /**
     * Declared as an ArrayList because createTypedArrayList returns one; getRecords exposes it as
     * a List.
     */
    private ArrayList<Record> records;

    protected PayRecordes(Parcel in) {
        current = in.readInt();
        pages = in.readInt();
        total = in.readInt();
        // A null list written by writeTypedList comes back as null, so getRecords can return null.
        records = in.createTypedArrayList(Record.CREATOR);
    }

    public static final Creator<PayRecordes> CREATOR = new Creator<PayRecordes>() {
        @Override
        public PayRecordes createFromParcel(Parcel in) {
            return new PayRecordes(in);
        }

        @Override
        public PayRecordes[] newArray(int size) {
            return new PayRecordes[size];
        }
    };

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<Record> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * The ints current, pages and total go before the list, and the Parcel constructor depends on
     * this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(current);
        dest.writeInt(pages);
        dest.writeInt(total);
        dest.writeTypedList(records);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A static nested class, so its static CREATOR can serve createTypedArrayList in the outer
     * class.
     */
    public static class Record implements Parcelable {
        /**
         * Money amounts are kept as the strings they were given; no arithmetic or formatting is
         * done here.
         */
        private String totalMoney;
        private String mill;
        private String createTime;
        private String totalMoneyToY;

        /**
         * Reads totalMoney, mill, createTime, totalMoneyToY, the order in which writeToParcel
         * writes them.
         */
        protected Record(Parcel in) {
            totalMoney = in.readString();
            mill = in.readString();
            createTime = in.readString();
            totalMoneyToY = in.readString();
        }

        public static final Creator<Record> CREATOR = new Creator<Record>() {
            @Override
            public Record createFromParcel(Parcel in) {
                return new Record(in);
            }

            @Override
            public Record[] newArray(int size) {
                return new Record[size];
            }
        };

        public String getCreateTime() {
            return createTime;
        }

        public String getMill() {
            return mill;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getTotalMoneyToY() {
            return totalMoneyToY;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setMill(String mill) {
            this.mill = mill;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public void setTotalMoneyToY(String totalMoneyToY) {
            this.totalMoneyToY = totalMoneyToY;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(totalMoney);
            dest.writeString(mill);
            dest.writeString(createTime);
            dest.writeString(totalMoneyToY);
        }
    }
}
