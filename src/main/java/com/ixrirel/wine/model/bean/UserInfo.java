/*
 * Bundles a user's profile fields, ids, both volume counts and the supId, supInviteCode and
 * supNickName values into one Parcelable for passing between Android components. writeToParcel
 * emits the ten fields as a fixed sequence of strings and ints, and the Parcel constructor reads
 * them back in exactly that sequence; CREATOR wraps that constructor for the framework. No
 * constructor is public, so outside this package and its subclasses, instances come from CREATOR.
 */
package com.ixrirel.wine.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {
    private String avatar;
    private int getVolume;
    private String inviteCode;
    private String mobile;
    private int volume;
    private String nickName;
    private int supId;
    private String supInviteCode;
    private String supNickName;
    private int userId;

    public String getAvatar() {
        return avatar;
    }

    public int getGetVolume() {
        return getVolume;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public int getSupId() {
        return supId;
    }

    public String getSupInviteCode() {
        return supInviteCode;
    }

    public String getSupNickName() {
        return supNickName;
    }

    public int getUserId() {
        return userId;
    }

    public int getVolume() {
        return volume;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGetVolume(int getVolume) {
        this.getVolume = getVolume;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSupId(int supId) {
        this.supId = supId;
    }

    public void setSupInviteCode(String supInviteCode) {
        this.supInviteCode = supInviteCode;
    }

    public void setSupNickName(String supNickName) {
        this.supNickName = supNickName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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
        dest.writeString(this.avatar);
        dest.writeInt(this.getVolume);
        dest.writeString(this.inviteCode);
        dest.writeString(this.mobile);
        dest.writeInt(this.volume);
        dest.writeString(this.nickName);
        dest.writeInt(this.supId);
        dest.writeString(this.supInviteCode);
        dest.writeString(this.supNickName);
        dest.writeInt(this.userId);
    }

    /**
     * Reads in the same sequence writeToParcel wrote. A null string written by writeString comes
     * back as null from readString, so unset text fields survive the round trip as null.
     */
    protected UserInfo(Parcel in) {
        this.avatar = in.readString();
        this.getVolume = in.readInt();
        this.inviteCode = in.readString();
        this.mobile = in.readString();
        this.volume = in.readInt();
        this.nickName = in.readString();
        this.supId = in.readInt();
        this.supInviteCode = in.readString();
        this.supNickName = in.readString();
        this.userId = in.readInt();
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
