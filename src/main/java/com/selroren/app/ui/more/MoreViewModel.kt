/*
 * Backs the More screen's environment picker by passing reads through to the injected
 * EnvironmentManager. An environment change runs as one fixed sequence: clear the caches, switch
 * the environment, request a guest token, then restart the app. The current-environment and
 * available-environment getters read the manager again on each call, so they are never stale
 * copies.
 */
package com.selroren.app.ui.more

import android.content.Context
import androidx.lifecycle.ViewModel
import com.selroren.app.managers.GuestSessionCoordinator
import com.selroren.core.network.environment.EnvironmentManager
import com.selroren.core.network.model.Environment
import com.selroren.core.ui.shared.AppCacheCleaner
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MoreViewModel @Inject constructor(
    private val environmentManager: EnvironmentManager
) : ViewModel() {
    /**
     * The caches are cleared before the switch, so nothing cached under the old environment is
     * kept once the new one is active. The restart is the last step and comes only after the
     * guest-token request has been issued.
     */
    fun changeEnvironment(context: Context, newEnvironment: Environment) {
        // Önce cache'leri temizle
        AppCacheCleaner.clearBeforeEnvironmentSwitch(context)
        
        // Environment değiştir
        environmentManager.switchEnvironment(newEnvironment)
        
        // Guest token için istek gönder
        GuestSessionCoordinator.requestGuestTokenAfterLogout()
        
        // Uygulamayı yeniden başlat
        AppCacheCleaner.restartApp(context)
    }
    
    /**
     * Returns the manager's list as it is; no filtering or sorting is done here.
     */
    fun getAvailableEnvironments(): List<Environment> {
        return environmentManager.availableEnvironments
    }
    
    fun getCurrentEnvironment(): Environment {
        return environmentManager.current
    }
}
