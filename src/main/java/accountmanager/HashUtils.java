package accountmanager;

public final class HashUtils {
    /**
     * Int arithmetic wraps on overflow, and a null text throws NullPointerException.
     */
    public static int combineHash(String text, int offset, int factor) {
        return (text.hashCode() + offset) * factor;
    }
}
