// Stand-in for the Masterpass payment SDK (pelriren.masterpass is the SDK as the app carries it): not the real SDK.
// Client-side error codes: getName() is the code, getValue() its description.
package pelriren.masterpass.util;

public enum InternalErrorCodes {
    SERVICE_UNAVAILABLE("E000", "Masterpass is not available right now."),
    REQUEST_FAILED("E001", "The Masterpass request failed."),
    INVALID_CARD("E002", "The card information is not valid."),
    EMPTY_FIELD("E007", "The field is empty or not valid."),
    INVALID_MSISDN("E008", "The phone number is not valid.");

    private final String name;
    private final String value;

    InternalErrorCodes(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() { return name; }
    public String getValue() { return value; }
}
