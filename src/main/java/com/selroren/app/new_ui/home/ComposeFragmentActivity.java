/*
 * Places one fragment into fragment_container of the activity_compose layout, chosen from the
 * launching intent's "composable" string extra, and registers an o_2 callback whose a() finishes
 * the activity. A value that passes the l_2.b check against "favorites" gets FavoritesFragment,
 * and every other outcome gets DefaultScreenFragment. The transaction's j, d and e calls run in
 * that order once the choice is made.
 */
package com.selroren.app.new_ui.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.o_2;

import base.BaseActivity;

import com.selroren.app.R;

import common.BaseFragment;

import defaultscreen.DefaultScreenFragment;

import favorites.FavoritesFragment;

import nv.l_2;

public final class ComposeFragmentActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        BaseFragment fragment;
        androidx.fragment.app.a_2 transaction;
        int containerId;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compose);
        Intent intent = getIntent();
        // With no intent no fragment is placed, but the back callback below is still registered.
        if (intent != null) {
            String stringExtra = intent.getStringExtra("composable");
            if (l_2.b(stringExtra, "favorites")) {
                fragment = new FavoritesFragment();
                transaction = new androidx.fragment.app.a_2(R());
                containerId = R.id.fragment_container;
            } else {
                fragment = new DefaultScreenFragment();
                transaction = new androidx.fragment.app.a_2(R());
                containerId = R.id.fragment_container;
            }
            transaction.j(containerId, fragment);
            transaction.d(null);
            transaction.e();
        }
        // Closes the screen on back press.
        c().b(this, new o_2(true) {
            @Override
            public void a() {
                ComposeFragmentActivity.this.finish();
            }
        });
    }
}
