/*
 * Pairs up to two captured objects and an int flag word with a numeric selector, and when invoked
 * as a two-argument function with a Composer and an int, forwards them to one static target picked
 * by the selector. All four fields are set at construction and only read by invoke, so one
 * instance can be invoked repeatedly with the same captured values. Each branch casts the captured
 * objects to the types its target expects and unboxes the second invoke argument, so the selector
 * and the captured object types must agree or a ClassCastException is thrown at call time, not at
 * construction.
 */
package app.compose.lambda;

import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaNImpl;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.retain.RetainedValuesStore;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.DialogHostKt;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import com.selroren.app.custom.view.bottomModal.CustomConsentBottomModalKt;
import com.selroren.app.custom.view.quickFilter.QuickFilterKt;
import com.selroren.app.ui.home.landing_page.LandingPageScreenContentKt;
import com.selroren.app.ui.main.MainActivity;
import com.selroren.app.ui.more.screens.help.HelpScreenKt;
import com.selroren.app.ui.permission.PermissionScreenKt;
import com.selroren.app.ui.product.combine.bikini.BikiniCombineScreenKt;
import com.selroren.app.ui.product.detail.screens.static_guide.contents.BraAndBikiniTopSizeContentKt;
import com.selroren.app.ui.product.guide.GuideViewModel;
import com.selroren.app.ui.product.guide.screens.sizes.GuideSizeScreenKt;
import com.selroren.app.ui.profile.bugreport.BugReportScreenKt;
import com.selroren.app.ui.profile.points.PointsScreenKt;
import com.selroren.app.ui.user.auth.AuthNavKt;
import com.selroren.core.data.model.InformationTextType;
import com.selroren.core.data.navigation.ForgetPasswordNavArgs;
import com.selroren.core.data.ui_model.FriendUIModel;
import com.selroren.core.data.ui_model.HelpScreenContentUIModel;
import com.selroren.core.ui.base.UIState;
import com.selroren.core.ui.custom.view.bottomModal.LinkBottomSheetData;
import com.selroren.core.ui.custom.view.bottomModal.LinkBottomSheetKt;
import com.selroren.core.ui.custom.view.collection.CollectionScreenViewKt;
import com.selroren.core.ui.custom.view.drawer.CustomDrawerItemKt;
import com.selroren.feature.init.data.ui.ModalDrawerUIModel;
import com.selroren.feature.init.data.ui.ProfessionDrawerUIModel;
import com.selroren.feature.init.data.ui.SizeDrawerUIModel;
import com.selroren.feature.profile.bugreport.BugReportAttachment;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composer callback shared by many composables: {@code kind} selects which one is
 * run again with the captured arguments and the changed flags.
 */
public final class NavArgumentConfigurer implements Function2 {

    /**
     * Read only in invoke's switch; the field's value, not the constructor chosen, decides which
     * casts are applied to firstArg and secondArg and which target receives them.
     */
    public final int kind;
    /**
     * Its runtime type depends on kind: a Function0 in cases 0, 17, 18, 21 and 25, a Modifier in
     * case 2, a BoxScope in case 13, and so on; it is cast only when invoke runs.
     */
    public final Object firstArg;
    /**
     * In cases 1, 4 and 8 it is passed on uncast, so any object is accepted there; elsewhere it is
     * cast to the target's parameter type, and in case 13 to Integer, where a null passes through
     * without unboxing.
     */
    public final Object secondArg;
    /**
     * Forwarded unchanged by every branch alongside the Composer, separate from the int that
     * invoke receives; it cannot change over the instance's lifetime.
     */
    public final int changedFlags;

    /**
     * The three constructors differ only in parameter order and, in the third, the static type of
     * firstArg; all assign the same four fields, so which one built the instance makes no
     * difference to invoke.
     */
    public NavArgumentConfigurer(Object firstArg, int changedFlags, Object secondArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.changedFlags = changedFlags;
        this.secondArg = secondArg;
    }

    /**
     * Same assignments as the first constructor, with the flag word moved to third position so
     * both captured objects come first.
     */
    public NavArgumentConfigurer(Object firstArg, Object secondArg, int changedFlags, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changedFlags = changedFlags;
    }

    /**
     * Takes secondArg first and requires firstArg to be a Function0, which matches the branches
     * (0, 17, 18, 21, 25) that cast firstArg to Function0.
     */
    public NavArgumentConfigurer(Object secondArg, Function0 firstArg, int changedFlags, int kind) {
        this.kind = kind;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.changedFlags = changedFlags;
    }

