package accountmanager;

public final class HashUtils {
    /**
     * Int arithmetic wraps on overflow, and a null str throws NullPointerException.
     */
    public static int combineHash(String str, int offset, int factor) {
        return (str.hashCode() + offset) * factor;
    }
}
