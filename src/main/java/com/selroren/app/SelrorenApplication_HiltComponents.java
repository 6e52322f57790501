/*
 * Declares the Dagger and Hilt component tree that supplies the app's dependencies, with
 * SingletonC at the root. The root lists the app-wide modules and, through
 * ActivityRetainedCBuilderModule and ServiceCBuilderModule, its two children ActivityRetainedC and
 * ServiceC. Each builder module names the next level down: ActivityRetainedC has ActivityC and
 * ViewModelC below it, ActivityC has FragmentC and ViewC, and FragmentC has ViewWithFragmentC. A
 * child can use every binding of its ancestors but never the reverse, so where a module appears in
 * a modules list decides what can inject it. SingletonC carries both the jakarta and javax
 * Singleton annotations, so bindings scoped with either one are accepted. It also implements the
 * app's entry-point and injector interfaces, so code holding the application component can fetch
 * dependencies directly, and every child component is created through a builder taken from an
 * existing parent.
 */
package com.selroren.app;

import com.selroren.app.custom.view.navigation.graphs.more_graphs.MoreRemoteConfigEntryPoint;
import com.selroren.app.di.CollectionsManagerModule;
import com.selroren.app.di.LocationModule;
import com.selroren.app.di.MoreTestabilityModule;
import com.selroren.app.di.PersonaClickManagerModule;
import com.selroren.app.di.SessionManagerEntryPoint;
import com.selroren.app.di.analytics.AnalyticsConfigModule;
import com.selroren.app.di.entrypoint.HomePrefetchEntryPoint;
import com.selroren.app.di.module.ActionsModule;
import com.selroren.app.di.module.AppVersionProviderModule;
import com.selroren.app.di.module.CartManagerModule;
import com.selroren.app.di.module.RemoteConfigModule;
import com.selroren.app.managers.AuthManagerEntryPoint;
import com.selroren.app.receiver.NetworkDebugBugReportReceiver_GeneratedInjector;
import com.selroren.app.ui.home.MainViewModel_HiltModules;
import com.selroren.app.ui.home.category.screens.CategoryListViewModel_HiltModules;
import com.selroren.app.ui.home.category.screens.SubCategoryViewModel_HiltModules;
import com.selroren.app.ui.home.landing_page.LandingPageViewModel_HiltModules;
import com.selroren.app.ui.home.main.HomeScreenViewModel_HiltModules;
import com.selroren.app.ui.home.shop_to_look.SelrorenLookViewModel_HiltModules;
import com.selroren.app.ui.home.shop_to_look.ShopToLookViewModel_HiltModules;
import com.selroren.app.ui.main.MainActivity_GeneratedInjector;
import com.selroren.app.ui.more.MoreViewModel_HiltModules;
import com.selroren.app.ui.more.screens.e_news.NewsSubscriptionViewModel_HiltModules;
import com.selroren.app.ui.more.screens.help.HelpDetailScreenViewModel_HiltModules;
import com.selroren.app.ui.more.screens.help.HelpScreenViewModel_HiltModules;
import com.selroren.app.ui.more.screens.order_track.OrderTrackViewModel_HiltModules;
import com.selroren.app.ui.product.combine.bikini.BikiniCombineViewModel_HiltModules;
import com.selroren.app.ui.product.combine.category.CombineViewModel_HiltModules;
import com.selroren.app.ui.product.detail.ProductDetailViewModel_HiltModules;
import com.selroren.app.ui.product.detail.screens.search_stock.SearchProductStockViewModel_HiltModules;
import com.selroren.app.ui.product.detail.screens.static_guide.StaticSizeGuideViewModel_HiltModules;
import com.selroren.app.ui.product.guide.GuideViewModel_HiltModules;
import com.selroren.app.ui.product.listing.ProductListingViewModel_HiltModules;
import com.selroren.app.ui.product.search.SearchProductViewModel_HiltModules;
import com.selroren.app.ui.profile.AccountMainScreenViewModel_HiltModules;
import com.selroren.app.ui.profile.account_settings.AccountSettingsViewModel_HiltModules;
import com.selroren.app.ui.profile.account_settings.account_permissions.AccountPermissionsViewModel_HiltModules;
import com.selroren.app.ui.profile.account_settings.change_email.ChangeEmailViewModel_HiltModules;
import com.selroren.app.ui.profile.account_settings.change_password.ChangePasswordViewModel_HiltModules;
import com.selroren.app.ui.profile.account_settings.change_phone.ChangePhoneViewModel_HiltModules;
import com.selroren.app.ui.profile.account_settings.otp.OtpValidationViewModel_HiltModules;
import com.selroren.app.ui.profile.account_settings.passive_account.PassiveAccountViewModel_HiltModules;
import com.selroren.app.ui.profile.account_settings.profile.ProfileInformationViewModel_HiltModules;
import com.selroren.app.ui.profile.address.list.AddressListViewModel_HiltModules;
import com.selroren.app.ui.profile.address.new_address.NewAddressViewModel_HiltModules;
import com.selroren.app.ui.profile.bugreport.BugReportViewModel_HiltModules;
import com.selroren.app.ui.profile.favorites.FavoritesViewModel_HiltModules;
import com.selroren.app.ui.profile.my_sizes.MySizesViewModel_HiltModules;
import com.selroren.app.ui.profile.notifications.NotificationsViewModel_HiltModules;
import com.selroren.app.ui.profile.utils.ProfileRemoteConfigEntryPoint;
import com.selroren.app.ui.user.check_user.CheckUserViewModel_HiltModules;
import com.selroren.app.ui.user.forget_password.ForgetPasswordViewModel_HiltModules;
import com.selroren.app.ui.user.register.UserRegisterViewModel_HiltModules;
import com.selroren.app.ui.user.reset_password.ResetPasswordViewModel_HiltModules;
import com.selroren.core.analytics.di.AnalyticsModule;
import com.selroren.core.analytics.quin.di.QuinModule;
import com.selroren.core.analytics.signalsight.di.SignalSightModule;
import com.selroren.core.analytics.dalnovia.di.DalnoViaModule;
import com.selroren.core.network.di.NetworkBindingsModule;
import com.selroren.core.network.di.NetworkModule;
import com.selroren.core.ui.shared.AppCacheCleaner;
import com.selroren.core.ui.shared.EnvironmentViewModel_HiltModules;
import com.selroren.feature.cart.di.CartModule;
import com.selroren.feature.cart.ui.CartScreenViewModel_HiltModules;
import com.selroren.feature.cart.ui.content.widgets.CartWidgetsContentViewModel_HiltModules;
import com.selroren.feature.cart.ui.shared_carts.SharedCartsViewModel_HiltModules;
import com.selroren.feature.checkout.di.CheckoutModule;
import com.selroren.feature.checkout.ui.CheckoutViewModel_HiltModules;
import com.selroren.feature.checkout.ui.screens.address.choose.CheckoutChoseAddressViewModel_HiltModules;
import com.selroren.feature.checkout.ui.screens.address.new_address.CheckoutNewAddressViewModel_HiltModules;
import com.selroren.feature.checkout.ui.screens.delivery.CheckoutDeliveryViewModel_HiltModules;
import com.selroren.feature.checkout.ui.screens.delivery.content.stores.ChooseStoreViewModel_HiltModules;
import com.selroren.feature.checkout.ui.screens.order_success.CheckoutOrderSuccessViewModel_HiltModules;
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentViewModel_HiltModules;
import com.selroren.feature.checkout.ui.screens.payment.content.HiltWrapper_CheckoutRemoteConfigEntryPoint;
import com.selroren.feature.home.di.HomeModule;
import com.selroren.feature.init.di.InitModule;
import com.selroren.feature.init.ui.SplashViewModel_HiltModules;
import com.selroren.feature.orders.di.OrdersModule;
import com.selroren.feature.orders.ui.cancel.OrderCancelViewModel_HiltModules;
import com.selroren.feature.orders.ui.detail.OrderDetailViewModel_HiltModules;
import com.selroren.feature.orders.ui.list.OrdersViewModel_HiltModules;
import com.selroren.feature.orders.ui.refund.OrderRefundViewModel_HiltModules;
import com.selroren.feature.orders.ui.review.ReviewScreenViewModel_HiltModules;
import com.selroren.feature.pdp.di.PdpModule;
import com.selroren.feature.plp.di.PlpModule;
import com.selroren.feature.profile.collections.CollectionViewModel_HiltModules;
import com.selroren.feature.profile.di.ProfileModule;
import com.selroren.feature.profile.personalized_discounts.PersonalizedDiscountViewModel_HiltModules;
import com.selroren.feature.stores.di.StoresModule;
import com.selroren.feature.stores.ui.screens.StoresViewModel_HiltModules;
import com.selroren.feature.user.di.UserModule;
import com.selroren.feature.user.widget.WidgetsViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import jakarta.inject.Singleton;

