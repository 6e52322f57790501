/*
 * Holds the newsletter sign-up form state and applies user events to it. onAction either passes a
 * SubscribeTask holding this view model to t0_2.r, or builds a copy of subscriptionState's value
 * with one field taken from the event and offers it back through d in a loop. Copies come from
 * NewsSubscriptionState.copyWithDefaults, where unused slots get false or null and the final int
 * differs per event.
 */
package com.selroren.app.new_ui.more.screens.e_news;

import androidx.activity.x_2;
import androidx.lifecycle.g0_2;

import bf.t0_2;

import ew.y_2;

import moredata.NewsRepository;

import nv.l_2;

import subscription.NewsSubscriptionState;
import subscription.SubscribeTask;

public final class NewsSubscriptionViewModel extends g0_2 {
    public final y_2<NewsSubscriptionState> subscriptionState;
    public final NewsRepository newsRepository;

    public NewsSubscriptionViewModel(NewsRepository newsRepository) {
        this.newsRepository = newsRepository;
        // The starting state passes false or null for every field.
        this.subscriptionState = x_2.g(new NewsSubscriptionState(false, false, false, null, null, null, false, false, 255));
    }

    // Each state update retries until the flow accepts the new value.
    public final void onAction(NewsSubscriptionEvent event) {
        // Subscribe and DismissDialog are matched as single instances, and the other events are
        // matched by type and carry a value or flag. An event matching no branch leaves the state
        // unchanged and creates no task.
        if (l_2.b(event, NewsSubscriptionEvent.Subscribe.INSTANCE)) {
            t0_2.r(x_2.F(this), null, null, new SubscribeTask(this, null), 3, null);
        } else if (l_2.b(event, NewsSubscriptionEvent.DismissDialog.INSTANCE)) {
            // DismissDialog carries no data, so its copy depends only on the current value and the
            // final argument 253.
            y_2<NewsSubscriptionState> state = this.subscriptionState;
            Object value;
            // Each pass reads the current value again and rebuilds the copy from that read, not
            // from the first one.
            do {
                value = state.getValue();
            } while (!state.d(value, NewsSubscriptionState.copyWithDefaults((NewsSubscriptionState) value, false, false, false, null, null, null, false, false, 253)));
        } else if (event instanceof NewsSubscriptionEvent.SubscriptionChanged) {
            y_2<NewsSubscriptionState> state = this.subscriptionState;
            Object value;
            do {
                value = state.getValue();
            } while (!state.d(value, NewsSubscriptionState.copyWithDefaults((NewsSubscriptionState) value, false, false, false, null, null, null, ((NewsSubscriptionEvent.SubscriptionChanged) event).checked, false, 191)));
        } else if (event instanceof NewsSubscriptionEvent.EmailChanged) {
            y_2<NewsSubscriptionState> state = this.subscriptionState;
            Object value;
            do {
                value = state.getValue();
            } while (!state.d(value, NewsSubscriptionState.copyWithDefaults((NewsSubscriptionState) value, false, false, false, null, null, ((NewsSubscriptionEvent.EmailChanged) event).value, false, false, 223)));
        } else if (event instanceof NewsSubscriptionEvent.NameChanged) {
            // Name, surname and email text each go into their own String slot, in the order name,
            // surname, email.
            y_2<NewsSubscriptionState> state = this.subscriptionState;
            Object value;
            do {
                value = state.getValue();
            } while (!state.d(value, NewsSubscriptionState.copyWithDefaults((NewsSubscriptionState) value, false, false, false, ((NewsSubscriptionEvent.NameChanged) event).value, null, null, false, false, 247)));
        } else if (event instanceof NewsSubscriptionEvent.SurnameChanged) {
            y_2<NewsSubscriptionState> state = this.subscriptionState;
            Object value;
            do {
                value = state.getValue();
            } while (!state.d(value, NewsSubscriptionState.copyWithDefaults((NewsSubscriptionState) value, false, false, false, null, ((NewsSubscriptionEvent.SurnameChanged) event).value, null, false, false, 239)));
        } else if (event instanceof NewsSubscriptionEvent.TermsChanged) {
            // The TermsChanged flag goes into the last boolean slot, before the final argument
            // 127, and the SubscriptionChanged flag sits in the slot before it.
            y_2<NewsSubscriptionState> state = this.subscriptionState;
            Object value;
            do {
                value = state.getValue();
            } while (!state.d(value, NewsSubscriptionState.copyWithDefaults((NewsSubscriptionState) value, false, false, false, null, null, null, false, ((NewsSubscriptionEvent.TermsChanged) event).checked, 127)));
        }
    }
}
