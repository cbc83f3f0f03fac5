/*
 * Models a navigation bar as three parts. A NavBarConfig holds line and per-line counts. A list of
 * NavBarInfo entries holds a name, link URL and picture URL for each item. The bar also has its
 * own name, link, picture and showPicPerLine string. All three classes are Parcelable. NavBar
 * writes the config with writeParcelable and the entries with writeTypedList, and reads them back
 * with NavBarConfig's class loader and NavBarInfo.CREATOR. Each class reads its fields in exactly
 * the order it writes them.
 */
package com.ixrirel.wine.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class NavBar implements Parcelable {
    public NavBar() {
    }

    public NavBarConfig navBarConfig;
    /**
     * Stored as a string here, while NavBarConfig keeps its own showPicPerLine as an int; this
     * code does not link the two.
     */
    public String showPicPerLine;
    public ArrayList<NavBarInfo> navBarList;
    public String navNarName;
    public String linkUrl;

    public String picUrl;

    protected NavBar(Parcel in) {
        this.navBarConfig = in.readParcelable(NavBarConfig.class.getClassLoader());
        this.showPicPerLine = in.readString();
        // A null navBarList written by writeTypedList reads back as null, and an empty one reads
        // back as an empty list.
        this.navBarList = in.createTypedArrayList(NavBarInfo.CREATOR);
        this.navNarName = in.readString();
        this.linkUrl = in.readString();
        this.picUrl = in.readString();
    }


    public static final Creator<NavBar> CREATOR = new Creator<NavBar>() {
        @Override
        public NavBar createFromParcel(Parcel source) {
            return new NavBar(source);
        }

        @Override
        public NavBar[] newArray(int size) {
            return new NavBar[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.navBarConfig, flags);
        dest.writeString(this.showPicPerLine);
        // The order config, showPicPerLine, list, navNarName, linkUrl, picUrl must match the
        // Parcel constructor above.
        dest.writeTypedList(this.navBarList);
        dest.writeString(this.navNarName);
        dest.writeString(this.linkUrl);
        dest.writeString(this.picUrl);
    }

    /**
     * Static, with a static CREATOR, so the platform can read it back from a parcel.
     */
    public static class NavBarConfig implements Parcelable {
        public NavBarConfig() {
        }

        public int line;
        public int showPicPerLine;

        /**
         * Reads showPicPerLine before line, the reverse of the field declarations, because
         * writeToParcel writes them in that order.
         */
        protected NavBarConfig(Parcel in) {
            this.showPicPerLine = in.readInt();
            this.line = in.readInt();
        }

        public static final Creator<NavBarConfig> CREATOR = new Creator<NavBarConfig>() {

            @Override
            public NavBarConfig createFromParcel(Parcel source) {
                return new NavBarConfig(source);
            }

            @Override
            public NavBarConfig[] newArray(int size) {
                return new NavBarConfig[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.showPicPerLine);
            dest.writeInt(this.line);
        }

    }

    public static class NavBarInfo implements Parcelable {
        public NavBarInfo() {
        }

        public String navNarName;
        public String linkUrl;

        public String picUrl;

        /**
         * Reads picUrl, linkUrl, navNarName, which is the order writeToParcel uses, not the
         * declaration order.
         */
        protected NavBarInfo(Parcel in) {
            this.picUrl = in.readString();
            this.linkUrl = in.readString();
            this.navNarName = in.readString();
        }

        public static final Creator<NavBarInfo> CREATOR = new Creator<NavBarInfo>() {
            @Override
            public NavBarInfo createFromParcel(Parcel source) {
                return new NavBarInfo(source);
            }

            @Override
            public NavBarInfo[] newArray(int size) {
                return new NavBarInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.picUrl);
            dest.writeString(this.linkUrl);
            dest.writeString(this.navNarName);
        }
    }


}
