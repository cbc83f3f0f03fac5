// Stands in for the Tencent location SDK (com.tencent.map.geolocation), a device/host service: a plain stand-in.
package com.tencent.map.geolocation;

public class TencentLocationRequest {
}
