/*
 * Collects registration details through text fields, a Material date picker for the birth date and
 * a gender dropdown, with each input wired to a watcher or listener object.
 * UserRegistrationViewModel comes from a ViewModelLazy built from the three supplier classes. Its
 * loading, user-action and error LiveData are observed through ObserverWrapper. When the SMS
 * validation screen reports success, the activity forwards that data as RESPONSE_TO_REGISTER and
 * finishes. onResume resets a completed action state, so a new submission is possible after
 * returning to the screen.
 */
package com.selroren.app.ui.user.register;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.selroren.app.R;

import actions.SearchBoxClickListener;

import adapters.DropdownAdapter;

import analytics.Analytics;

import choices.ItemClickHandler;

import databinding.ActivityNewRegistrationBinding;

import dialogs.LoadingDialog;

import handlers.ClickHandler;

import inputs.FocusChangeHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import listeners.ToolbarClickListener;

import registerui.ActionStateHandler;
import registerui.DateSelectionListener;
import registerui.EmailTextWatcher;
import registerui.ErrorHandler;
import registerui.LoadingHandler;
import registerui.NameTextWatcher;
import registerui.PasswordTextWatcher;
import registerui.PhoneTextWatcher;
import registerui.RegistrationBaseActivity;
import registerui.RegistrationClickListener;
import registerui.SurnameTextWatcher;

import utils.ActivityResultCode;
import utils.DeviceUtils;
import utils.ErrorReporter;

import viewmodel.BaseViewModel;

public final class UserRegistrationScreenActivity extends RegistrationBaseActivity {

    public ActivityNewRegistrationBinding binding;

