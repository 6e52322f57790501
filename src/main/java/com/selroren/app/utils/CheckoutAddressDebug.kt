/*
 * Builds short log strings about checkout addresses. They hold ids, lengths, presence flags and
 * region, town and district codes rather than the address text itself.
 */
package com.selroren.app.utils

import com.selroren.core.data.model.AddressData

object CheckoutAddressDebug {
    const val TAG = "CheckoutAddressDebug"

    /**
     * A null address yields a fixed marker. A missing region, town or district yields an empty
     * code, and titlePresent reflects whether line2 has non-blank text.
     */
    fun summarizeAddress(address: AddressData?): String {
        if (address == null) {
            return "address=null"
        }
        val line1 = address.line1.orEmpty()
        val formatted = address.formattedAddress.orEmpty()
        return "id=${address.id}, titlePresent=${!address.line2.isNullOrBlank()}, " +
                "line1Len=${line1.length}, formattedLen=${formatted.length}, " +
                "regionCode=${address.region?.regionCode.orEmpty()}, " +
                "townCode=${address.townData?.townCode.orEmpty()}, " +
                "districtCode=${address.districtData?.code.orEmpty()}"
    }

    /**
     * ids keeps list order and duplicates. Null and blank line1 or formattedAddress both count as
     * missing; an empty list gives count=0 and ids=[].
     */
    fun summarizeAddresses(addresses: List<AddressData>): String {
        val ids = addresses.map { it.id }
        val missingLine1 = addresses.count { it.line1.isNullOrBlank() }
        val missingFormatted = addresses.count { it.formattedAddress.isNullOrBlank() }
        return "count=${addresses.size}, ids=$ids, missingLine1=$missingLine1, missingFormatted=$missingFormatted"
    }
}
