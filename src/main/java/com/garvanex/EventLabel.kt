/*
 * Declares seventeen lowercase constants, each naming a shopping or checkout event, from
 * addtobasket to purchasecompleted.
 */
package com.garvanex

/**
 * Event label enum
 */
enum class EventLabel {
    addtobasket,
    addtofavourites,
    productinfo,
    deliveryinfo,
    comments,
    quantity,
    gotocart,
    continueshopping,
    removefromcart,
    emptycart,
    checkout,
    login,
    discountcode,
    deliveryfee,
    address,
    paymenttype,
    purchasecompleted;
}
