/*
 * Prefills the registration form from a loaded social-media customer record. Only a Success with
 * non-null data changes anything; Loading, Empty and Error return without touching state. On
 * success it resolves the gender against getGenders() by case-insensitive id and copies the
 * profile fields into the view model's _formState. It then rewrites the gender list in _uiState,
 * so the form and the list reflect the same gender for one emission.
 */
package com.selroren.app.ui.user.register

import com.selroren.app.managers.UserAccountManager
import com.selroren.app.utils.UserRegisterGenderModel
import com.selroren.core.data.ui_model.register.SocialMediaCustomerInfoModel
import com.selroren.core.ui.base.UIState
import com.selroren.feature.user.utils.getGenders
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class CustomerInfoCollector(private val viewModel: UserRegisterViewModel) :
    FlowCollector<UIState<SocialMediaCustomerInfoModel>> {

    override suspend fun emit(value: UIState<SocialMediaCustomerInfoModel>) {
        when (value) {
            is UIState.Loading -> return
            is UIState.Empty -> return
            is UIState.Error -> return
            is UIState.Success -> {
                val customerInfo = value.data

                viewModel.run {
                    if (customerInfo != null) {
                        // When no entry's id matches (for example an unknown or null gender
                        // string), a default UserRegisterGenderModel is used; if that fallback's
                        // id is null or blank, the selection step below marks no entry.
                        val gender = getGenders().firstOrNull {
                            customerInfo.gender.equals(
                                other = it.id,
                                ignoreCase = true
                            )
                        } ?: UserRegisterGenderModel()
                        // copy keeps every other form field unchanged. Dots are stripped from the
                        // birth date, so "01.02.1990" becomes "01021990". An empty uid from the
                        // response falls back to UserAccountManager.id.
                        _formState.value = _formState.value.copy(
                            gender = gender,
                            firstName = customerInfo.firstName,
                            lastName = customerInfo.lastName,
                            birthDate = customerInfo.getBirthDate().replace(".", ""),
                            phoneNumber = customerInfo.phoneNumber,
                            uid = customerInfo.uid.takeIf { it.isNotEmpty() }
                                ?: UserAccountManager.id,
                        )

                        // Mark the matching gender as selected in the gender list
                        _uiState.update { previousState ->
                            previousState.copy(
                                genders = getGenders().map { it ->
                                    it.copy(
                                        selected = gender.id.isNullOrBlank().not() &&
                                                gender.id.equals(
                                                    other = it.id,
                                                    ignoreCase = true
                                                )
                                    )
                                }
                            )
                        }
                    }
                }
            }
        }
    }

}
