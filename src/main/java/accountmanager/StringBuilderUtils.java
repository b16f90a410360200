/*
 * Appends str then c to sb, returning sb's whole text.
 */
package accountmanager;

public final class StringBuilderUtils {
    public static String appendAndGet(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }
}
