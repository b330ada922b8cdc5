// Stand-in for the B4A runtime's Bit keywords (Common.Bit), written from this app's callers.
package anywheresoftware.b4a.keywords;

public class Bit {
    public static int ParseInt(String value, int radix) {
        return (int) Long.parseLong(value.trim(), radix);
    }
}
