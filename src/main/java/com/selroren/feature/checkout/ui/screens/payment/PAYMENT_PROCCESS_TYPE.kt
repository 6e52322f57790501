/*
 * Lists the three kinds of payment process the checkout flow tells apart.
 */
package com.selroren.feature.checkout.ui.screens.payment

enum class PAYMENT_PROCCESS_TYPE { LINK_LOGIN, REGISTER_CARD, PURCHASE }
