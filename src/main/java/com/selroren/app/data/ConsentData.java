/*
 * Holds one consent entry: id, name, description, active flag and version, each tagged with @b_2
 * carrying its own field name. Only the active flag can change after construction, through
 * setActive.
 */
package com.selroren.app.data;

import kk.b_2;

public class ConsentData {

    @b_2("description")
    private String description;
    @b_2("isActive")
    private Boolean isActive;
    @b_2("id")
    private String id;
    @b_2("name")
    private String name;
    @b_2("version")
    private long version;

    /**
     * The empty description and zero version written first are replaced by the arguments a few
     * lines later, so the result depends only on the parameters.
     */
    public ConsentData(String id, String name, String description, boolean isActive, long version) {
        this.description = "";
        this.version = 0;
        this.id = id;
        this.name = name;
        this.description = description;
        this.isActive = isActive;
        this.version = version;
    }

    public Boolean getActive() {
        return isActive;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getVersion() {
        return version;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }
}
