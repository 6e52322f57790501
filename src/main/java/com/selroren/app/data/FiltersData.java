/*
 * Serializable holder for a price range and a list of filter strings, exposed both as public
 * fields and through getters.
 */
package com.selroren.app.data;

import java.io.Serializable;
import java.util.List;

public class FiltersData implements Serializable{

    public int maxPrice;
    public int minPrice;
    public List<String> filtersData;

    /**
     * Argument order is max before min; values are stored without checks.
     */
    public FiltersData(int maxPrice, int minPrice, List<String> filtersData) {
        this.maxPrice = maxPrice;
        this.minPrice = minPrice;
        this.filtersData = filtersData;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public List<String> getFiltersData() {
        return filtersData;
    }

}
