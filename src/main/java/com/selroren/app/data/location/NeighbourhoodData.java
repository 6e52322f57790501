/*
 * Holds a neighbourhood's numeric id, name and numeric parent district id; unlike the other
 * location types its ids are ints, and toString yields the name.
 */
package com.selroren.app.data.location;

public class NeighbourhoodData{
    int id;

    String neighbourhoodName;
    int districtId;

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

    @Override
    public String toString() {
        return neighbourhoodName;
    }
}
