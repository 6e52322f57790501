/*
 * Lists the points of service of a store selection, reusing the StoreResponse.Store type.
 */
package com.selroren.app.di.template.model;

import java.util.ArrayList;

public class StoreSelectResponse {

    private ArrayList<StoreResponse.Store> pointOfServices;

    public ArrayList<StoreResponse.Store> getPointOfServices() {
        return pointOfServices;
    }
}
