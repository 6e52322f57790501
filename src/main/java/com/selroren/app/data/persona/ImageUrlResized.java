/*
 * Holds eight image strings, each keyed by the numeric string in its annotation, and exposes them
 * through getters only.
 */
package com.selroren.app.data.persona;

import kk.b_2;

public class ImageUrlResized {

    /**
     * Each field name puts a jsonMember prefix before the annotation's number, because a Java
     * identifier cannot start with a digit. With no setters, values get in only from inside the
     * class or by reflection, and otherwise stay null.
     */
    @b_2("180")
    private String jsonMember180;

    @b_2("310")
    private String jsonMember310;

    @b_2("520")
    private String jsonMember520;

    @b_2("140")
    private String jsonMember140;

    @b_2("160")
    private String jsonMember160;

    @b_2("120")
    private String jsonMember120;

    @b_2("200")
    private String jsonMember200;

    @b_2("220")
    private String jsonMember220;

    public String getJsonMember180() {
        return jsonMember180;
    }

    public String getJsonMember310() {
        return jsonMember310;
    }

    public String getJsonMember520() {
        return jsonMember520;
    }

    public String getJsonMember140() {
        return jsonMember140;
    }

    public String getJsonMember160() {
        return jsonMember160;
    }

    public String getJsonMember120() {
        return jsonMember120;
    }

    public String getJsonMember200() {
        return jsonMember200;
    }

    public String getJsonMember220() {
        return jsonMember220;
    }
}
