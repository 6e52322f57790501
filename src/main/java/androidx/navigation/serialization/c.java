/*
 * Bundles two callbacks into one Function1 type, each holding an int and three objects. invoke
 * passes the captured values first and the argument last to a static function picked by the
 * selector. Selector 0 calls the route serializer helper with a NavArgumentBuilder, and any other
 * value calls the banner-item builder with a LazyListScope.
 */
package androidx.navigation.serialization;

// One-argument function bound to an index and three captured values; the selector picks which body runs.
public final class c implements kotlin.jvm.functions.Function1 {
    public final int a;
    /**
     * The objects in c, d and e are cast per branch. Case 0 expects a KSerializer, Map and String,
     * and the default branch expects a CategoryHeaderPageData, Function2 and Context.
     */
    public final java.lang.Object c;
    public final int b;
    public final java.lang.Object d;
    public final java.lang.Object e;

    /**
     * The index comes before the selector. Both are ints, so swapping them at a call site compiles
     * but changes which branch runs.
     */
    public c(int index, int selector, java.lang.Object first, java.lang.Object second, java.lang.Object third) {
        super();
        this.a = selector;
        this.c = first;
        this.b = index;
        this.d = second;
        this.e = third;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object value) {
        return switch (this.a) {
            case 0 -> androidx.navigation.serialization.RouteSerializerKt.c(
                    ((kotlinx.serialization.KSerializer) this.c),
                    this.b,
                    ((java.util.Map) this.d),
                    ((java.lang.String) this.e),
                    ((androidx.navigation.NavArgumentBuilder) value)
            );
            default -> com.selroren.app.ui.home.main.HomeScreenComponentsKt.addBannerButtonsItems(
                    ((com.selroren.app.data.category.CategoryHeaderPageData) this.c),
                    this.b,
                    ((kotlin.jvm.functions.Function2) this.d),
                    ((android.content.Context) this.e),
                    ((androidx.compose.foundation.lazy.LazyListScope) value)
            );
        };
    }
}
