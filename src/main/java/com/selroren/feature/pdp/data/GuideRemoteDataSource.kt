/*
 * Wraps GuideApi calls in suspend functions that forward their arguments unchanged.
 * calculateFindMySize and getFindMySizeInit read the language from LocaleProvider on each call.
 * The other methods take the language from the caller or send none.
 */
package com.selroren.feature.pdp.data

import com.selroren.core.data.model.find_my_size.FindMySizeCalculateRequest
import com.selroren.core.managers.locale.LocaleProvider
import com.selroren.feature.pdp.api.GuideApi
import javax.inject.Inject

class GuideRemoteDataSource @Inject constructor(
    private val api: GuideApi,
    private val localeProvider: LocaleProvider
) {

    suspend fun calculateFindMySize(request: FindMySizeCalculateRequest) =
        api.calculateFindMySize(request, localeProvider.getLanguage())

    suspend fun getMeasure(
        lang: String,
        underBustSize: String,
        chestSize: String,
        guideCode: String,
    ) = api.getMeasure(lang, underBustSize, chestSize, guideCode)

    suspend fun getFindMySizeInit(productCode: String) =
        api.getFindMySizeInit(productCode, localeProvider.getLanguage())

    suspend fun getDrasaNo(lang: String, guideCode: String) =
        api.getDrasaNo(lang, guideCode)

    /**
     * size is the only nullable argument and is passed on as it is, so a null reaches the API call
     * without a check.
     */
    suspend fun getCategories(
        lang: String,
        size: String?,
        categoryCode: String,
        guideCode: String
    ) = api.getCategories(lang, size, categoryCode, guideCode)

    /**
     * No language is sent here, only the two given values.
     */
    suspend fun getMinMaxChestSize(underBustSize: String, guideCode: String) =
        api.getMinMaxChestSize(underBustSize, guideCode)
}
