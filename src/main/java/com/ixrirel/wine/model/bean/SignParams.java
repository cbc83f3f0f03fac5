/*
 * Holds request signing values. Construction sets a nonce from StringUtil.getRandomString(5) and a
 * millisecond timestamp, and doSign computes the signature. doSign adds the nonce and timestamp to
 * the caller's parameter map and passes the whole map to SignUtil.getSign, so the map must already
 * hold the other parameters when it is called. The three strings are parceled in the order nonce,
 * timestamp, sign.
 */
package com.ixrirel.wine.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrirel.wine.util.SignUtil;
import com.ixrirel.wine.util.StringUtil;

import java.util.Map;

public class SignParams implements Parcelable {
    private String nonceStr;  // 随机字符串，长度为5
    private String timeStamp; //发起时间戳
    private String sign;  //签名

    public void doSign(Map<String, Object> params) {
        // Map.put replaces any existing nonceStr or timeStamp entries, so the signed map always
        // carries this object's values.
        params.put("nonceStr", nonceStr);
        params.put("timeStamp", timeStamp);
        sign = SignUtil.getSign(params);
    }

    public SignParams() {
        this.nonceStr = StringUtil.getRandomString(5);
        this.timeStamp = System.currentTimeMillis() + "";
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getSign() {
        return sign;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nonceStr);
        dest.writeString(timeStamp);
        dest.writeString(sign);
    }

    /**
     * Restores the stored nonce, timestamp and sign instead of generating new ones.
     */
    protected SignParams(Parcel in) {
        nonceStr = in.readString();
        timeStamp = in.readString();
        sign = in.readString();
    }

    public static final Creator<SignParams> CREATOR = new Creator<SignParams>() {
        @Override
        public SignParams createFromParcel(Parcel in) {
            return new SignParams(in);
        }

        @Override
        public SignParams[] newArray(int size) {
            return new SignParams[size];
        }
    };
}
