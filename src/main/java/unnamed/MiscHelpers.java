/*
 * Groups stateless static helpers for integer and float formulas, unsigned multiplication, list
 * access from the end, string concatenation, argument null checks, and setting Compose node
 * properties through Updater. None of them keep state between calls. The builder-taking helpers
 * append to and mutate the caller's StringBuilder and then return its full contents. The Compose
 * helpers only pass values and setters from ComposeUiNode.Companion into Updater, so the caller
 * must already be emitting a node.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import java.util.List;
import java.util.Objects;

import kotlin.ULong;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Shared helpers for arithmetic, string building and Compose node setup.
 */
public abstract class MiscHelpers {

    // Invokes the function with the sum of both values.
    public static void runWithSum(
            int seedForward,
            int seedBackward,
            final Function1 fn) {
        // The int addition wraps on overflow, so Integer.MAX_VALUE plus 1 reaches fn as
        // Integer.MIN_VALUE; 3 and 4 give 7, boxed to an Integer before invoke.
        fn.invoke(seedForward + seedBackward);
    }

    // Sets the measure policy and the resolved composition locals on the node.
    public static void applyMeasurePolicyAndLocals(
            final ComposeUiNode.Companion composeUiNode,
            Composer composer,
            final MeasurePolicy measurePolicy,
            Composer composer2,
            final CompositionLocalMap compositionLocalMap) {
        // The measure policy goes through the first Composer and the locals through the second, so
        // the two may differ; the policy is applied first.
        Updater.set_impl_2(
                composer,
                measurePolicy,
                composeUiNode.getSetMeasurePolicy());
        Updater.set_impl_2(
                composer2,
                compositionLocalMap,
                composeUiNode.getSetResolvedCompositionLocals());
    }

    /**
     * Throws NullPointerException at the first null in argument order, so a null third is reported
     * only if the first two are non-null.
     */
    public static void requireAllNonNull(
            final CharSequence first,
            final CharSequence second,
            final CharSequence third) {
        Objects.requireNonNull(first);
        Objects.requireNonNull(second);
        Objects.requireNonNull(third);
    }

