/*
 * Runs the order cancellation screen. onCreate reads an order code and an optional guest e-mail
 * from the intent, starts the matching load on the view model, and then wires three observers. The
 * isLoading observer fills the summary, status, product list and reason list once loading ends
 * with a summary. The isCancelled observer shows the success layout or an error dialog, and the
 * isCancelling observer toggles the loading indicator. Reason picks come back through
 * onReasonSelected, and the view model is created lazily on the first getViewModel call.
 */
package com.selroren.app.ui.order.cancellation;

import android.os.Bundle;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import bindings.ActivityOrderCancellationBinding;

import callbacks.CallbackLambda;

import com.selroren.app.R;
import com.selroren.app.data.OrderSummaryData;
import com.selroren.app.data.ProductFullDetailsData;
import com.selroren.app.data.exceptions.OrderException;
import com.selroren.app.di.template.model.InitResponse;

import common.AppConfig;

import java.util.ArrayList;
import java.util.Objects;

import ktcore.LazyValue;
import ktcore.UnitValue;

import ktfunctions.Func1;

import ktinternal.ClassRefs;
import ktinternal.LambdaBase;
import ktinternal.NullChecks;

import listeners.ActivityClickHandler;
import listeners.ClickHandler;
import listeners.PrimaryClickHandler;
import listeners.SecondaryClickHandler;

import orderadapters.CancelProductsAdapter;
import orderadapters.CancelReasonsAdapter;

import ordercallbacks.OrderCallback;

import orders.OrderCancellationBaseActivity;

public final class OrderCancellationActivity extends OrderCancellationBaseActivity implements CancelReasonsAdapter.Listener {

    public static final int DEFAULT_INT = 0;
    /**
     * ViewModelLazy builds the model on the first getValue and returns that same instance
     * afterwards; the three producers supply the store, the factory and the creation extras from
     * this activity at that moment.
     */
    public final LazyValue viewModel;
    public ActivityOrderCancellationBinding binding;
    public String orderCode;
    /**
     * Stays null for non-guest orders; a null or empty value makes onCreate call loadOrder instead
     * of loadGuestOrder.
     */
    public String guestEmail;
    /**
     * The last reason picked in the reason list, null until the first pick, and passed to each new
     * CancelReasonsAdapter.
     */
    public InitResponse.Entry selectedEntry;

    public OrderCancellationActivity() {
        ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer(this);
        this.viewModel = new ViewModelLazy<OrderCancellationViewModel>(ClassRefs.kotlinClass(OrderCancellationViewModel.class), new ViewModelStoreProducer(this), factoryProducer, new CreationExtrasProducer(null, this));
    }

    public final OrderCancellationViewModel getViewModel() {
        return (OrderCancellationViewModel) this.viewModel.getValue();
    }

    /**
     * Throws an uninitialized-property error if called before onCreate assigns binding, so callers
     * such as onReasonSelected need onCreate to have run first.
     */
    public final ActivityOrderCancellationBinding getBinding() {
        ActivityOrderCancellationBinding current = this.binding;
        if (current != null) {
            return current;
        }
        NullChecks.throwUninitialized("binding");
        throw null;
    }

