/*
 * Lists the user's notifications in a vertical RecyclerView. onCreate binds the
 * NotificationViewModel to the layout, asks it to load notifications, then observes its
 * notifications, error and loading LiveData. Each notifications value replaces the adapter, and an
 * error hides the list and shows an error layout in its place.
 */
package com.selroren.app.ui.profile.notifications;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selroren.app.R;

import common.Analytics;

import databinding.ActivityNotificationScreenBinding;

import helpers.DeviceUtils;

import java.util.ArrayList;

import notifications.BaseActivity;

import recycler.NotificationAdapter;

public class NotificationActivity extends BaseActivity {

    public String tag = "NotificationActivity.class";
    public static final int DEFAULT_CODE = 0;
    public ActivityNotificationScreenBinding binding;
    public NotificationViewModel viewModel;
    public NotificationAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.logScreen(tag);
        if (!DeviceUtils.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_screen);
        viewModel = new ViewModelProvider(this).get(NotificationViewModel.class);
        binding.setViewModel(viewModel);
        binding.toolbarLayout.toolbar.setTitle(getString(R.string.my_notification));
        // The whole toolbar, not a separate back button, closes the screen when clicked.
        binding.toolbarLayout.toolbar.setOnClickListener(v -> finish());

        // Loading starts before the observers are attached. LiveData gives each observer its
        // latest value when it starts, so a value set in between is still delivered.
        viewModel.loadNotifications();

        // Each value builds a new adapter and layout manager. Null, such as the initial value,
        // gives an empty list, so the list is shown empty until data arrives.
        viewModel.notificationsLiveData.observe(this, notifications -> {
            binding.rcyNotification.setVisibility(View.VISIBLE);
            if (notifications != null) {
                adapter = new NotificationAdapter(notifications);
            } else {
                adapter = new NotificationAdapter(new ArrayList<>());
            }
            LinearLayoutManager rcyLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            binding.rcyNotification.setLayoutManager(rcyLayoutManager);
            binding.rcyNotification.setAdapter(adapter);
        });

        viewModel.errorLiveData.observe(this, error -> {
            // Progress is hidden before the stopped check so that it does not stay on screen.
            hideProgressDialog();
            if (isStopped()) {
                return;
            }
            if (error != null) {
                binding.rcyNotification.setVisibility(View.GONE);
                binding.lytError.setVisibility(View.VISIBLE);
            }
        });

        viewModel.isLoading.observe(this, isLoading -> {
            if (isLoading) {
                showProgressDialog();
            } else {
                hideProgressDialog();
            }
        });
    }
}