    // endReplaceGroup + endNode followed by isTraceInProgress().
    public static boolean endGroupAndCheckTrace(final Composer composer) {
        // The replace group is closed before the node, and the trace flag is read only after both
        // are closed and returned for the caller to act on.
        composer.endReplaceGroup();
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    public static double sinScaleAdd(
            final double phase,
            final double amplitude,
            final double base) {
        // The phase is in radians: phase pi/2, amplitude 2 and base 1 give 1 times 2 plus 1, which
        // is 3.
        return Math.sin(phase) * amplitude + base;
    }

    public static float scaledOffset(
            final float value,
            final float origin,
            final float scale,
            final float offset) {
        // Shifts by origin, scales, then offsets: value 10, origin 4, scale 0.5 and offset 1 give
        // 6 times 0.5 plus 1, which is 4.
        return (value - origin) * scale + offset;
    }

    public static int hashScale(
            final float factor,
            final int pointerCount,
            final int multiplier) {
        // Float.hashCode gives the raw float bits, so 0.0f contributes 0; with pointerCount 2 and
        // multiplier 31 the result is 62, and large products wrap.
        return (Float.hashCode(factor) + pointerCount) * multiplier;
    }

    public static int divideOffset(
            final int width,
            final int height,
            final int segments,
            final int index) {
        // Integer division truncates toward zero before index is added: width 10, height 3,
        // segments 2 and index 1 give 7 over 2, which is 3, plus 1, which is 4; segments 0 throws
        // ArithmeticException.
        return (width - height) / segments + index;
    }

    public static long unsignedMultiply(final long left, final long right) {
        // The signed product of two longs has the same 64 bits as the unsigned product modulo 2 to
        // the 64, so -1, read as 2 to the 64 minus 1, times 2 yields -2.
        return ULong.constructor_impl(ULong.constructor_impl(left) * right);
    }

    public static Object listFromEnd(final List list, final int offsetFromEnd) {
        // offsetFromEnd 1 returns the last element; 0 asks for index size and an offset above size
        // gives a negative index, and both throw IndexOutOfBoundsException.
        return list.get(list.size() - offsetFromEnd);
    }

    public static String concatIntString(
            final int value,
            final String prefix) {
        // The prefix comes first despite the parameter order: 5 and "n=" give "n=5"; a null prefix
        // throws NullPointerException from the StringBuilder constructor.
        final StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        return builder.toString();
    }

    public static String appendLongString(
            final long value,
            final String suffix,
            final StringBuilder builder) {
        // Mutates the caller's builder and returns everything in it, not just the new part: a
        // builder holding "id:" with 42 and "L" returns "id:42L".
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String concatUri(
            final String prefix,
            final Uri value) {
        // The Uri is appended through its string form, and a null Uri adds the text "null".
        final StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        return builder.toString();
    }

    /**
     * A null suffix is appended as "null", while a null prefix throws in the constructor.
     */
    public static String concatTwo(
            final String prefix,
            final String suffix) {
        final StringBuilder builder = new StringBuilder(prefix);
        builder.append(suffix);
        return builder.toString();
    }

    public static String concatThree(
            final String prefix,
            final String middle,
            final String suffix) {
        // Same null behaviour as concatTwo: only the prefix must be non-null.
        final StringBuilder builder = new StringBuilder(prefix);
        builder.append(middle);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendBoolString(
            final String suffix,
            final boolean flag,
            final StringBuilder builder) {
        // The flag is written as "true" or "false" before the suffix, and the builder keeps the
        // appended text.
        builder.append(flag);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendFloatChar(
            final StringBuilder builder,
            final float value,
            final char suffix) {
        // The float uses Float.toString form, so 1f plus 'x' appends "1.0x".
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendIntChar(
            final StringBuilder builder,
            final int value,
            final char suffix) {
        // Appends the int then the char, for example 7 and ';' add "7;", and returns the whole
        // builder contents.
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendLongChar(
            final StringBuilder builder,
            final long value,
            final char suffix) {
        // Same as the int form, with the full long range written in decimal.
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendIntString(
            final StringBuilder builder,
            final String suffix,
            final int value) {
        // Value is written before suffix even though suffix comes first in the parameters: 3 and
        // "px" add "3px".
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendTwoStrings(
            final StringBuilder builder,
            final String first,
            final String second) {
        // Appends first then second onto the existing contents and returns the full string.
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendBoolChar(
            final StringBuilder builder,
            final boolean flag,
            final char suffix) {
        // Flag is written as "true" or "false" followed by the char.
        builder.append(flag);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder buildIntsAndStrings(
            final int leading,
            final int trailing,
            final String prefix,
            final String separator,
            final String suffix) {
        // Builds prefix, leading, separator, trailing, suffix in that order: 3, 4, "(", ",", ")"
        // give "(3,4)"; a builder is returned so the caller can keep appending.
        return new StringBuilder(prefix)
                .append(leading)
                .append(separator)
                .append(trailing)
                .append(suffix);
    }

    public static StringBuilder buildIntAndStrings(
            final int value,
            final String prefix,
            final String suffix) {
        // 12, "x", "y" give "x12y"; a null prefix throws NullPointerException.
        return new StringBuilder(prefix)
                .append(value)
                .append(suffix);
    }

    // Null-checks the first four values and starts a builder with the fifth.
    public static StringBuilder buildFromFourthOnly(
            final CharSequence first,
            final CharSequence second,
            final CharSequence third,
            final CharSequence fourth,
            final CharSequence fifth) {
        // Only the first four are checked, so a null fifth is appended as the text "null" instead
        // of throwing.
        Objects.requireNonNull(first);
        Objects.requireNonNull(second);
        Objects.requireNonNull(third);
        Objects.requireNonNull(fourth);
        return new StringBuilder().append(fifth);
    }

    // Null-checks all arguments and returns an empty builder.
    public static StringBuilder buildEmptyWithLambda(
            final CharSequence first,
            final CharSequence second,
            final CharSequence third,
            final CharSequence fourth,
            final Function2 producer) {
        // producer is checked but never called, and none of the values reach the returned builder.
        Objects.requireNonNull(first);
        Objects.requireNonNull(second);
        Objects.requireNonNull(third);
        Objects.requireNonNull(fourth);
        Objects.requireNonNull(producer);
        return new StringBuilder();
    }

    // Null-checks the first four arguments and starts a builder with the last.
    public static StringBuilder buildFromLastOnly(
            final CharSequence first,
            final CharSequence second,
            final CharSequence third,
            final Function2 producer,
            final CharSequence last) {
        // producer is checked but not invoked; a null last is appended as "null".
        Objects.requireNonNull(first);
        Objects.requireNonNull(second);
        Objects.requireNonNull(third);
        Objects.requireNonNull(producer);
        return new StringBuilder().append(last);
    }

    public static StringBuilder buildTwo(
            final String first,
            final String second) {
        // Starts from an empty builder, so a null first appends "null", unlike buildThree, where a
        // null first throws in the constructor.
        return new StringBuilder()
                .append(first)
                .append(second);
    }

    public static StringBuilder buildThree(
            final String first,
            final String second,
            final String third) {
        // Requires first to be non-null; second and third may be null and then appear as "null".
        return new StringBuilder(first)
                .append(second)
                .append(third);
    }

    // Sets the composite key hash, reconciles the deactivated-node assertion and returns the
    // modifier setter.
    public static Function2 initNodeUpdater(
            final ComposeUiNode.Companion factory,
            Composer composer,
            final Integer compositeKeyHash,
            Composer composer2) {
        // The key hash is set through the first Composer and the deactivated-node assertion
        // reconciled through the second, and the modifier setter is returned so the caller applies
        // the modifier itself.
        Updater.init_impl_2(
                composer,
                compositeKeyHash,
                factory.getSetCompositeKeyHash());
        Updater.reconcile_impl(
                composer2,
                factory.getApplyOnDeactivatedNodeAssertion());
        return factory.getSetModifier();
    }
}
