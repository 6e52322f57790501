/*
 * Captures the arguments of a composable call so the call can be replayed later as a Function2 of
 * a Composer and an Integer change flag. The fields are shared slots whose types depend on kind:
 * kinds 0 and 1 hold a ColumnScope and two Function0 callbacks for the check-user social media
 * row, while kind 2 holds a TextStyle, NavigationItemColors and a content lambda for
 * NavigationItemKt.o. invoke casts the slots back to those types, so the constructor used must
 * match the kind.
 */
package app.ui.navigation;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.NavigationItemColors;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import com.selroren.app.ui.user.check_user.content.social_media.CheckUserSocialMediaRowKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigationItemContentRenderer implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Function third;
    public final boolean isSelected;
    public final boolean isEnabled;
    public final int index;

    /**
     * The caller supplies kind here; any value other than 0 or 1 sends invoke to the navigation
     * item branch, which then casts the ColumnScope to TextStyle and fails.
     */
    public NavigationItemContentRenderer(ColumnScope columnScope, Function0 firstAction, Function0 secondAction, boolean selected, boolean enabled, int index, int kind) {
        this.kind = kind;
        this.first = columnScope;
        this.second = firstAction;
        this.third = secondAction;
        this.isSelected = selected;
        this.isEnabled = enabled;
        this.index = index;
    }

    public NavigationItemContentRenderer(boolean selected, TextStyle textStyle, NavigationItemColors navigationItemColors, boolean enabled, Function2 content, int index) {
        // Set to 2 so invoke takes its default branch; in this shape third holds a Function2, not
        // a Function0.
        this.kind = 2;
        this.isSelected = selected;
        this.first = textStyle;
        this.second = navigationItemColors;
        this.isEnabled = enabled;
        this.third = content;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                // changed is unboxed with intValue, so a null flag throws NullPointerException
                // before the row is recomposed.
                return CheckUserSocialMediaRowKt.recomposeCheckUserSocialMediaRowAgain((ColumnScope) this.first, (Function0) this.second, (Function0) this.third, this.isSelected, this.isEnabled, this.index, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return CheckUserSocialMediaRowKt.recomposeCheckUserSocialMediaRow((ColumnScope) this.first, (Function0) this.second, (Function0) this.third, this.isSelected, this.isEnabled, this.index, (Composer) composer, ((Integer) changed).intValue());
            default:
                return NavigationItemKt.o(this.isSelected, (TextStyle) this.first, (NavigationItemColors) this.second, this.isEnabled, (Function2) this.third, this.index, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
