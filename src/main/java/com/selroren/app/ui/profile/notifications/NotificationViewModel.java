/*
 * Loads one page of notifications for the current user from NotificationRepository.
 * loadNotifications skips the call once currentPage has reached lastPage and otherwise flags
 * loading. It then builds an ApiRequest for that page and the listed notification types, and
 * attaches a callback that wraps a DialogClickListener bound to this view model.
 */
package com.selroren.app.ui.profile.notifications;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.selroren.app.data.NotificationData;

import common.LetMeKnowStore;

import java.util.ArrayList;

import listeners.DialogClickListener;

import network.ApiRequest;

import repository.NotificationRepository;

public class NotificationViewModel extends ViewModel {
    public NotificationRepository notificationRepository;
    public ArrayList<NotificationData> notifications;
    /**
     * With currentPage 0 and lastPage 1, the guard in loadNotifications passes (0 < 1), so the
     * first call requests page 0.
     */
    public int currentPage = 0;
    public int lastPage = 1;

    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);

    public MutableLiveData<ArrayList<NotificationData>> notificationsLiveData = new MutableLiveData<>(null);

    public MutableLiveData<ArrayList<NotificationData>> errorLiveData = new MutableLiveData<>(null);

    public NotificationViewModel(SavedStateHandle savedStateHandle) {
    }

    public void loadNotifications() {

        if (currentPage >= lastPage)
            return;
        isLoading.k(Boolean.TRUE);

        NotificationRepository repository = this.notificationRepository;
        int page = this.currentPage;
        DialogClickListener handler = new DialogClickListener(this, 28);
        // Notification types requested from the server, comma separated.
        new ApiRequest<>(repository.executor, repository.api.getNotifications(LetMeKnowStore.getUserId(), page, "BACK_IN_STOCK,ORDER,DISCOUNT")).callback = new DialogClickListener(handler, 16);

    }

}
