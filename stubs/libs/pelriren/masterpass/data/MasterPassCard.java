// Stand-in for the Masterpass payment SDK (pelriren.masterpass is the SDK as the app carries it): not the real SDK.
package pelriren.masterpass.data;

public class MasterPassCard {
    private final String name;
    private final String maskedPan;

    public MasterPassCard(String name, String maskedPan) {
        this.name = name;
        this.maskedPan = maskedPan;
    }

    public String getName() { return name; }
    public String getMaskedPan() { return maskedPan; }
}
