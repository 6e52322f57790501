/*
 * Shows the maintenance screen: after the inherited setup, onCreate only sets activity_maintenance
 * as content.
 */
package com.selroren.app.ui.splash;

import android.os.Bundle;

import com.selroren.app.R;

import et.MaintenanceBaseActivity;

public class MaintenanceActivity extends MaintenanceBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance);

    }
}
