/*
 * Holds a currency's isocode, name, symbol, display name and active flag, all public and set once
 * by the constructor. Because toString returns displayName, any string conversion of the object
 * shows the display name.
 */
package com.selroren.app.data;

public class CurrencyData {

    public String getDisplayName() {
        return displayName;
    }

    public String getIsocode() {
        return isocode;
    }

    public String getName() {
        return name;
    }

    public String getSymbol() {
        return symbol;
    }

    public boolean isActive() {
        return active;
    }

    public String isocode;

    public String name;

    public String symbol;

    public boolean active;

    public String displayName;

    public CurrencyData(boolean active, String isocode, String name, String symbol, String displayName) {
        this.active = active;
        this.isocode = isocode;
        this.name = name;
        this.symbol = symbol;
        this.displayName = displayName;
    }

    /**
     * Returns null when displayName is null, so string concatenation then yields the text "null".
     */
    @Override
    public String toString() {
        return this.displayName;
    }
}
