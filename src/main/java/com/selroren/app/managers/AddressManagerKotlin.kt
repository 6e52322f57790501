/*
 * Keeps two in-memory address lists, one for guests and one for the signed-in account, each in a
 * StateFlow so observers see every replacement. Each change builds a new list and assigns it
 * instead of editing the current one. Duplicate checks, removals and guest lookups compare ids
 * ignoring case, while updateAddress and the signed-in branch of getAddress compare them exactly.
 * A lazily created, double-checked singleton shares this state across the process, and getAddress
 * and getAddresses pick a list from the login state in UserAccountManager.
 */
package com.selroren.app.managers

import com.selroren.app.utils.CheckoutAddressDebug
import com.selroren.app.utils.Logger
import com.selroren.core.data.model.AddressData
import com.selroren.core.data.model.AddressResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AddressManagerKotlin private constructor() {

    private val _addressDataFlow = MutableStateFlow<List<AddressData>>(emptyList())
    private val _guestAddressesFlow = MutableStateFlow<List<AddressData>>(emptyList())

    /**
     * Java sees this getter as currentLastSelectedAddress, which avoids a signature clash with the
     * explicit getLastSelectedAddress method; only setLastSelectedAddress and
     * removeAllGuestAddress change the value.
     */
    @get:JvmName("currentLastSelectedAddress")
    var lastSelectedAddress: AddressData? = null
        private set

    companion object {
        /**
         * Volatile so a thread reading outside the lock sees a fully built instance; the second
         * null check inside synchronized stops two threads from each creating one.
         */
        @Volatile
        private var selfInstance: AddressManagerKotlin? = null

        val instance: AddressManagerKotlin
            /**
             * The Java name currentInstance keeps this getter from clashing with getInstance().
             */
            @JvmName("currentInstance") get() = getInstance()

        fun getInstance(): AddressManagerKotlin {
            return selfInstance ?: synchronized(this) {
                selfInstance ?: AddressManagerKotlin().also { selfInstance = it }
            }
        }
    }

    // Guest Address
    fun addGuestAddress(address: AddressData) {
        // An id already present in any letter case is ignored here; setGuestAddress replaces it
        // instead.
        if (_guestAddressesFlow.value.any { it.id.equals(address.id, ignoreCase = true) }) return
        _guestAddressesFlow.value = _guestAddressesFlow.value + address
        Logger.d("CheckoutAddressDebug", "addGuestAddress -> ${CheckoutAddressDebug.summarizeAddress(address)}")
    }

    val guestAddressesFlow: StateFlow<List<AddressData>> get() = _guestAddressesFlow

    val guestAddresses: List<AddressData>
        get() = _guestAddressesFlow.value

    fun getGuestAddress(addressId: String): AddressData? {
        val guestAddress = _guestAddressesFlow.value.firstOrNull { it.id.equals(addressId, ignoreCase = true) }
        Logger.d("CheckoutAddressDebug", "getGuestAddress addressId=$addressId -> ${CheckoutAddressDebug.summarizeAddress(guestAddress)}")
        return guestAddress
    }

    fun removeGuestAddress(addressId: String) {
        _guestAddressesFlow.value = _guestAddressesFlow.value.filter { !it.id.equals(addressId, ignoreCase = true) }
    }

    fun setGuestAddress(address: AddressData) {
        // Upsert: an unknown id is appended, while a known id (case ignored) is overwritten at its
        // index so the list order is kept.
        val index = _guestAddressesFlow.value.indexOfFirst { it.id.equals(address.id, ignoreCase = true) }
        if (index == -1) {
            _guestAddressesFlow.value = _guestAddressesFlow.value + address
        } else {
            _guestAddressesFlow.value = _guestAddressesFlow.value.toMutableList().also {
                it[index] = address
            }
        }
        Logger.d("CheckoutAddressDebug", "setGuestAddress -> ${CheckoutAddressDebug.summarizeAddress(address)}")
    }

    fun setGuestAddresses(addresses: List<AddressData>) {
        // Replaces the guest list exactly as given, with no duplicate check.
        _guestAddressesFlow.value = addresses
        Logger.d("CheckoutAddressDebug", "setGuestAddresses -> ${CheckoutAddressDebug.summarizeAddresses(addresses)}")
    }

    fun removeAllGuestAddress() {
        _guestAddressesFlow.value = emptyList()
        // Clearing guests also drops the last selected address.
        lastSelectedAddress = null
    }

    // Authenticated Address
    val addressDataFlow: StateFlow<List<AddressData>> get() = _addressDataFlow

    val addressList: List<AddressData>
        get() = _addressDataFlow.value

    fun addNewAddress(address: AddressData) {
        if (_addressDataFlow.value.any { it.id.equals(address.id, ignoreCase = true) }) return
        _addressDataFlow.value = _addressDataFlow.value + address
        Logger.d("CheckoutAddressDebug", "addNewAddress -> ${CheckoutAddressDebug.summarizeAddress(address)}")
    }

    fun removeAddress(addressId: String) {
        _addressDataFlow.value = _addressDataFlow.value.filter { !it.id.equals(addressId, ignoreCase = true) }
    }

    fun updateAddress(address: AddressData) {
        _addressDataFlow.value = _addressDataFlow.value.map {
            // Exact id match: an id differing only in case, or an unknown id, leaves the list
            // unchanged, and nothing is appended.
            if (it.id == address.id) address else it
        }
        Logger.d("CheckoutAddressDebug", "updateAddress -> ${CheckoutAddressDebug.summarizeAddress(address)}")
    }

    fun setAddressList(addresses: List<AddressResponse>?) {
        // A null response list yields an empty list; each response is converted through the
        // AddressData constructor.
        _addressDataFlow.value = addresses?.map { response -> AddressData(response) } ?: emptyList()
        Logger.d("CheckoutAddressDebug", "setAddressList -> ${CheckoutAddressDebug.summarizeAddresses(_addressDataFlow.value)}")
    }

    // Generic Address Getter
    fun getAddress(addressId: String): AddressData? {

        // Signed-in lookups match ids exactly; guest lookups go through getGuestAddress, which
        // ignores case and logs its own line.
        val address = if (UserAccountManager.getInstance().isLogged()) {
            _addressDataFlow.value.firstOrNull { it.id == addressId }
        } else {
            getGuestAddress(addressId)
        }
        Logger.d("CheckoutAddressDebug", "getAddress addressId=$addressId -> ${CheckoutAddressDebug.summarizeAddress(address)}")
        return address
    }
    /**
     * The guest list when isGuest, else the account list, without addressToBeExcluded (compared
     * ignoring case). A delivery list puts the shipping addresses first.
     */
    fun getAddresses(
        addressToBeExcluded: String? = null,
        isGuest: Boolean = !UserAccountManager.getInstance().isLogged(),
        isForDelivery: Boolean = false
    ): List<AddressData> {
        // When addressToBeExcluded is null, an address is dropped only if its id is null too.
        val addresses = (if (isGuest) _guestAddressesFlow.value else _addressDataFlow.value)
            .filter { !it.id.equals(addressToBeExcluded, ignoreCase = true) }
        // Booleans sort true above false, and the sort is stable, so [A(false), B(true), C(false)]
        // becomes [B, A, C].
        return if (isForDelivery) addresses.sortedByDescending { it.isShippingAddress } else addresses
    }

    // Last Selected Address
    fun getLastSelectedAddress(): AddressData? {
        return lastSelectedAddress
    }

    fun setLastSelectedAddress(address: AddressData) {
        lastSelectedAddress = address
    }

}
