/*
 * Districts arrive nested under district, list entries may be null, and releationCode appears at
 * both levels.
 */
package com.selroren.feature.init.data.response

data class TownsDistrictResponse(
    val district: District,
    var releationCode: String
){
    data class District(
        val districts : List<TownData?>,
        val releationCode: String
    )
}
