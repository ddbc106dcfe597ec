// Stand-in for the SDK's obfuscated request: its name, which the device info copies.
package ir.tapsell.sdk.models.i;

public class b {
    private final String name;

    public b(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