    /**
     * Each pick replaces the reason list adapter with a new one built from the AppConfig cancel
     * reasons and the new entry. The entry is also kept in selectedEntry, so the adapter rebuilt
     * when loading ends gets the same choice.
     */
    @Override
    public void onReasonSelected(InitResponse.Entry reason) {
        this.selectedEntry = reason;
        RecyclerView reasonList = getBinding().reasonList;
        Objects.requireNonNull(getViewModel());
        ArrayList<InitResponse.Entry> reasons = AppConfig.getInstance().cancelReasons;
        NullChecks.checkExpressionNotNull(reasons, "getCancelReasons(...)");
        reasonList.setAdapter(new CancelReasonsAdapter(reasons, this.selectedEntry, this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_cancellation);
        ViewDataBinding inflated = DataBindingUtil.setContentView(this, R.layout.activity_order_cancellation);
        NullChecks.checkExpressionNotNull(inflated, "setContentView(...)");
        // Kept for getBinding; all later view access in this activity goes through this binding.
        this.binding = (ActivityOrderCancellationBinding) inflated;
        Bundle bundle = getIntent().getExtras();
        // Trace: code "A1" with a non-empty e-mail calls loadGuestOrder; code "A1" with a null or
        // empty e-mail calls loadOrder; code "" only builds an emptyOrderCode OrderException for
        // error; a missing code or missing extras start nothing.
        if (bundle != null) {
            this.orderCode = bundle.getString("data_order_code");
            this.guestEmail = bundle.getString("data_guest_email");
            String str = this.orderCode;
            if (str != null) {
                OrderCancellationViewModel model = getViewModel();
                String email = this.guestEmail;
                Objects.requireNonNull(model);
                model.orderCode = str;
                if (NullChecks.areEqual(str, "")) {
                    model.error.k(new OrderException(OrderException.ExceptionType.emptyOrderCode, "Empty order code."));
                } else {
                    model.orderCode = str;
                    // Guest orders are looked up by order code and e-mail
                    if (email != null && !NullChecks.areEqual(email, "")) {
                        model.guestEmail = email;
                        model.orderCode = str;
                        model.isLoading.k(Boolean.TRUE);
                        model.repository.loadGuestOrder(str, email, new OrderCallback(model, 4));
                    } else {
                        model.orderCode = str;
                        model.isLoading.k(Boolean.TRUE);
                        if (NullChecks.areEqual(str, "")) {
                            model.error.k(new OrderException(OrderException.ExceptionType.emptyOrderCode,
                                    "Empty order code."));
                        } else {
                            model.repository.loadOrder(str, new CallbackLambda(model, 24));
                        }
                    }
                }
            }
        }
        getBinding().toolbarLayout.toolbar.setTitle(getString(R.string.cancellation_procedures));
        // summaryData may still be null at this point, and the ternary handles that case. Any
        // exception is swallowed so onCreate continues, and the loading observer later sets the
        // status text from the loaded summary.
        try {
            TextView statusText = getBinding().statusText;
            OrderSummaryData data = getBinding().summaryData;
            statusText.setText(String.valueOf(data != null ? data.orderStatusFormatted : null));
        } catch (Exception ignored) {
        }
        getBinding().toolbarLayout.toolbar.setOnClickListener(new ActivityClickHandler(this, 9));
        LiveData loading = getViewModel().isLoading;
        // Null values, including the initial one, are ignored, and TRUE shows the loading
        // indicator. FALSE fills the screen only when the view model has an orderSummary; without
        // one nothing is drawn and hideLoading is not called from here. The summary is bound to
        // the layout with setSummary before the individual text fields are set.
        final class LoadingStateHandler extends LambdaBase implements Func1 {
            @Override
            public Object invoke(Object value) {
                Boolean isLoading = (Boolean) value;
                if (isLoading != null) {
                    OrderCancellationActivity activity = OrderCancellationActivity.this;
                    if (!isLoading) {
                        OrderSummaryData summary = activity.getViewModel().orderSummary;
                        if (summary != null) {
                            activity.getBinding().setSummary(summary);
                            String orderSummary = summary.getOrderSummary();
                            NullChecks.checkExpressionNotNull(orderSummary, "getOrderSummary(...)");
                            String text = androidx.activity.result.d_2.a(new Object[]{activity.getString(R.string.order_detail_summary_delivery_text),
                                    activity.getString(R.string.order_detail_summary_product_text)}, 2,
                                    orderSummary, "format(...)");
                            activity.getBinding().summaryText.setText(text);
                            activity.getBinding().statusText.setText(summary.getOrderStatusText(activity));
                            activity.getBinding().productList.setLayoutManager(new LinearLayoutManager(1, false));
                            RecyclerView productList = activity.getBinding().productList;
                            ArrayList<ProductFullDetailsData> products = activity.getViewModel().products;
                            productList.setAdapter(new CancelProductsAdapter(products));
                            activity.getBinding().reasonList.setLayoutManager(new LinearLayoutManager(1, false));
                            RecyclerView reasonList = activity.getBinding().reasonList;
                            Objects.requireNonNull(activity.getViewModel());
                            ArrayList<InitResponse.Entry> reasons = AppConfig.getInstance().cancelReasons;
                            NullChecks.checkExpressionNotNull(reasons, "getCancelReasons(...)");
                            InitResponse.Entry entry = activity.selectedEntry;
                            // Uses the current selectedEntry, so a reason picked before loading
                            // finished is passed to the rebuilt adapter.
                            reasonList.setAdapter(new CancelReasonsAdapter(reasons, entry, activity));
                            // The indicator is hidden only after both lists have their adapters.
                            activity.hideLoading();
                        }
                    } else {
                        activity.showLoading();
                    }
                }
                return UnitValue.INSTANCE;
            }

            public LoadingStateHandler() {
                super(1);
            }
        }
        // observe(this, ...) ties the handler to this activity's lifecycle; it runs only while the
        // activity is started and is dropped when the activity is destroyed.
        loading.observe(this, new FunctionObserver(new LoadingStateHandler()));
        getBinding().cancelButton.setOnClickListener(new ClickHandler(this, 10));
        LiveData cancelled = getViewModel().isCancelled;
        // Null values are ignored. TRUE makes successLayout visible (0 is View.VISIBLE) and wires
        // the primary and secondary buttons. FALSE hides it (8 is View.GONE) and shows a dialog
        // with the cancellation error title. The dialog message is the OrderException message when
        // error.d() is non-null, and the generic cancellation error description otherwise.
        final class CancelResultHandler extends LambdaBase implements Func1 {
            @Override
            public Object invoke(Object value) {
                Boolean isCancelled = (Boolean) value;
                if (isCancelled != null) {
                    OrderCancellationActivity activity = OrderCancellationActivity.this;
                    if (isCancelled) {
                        activity.getBinding().successLayout.setVisibility(0);
                        activity.getBinding().primaryButton.setOnClickListener(new PrimaryClickHandler(activity, 13));
                        activity.getBinding().secondaryButton.setOnClickListener(new SecondaryClickHandler(activity, 13));
                    } else {
                        activity.getBinding().successLayout.setVisibility(8);
                        String title;
                        String message;
                        if (activity.getViewModel().error.d() != null) {
                            title = activity.getString(R.string.order_detail_product_cancellation_error_title);
                            Object error = activity.getViewModel().error.d();
                            NullChecks.checkNotNull(error);
                            message = ((OrderException) error).message;
                        } else {
                            title = activity.getString(R.string.order_detail_product_cancellation_error_title);
                            message = activity.getString(R.string.order_detail_product_cancellation_error_description);
                        }
                        activity.showDialog(title, message, null, null);
                    }
                }
                return UnitValue.INSTANCE;
            }

            public CancelResultHandler() {
                super(1);
            }
        }
        cancelled.observe(this, new FunctionObserver(new CancelResultHandler()));
        LiveData cancelling = getViewModel().isCancelling;
        // Shares showLoading and hideLoading with the loading observer, so whichever flag changes
        // last decides whether the indicator shows; null values are ignored.
        final class CancellingStateHandler extends LambdaBase implements Func1 {
            @Override
            public Object invoke(Object value) {
                Boolean isCancelling = (Boolean) value;
                if (isCancelling != null) {
                    BaseActivity activity = OrderCancellationActivity.this;
                    if (isCancelling) {
                        activity.showLoading();
                    } else {
                        activity.hideLoading();
                    }
                }
                return UnitValue.INSTANCE;
            }

            public CancellingStateHandler() {
                super(1);
            }
        }
        cancelling.observe(this, new FunctionObserver(new CancellingStateHandler()));
    }
}
