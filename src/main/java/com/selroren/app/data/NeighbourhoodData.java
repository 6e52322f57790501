/*
 * Describes one neighbourhood by its id, its name and the id of the district it belongs to.
 * toString returns the name, so a list of these shows as names.
 */
package com.selroren.app.data;

public class NeighbourhoodData {
    public int id;
    public String neighbourhoodName;
    public int districtId;

    public NeighbourhoodData(int id, String neighbourhoodName, int districtId) {
        this.id = id;
        this.neighbourhoodName = neighbourhoodName;
        this.districtId = districtId;
    }

    public int getDistrictId() {
        return districtId;
    }

    public int getId() {
        return id;
    }

    public String getNeighbourhoodName() {
        return neighbourhoodName;
    }

    /**
     * Returns null if the object was built with a null name.
     */
    @Override
    public String toString() {
        return neighbourhoodName;
    }
}
