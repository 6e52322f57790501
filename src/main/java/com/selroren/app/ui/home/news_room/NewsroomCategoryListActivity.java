/*
 * Lists newsroom articles with the same layout and view model class as the detail screen, but
 * observes articles instead of highlights. It logs the screen, locks phones to portrait, shows
 * progress, wires the back button and registers observers for loading and articles. It then raises
 * loading and starts a Pager request for all articles, whose callback wraps a DialogClickListener
 * holding the view model.
 */
package com.selroren.app.ui.home.news_room;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.selroren.app.R;

import gp.Analytics;

import mo.GenericListBinding;

import n1.ActionClickListener;
import n1.DialogClickListener;

import n6.SearchBoxClickListener;

import no.Pager;
import no.ViewModelObserver;

import pt.DeviceUtils;

import tq.NewsroomRepository;

import vr.BaseListActivity;

import zq.ToggleObserver;

public class NewsroomCategoryListActivity extends BaseListActivity {

    public String tag = "NewsroomCategoryListActivity.class";
    public GenericListBinding binding;
    public NewsroomCategoryViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.logScreen(tag);
        if (!DeviceUtils.isTablet(this)) setRequestedOrientation(1);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_generic_list);
        // Each activity gets its own NewsroomCategoryViewModel, so articles loaded here are not
        // shared with the detail activity.
        viewModel = new ViewModelProvider(this).get(NewsroomCategoryViewModel.class);
        binding.toolbarLayout.progressBar.setVisibility(View.VISIBLE);
        // <editor-fold defaultstate="collapsed" desc="Listeners">
        binding.toolbarLayout.backButton.setOnClickListener(new SearchBoxClickListener(this, 15));
        // </editor-fold>
        // <editor-fold defaultstate="collapsed" desc="Observers">
        viewModel.loading.observe(this, new ToggleObserver(this, 4));
        viewModel.articles.observe(this, new ViewModelObserver(this, 10));
        // </editor-fold>
        NewsroomCategoryViewModel model = viewModel;
        // Loading is raised before the request is built, matching the progress bar made visible
        // above.
        model.loading.k(Boolean.TRUE);
        NewsroomRepository repository = model.repository;
        DialogClickListener listener = new DialogClickListener(model, 26);
        // getArticles takes no argument; the Pager is not stored, only its callback is set.
        new Pager<>(repository.requestHandler, repository.api.getArticles()).callback = new ActionClickListener(listener, 19);
    }

}
