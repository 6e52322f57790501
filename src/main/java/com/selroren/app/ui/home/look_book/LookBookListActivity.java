/*
 * Shows the lookbook list. After logging the screen and inflating the generic list layout, it
 * makes the toolbar progress bar visible, wires the back button and observes the view model's
 * loading flag and lookbook list. It then passes TRUE to the loading flag and starts a Pager
 * request for the repository's lookbooks. The request's callback wraps a ModelAction that holds
 * the view model rather than the activity.
 */
package com.selroren.app.ui.home.look_book;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import ar.ContentObserver;
import ar.ResultObserver;

import com.selroren.app.R;

import gp.Analytics;

import ld.ClickHandler;

import mo.GenericListBinding;

import n1.ActionClickListener;

import no.Pager;

import tq.LookbookRepository;

import tr.BaseGenericListActivity;

import w3.ModelAction;

public class LookBookListActivity extends BaseGenericListActivity {

    public String tag = "LookBookListActivity.class";
    public GenericListBinding binding;
    public LookbookViewModel viewModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.logScreen(tag);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_generic_list);
        // The provider is scoped to this activity, so the same view model and its LiveData survive
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(LookbookViewModel.class);
        // <editor-fold defaultstate="collapsed" desc="UI">
        binding.toolbarLayout.progressBar.setVisibility(View.VISIBLE);
        // </editor-fold>
        // <editor-fold defaultstate="collapsed" desc="Listeners">
        binding.toolbarLayout.backButton.setOnClickListener(new ClickHandler(this, 14));
        // </editor-fold>
        // <editor-fold defaultstate="collapsed" desc="Observers">
        viewModel.loading.observe(this, new ContentObserver(this, 6));
        viewModel.lookbooks.observe(this, new ResultObserver(this, 7));
        // </editor-fold>
        LookbookViewModel model = viewModel;
        // The loading flag is raised before the request is built; the observer registered above
        // receives it once the activity is started.
        model.loading.k(Boolean.TRUE);
        LookbookRepository repository = model.repository;
        ModelAction action = new ModelAction(model, 22);
        // The Pager is not kept in a field; only its callback is assigned, right after
        // construction.
        new Pager<>(repository.requestHandler, repository.api.getLookbooks()).callback = new ActionClickListener(action, 17);
    }

}
