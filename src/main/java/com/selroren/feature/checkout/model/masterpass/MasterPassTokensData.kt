/*
 * Pairs two mutable, non-null MasterPass token responses, token3d and tokenNone3d.
 */
package com.selroren.feature.checkout.model.masterpass

import com.selroren.core.data.response.payment.MasterPassTokenResponse

data class MasterPassTokensData(
    var token3d: MasterPassTokenResponse,
    var tokenNone3d: MasterPassTokenResponse
)
