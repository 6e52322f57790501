// Stand-in for the Masterpass payment SDK (pelriren.masterpass is the SDK as the app carries it): not the real SDK.
package pelriren.masterpass.interfaces;

import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;

public interface UpdateUserListerner {
    void onInternalError(InternalError internalError);

    void onServiceError(ServiceError serviceError);

    void onVerifyUser(ServiceResult serviceResult);
}
