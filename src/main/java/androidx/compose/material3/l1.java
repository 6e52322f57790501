/*
 * Packs the arguments of one of three composable calls into a Function2 that takes a Composer and
 * an Integer of change flags. Each constructor fixes branch and spreads its parameters over shared
 * Object fields. invoke casts those fields back and forwards them, with the composer and the
 * unboxed flags, to DateInputKt.e for branch 0, NavHostKt.n for branch 1, or
 * CollectionsDetailProductsContentKt.i for branch 2. Which field each argument lands in differs
 * per constructor, so a constructor and its invoke case must be changed together.
 */
package androidx.compose.material3;

import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.DateInputFormat;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import com.selroren.core.data.model.ProductsItem;
import com.selroren.feature.profile.collections.screens.CollectionsDetailProductsContentKt;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class l1 implements Function2 {
    // Selects which composable body this instance runs; the Object fields are reused with a different type per branch.
    public final int branch;
    /**
     * This holds a Modifier for branches 0 and 1 but a ProductsItem for branch 2. The other Object
     * fields are likewise typed only by the branch that set them.
     */
    public final Object modifier;
    public final Object secondary;
    public final Object tertiary;
    public final Object alignment;
    public final Object text;
    /**
     * This is the only callback field with a fixed type. Every branch stores its first Function1
     * here and passes it through without a cast.
     */
    public final Function1 callback;
    public final Object validator;
    /**
     * Every branch passes count, widthArg and heightArg through unchanged. widthArg and heightArg
     * always sit just before the composer, but count's position differs between callees.
     */
    public final int count;
    public final Object format;
    public final Object locale;
    public final Object colors;
    public final Object focusRequester;
    public final int widthArg;
    public final int heightArg;

    /**
     * Sets branch 1. The NavHostController goes to secondary and the first route to tertiary. The
     * second through sixth callbacks fill validator, format, locale, colors and focusRequester in
     * that order.
     */
    public l1(NavHostController navHostController, String route, Modifier modifier, Alignment alignment, String secondRoute, Function1 callback, Function1 secondCallback, Function1 thirdCallback, Function1 fourthCallback, Function1 fifthCallback, Function1 sixthCallback, int count, int widthArg, int heightArg) {
        this.branch = 1;
        this.secondary = navHostController;
        this.tertiary = route;
        this.modifier = modifier;
        this.alignment = alignment;
        this.text = secondRoute;
        this.callback = callback;
        this.validator = secondCallback;
        this.format = thirdCallback;
        this.locale = fourthCallback;
        this.colors = fifthCallback;
        this.focusRequester = sixthCallback;
        this.count = count;
        this.widthArg = widthArg;
        this.heightArg = heightArg;
    }

    /**
     * Sets branch 2. content is stored in alignment and itemContent in tertiary, and invoke reads
     * them back as Function2 and Function3. Swapping either side alone throws ClassCastException.
     */
    public l1(ProductsItem productsItem, Function1 callback, Function1 secondCallback, Function2 content, Function3 itemContent, Function1 thirdCallback, Boolean flag, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function1 fourthCallback, int count, int widthArg, int heightArg) {
        this.branch = 2;
        this.modifier = productsItem;
        this.callback = callback;
        this.secondary = secondCallback;
        this.alignment = content;
        this.tertiary = itemContent;
        this.text = thirdCallback;
        this.validator = flag;
        this.format = firstAction;
        this.locale = secondAction;
        this.colors = thirdAction;
        this.focusRequester = fourthCallback;
        this.count = count;
        this.widthArg = widthArg;
        this.heightArg = heightArg;
    }

    /**
     * Sets branch 0, with dateMillis in secondary and calendarModel in tertiary. In this branch
     * the validator, format, locale, colors and focusRequester fields hold objects of the types
     * their names suggest.
     */
    public l1(Modifier modifier, Long dateMillis, Function1 callback, CalendarModel calendarModel, Function2 firstContent, Function2 secondContent, int count, DateInputValidator dateInputValidator, DateInputFormat dateInputFormat, Locale locale, DatePickerColors datePickerColors, FocusRequester focusRequester, int widthArg, int heightArg) {
        this.branch = 0;
        this.modifier = modifier;
        this.secondary = dateMillis;
        this.callback = callback;
        this.tertiary = calendarModel;
        this.alignment = firstContent;
        this.text = secondContent;
        this.count = count;
        this.validator = dateInputValidator;
        this.format = dateInputFormat;
        this.locale = locale;
        this.colors = datePickerColors;
        this.focusRequester = focusRequester;
        this.widthArg = widthArg;
        this.heightArg = heightArg;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.branch) {
            case 0: {
                Modifier modifier = (Modifier) this.modifier;
                // dateMillis may be null, since casting null to Long succeeds; the null is
                // forwarded as is.
                Long dateMillis = (Long) this.secondary;
                CalendarModel calendarModel = (CalendarModel) this.tertiary;
                Function2 firstContent = (Function2) this.alignment;
                Function2 secondContent = (Function2) this.text;
                DateInputValidator dateInputValidator = (DateInputValidator) this.validator;
                DateInputFormat dateInputFormat = (DateInputFormat) this.format;
                Locale locale = (Locale) this.locale;
                DatePickerColors datePickerColors = (DatePickerColors) this.colors;
                FocusRequester focusRequester = (FocusRequester) this.focusRequester;
                Composer composer = (Composer) composerObject;
                // changedObject must be a non-null Integer, or unboxing throws
                // NullPointerException. The resulting int is the last argument to the composable.
                int intValue = ((Integer) changedObject).intValue();
                return DateInputKt.e(modifier, dateMillis, this.callback, calendarModel, firstContent, secondContent, this.count, dateInputValidator, dateInputFormat, locale, datePickerColors, focusRequester, this.widthArg, this.heightArg, composer, intValue);
            }
            case 1: {
                NavHostController navHostController = (NavHostController) this.secondary;
                String route = (String) this.tertiary;
                Modifier modifier = (Modifier) this.modifier;
                Alignment alignment = (Alignment) this.alignment;
                String secondRoute = (String) this.text;
                Function1 secondCallback = (Function1) this.validator;
                Function1 thirdCallback = (Function1) this.format;
                Function1 fourthCallback = (Function1) this.locale;
                Function1 fifthCallback = (Function1) this.colors;
                Function1 sixthCallback = (Function1) this.focusRequester;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return NavHostKt.n(navHostController, route, modifier, alignment, secondRoute, this.callback, secondCallback, thirdCallback, fourthCallback, fifthCallback, sixthCallback, this.count, this.widthArg, this.heightArg, composer, intValue);
            }
            // This case is reached only by branch 2, because the constructors set no other value.
            // It reads modifier as a ProductsItem, a cast that would fail for the other branches.
            default: {
                ProductsItem productsItem = (ProductsItem) this.modifier;
                Function1 secondCallback = (Function1) this.secondary;
                Function2 content = (Function2) this.alignment;
                Function3 itemContent = (Function3) this.tertiary;
                Function1 thirdCallback = (Function1) this.text;
                // flag stays boxed and is passed as a Boolean, so a null stored by the constructor
                // reaches the callee unchanged.
                Boolean flag = (Boolean) this.validator;
                Function0 firstAction = (Function0) this.format;
                Function0 secondAction = (Function0) this.locale;
                Function0 thirdAction = (Function0) this.colors;
                Function1 fourthCallback = (Function1) this.focusRequester;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return CollectionsDetailProductsContentKt.i(productsItem, this.callback, secondCallback, content, itemContent, thirdCallback, flag, firstAction, secondAction, thirdAction, fourthCallback, this.count, this.widthArg, this.heightArg, composer, intValue);
            }
        }
    }
}
