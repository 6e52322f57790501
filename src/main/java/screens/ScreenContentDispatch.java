/*
 * Captures four arguments for one of two composable content builders and replays them as a
 * Function3 of scope, Composer and change flag. Kind 0 reads the slots as collection details, a
 * String, a CollectionViewModel and a Configuration, and renders a collection item in a
 * LazyItemScope. Any other kind reads them as a FocusRequester, UserRegisterViewModel,
 * FocusManager and State, and renders registration form content in an AnimatedVisibilityScope. The
 * constructor's argument order must match the kind, because invoke casts every slot.
 */
package screens;

import android.content.res.Configuration;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;

import com.selroren.app.data.collection.CacheCollectionsData;
import com.selroren.app.ui.user.register.UserRegisterViewModel;
import com.selroren.app.ui.user.register.screens.form.UserRegisterFormScreenKt;
import com.selroren.feature.profile.collections.CollectionViewModel;
import com.selroren.feature.profile.collections.sub_screen.CollectionsScreenKt;

import kotlin.jvm.functions.Function3;

public final class ScreenContentDispatch implements Function3 {

    public final int kind;
    public final Object argOne;
    public final Object argTwo;
    public final Object argThree;
    public final Object argFour;

    public ScreenContentDispatch(int kind, Object argOne, Object argTwo, Object argThree, Object argFour) {
        this.kind = kind;
        this.argOne = argOne;
        this.argTwo = argTwo;
        this.argThree = argThree;
        this.argFour = argFour;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                // Here changed is passed on as a boxed Integer, so no unboxing happens and a null
                // flag reaches the builder as it is.
                return CollectionsScreenKt.collectionItemContent((CacheCollectionsData.CacheCollectionsDetails) this.argOne, (String) this.argTwo, (CollectionViewModel) this.argThree, (Configuration) this.argFour, (LazyItemScope) scope, (Composer) composer, (Integer) changed);
            default:
                return UserRegisterFormScreenKt.registerFormAnimatedContent((FocusRequester) this.argOne, (UserRegisterViewModel) this.argTwo, (FocusManager) this.argThree, (State) this.argFour, (AnimatedVisibilityScope) scope, (Composer) composer, (Integer) changed);
        }
    }
}
