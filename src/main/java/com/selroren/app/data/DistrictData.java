/*
 * Holds a district's name and id together with the id of the town it belongs to. One constructor
 * maps an AddressResponse.District's name and code; the other takes all three values directly.
 * toString returns the name.
 */
package com.selroren.app.data;

import com.selroren.app.di.template.model.AddressResponse;

public class DistrictData {

    public String districtName;

    public String townId;

    public String districtId;

    /**
     * The town id does not come from the district object; the caller passes it separately.
     */
    public DistrictData(AddressResponse.District district, String townId) {
        this.districtName = district.getName();
        this.districtId = district.getCode();

        this.townId = townId;
    }

    public DistrictData(String districtName, String districtId, String townId) {

        this.districtName = districtName;
        this.districtId = districtId;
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
        return this.districtName;
    }
}
