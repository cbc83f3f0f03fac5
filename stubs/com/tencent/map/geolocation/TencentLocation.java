// Stands in for the Tencent location SDK (com.tencent.map.geolocation), a device/host service: a plain stand-in.
package com.tencent.map.geolocation;

// A fix built from the setting "wine.location" (see TencentLocationManager).
public class TencentLocation {
    public static final int ERROR_OK = 0;

    private final double latitude;
    private final double longitude;
    private final String nation;
    private final String province;
    private final String city;
    private final String district;
    private final String street;
    private final String streetNo;
    private final String name;
    private final String address;
    private final String cityCode;

    TencentLocation(String[] values) {
        latitude = Double.parseDouble(values[0]);
        longitude = Double.parseDouble(values[1]);
        nation = values[2];
        province = values[3];
        city = values[4];
        district = values[5];
        street = values[6];
        streetNo = values[7];
        name = values[8];
        address = values[9];
        cityCode = values.length > 10 ? values[10] : "";
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getNation() {
        return nation;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNo() {
        return streetNo;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getProvider() {
        // Always reports a network fix in this stub, unlike the Tencent SDK, which reports the
        // provider that actually produced the location.
        return "network";
    }

    // Not indoors
    public String getIndoorBuildingFloor() {
        return "";
    }
}
