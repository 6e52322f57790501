/*
 * Shows one newsroom article, identified by the DetailId extra of the starting intent. It locks
 * phones to portrait, inflates the generic list layout, shows the progress bar and observes the
 * view model's loading flag and highlights list. If extras are present, it raises loading and
 * starts a Pager request for the article detail, whose callback wraps a ModelCallback holding the
 * view model. Without extras the activity finishes at once.
 */
package com.selroren.app.ui.home.news_room;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import ar.ContentObserver;
import ar.LoadingObserver;

import com.selroren.app.R;

import fi.ModelCallback;

import gp.Analytics;

import h5.ResultCallback;

import mo.GenericListBinding;

import n6.ClickRouter;

import no.Pager;

import pt.DeviceUtils;

import tq.NewsroomRepository;

import vr.BaseDetailActivity;

public class NewsroomCategoryDetailActivity extends BaseDetailActivity {

    public String tag = "NewsroomCategoryDetailActivity.class";
    public GenericListBinding binding;
    public NewsroomCategoryViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.logScreen(tag);
        if (!DeviceUtils.isTablet(this)) setRequestedOrientation(1);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_generic_list);
        viewModel = new ViewModelProvider(this).get(NewsroomCategoryViewModel.class);
        binding.toolbarLayout.progressBar.setVisibility(View.VISIBLE);
        binding.toolbarLayout.backButton.setOnClickListener(new ClickRouter(this, 11));
        viewModel.loading.observe(this, new LoadingObserver(this, 8));
        viewModel.highlights.observe(this, new ContentObserver(this, 7));
        final Bundle extras = getIntent().getExtras();
        // With no extras there is nothing to load, so the else branch finishes the activity right
        // after the observers are registered.
        if (extras != null) {
            NewsroomCategoryViewModel model = viewModel;
            // Bundle.getString returns null when the key is missing, and that null is passed on to
            // getArticleDetail unchanged.
            String detailId = extras.getString("DetailId");
            model.loading.k(Boolean.TRUE);
            NewsroomRepository repository = model.repository;
            ModelCallback callback = new ModelCallback(model, 23);
            // As on the list screen, only the new Pager's callback is set; the Pager itself is not
            // stored.
            new Pager<>(repository.requestHandler, repository.api.getArticleDetail(detailId)).callback = new ResultCallback(callback, 15);
        } else finish();
    }
}
