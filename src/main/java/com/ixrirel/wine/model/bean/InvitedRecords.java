/*
 * Holds one invited entry: avatar, creation time and mobile as strings plus an int volume,
 * parceled in that order. Instances are built by Invited through CREATOR when it reads its typed
 * list.
 */
package com.ixrirel.wine.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InvitedRecords implements Parcelable {
    private String avatar;
    /**
     * Kept as the string it was given; no date parsing is done here.
     */
    private String createTime;
    private String mobile;
    private int volume;

    /**
     * Reads avatar, createTime, mobile, volume. The order must equal writeToParcel, because a
     * Parcel keeps no field names.
     */
    protected InvitedRecords(Parcel in) {
        avatar = in.readString();
        createTime = in.readString();
        mobile = in.readString();
        volume = in.readInt();
    }

    public static final Creator<InvitedRecords> CREATOR = new Creator<InvitedRecords>() {
        @Override
        public InvitedRecords createFromParcel(Parcel in) {
            return new InvitedRecords(in);
        }

        @Override
        public InvitedRecords[] newArray(int size) {
            return new InvitedRecords[size];
        }
    };

    public String getAvatar() {
        return avatar;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Volume is a plain int with no range check, and setVolume accepts any value, including
     * negatives.
     */
    public int getVolume() {
        return volume;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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
        dest.writeString(avatar);
        dest.writeString(createTime);
        dest.writeString(mobile);
        dest.writeInt(volume);
    }
}
