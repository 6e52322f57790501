package androidx.compose.foundation;

public final class R {

    private R() {
    }

    public static final class id {
        public static int compose_prefetch_scheduler = 0x7f0a00b7;

        private id() {
        }
    }

    public static final class string {
        public static int androidx_compose_foundation_autofill = 0x7f130043;
        public static int tooltip_description = 0x7f1303f7;
        public static int tooltip_label = 0x7f1303f8;

        private string() {
        }
    }
}
