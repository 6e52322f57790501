/*
 * Describes one language by an active flag, an ISO code, a name and a native name. The fields are
 * public as well as exposed through getters, so callers can change them directly.
 */
package com.selroren.app.data;

public class LanguageData {
    public boolean active;
    public String isocode;
    public String name;
    public String nativeName;

    public LanguageData(boolean active, String isocode, String name, String nativeName) {
        this.active = active;
        this.isocode = isocode;
        this.name = name;
        this.nativeName = nativeName;
    }

    /**
     * @return the isocode
     */
    public String getIsocode() {
        return isocode;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @return the nativeName
     */
    public String getNativeName() {
        return nativeName;
    }

    /**
     * @return the active
     */
    public boolean isActive() {
        return active;
    }

    /**
     * Returns only the name, so the name is what shows wherever the object is turned into text.
     */
    @Override
    public String toString() {
        return name;
    }
}
