/*
 * Helpers that finish an error message by appending a value and then always throw, so neither
 * method ever returns normally.
 */
package kotlin.text;

public final class b {
    public static void a(StringBuilder builder, int index) {
        builder.append(index);
        throw new IndexOutOfBoundsException(builder.toString());
    }

    public static void b(StringBuilder builder, Object candidate) {
        builder.append(candidate);
        throw new IllegalArgumentException(builder.toString());
    }
}
