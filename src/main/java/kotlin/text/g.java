/*
 * A two-argument function that forwards a CharSequence and an Integer, plus a captured source and
 * boolean flag, to StringsKt__StringsKt. Field a picks the path: 0 casts the source to a char
 * array and any other value to a List.
 */
package kotlin.text;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class g implements Function2 {
    public final int a;
    public final Object c;
    public final boolean b;

    public g(Object source, boolean flag, int variant) {
        this.a = variant;
        this.c = source;
        this.b = flag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object sequence, Object number) {
        boolean flag = this.b;
        Object source = this.c;
        switch (this.a) {
            case 0:
                return StringsKt__StringsKt.d((char[]) source, flag, (CharSequence) sequence, (Integer) number);
            default:
                return StringsKt__StringsKt.f((List) source, flag, (CharSequence) sequence, (Integer) number);
        }
    }
}
