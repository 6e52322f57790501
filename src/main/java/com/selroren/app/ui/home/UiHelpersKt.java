/*
 * Static helpers with no shared state, each used on its own: string building, Compose spacing and
 * clipping, Ktor request setup, reading elements of unsigned arrays into callbacks, error-code
 * setters, null checks and small arithmetic. No method keeps anything between calls, so they can
 * be called in any order and from any thread that may touch the arguments passed in.
 */
package com.selroren.app.ui.home;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.Dp;

import pelriren.masterpass.util.InternalErrorCodes;

import com.selroren.core.ui.base.UIState;

import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.HttpRequestKt;
import io.ktor.http.URLUtilsKt;
import io.ktor.http.Url;
import io.ktor.utils.io.charsets.UTFKt;
import io.ktor.utils.io.core.StringsKt;
import io.ktor.utils.io.core.internal.NumbersKt;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.KotlinNothingValueException;
import kotlin.UByte;
import kotlin.UByteArray;
import kotlin.UInt;
import kotlin.UIntArray;
import kotlin.ULong;
import kotlin.ULongArray;
import kotlin.UShort;
import kotlin.UShortArray;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class UiHelpersKt {
    /**
     * Appends in argument order; for example true, "=", false, ";" adds "true=false;" to the
     * builder.
     */
    public static final void appendFlagsAndStrings(StringBuilder sb, boolean value, String str, boolean z10, String str2) {
        sb.append(value);
        sb.append(str);
        sb.append(z10);
        sb.append(str2);
    }

    /**
     * Emits a Spacer of height f10 dp into the current composition, then reports whether
     * composition tracing is currently active.
     */
    public static final boolean addSpacer(float f10, Modifier.Companion companion, Composer composer, int i10) {
        SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, Dp.constructor_impl(f10)), composer, i10);
        return ComposerKt.isTraceInProgress();
    }

    /**
     * The error code is set before the message is read, so the code is already stored when the
     * method returns.
     */
    public static final boolean setErrorCodeAndCheckEmpty(InternalErrorCodes callUnblockLockCode, pelriren.masterpass.response.InternalError internalError, Exception exc) {
        internalError.setErrorCode(callUnblockLockCode.getName());
        return exc.getMessage().isEmpty();
    }

    /**
     * Turns i10 into a position relative to the buffer's backing array, for example i10 20 with
     * arrayOffset 4 gives position 16, then returns the UTF-8 decode result built from i11 - i12
     * and i13.
     */
    public static final long decodeUtf8AtOffset(ByteBuffer buffer, int i10, int i11, int i12, int i13) {
        buffer.position(i10 - buffer.arrayOffset());
        return UTFKt.decodeUtf8Result(i11 - i12, i13);
    }

    /**
     * Shifts by d10, scales by d11, then adds d12; for example value 5, d10 2, d11 3, d12 1 gives
     * (5 - 2) * 3 + 1 = 10.
     */
    public static final double scaleAndOffset(double value, double d10, double d11, double d12) {
        return ((value - d10) * d11) + d12;
    }

    /**
     * For example value 2, f10 3, f11 10, f12 0.5 gives (10 - 6) * 0.5 = 2.
     */
    public static final float scaleResidual(float value, float f10, float f11, float f12) {
        return (f11 - (value * f10)) * f12;
    }

    /**
     * Uses the inclusive end, so a range of 1..5 with offset 3 gives 8; int overflow wraps
     * silently.
     */
    public static final int offsetByRangeEnd(int offset, IntRange intRange) {
        return intRange.getEndInclusive().intValue() + offset;
    }

    /**
     * Checks charSequence first, then function1, and throws NullPointerException on the first
     * null.
     */
    public static final int lengthOf(CharSequence charSequence, Function1 function1) {
        if (charSequence == null) {
            throw new NullPointerException();
        }
        if (function1 != null) {
            return charSequence.length();
        }
        throw new NullPointerException();
    }

    /**
     * Adds as plain int arithmetic, so the unsigned result wraps modulo 2^32; for example
     * 4294967295u plus 1 gives 0u.
     */
    public static final int addUInt(UInt uInt, int i10) {
        return UInt.constructor_impl(uInt.unbox_impl() + i10);
    }

    /**
     * Moves the buffer position back by i10 bytes from where it is now, for example from 30 to 26
     * when i10 is 4; a result below zero makes position throw IllegalArgumentException.
     */
    public static final long decodeUtf8Before(ByteBuffer buffer, int i10, int i11, int i12, int i13) {
        buffer.position(buffer.position() - i10);
        return UTFKt.decodeUtf8Result(i11 - i12, i13);
    }

    /**
     * Uses one radius, f10 dp, for all four corners.
     */
    public static final Modifier clipRoundedCorners(Modifier modifier, float f10) {
        return ClipKt.clip(modifier, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(f10)));
    }

    /**
     * Spaces the column's children f10 dp apart and places them horizontally with the given
     * alignment.
     */
    public static final MeasurePolicy columnMeasurePolicyWithSpacing(float f10, Arrangement arrangement, Alignment.Horizontal horizontal, Composer composer, int i10) {
        return ColumnKt.columnMeasurePolicy(arrangement.spacedBy_0680j_4(Dp.constructor_impl(f10)), horizontal, composer, i10);
    }

    public static final HttpRequestBuilder buildRequestWithUrl(String str, Function1 function1) {
        HttpRequestBuilder httpRequestBuilder = new HttpRequestBuilder();
        // The URL is set before the block runs, so the block sees it and can change or extend it.
        HttpRequestKt.url(httpRequestBuilder, str);
        function1.invoke(httpRequestBuilder);
        return httpRequestBuilder;
    }

    /**
     * Returns a fresh builder after the block has configured it; nothing is set beforehand.
     */
    public static final HttpRequestBuilder buildRequest(Function1 function1) {
        HttpRequestBuilder httpRequestBuilder = new HttpRequestBuilder();
        function1.invoke(httpRequestBuilder);
        return httpRequestBuilder;
    }

    /**
     * Reads the byte as unsigned, so a stored -1 reaches the callback as 255; an index outside the
     * array throws ArrayIndexOutOfBoundsException before the callback runs.
     */
    public static final Object boxUByteAt(byte[] bArr, int i10, Function1 function1) {
        return function1.invoke(UByte.box_impl(UByteArray.get_w2LRezQ(bArr, i10)));
    }

    /**
     * Reads the int as unsigned, so a stored -1 reaches the callback as 4294967295.
     */
    public static final Object boxUIntAt(int[] iArr, int i10, Function1 function1) {
        return function1.invoke(UInt.box_impl(UIntArray.get_pVg5ArA(iArr, i10)));
    }

    /**
     * Reads the long as unsigned, so a stored -1 reaches the callback as 18446744073709551615.
     */
    public static final Object boxULongAt(long[] jArr, int i10, Function1 function1) {
        return function1.invoke(ULong.box_impl(ULongArray.get_s_VKNKU(jArr, i10)));
    }

    /**
     * Reads the short as unsigned, so a stored -1 reaches the callback as 65535.
     */
    public static final Object boxUShortAt(short[] sArr, int i10, Function1 function1) {
        return function1.invoke(UShort.box_impl(UShortArray.get_Mh2AYeg(sArr, i10)));
    }

    /**
     * The char goes last; for example '!', "ab", "cd" gives "abcd!".
     */
    public static final String concatWithChar(char c10, String str, String str2) {
        return new StringBuilder(str).append(str2).append(c10).toString();
    }

    /**
     * Returns the builder, not a String, so the caller can keep appending; for example "a", "b",
     * "=", true, ";" holds "ab=true;".
     */
    public static final StringBuilder buildStringWithBoolean(String str, String str2, String str3, boolean z10, String str4) {
        return new StringBuilder(str).append(str2).append(str3).append(z10).append(str4);
    }

    public static final ArrayList getOrPutListInLinkedMap(LinkedHashMap map, Object k10) {
        ArrayList arrayList = new ArrayList<>();
        map.put(k10, arrayList);
        return arrayList;
    }

    public static final ArrayList getOrPutList(Map map, Object k10) {
        ArrayList arrayList = new ArrayList<>();
        map.put(k10, arrayList);
        return arrayList;
    }

    public static final Iterator iteratorOfIterable(Iterable iterable, Function1 iterationNext) {
        if (iterable != null) {
            if (iterationNext == null) {
                throw new NullPointerException();
            }
            return iterable.iterator();
        }
        throw new NullPointerException();
    }

    public static final Iterator iteratorOfSequence(Sequence sequence, Function1 iterationNext) {
        if (sequence != null) {
            if (iterationNext == null) {
                throw new NullPointerException();
            }
            return sequence.iterator();
        }
        throw new NullPointerException();
    }

    public static final KotlinNothingValueException throwPrematureEnd(int i10) {
        StringsKt.prematureEndOfStream(i10);
        return new KotlinNothingValueException();
    }

    public static final KotlinNothingValueException throwLongToIntFailure(long j10, String message) {
        NumbersKt.failLongToIntConversion(j10, message);
        return new KotlinNothingValueException();
    }

    /**
     * Each call returns a new, separate flow whose first value is UIState.Empty.
     */
    public static final MutableStateFlow createEmptyStateFlow() {
        return StateFlowKt.MutableStateFlow(new UIState.Empty<>());
    }

    /**
     * Checks the arguments in order and throws NullPointerException at the first null, so a null
     * context is reported even when both functions are null too.
     */
    public static final void checkNotNullArguments(Context context, Function1 function1, Function1 function12) {
        if (context == null) {
            throw new NullPointerException();
        }
        if (function1 == null) {
            throw new NullPointerException();
        }
        if (function12 == null) {
            throw new NullPointerException();
        }
    }

    /**
     * The code's name goes into the error code and its value into the description.
     */
    public static final void applyErrorCodeAndDesc(InternalErrorCodes callUnblockLockCode, pelriren.masterpass.response.InternalError internalError) {
        internalError.setErrorCode(callUnblockLockCode.getName());
        internalError.setErrorDesc(callUnblockLockCode.getValue());
    }

    /**
     * The URL from url is copied into httpRequestBuilder, but the callback receives
     * httpRequestBuilder2, which may be a different builder.
     */
    public static final void takeUrlFrom(HttpRequestBuilder httpRequestBuilder, Url url, Function1 function1, HttpRequestBuilder httpRequestBuilder2) {
        URLUtilsKt.takeFrom(httpRequestBuilder.getUrl(), url);
        function1.invoke(httpRequestBuilder2);
    }
}
