/*
 * Exposes feature use cases, repositories and the tracking manager to UI code through five
 * singleton contract implementations: CartActions, PersonaActions, ProductActions, ProfileActions
 * and UserActionTracker. Each is an anonymous object whose methods forward their arguments
 * unchanged and return whatever the delegate returns, so callers depend only on the contract
 * interfaces. The one method that does more is isRedirectMandatoryProfilePage. It loads user init
 * data, writes it into the shared UserAccountManager, and then reduces the response to a single
 * Boolean.
 */
package com.selroren.app.di.module

import com.selroren.app.data.product.ProductFullDetailsData
import com.selroren.app.data.product.ProductInCartData
import com.selroren.app.data.auth.UserAccountData
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.managers.UserActionTrackingManager
import com.selroren.core.data.request.UpdateProfileRequestData
import com.selroren.core.data.request.UserProfileSettingsData
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.contracts.CartActions
import com.selroren.core.ui.contracts.PersonaActions
import com.selroren.core.ui.contracts.ProductActions
import com.selroren.core.ui.contracts.ProfileActions
import com.selroren.core.ui.contracts.UserActionTracker
import com.selroren.feature.cart.use_case.cart.AddToCartUseCase
import com.selroren.feature.cart.use_case.cart.DeleteCartUseCase
import com.selroren.feature.cart.use_case.cart.GetCartUseCase
import com.selroren.feature.cart.use_case.widget.GetPersonaProductsUseCase
import com.selroren.feature.pdp.use_case.product.NotifyProductOnStockUseCase
import com.selroren.feature.pdp.use_case.product.ProductDetailUseCase
import com.selroren.feature.profile.repository.NewProfileRepository
import com.selroren.feature.user.repository.UserRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ActionsModule {

    /**
     * Each method calls its injected use case directly through the use case's invoke operator,
     * with no extra logic.
     */
    @Provides
    @Singleton
    fun provideCartActions(
        addToCartUseCase: AddToCartUseCase,
        getCartUseCase: GetCartUseCase,
        deleteCartUseCase: DeleteCartUseCase,
    ): CartActions = object : CartActions {
        // The return type is inferred from the use case call, so it changes with whatever
        // AddToCartUseCase returns.
        override fun addToCart(productCode: String, quantity: Int) =
            addToCartUseCase(productCode, quantity)

        override fun getCart(isCartPage: Boolean) =
            getCartUseCase(isCartPage)

        override fun deleteCart() =
            deleteCartUseCase()
    }

    /**
     * Only the persona widget lookup is wired here, backed by a single use case.
     */
    @Provides
    @Singleton
    fun providePersonaActions(
        getPersonaProductsUseCase: GetPersonaProductsUseCase,
    ): PersonaActions = object : PersonaActions {
        // A null productId is passed through as is, and the use case decides what a null id means.
        override fun getPersonaProducts(productId: String?, algorithmKey: String, sid: String) =
            getPersonaProductsUseCase(productId, algorithmKey, sid)
    }

    /**
     * Combines the product detail and back-in-stock use cases behind one contract.
     */
    @Provides
    @Singleton
    fun provideProductActions(
        productDetailUseCase: ProductDetailUseCase,
        notifyProductOnStockUseCase: NotifyProductOnStockUseCase,
    ): ProductActions = object : ProductActions {
        override fun getProductDetail(productId: String) =
            productDetailUseCase(productId)

        override fun notifyProductOnStock(userId: String, productCode: String) =
            notifyProductOnStockUseCase(userId, productCode)
    }

    /**
     * Draws on two repositories: profile writes go to NewProfileRepository, and the init call goes
     * to UserRepository.
     */
    @Provides
    @Singleton
    fun provideProfileActions(
        profileRepository: NewProfileRepository,
        userRepository: UserRepository,
    ): ProfileActions = object : ProfileActions {
        override suspend fun updateProfile(requestData: UpdateProfileRequestData) =
            profileRepository.updateProfile(requestData)

        override suspend fun updateUserAccountDetails(requestData: UserProfileSettingsData) =
            profileRepository.updateUserAccountDetails(requestData)

        // A Failure is handed back unchanged. A Success first caches the user, then becomes a
        // Success carrying only the redirect flag.
        override suspend fun isRedirectMandatoryProfilePage(): ApiResult<Boolean> =
            when (val apiResult = userRepository.getMeInit()) {
                is ApiResult.Failure -> apiResult
                is ApiResult.Success -> {
                    // When the response data is null, nothing is cached, but the flag is still
                    // mapped below.
                    apiResult.data?.let {
                        // Wraps the raw init response in UserAccountData before it is stored.
                        val userAccountData = UserAccountData(it)
                        // Updates the shared UserAccountManager instance along with its static
                        // creationTime, so any later reader of the manager sees this user once the
                        // call returns.
                        UserAccountManager.getInstance().setUserAccount(userAccountData)
                        UserAccountManager.getInstance().setCustomerId(it.customerId)
                        UserAccountManager.getInstance().setUserUid(it.uid)
                        UserAccountManager.creationTime = it.creationTime
                    }
                    // Comparing with == true maps a null or false flag to false; only an explicit
                    // true asks for the redirect.
                    ApiResult.Success(apiResult.data.redirectMandatoryProfilePage == true)
                }
            }
    }

    /**
     * Every tracking call is handed straight to UserActionTrackingManager with its arguments in
     * the same order.
     */
    @Provides
    @Singleton
    fun provideUserActionTracker(
        userActionTrackingManager: UserActionTrackingManager,
    ): UserActionTracker = object : UserActionTracker {
        // blockId and blockType may be null; the add and total quantities are passed separately.
        override fun trackAddToCart(
            productData: ProductFullDetailsData,
            addQuantity: Int,
            totalQuantity: Int,
            blockId: String?,
            productCode: String,
            blockType: String?,
        ) = userActionTrackingManager.trackAddToCart(
            productData, addQuantity, totalQuantity, blockId, productCode, blockType
        )

        override fun trackRemoveFromCart(productData: ProductFullDetailsData, amount: Int) =
            userActionTrackingManager.trackRemoveFromCart(productData, amount)

        override fun trackAddToWishList(productId: String) =
            userActionTrackingManager.trackAddToWishList(productId)

        override fun trackRemoveFromWishList(productId: String) =
            userActionTrackingManager.trackRemoveFromWishList(productId)

        override fun subscribeForBackInStock(productCode: String, sizeCode: String) =
            userActionTrackingManager.subscribeForBackInStock(productCode, sizeCode)

        // All purchase fields are nullable and are forwarded without checks or defaults.
        override fun trackPurchase(
            trackToBasketList: ArrayList<ProductInCartData>?,
            couponCode: String?,
            transactionId: String?,
            revenue: Double?,
            tax: String?,
            shipping: String?,
            paymentType: String?,
            totalValue: Double?,
        ) = userActionTrackingManager.trackPurchase(
            trackToBasketList, couponCode, transactionId, revenue,
            tax, shipping, paymentType, totalValue
        )

        // The checkout step methods differ only in their arguments: payment adds paymentType, and
        // cart omits couponCode.
        override fun trackCheckoutStepLogin(
            productInCartList: ArrayList<ProductInCartData>?,
            couponCode: String?,
            totalValue: Double?,
        ) = userActionTrackingManager.trackCheckoutStepLogin(
            productInCartList, couponCode, totalValue
        )

        override fun trackCheckoutStepAddress(
            productInCartList: ArrayList<ProductInCartData>?,
            couponCode: String?,
            totalValue: Double?,
        ) = userActionTrackingManager.trackCheckoutStepAddress(
            productInCartList, couponCode, totalValue
        )

        override fun trackCheckoutStepPayment(
            productInCartList: ArrayList<ProductInCartData>?,
            couponCode: String?,
            paymentType: String?,
            totalValue: Double?,
        ) = userActionTrackingManager.trackCheckoutStepPayment(
            productInCartList, couponCode, paymentType, totalValue
        )

        override fun trackCheckoutStepCart(
            productInCartList: ArrayList<ProductInCartData>?,
            totalValue: Double?,
        ) = userActionTrackingManager.trackCheckoutStepCart(productInCartList, totalValue)
    }
}
