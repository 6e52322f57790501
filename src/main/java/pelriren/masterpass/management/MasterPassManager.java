/*
 * Builds the API client and helpers that transaction runnables reach through an instance, while
 * login progress and the last service response live in static fields shared by every instance.
 */
package pelriren.masterpass.management;

import android.content.Context;

import com.masterpass.MasterPassConfig2;
import com.masterpass.SessionState;

public class MasterPassManager {
    public static boolean loginInProgress;
    /**
     * Read and replaced by ValidateTransactionRunnable, whose request token comes from here, so it
     * must be set before a validation runs.
     */
    public static ServiceResponse lastResponse;
    public Context context;
    public static MasterPassConfig2 config;
    public EncryptionHelper encryptionHelper;
    public MasterPassTextHelper textHelper;
    public SessionState cardState;
    public MasterPassApiClient apiClient;
    public String clientId;

    /**
     * Returns the value it stores so the call can sit inside an expression.
     */
    public static boolean setLoginInProgress(boolean flag) {
        loginInProgress = flag;
        return flag;
    }

    public MasterPassManager(Context context, String clientId) {
        this.context = context;
        this.apiClient = new MasterPassApiClient(context);
        this.encryptionHelper = new EncryptionHelper();
        this.textHelper = new MasterPassTextHelper();
        this.clientId = clientId;
    }
}
