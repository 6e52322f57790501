/*
 * Wraps one target object and serves two callback interfaces. As a SynchronizationGuard critical
 * section, execute casts the target to WorkInitializer and passes it to WorkInitializer.a. As a
 * success listener, onSuccess casts the target to PaymentCallbackLambda and passes it with the
 * result to SignalCredentialStateController.d, so only the method that matches the target's real
 * type runs without a ClassCastException.
 */
package app.tasks;

import androidx.credentials.playservices.controllers.identitycredentials.signalcredentialstate.SignalCredentialStateController;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnSuccessListener;

import ui.payment.callbacks.PaymentCallbackLambda;

public final class InitializationSuccessTask
    implements OnSuccessListener, SynchronizationGuard.CriticalSection {

  public final Object target;

  public InitializationSuccessTask(Object target) {

    this.target = target;
  }

  @Override
  public Object execute() {

    return WorkInitializer.a((WorkInitializer) target);
  }

  @Override
  public void onSuccess(Object result) {
    SignalCredentialStateController.d((PaymentCallbackLambda) this.target, result);
  }
}
