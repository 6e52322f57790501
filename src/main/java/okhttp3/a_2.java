/*
 * Static helpers that each build one exception from their arguments and throw it, so a call site
 * can report an error with a single call; none of them returns normally. The IOException and
 * EOFException cases without a throws clause go through rethrow$, which lets a checked exception
 * leave an undeclared method, while i, p and t declare what they throw.
 */
package okhttp3;

import java.io.EOFException;
import java.io.IOException;
import java.net.ProtocolException;

public final class a_2 {

    public static void A(String message) {
        // rethrow$ throws before it returns, so this throw never receives a value; it only tells
        // the Java compiler that the statement ends the method.
        throw rethrow$(new EOFException(message));
    }

    public static void B(String prefix, Object value) {
        throw new IllegalArgumentException(prefix + value);
    }

    public static void C(String message) {
        throw new IllegalStateException(message);
    }

    public static void D(String prefix, Object value) {
        throw rethrow$(new IOException(prefix + value));
    }

    public static void a() {
        throw new AssertionError();
    }

    public static void b(int streamLength, long declaredLength) {
        // The stream length comes first in the arguments, but the message lists the declared
        // length first: b(10, 12L) gives "Content-Length (12) and stream length (10) disagree".
        throw rethrow$(new IOException("Content-Length (" + declaredLength + ") and stream length (" + streamLength + ") disagree"));
    }

    public static void c(int value, String message) {
        throw new IllegalStateException(message + value);
    }

    public static void d(long limit, Object content) {
        // The literal holds a backslash followed by n, not a newline character; d(8192, "abc")
        // throws with the message \n not found: limit=8192 content=abc…
        throw rethrow$(new EOFException("\\n not found: limit=" + limit + " content=" + content + '…'));
    }

    public static void e(Object obj) {
        throw new AssertionError(obj);
    }

    public static void f(Object prefix, Object value) {
        // The leading empty string turns the expression into string concatenation, because two
        // Object operands cannot be added; f(1, 2) gives the message 12.
        throw rethrow$(new IOException("" + prefix + value));
    }

    public static void g(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void h(String prefix, Object value) {
        throw new IllegalStateException(prefix + value);
    }

    public static void i(String message, Object first, Object second) throws ProtocolException {
        throw new ProtocolException(message + first + " at " + second);
    }

    public static void j(String prefix, Object first, Object second, Object third) {
        throw rethrow$(new IOException(prefix + first + second + third));
    }

    public static void k(String message, Throwable cause) {
        throw new IllegalArgumentException(message, cause);
    }

    public static void l(StringBuilder sb, int value) {
        // The value is appended to the caller's builder, so that StringBuilder is left changed
        // after the throw.
        throw new IllegalArgumentException(sb.append(value).toString());
    }

    public static void m(StringBuilder sb, long value) {
        throw new IllegalArgumentException(sb.append(value).toString());
    }

    public static void n(Throwable cause) {
        throw new IllegalArgumentException(cause);
    }

    public static void o() {
        throw rethrow$(new EOFException());
    }

    public static void p(int value, String message) throws IOException {
        throw new IOException(message + value);
    }

    public static void q(Object obj) {
        // A null obj makes toString throw NullPointerException instead of the
        // IllegalArgumentException.
        throw new IllegalArgumentException(obj.toString());
    }

    public static void r(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void s(String prefix, Object value) {
        throw new NumberFormatException(prefix + value);
    }

    public static void t(String prefix, Object first, Object second) throws IOException {
        throw new IOException(prefix + first + second);
    }

    public static void u(String prefix, Object first, Object second, Object third) {
        throw new IllegalArgumentException(prefix + first + second + third);
    }

    public static void v() {
        throw new IllegalArgumentException();
    }

    public static void w(int charValue, String prefix) {
        // The int is narrowed to a char before concatenation, so w(65, "bad: ") gives "bad: A"
        // rather than "bad: 65".
        throw new IllegalArgumentException(prefix + ((char) charValue));
    }

    public static void x(String message) {
        throw rethrow$(new IOException(message));
    }

    public static void y(String prefix, Object value) {
        throw new IllegalArgumentException(prefix + value);
    }

    public static void z(String prefix, Object first, Object second) {
        throw new IllegalArgumentException(prefix + first + second);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased, so the cast does no runtime check and the exception is thrown unchanged.
        // Callers infer T as RuntimeException, which is why they need no throws clause.
        throw (T) thrown;
    }
}