    /**
     * o must be a Composer and o1 a non-null Integer in every branch; a null o1 throws
     * NullPointerException on unboxing before any target is reached, and each target's return
     * value is passed back unchanged.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        // Dispatch is by value only; an unlisted kind does not throw here but falls through to the
        // default branch.
        switch (this.kind) {
            case 0: {
                Object firstArg1 = this.firstArg;
                Object secondArg1 = this.secondArg;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                // The Function0 from firstArg and the InformationTextType from secondArg come
                // first, then the captured flags, then the Composer and the received int; most
                // branches below keep this five-argument layout.
                return CustomConsentBottomModalKt.restartConsentModal(
                        ((Function0) firstArg1),
                        ((InformationTextType) secondArg1),
                        changedFlags,
                        composer,
                        intValue
                );
            }
            case 1: {
                Object firstArg = this.firstArg;
                Object secondArg = this.secondArg;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                // secondArg goes through as a plain Object without a cast, so only firstArg's
                // type, Transition, is checked in this branch.
                return Transition.a(
                        ((Transition) firstArg),
                        secondArg,
                        changedFlags,
                        composer,
                        intValue
                );
            }

            case 2: {
                var delegatedLazyLayoutState = this.firstArg;
                var self = this.secondArg;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                // Whatever the local names suggest, firstArg must be a Modifier and secondArg a
                // Function1 here.
                return CanvasKt.c(
                        (Modifier) delegatedLazyLayoutState,
                        (Function1) self,
                        changedFlags,
                        composer,
                        intValue
                );
            }

            case 3: {
                Object selfModifier = this.firstArg;
                Object self = this.secondArg;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                // firstArg is cast to ContextMenuScope and secondArg to ContextMenuColors, in the
                // common order.
                return ContextMenuScope.b(
                        (ContextMenuScope) selfModifier,
                        (ContextMenuColors) self,
                        changedFlags,
                        composer,
                        intValue
                );
            }

            case 4: {
                Object provider = this.firstArg;
                Object content = this.secondArg;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                // Argument order differs from the common layout: the flags come second and the
                // uncast secondArg third, after the LazyLayoutItemProvider.
                return LazyLayoutItemContentFactoryKt.b(
                        (LazyLayoutItemProvider) provider,
                        changedFlags,
                        content,
                        composer,
                        intValue
                );
            }

            case 5: {
                Object data = this.firstArg;
                Object content = this.secondArg;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                // Cases 5, 6 and 7 all take a Function2 content from secondArg but differ in
                // firstArg: a single ProvidedValue here, an array of them in case 6, and a
                // CompositionLocalContext in case 7, each routed to a different CompositionLocalKt
                // method.
                return CompositionLocalKt.a(
                        (ProvidedValue) data,
                        (Function2) content,
                        changedFlags,
                        composer,
                        intValue
                );
            }

            case 6: {
                Object data = this.firstArg;
                Object content = this.secondArg;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                // The cast needs an actual ProvidedValue[] array; an Object[] whose runtime
                // component type is not ProvidedValue or a subtype throws ClassCastException.
                return CompositionLocalKt.c(
                        (ProvidedValue[]) data,
                        (Function2) content,
                        changedFlags,
                        composer,
                        intValue
                );
            }

            case 7: {
                Object values = this.firstArg;
                Object content1 = this.secondArg;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                return CompositionLocalKt.b(
                        (CompositionLocalContext) values,
                        (Function2) content1,
                        changedFlags,
                        composer,
                        intValue
                );
            }

            case 8: {
                // firstArg is cast before the Composer is, and secondArg is handed over untouched
                // as an Object.
                ComposableLambdaImpl lambda = (ComposableLambdaImpl) this.firstArg;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                return ComposableLambdaImpl.o(
                        lambda,
                        this.secondArg,
                        changedFlags,
                        composer,
                        intValue
                );
            }

            case 9: {
                Object data = this.firstArg;
                Object content = this.secondArg;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                // Here the flags sit between the Object[] data and the ComposableLambdaNImpl
                // content, so firstArg must be an array of a reference type; a primitive array
                // fails the cast.
                return ComposableLambdaNImpl.a((Object[]) data, changedFlags, (ComposableLambdaNImpl) content, composer, intValue);
            }
            case 10: {
                Object data = this.firstArg;
                Object content = this.secondArg;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                // RetainedValuesStore from firstArg and the Function2 content from secondArg, in
                // the common order.
                return LocalRetainedValuesStoreKt.a((RetainedValuesStore) data, (Function2) content, changedFlags, composer, intValue);
            }

            case 11: {
                Object firstArg = this.firstArg;
                Object content = this.secondArg;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                // Both captured objects are collections: firstArg must implement List and
                // secondArg Collection, which any List also satisfies; element types are not
                // checked.
                return DialogHostKt.e(
                        (List) firstArg,
                        (Collection) content,
                        changedFlags,
                        composer,
                        intValue
                );
            }

            case 12: {
                Object saveableState = this.firstArg;
                Object content2 = this.secondArg;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                // firstArg must be a SaveableStateHolder and secondArg a Function2, in the common
                // order.
                return NavBackStackEntryProviderKt.b(
                        (SaveableStateHolder) saveableState,
                        (Function2) content2,
                        changedFlags,
                        composer,
                        intValue
                );
            }

            case 13: {
                // Casting secondArg to Integer keeps it boxed, so a null is forwarded as null
                // instead of throwing the way the unboxed invoke argument would.
                BoxScope boxScope = (BoxScope) this.firstArg;
                Integer index = (Integer) this.secondArg;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                return QuickFilterKt.restartQuickFilterBox(boxScope, index, changedFlags, composer, intValue);
            }
            case 14: {
                Object justShopArr = this.firstArg;
                Object onJustItemClick = this.secondArg;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                // The List is passed raw, so its elements are not type-checked in this branch.
                return LandingPageScreenContentKt.restartLandingPageList(
                        (List) justShopArr,
                        (Function1) onJustItemClick,
                        changedFlags,
                        composer,
                        intValue
                );
            }

            case 15: {
                MainActivity mainActivity = (MainActivity) this.firstArg;
                UIState loadingState = (UIState) this.secondArg;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                // Routes to a static method on MainActivity, with the activity instance captured
                // as firstArg and passed as the first argument rather than used as a receiver.
                return MainActivity.restartContent(
                        mainActivity,
                        loadingState,
                        changedFlags,
                        composer,
                        intValue
                );
            }
            case 16: {
                HelpScreenContentUIModel introContent = (HelpScreenContentUIModel) this.firstArg;
                Function1 onActionUrlClick = (Function1) this.secondArg;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                // HelpScreenContentUIModel from firstArg and the Function1 from secondArg, in the
                // common five-argument order.
                return HelpScreenKt.restartHelpContent(
                        introContent,
                        onActionUrlClick,
                        changedFlags,
                        composer,
                        intValue
                );
            }

            case 17: {
                // The locals are read secondArg first, and the call also passes the Modifier from
                // secondArg before the Function0 from firstArg, the reverse of the field order.
                Modifier modifier = (Modifier) this.secondArg;
                Function0 onSettingClick = (Function0) this.firstArg;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                return PermissionScreenKt.restartPermissionScreen(
                        modifier,
                        onSettingClick,
                        changedFlags,
                        composer,
                        intValue
                );
            }

            case 18: {
                // As in case 17, the UIState from secondArg goes first in the call and the
                // Function0 from firstArg second.
                UIState state221 = (UIState) this.secondArg;
                Function0 onPressBikiniProduct = (Function0) this.firstArg;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                return BikiniCombineScreenKt.restartBikiniCombineState(
                        state221,
                        onPressBikiniProduct,
                        changedFlags,
                        composer,
                        intValue
                );
            }

            case 19: {
                GuideViewModel viewModel = (GuideViewModel) this.firstArg;
                Function1 onInfoClicked = (Function1) this.secondArg;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                // GuideViewModel comes from firstArg and the Function1 from secondArg, in field
                // order.
                return BraAndBikiniTopSizeContentKt.restartSizeContent(
                        viewModel,
                        onInfoClicked,
                        changedFlags,
                        composer,
                        intValue
                );
            }


            case 20: {
                // Both captured objects must be String; a null in either field passes the cast and
                // is forwarded as null.
                String productCategoryUrl = (String) this.firstArg;
                String productTitle = (String) this.secondArg;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                return GuideSizeScreenKt.restartGuideSizeTexts(
                        productCategoryUrl,
                        productTitle,
                        changedFlags,
                        composer,
                        intValue
                );
            }

            case 21: {
                BugReportAttachment attachment = (BugReportAttachment) this.secondArg;
                Function0 onAttachClicked = (Function0) this.firstArg;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                // Again the call reverses field order: the BugReportAttachment from secondArg
                // precedes the Function0 from firstArg.
                return BugReportScreenKt.restartAttachment(
                        attachment,
                        onAttachClicked,
                        changedFlags,
                        composer,
                        intValue
                );
            }


            case 22: {
                ColumnScope columnScope = (ColumnScope) this.firstArg;
                Function1 overlaySelected = (Function1) this.secondArg;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                // Unlike the common layout, the flags lead, then the Function1 from secondArg,
                // then the ColumnScope from firstArg, with the Composer and the received int last.
                return PointsScreenKt.restartPointsColumn(
                        changedFlags,
                        overlaySelected,
                        columnScope,
                        composer,
                        intValue
                );
            }


            case 23: {
                ColumnScope columnScope22 = (ColumnScope) this.firstArg;
                FriendUIModel.Friend.FriendPoints friendPoints = (FriendUIModel.Friend.FriendPoints) this.secondArg;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                // Shares PointsScreenKt with case 22 but keeps the common order: the ColumnScope
                // from firstArg first, then the nested FriendPoints model from secondArg.
                return PointsScreenKt.restartFriendPoints(
                        columnScope22,
                        friendPoints,
                        changedFlags,
                        composer,
                        intValue
                );
            }


            case 24: {
                NavHostController navHostController = (NavHostController) this.firstArg;
                ForgetPasswordNavArgs forgetPasswordNavArgs = (ForgetPasswordNavArgs) this.secondArg;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                // NavHostController from firstArg and ForgetPasswordNavArgs from secondArg are
                // passed in field order.
                return AuthNavKt.restartForgetPassword(
                        navHostController,
                        forgetPasswordNavArgs,
                        changedFlags,
                        composer,
                        intValue
                );
            }
            case 25: {
                LinkBottomSheetData linkBottomSheetData = (LinkBottomSheetData) this.secondArg;
                Function0 linkBottomSheetClicked = (Function0) this.firstArg;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                // Field order is reversed in the call: LinkBottomSheetData from secondArg, then
                // the Function0 from firstArg.
                return LinkBottomSheetKt.restartLinkBottomSheet(
                        linkBottomSheetData,
                        linkBottomSheetClicked,
                        changedFlags,
                        composer,
                        intValue
                );
            }


            case 26: {
                List moduleContent = (List) this.firstArg;
                Function2 onValueSelected = (Function2) this.secondArg;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                // secondArg here is a Function2, unlike the Function1 callbacks of the
                // neighbouring branches; the List from firstArg is passed raw.
                return CollectionScreenViewKt.restartCollectionScreen(
                        moduleContent,
                        onValueSelected,
                        changedFlags,
                        composer,
                        intValue
                );
            }


            case 27: {
                SizeDrawerUIModel sizeUIModel = (SizeDrawerUIModel) this.firstArg;
                Function1 onInfoClicked22 = (Function1) this.secondArg;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                // Cases 27, 28 and the default all call CustomDrawerItemKt with a drawer model
                // from firstArg and a Function1 from secondArg, differing only in the model type
                // and the target method.
                return CustomDrawerItemKt.restartSizeDrawerItem(
                        sizeUIModel,
                        onInfoClicked22,
                        changedFlags,
                        composer,
                        intValue
                );
            }

            case 28: {
                ProfessionDrawerUIModel uiModel = (ProfessionDrawerUIModel) this.firstArg;
                Function1 select = (Function1) this.secondArg;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                return CustomDrawerItemKt.restartProfessionDrawerItem(
                        uiModel,
                        select,
                        changedFlags,
                        composer,
                        intValue
                );
            }
            default: {
                // Reached for every kind outside 0 to 28, negative ones included; firstArg must
                // then be a ModalDrawerUIModel and secondArg a Function1, or the cast throws.
                ModalDrawerUIModel uiModel22 = (ModalDrawerUIModel) this.firstArg;
                Function1 select22 = (Function1) this.secondArg;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                return CustomDrawerItemKt.restartModalDrawerItem(
                        uiModel22,
                        select22,
                        changedFlags,
                        composer,
                        intValue
                );
            }
        }
    }
}
