package com.selroren.core.ui.shared

import android.content.Context

import androidx.lifecycle.ViewModel

import com.selroren.app.managers.GuestSessionCoordinator
import com.selroren.core.network.environment.EnvironmentManager
import com.selroren.core.network.model.Environment

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * Ortam değiştirme işlemini yönetir.
 *
 * Switch öncesi oturum + cache verilerini temizler (token'lar, ağ cache veritabanı,
 * video/media cache), switch sonrası uygulamayı yeniden başlatır.
 */
@HiltViewModel
class EnvironmentViewModel @Inject constructor(
    private val environmentManager: EnvironmentManager
) : ViewModel() {

    /** Mevcut ortam. */
    val currentEnvironment: Environment get() = environmentManager.current

    /**
     * Always returns the production front URL, whatever the current environment is.
     */
    fun prodUrl(): String = environmentManager.getConfig(Environment.PRODUCTION).frontUrl

    /**
     * Ortamı değiştirir, ilgili verileri temizler ve uygulamayı yeniden açar.
     */
    fun changeEnvironment(context: Context, newEnvironment: Environment) {
        // Clearing runs before the switch so the old environment's tokens and caches are not
        // carried over. The restart runs last, after the switch and the guest token request.
        AppCacheCleaner.clearBeforeEnvironmentSwitch(context)
        environmentManager.switchEnvironment(newEnvironment)
        GuestSessionCoordinator.requestGuestTokenAfterLogout()
        AppCacheCleaner.restartApp(context)
    }
}
