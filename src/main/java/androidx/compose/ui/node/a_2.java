/*
 * One Comparator type serves many unrelated sort orders, and the int tag fixed at construction
 * picks which library comparison compare delegates to. The targets range from Compose layout nodes
 * and Media3 cache spans to Firestore documents, Crashlytics report files, app size options and
 * jsoup escape names. Both arguments are cast to the type the chosen case expects, so an instance
 * must only be used on collections of that type or compare throws ClassCastException.
 */
package androidx.compose.ui.node;

import androidx.compose.ui.text.android.LayoutIntrinsics;
import androidx.constraintlayout.core.utils.GridCore;
import androidx.media3.datasource.cache.CacheSpan;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import androidx.media3.extractor.metadata.mp4.SlowMotionData;

import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.anrreport.ANRHandler;
import com.facebook.internal.instrument.crashreport.CrashHandler;
import com.facebook.internal.instrument.errorreport.ErrorReportData;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.google.firebase.firestore.core.FieldFilter;
import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.FieldIndex;
import com.google.firebase.firestore.model.MutableDocument;
import com.google.firebase.firestore.model.TargetIndexMatcher;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.firestore.util.Util;
import com.selroren.app.data.product.ProductListItemData;
import com.selroren.app.data.product.ProductSizeOptionData;

import java.io.File;
import java.util.Comparator;

import kotlin.Pair;

import org.jsoup.nodes.Entities;

public final class a_2 implements Comparator {

    // Selects which comparison runs in compare.
    public final int a;

    /**
     * The tag never changes afterwards, so one instance keeps a single, consistent ordering as a
     * sort requires.
     */
    public a_2(int i) {
        this.a = i;
    }

    public final int compare(Object obj, Object obj2) {
        return switch (this.a) {
            case 0 -> LayoutNode.a((LayoutNode) obj, (LayoutNode) obj2);
            case 1 -> LayoutIntrinsics.a((Pair) obj, (Pair) obj2);
            case 2 -> GridCore.a((String) obj, (String) obj2);
            case 3 -> LeastRecentlyUsedCacheEvictor.a((CacheSpan) obj, (CacheSpan) obj2);
            case 4 -> HlsMediaPlaylist.Interstitial.a((HlsMediaPlaylist.ClientDefinedAttribute) obj, (HlsMediaPlaylist.ClientDefinedAttribute) obj2);
            case 5 -> SlowMotionData.Segment.a((SlowMotionData.Segment) obj, (SlowMotionData.Segment) obj2);
            // Uses Double's natural order, which places NaN above every other value and -0.0 below
            // 0.0, unlike the primitive < operator.
            case 6 -> ((Double) obj).compareTo((Double) obj2);
            // Cases 7 and 8 both order report files, through two separate persistence comparators.
            case 7 -> CrashlyticsReportPersistence.d((File) obj, (File) obj2);
            case 8 -> CrashlyticsReportPersistence.c((File) obj, (File) obj2);
            case 9 -> Document.a((Document) obj, (Document) obj2);
            // Firestore document keys compare by their own natural ordering.
            case 10 -> ((DocumentKey) obj).compareTo((DocumentKey) obj2);
            case 11 -> FieldIndex.a((FieldIndex) obj, (FieldIndex) obj2);
            case 12 -> FieldIndex.IndexOffset.a((MutableDocument) obj, (MutableDocument) obj2);
            case 13 -> TargetIndexMatcher.a((FieldFilter) obj, (FieldFilter) obj2);
            case 14 -> AsyncQueue.a((AsyncQueue.DelayedTask) obj, (AsyncQueue.DelayedTask) obj2);
            case 15 -> Util.a((Comparable) obj, (Comparable) obj2);
            case 16 -> ProductListItemData.compareSizeOptions((ProductSizeOptionData) obj, (ProductSizeOptionData) obj2);
            case 17 -> ANRHandler.a((InstrumentData) obj, (InstrumentData) obj2);
            case 18 -> ((CrashHandler.Companion) null).b((InstrumentData) obj, (InstrumentData) obj2);
            case 19 -> ErrorReportHandler.c((ErrorReportData) obj, (ErrorReportData) obj2);
            // Tag 20 and every value outside 0 to 19, negatives included, land here, so an
            // unexpected tag compares Strings rather than failing.
            default -> Entities.EscapeMode.a((String) obj, (String) obj2);
        };
    }
}
