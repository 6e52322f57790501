/*
 * Shows the over-eighteen age page with Compose. onCreate builds a content function that wraps the
 * screen content, which holds a reference to this activity, in the app theme and installs it as
 * the activity's content. A back-press callback replaces the default back handling: it sets the
 * over-eighteen result code for the caller and then closes the page with its exit animation.
 */
package com.selroren.app.ui.product;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;

import com.selroren.app.R;

import d.g_2;

import mv.p_2;

import nv.m_2;

import productbase.BaseComposeActivity;

import theme.AppThemeKt;

import u0.j_2;
import u0.n_2;

import util.ActivityResultCode;

import zu.q_2;

public final class OverEighteenAgePageActivity extends BaseComposeActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Its invoke receives the composer and a changed-flags value each time the runtime composes
    // this part of the UI.
    final class Content extends m_2 implements p_2 {
      public Content() {
        super(2);
      }

      @Override
      public Object invoke(Object composerArg, Object changedArg) {
        j_2 composer = (j_2) composerArg;
        // Nothing changed and the composer may skip: jump to the end of the group
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.u()) {
          composer.A();
        } else {
          Object runtimeMarker = n_2.a;
          // The screen content is wrapped through c1.c_2.a with the composer and passed as the
          // content of AppTheme.
          AppThemeKt.AppTheme(false, false,
            (p_2) c1.c_2.a(composer, -2044581878, true,
              new OverEighteenAgeScreenContent(OverEighteenAgePageActivity.this)), composer, 384, 3);
        }
        return q_2.a;
      }
    }
    Content content = new Content();
    g_2.a(this, null, new c1.b_2(-956744991, true, content), 1);
    OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
    // Registered as enabled, so it receives back presses in place of the default finish.
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
      @Override
      public void handleOnBackPressed() {
        // The result is set before finish() so that it reaches the caller when the activity
        // closes.
        OverEighteenAgePageActivity.this.setResult(ActivityResultCode.RESPONSE_TO_OVER_EIGHTEEN_AGE.get());
        OverEighteenAgePageActivity.this.finish();
        OverEighteenAgePageActivity.this.overridePendingTransition(R.anim.nothing, R.anim.exit_top_to_bottom);
      }
    };
    dispatcher.addCallback(callback);
  }
}