public final class SelrorenApplication_HiltComponents {
  /**
   * Private and empty because the outer class only groups the nested component and module types.
   * Nothing creates it, and being final with this constructor rules out both instances and
   * subclasses.
   */
  private SelrorenApplication_HiltComponents() {
  }

  /**
   * A component whose lifetime is the life of the application.
   */
  @Singleton
  @javax.inject.Singleton
  @Component(
      modules = {
          ActionsModule.class,
          AnalyticsConfigModule.class,
          AnalyticsModule.class,
          AppVersionProviderModule.class,
          ApplicationContextModule.class,
          CartManagerModule.class,
          CartModule.class,
          CheckoutModule.class,
          CollectionsManagerModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HomeModule.class,
          InitModule.class,
          LocationModule.class,
          MoreTestabilityModule.class,
          NetworkBindingsModule.class,
          NetworkModule.class,
          OrdersModule.class,
          PdpModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          PlpModule.class,
          ProfileModule.class,
          QuinModule.class,
          RemoteConfigModule.class,
          SignalSightModule.class,
          StoresModule.class,
          DalnoViaModule.class,
          UserModule.class
      }
  )
  public abstract static class SingletonC implements SelrorenApplication_GeneratedInjector,
      MoreRemoteConfigEntryPoint,
      SessionManagerEntryPoint,
      HomePrefetchEntryPoint,
      AuthManagerEntryPoint,
      NetworkDebugBugReportReceiver_GeneratedInjector,
      ProfileRemoteConfigEntryPoint,
      AppCacheCleaner.AppCacheCleanerEntryPoint,
      HiltWrapper_CheckoutRemoteConfigEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Listed in SingletonC's modules, so ServiceC becomes a child of the application component and
   * its bindings can depend on anything SingletonC provides. DisableInstallInCheck lets Hilt
   * accept this module without an InstallIn annotation, because its placement comes from that
   * explicit modules list instead. Moving it to another component's list would change ServiceC's
   * parent.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    /**
     * Makes ServiceC.Builder, whose implementation Dagger supplies, available under Hilt's
     * ServiceComponentBuilder type, which ServiceComponentManager obtains through the
     * ServiceComponentBuilderEntryPoint that SingletonC implements. The binding is valid only
     * because ServiceC.Builder extends ServiceComponentBuilder; Dagger rejects a Binds method
     * whose parameter is not assignable to its return type.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Also listed in SingletonC's modules, making ActivityRetainedC the other direct child of the
   * application component. Every activity-level and ViewModel-level component sits below it, so
   * this module is the only link between app-wide bindings and anything tied to a screen.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    /**
     * Supplies ActivityRetainedComponentBuilder from ActivityRetainedC.Builder. SingletonC exposes
     * it through the ActivityRetainedComponentBuilderEntryPoint it implements, so a retained
     * component is always built from an existing application component.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than SingletonC, so each ActivityC is built from an
   * activity-retained instance. Because of that order, an activity component can use retained
   * bindings, such as those from PersonaClickManagerModule, that SingletonC and ServiceC cannot
   * see.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    /**
     * Binds ActivityC.Builder under the ActivityComponentBuilder type. ActivityComponentManager
     * reaches this binding through the ActivityComponentBuilderEntryPoint that ActivityRetainedC
     * implements.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, which makes ViewModelC a sibling of ActivityC rather than
   * its child. A ViewModel component can therefore use retained and application bindings but none
   * of ActivityC's, so no ViewModel dependency can be an ActivityScoped object.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    /**
     * Exposes ViewModelC.Builder as ViewModelComponentBuilder. The ViewModel factory path uses
     * this builder to create a ViewModelC, then reads that component through the
     * ViewModelFactoriesEntryPoint it implements to find the requested ViewModel.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so every ViewC belongs to a single activity component and can use
   * ActivityScoped bindings as well as everything above them.
   */
  @Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    /**
     * Binds ViewC.Builder to ViewComponentBuilder. ActivityC hands it out through
     * ViewComponentManager.ViewComponentBuilderEntryPoint, so a ViewC can be built only after its
     * activity component exists.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, making each FragmentC a child of an activity component.
   * Fragment-scoped bindings can therefore depend on activity, retained and application bindings.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    /**
     * Binds FragmentC.Builder to FragmentComponentBuilder, which ActivityC hands out through
     * FragmentComponentManager.FragmentComponentBuilderEntryPoint.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * The only module FragmentC lists, so a ViewWithFragmentC always sits under a fragment component
   * and can use fragment bindings. ViewC sits directly under ActivityC and cannot use them.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    /**
     * Binds ViewWithFragmentC.Builder to ViewWithFragmentComponentBuilder, which FragmentC returns
     * through ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * A component whose lifetime is the life of the service.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Has no members of its own: every builder method comes from ServiceComponentBuilder, and
     * Dagger supplies the implementation. ServiceC lists no modules, so its graph is SingletonC's
     * bindings plus classes marked ServiceScoped, each created at most once per ServiceC instance.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the activity retained.
   */
  @ActivityRetainedScoped
  @Subcomponent(
      modules = {
          AccountMainScreenViewModel_HiltModules.KeyModule.class,
          AccountPermissionsViewModel_HiltModules.KeyModule.class,
          AccountSettingsViewModel_HiltModules.KeyModule.class,
          AddressListViewModel_HiltModules.KeyModule.class,
          BikiniCombineViewModel_HiltModules.KeyModule.class,
          BugReportViewModel_HiltModules.KeyModule.class,
          CartScreenViewModel_HiltModules.KeyModule.class,
          CartWidgetsContentViewModel_HiltModules.KeyModule.class,
          CategoryListViewModel_HiltModules.KeyModule.class,
          ChangeEmailViewModel_HiltModules.KeyModule.class,
          ChangePasswordViewModel_HiltModules.KeyModule.class,
          ChangePhoneViewModel_HiltModules.KeyModule.class,
          CheckUserViewModel_HiltModules.KeyModule.class,
          CheckoutChoseAddressViewModel_HiltModules.KeyModule.class,
          CheckoutDeliveryViewModel_HiltModules.KeyModule.class,
          CheckoutNewAddressViewModel_HiltModules.KeyModule.class,
          CheckoutOrderSuccessViewModel_HiltModules.KeyModule.class,
          CheckoutPaymentViewModel_HiltModules.KeyModule.class,
          CheckoutViewModel_HiltModules.KeyModule.class,
          ChooseStoreViewModel_HiltModules.KeyModule.class,
          CollectionViewModel_HiltModules.KeyModule.class,
          CombineViewModel_HiltModules.KeyModule.class,
          EnvironmentViewModel_HiltModules.KeyModule.class,
          FavoritesViewModel_HiltModules.KeyModule.class,
          ForgetPasswordViewModel_HiltModules.KeyModule.class,
          GuideViewModel_HiltModules.KeyModule.class,
          HelpDetailScreenViewModel_HiltModules.KeyModule.class,
          HelpScreenViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          HomeScreenViewModel_HiltModules.KeyModule.class,
          LandingPageViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MoreViewModel_HiltModules.KeyModule.class,
          MySizesViewModel_HiltModules.KeyModule.class,
          NewAddressViewModel_HiltModules.KeyModule.class,
          NewsSubscriptionViewModel_HiltModules.KeyModule.class,
          NotificationsViewModel_HiltModules.KeyModule.class,
          OrderCancelViewModel_HiltModules.KeyModule.class,
          OrderDetailViewModel_HiltModules.KeyModule.class,
          OrderRefundViewModel_HiltModules.KeyModule.class,
          OrderTrackViewModel_HiltModules.KeyModule.class,
          OrdersViewModel_HiltModules.KeyModule.class,
          OtpValidationViewModel_HiltModules.KeyModule.class,
          PassiveAccountViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          SelrorenLookViewModel_HiltModules.KeyModule.class,
          PersonaClickManagerModule.class,
          PersonalizedDiscountViewModel_HiltModules.KeyModule.class,
          ProductDetailViewModel_HiltModules.KeyModule.class,
          ProductListingViewModel_HiltModules.KeyModule.class,
          ProfileInformationViewModel_HiltModules.KeyModule.class,
          ResetPasswordViewModel_HiltModules.KeyModule.class,
          ReviewScreenViewModel_HiltModules.KeyModule.class,
          SearchProductStockViewModel_HiltModules.KeyModule.class,
          SearchProductViewModel_HiltModules.KeyModule.class,
          SharedCartsViewModel_HiltModules.KeyModule.class,
          ShopToLookViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          StaticSizeGuideViewModel_HiltModules.KeyModule.class,
          StoresViewModel_HiltModules.KeyModule.class,
          SubCategoryViewModel_HiltModules.KeyModule.class,
          UserRegisterViewModel_HiltModules.KeyModule.class,
          WidgetsViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Every builder method is inherited from ActivityRetainedComponentBuilder. Each ViewModel
    // listed here through its KeyModule also appears in ViewModelC through its BindsModule, entry
    // by entry. Adding a ViewModel means adding its KeyModule here and its BindsModule there, the
    // same way every current entry is paired.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the activity.
   */
  @ActivityScoped
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Inherits all its methods from ActivityComponentBuilder. Because ActivityC implements
    // MainActivity_GeneratedInjector, MainActivity's dependencies are injected from this
    // component. They can include ActivityScoped bindings, one instance per ActivityC, as well as
    // anything from ActivityRetainedC and SingletonC.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the ViewModel scope.
   */
  @ViewModelScoped
  @Subcomponent(
      modules = {
          AccountMainScreenViewModel_HiltModules.BindsModule.class,
          AccountPermissionsViewModel_HiltModules.BindsModule.class,
          AccountSettingsViewModel_HiltModules.BindsModule.class,
          AddressListViewModel_HiltModules.BindsModule.class,
          BikiniCombineViewModel_HiltModules.BindsModule.class,
          BugReportViewModel_HiltModules.BindsModule.class,
          CartScreenViewModel_HiltModules.BindsModule.class,
          CartWidgetsContentViewModel_HiltModules.BindsModule.class,
          CategoryListViewModel_HiltModules.BindsModule.class,
          ChangeEmailViewModel_HiltModules.BindsModule.class,
          ChangePasswordViewModel_HiltModules.BindsModule.class,
          ChangePhoneViewModel_HiltModules.BindsModule.class,
          CheckUserViewModel_HiltModules.BindsModule.class,
          CheckoutChoseAddressViewModel_HiltModules.BindsModule.class,
          CheckoutDeliveryViewModel_HiltModules.BindsModule.class,
          CheckoutNewAddressViewModel_HiltModules.BindsModule.class,
          CheckoutOrderSuccessViewModel_HiltModules.BindsModule.class,
          CheckoutPaymentViewModel_HiltModules.BindsModule.class,
          CheckoutViewModel_HiltModules.BindsModule.class,
          ChooseStoreViewModel_HiltModules.BindsModule.class,
          CollectionViewModel_HiltModules.BindsModule.class,
          CombineViewModel_HiltModules.BindsModule.class,
          EnvironmentViewModel_HiltModules.BindsModule.class,
          FavoritesViewModel_HiltModules.BindsModule.class,
          ForgetPasswordViewModel_HiltModules.BindsModule.class,
          GuideViewModel_HiltModules.BindsModule.class,
          HelpDetailScreenViewModel_HiltModules.BindsModule.class,
          HelpScreenViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeScreenViewModel_HiltModules.BindsModule.class,
          LandingPageViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MoreViewModel_HiltModules.BindsModule.class,
          MySizesViewModel_HiltModules.BindsModule.class,
          NewAddressViewModel_HiltModules.BindsModule.class,
          NewsSubscriptionViewModel_HiltModules.BindsModule.class,
          NotificationsViewModel_HiltModules.BindsModule.class,
          OrderCancelViewModel_HiltModules.BindsModule.class,
          OrderDetailViewModel_HiltModules.BindsModule.class,
          OrderRefundViewModel_HiltModules.BindsModule.class,
          OrderTrackViewModel_HiltModules.BindsModule.class,
          OrdersViewModel_HiltModules.BindsModule.class,
          OtpValidationViewModel_HiltModules.BindsModule.class,
          PassiveAccountViewModel_HiltModules.BindsModule.class,
          SelrorenLookViewModel_HiltModules.BindsModule.class,
          PersonalizedDiscountViewModel_HiltModules.BindsModule.class,
          ProductDetailViewModel_HiltModules.BindsModule.class,
          ProductListingViewModel_HiltModules.BindsModule.class,
          ProfileInformationViewModel_HiltModules.BindsModule.class,
          ResetPasswordViewModel_HiltModules.BindsModule.class,
          ReviewScreenViewModel_HiltModules.BindsModule.class,
          SearchProductStockViewModel_HiltModules.BindsModule.class,
          SearchProductViewModel_HiltModules.BindsModule.class,
          SharedCartsViewModel_HiltModules.BindsModule.class,
          ShopToLookViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          StaticSizeGuideViewModel_HiltModules.BindsModule.class,
          StoresViewModel_HiltModules.BindsModule.class,
          SubCategoryViewModel_HiltModules.BindsModule.class,
          UserRegisterViewModel_HiltModules.BindsModule.class,
          WidgetsViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Inherits its methods from ViewModelComponentBuilder. ViewModelScoped bindings are shared
    // only within one ViewModelC instance, so two ViewModels built from separate ViewModelC
    // instances never share such an object, even when they live under the same retained parent.
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the view with fragment.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Inherits its methods from ViewWithFragmentComponentBuilder. This component uses ViewScoped,
     * the same scope annotation as ViewC, but the two remain separate components. A ViewScoped
     * binding gets one instance per component instance of whichever kind built it.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the fragment.
   */
  @FragmentScoped
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Inherits its methods from FragmentComponentBuilder. FragmentC implements
     * DefaultViewModelFactories.FragmentEntryPoint, matching ActivityC's ActivityEntryPoint, so
     * activities and fragments each obtain their default ViewModel factory from their own
     * component.
     */
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the view.
   */
  @ViewScoped
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Inherits its methods from ViewComponentBuilder. ViewC lists no modules, so it adds only
     * ViewScoped objects on top of what ActivityC and its ancestors supply. It cannot see
     * FragmentC bindings, because FragmentC is its sibling and not its parent.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }
}
