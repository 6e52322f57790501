/*
 * Holds one district's name and code together with the id of the town it belongs to; toString
 * yields the name alone.
 */
package com.selroren.app.data.location;

import com.selroren.core.data.model.AddressResponse;

public class DistrictData {
    String districtName;
    String districtId;
    String townId;

    /**
     * The district response supplies the name and code, while the parent town id must be passed in
     * by the caller.
     */
    public DistrictData(AddressResponse.District district, String townId){
        this.districtName = district.getName();
        this.districtId = district.getCode();
        this.townId = townId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getTownId() {
        return townId;
    }

    @Override
    public String toString() {
        return districtName;
    }

    public DistrictData(String districtName, String districtId, String townId) {
        this.districtName = districtName;
        this.districtId = districtId;
        this.townId = townId;
    }
}