    public final String logTag = "UserRegistrationScreenActivity.class";
    /**
     * Nothing is created until getViewModel first calls getValue. The suppliers then provide this
     * activity's ViewModelStore, default factory and default creation extras; the extras supplier
     * receives no override.
     */
    public final Lazy viewModelLazy = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(UserRegistrationViewModel.class), new ViewModelStoreSupplier(this),
            new ViewModelFactorySupplier(this),
            new ViewModelExtrasSupplier(null, this)
    );
    public static final int NO_RESULT = 0;

    public LoadingDialog progressDialog;
    /**
     * Built once per activity instance in onCreate, then reused by showDatePicker, which attaches
     * a fresh selection listener on each call.
     */
    public MaterialDatePicker<?> datePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Analytics.trackScreen(logTag);

        if (!DeviceUtils.isTablet(this)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_new_registration);
        // Kotlin's check throws a NullPointerException naming setContentView if data binding
        // returned null, so binding is never assigned null here.
        Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(...)");
        this.binding = (ActivityNewRegistrationBinding) contentView;

        // Toolbar styling: white title and back arrow on the purple primary background.
        getBinding().toolbar.title.setText(getResources().getString(R.string.new_registration_screen_section_title));
        getBinding().toolbar.title.setTextColor(getResources().getColor(R.color.white));
        getBinding().toolbar.backButton.setColorFilter(getResources().getColor(R.color.white));
        getBinding().toolbar.container.setBackgroundResource(R.color.primary_purple);

        if (this.datePicker == null) {
            MaterialDatePicker.Builder<?> builder = MaterialDatePicker.Builder.datePicker();
            builder.setTheme(R.style.Widget_AppTheme_MaterialDatePicker);
            this.datePicker = builder.build();
        }
        getBinding().nameInput.addTextChangedListener(new NameTextWatcher(this));
        getBinding().surnameInput.addTextChangedListener(new SurnameTextWatcher(this));
        getBinding().emailInput.addTextChangedListener(new EmailTextWatcher(this));
        getBinding().phoneInput.addTextChangedListener(new PhoneTextWatcher(this));
        getBinding().passwordInput.addTextChangedListener(new PasswordTextWatcher(this));
        // Input type 0 is InputType.TYPE_NULL, and with no key listener the keyboard cannot edit
        // the field, so its text comes only from the date picker callback.
        getBinding().birthDateInput.setInputType(0);
        getBinding().birthDateInput.setKeyListener(null);
        getBinding().birthDateInput.setOnClickListener(new RegistrationClickListener(this, 0));
        getBinding().birthDateInput.setOnFocusChangeListener(new FocusChangeHandler(this, 2));

        DeviceUtils.configureInput(getBinding().passwordInput);

        getBinding().registerButton.setOnClickListener(new ClickHandler(this, 25));
        getBinding().toolbar.backButton.setOnClickListener(new ToolbarClickListener(this, 1));
        getBinding().linkButton.setOnClickListener(new SearchBoxClickListener(this, 27));


        // The codes follow the list order built below: 0 is female, 1 is male and 2 is unknown,
        // and setGender turns these into FEMALE, MALE and UNKNOWN.
        getViewModel().setGender(2);  // unknown by default
        Object[] arrayOfString = new Object[3];
        String string = getString(R.string.female);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        arrayOfString[0] = string;
        string = getString(R.string.male);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        arrayOfString[1] = string;
        string = getString(R.string.unknown);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        arrayOfString[2] = string;
        // The list keeps the labels in the order female, male, unknown, matching the codes used by
        // setGender.
        ArrayList genderList = CollectionsKt.arrayListOf(arrayOfString);

        DropdownAdapter genderAdapter = new DropdownAdapter(this, genderList);
        genderAdapter.labelField = "name";
        getBinding().genderInput.setAdapter(genderAdapter);
        // The hint shows the unknown label, matching the default gender set above before the user
        // picks anything.
        getBinding().genderInput.setHint(getString(R.string.unknown));
        getBinding().genderInput.setOnItemClickListener(new ItemClickHandler(this, 1));

        LiveData loadingLiveData = getViewModel().loadingLiveData;
        LoadingHandler loadingHandler = new LoadingHandler(this);
        // Each handler object is wrapped so it can act as an Observer; all three observers follow
        // this activity's lifecycle.
        loadingLiveData.observe(this, new ObserverWrapper(loadingHandler));

        LiveData actionStateLiveData = getViewModel().userActionState;
        ActionStateHandler actionStateHandler = new ActionStateHandler(this);
        actionStateLiveData.observe(this, new ObserverWrapper(actionStateHandler));

        LiveData errorLiveData = getViewModel().errorLiveData;
        ErrorHandler errorHandler = new ErrorHandler(this);
        errorLiveData.observe(this, new ObserverWrapper(errorHandler));

        getBinding();
        getBinding();

        // An optional email extra pre-fills the email field; when the extra is missing, the field
        // stays empty.
        String email = getIntent().getStringExtra("email");
        if (email != null) {
            getBinding().emailInput.setText(email);
        }
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException if called before onCreate assigns
     * binding; the return null after it is never reached.
     */
    public final ActivityNewRegistrationBinding getBinding() {
        ActivityNewRegistrationBinding currentBinding = this.binding;
        if (currentBinding != null) {
            return currentBinding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
    }
    /**
     * The first call creates or fetches the view model through the lazy; later calls return the
     * same instance.
     */
    public final UserRegistrationViewModel getViewModel() {
        return (UserRegistrationViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The SMS screen's data is passed through unchanged. UserLoginAtCheckoutActivity accepts
        // RESPONSE_TO_REGISTER only when it started this screen with REDIRECT_TO_REGISTER.
        if (resultCode == ActivityResultCode.RESPONSE_TO_SMS_VALIDATION.get() && requestCode == ActivityResultCode.REDIRECT_TO_SMS_VALIDATION.get()) {
            setResult(ActivityResultCode.RESPONSE_TO_REGISTER.get(), data);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // submitRegistration ignores calls while the state is completed, so returning to this
        // screen after a success would otherwise block new submissions.
        if(getViewModel().userActionState.getValue() == BaseViewModel.UserActionState.userActionCompletedSuccessfully) {
            getViewModel().userActionState.setValue(BaseViewModel.UserActionState.waitingUserToStartAction);
        }
    }

    /**
     * Shows the picker and then swaps in a new confirm listener that validates the chosen date,
     * writes it to the field and stores it on the view model.
     */
    public final void showDatePicker() {
        try {
            DialogFragment dialog = this.datePicker;
            if (dialog != null) {
                dialog.show(this.getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
            }

            MaterialDatePicker<?> picker = this.datePicker;
            if(picker != null) {
                Function1 listener = new Function1() {

                    @Override
                    public Object invoke(Object value) {
                        Intrinsics.checkNotNullParameter(value, "selection");

                        // A selection that is not a Long falls back to the current time, which the
                        // age check then rejects.
                        Long selection = value instanceof Long ? (Long) value : null;
                        long time = selection != null ? selection.longValue() : (new Date()).getTime();

                        Date date = new Date(time);
                        Calendar calendarPicked = Calendar.getInstance();
                        calendarPicked.setTime(date);

                        Calendar limitDate = Calendar.getInstance();
                        // Field 1 is Calendar.YEAR, so the limit is the current moment moved back
                        // 18 years, and any pick at or after that moment fails the check below.
                        limitDate.add(1, -18);

                        // Birth dates less than 18 years back are rejected
                        if(limitDate.getTimeInMillis() <= calendarPicked.getTimeInMillis()) {
                            String title = getString(R.string.user_registration_failed_title);
                            String message = getString(R.string.error_invalid_birthdate);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            showErrorDialog(title, message, null, null);
                            // After a rejected pick, both the stored value and the visible text
                            // are cleared, so an earlier valid date does not remain.
                            getViewModel().birthDate = null;
                            getBinding().birthDateInput.setText("");
                        } else {
                            // MaterialDatePicker returns UTC midnight in milliseconds. Formatting
                            // in UTC keeps the chosen day, whereas formatting in a zone west of
                            // UTC would show the previous day.
                            SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy");
                            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                            String formatedDate = formatter.format(date);
                            getBinding().birthDateInput.setText(formatedDate);
                            // The view model stores the same dd.MM.yyyy text that is shown in the
                            // field, and that text is what its credentials setter validates.
                            getViewModel().birthDate = formatedDate;
                        }

                        return Unit.INSTANCE;
                    }
                };

                // Removing the old listeners first means each confirm runs exactly one callback,
                // even after showDatePicker has been called many times.
                picker.clearOnPositiveButtonClickListeners();
                picker.addOnPositiveButtonClickListener(new DateSelectionListener(listener));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            ErrorReporter.getInstance().prepare();
            ErrorReporter.reporter.report((Throwable) exception);
        }
    }
}
