/*
 * Bundles an app token, a nested ShopInfo and a menu string. ShopInfo holds the key, nickname,
 * phone, token, type and uid as strings. Both classes are Parcelable. LoginInfo writes its token,
 * then the ShopInfo through writeParcelable, then the menu, and its Parcel constructor reads them
 * in the same order. The menu is stored as a single string and is exposed through getMenuList and
 * setMenuList.
 */
package com.ixrirel.wine.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginInfo implements Parcelable {
    private String appToken;
    private ShopInfo shopInfo;
    private String menu;

    protected LoginInfo(Parcel in) {
        appToken = in.readString();
        // Loading with ShopInfo's class loader lets the platform resolve its CREATOR. A null
        // shopInfo is written as null and read back as null.
        shopInfo = in.readParcelable(ShopInfo.class.getClassLoader());
        menu = in.readString();
    }

    public static final Creator<LoginInfo> CREATOR = new Creator<LoginInfo>() {
        @Override
        public LoginInfo createFromParcel(Parcel in) {
            return new LoginInfo(in);
        }

        @Override
        public LoginInfo[] newArray(int size) {
            return new LoginInfo[size];
        }
    };


    public String getAppToken() {
        return appToken;
    }

    /**
     * Returns the raw menu string unparsed; any list structure is left to the caller.
     */
    public String getMenuList() {
        return menu;
    }

    public ShopInfo getShopInfo() {
        return shopInfo;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public void setMenuList(String menu) {
        this.menu = menu;
    }

    public void setShopInfo(ShopInfo shopInfo) {
        this.shopInfo = shopInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appToken);
        // Passes the flags through, so ShopInfo is written with the same options as its parent.
        dest.writeParcelable(shopInfo, flags);
        dest.writeString(menu);
    }

    /**
     * This public no-arg constructor leaves every field null.
     */
    public LoginInfo() {
    }

    /**
     * A static nested class, so its static CREATOR can be found when LoginInfo's Parcel
     * constructor calls readParcelable.
     */
    public static class ShopInfo implements Parcelable {

        private String key;
        private String nikeName;
        private String phone;
        private String token;
        private String type;
        private String uid;

        /**
         * Reads the six strings in the order key, nikeName, phone, token, type, uid, exactly as
         * writeToParcel writes them.
         */
        protected ShopInfo(Parcel in) {
            key = in.readString();
            nikeName = in.readString();
            phone = in.readString();
            token = in.readString();
            type = in.readString();
            uid = in.readString();
        }

        public static final Creator<ShopInfo> CREATOR = new Creator<ShopInfo>() {
            @Override
            public ShopInfo createFromParcel(Parcel source) {
                return new ShopInfo(source);
            }

            @Override
            public ShopInfo[] newArray(int size) {
                return new ShopInfo[size];
            }
        };

        public String getKey() {
            return key;
        }

        public String getNikeName() {
            return nikeName;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * This token is stored apart from LoginInfo.appToken, and both are kept exactly as given.
         */
        public String getToken() {
            return token;
        }

        public String getType() {
            return type;
        }

        public String getUid() {
            return uid;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setNikeName(String nikeName) {
            this.nikeName = nikeName;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.key);
            dest.writeString(this.nikeName);
            dest.writeString(this.phone);
            dest.writeString(this.token);
            dest.writeString(this.type);
            dest.writeString(this.uid);
        }
    }
}
