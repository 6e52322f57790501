/*
 * Shows the newsroom landing screen: a title and subtitle from string resources and two cards, one
 * for categories and one for articles, each with its own click handler. It has no view model and
 * starts no request itself.
 */
package com.selroren.app.ui.home.news_room;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.selroren.app.R;

import gp.Analytics;

import mo.NewsroomBinding;

import n6.ClickDispatcher;
import n6.ClickRelay;
import n6.ClickRouter;

import pt.DeviceUtils;

import vr.BaseNewsroomActivity;

public class NewsroomListActivity extends BaseNewsroomActivity {

    public String tag = "NewsroomListActivity.class";
    public NewsroomBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.logScreen(tag);
        if (!DeviceUtils.isTablet(this)) setRequestedOrientation(1);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_newsroom);
        // <editor-fold defaultstate="collapsed" desc="UI">
        binding.toolbarLayout.progressBar.setVisibility(View.VISIBLE);
        binding.title.setText(getString(R.string.static_page_news_room));
        binding.subtitle.setText(getString(R.string.static_page_news_room_detail));
        // </editor-fold>
        binding.toolbarLayout.backButton.setOnClickListener(new ClickRelay(this, 9));
        // Both card handlers get this activity; the screen each one opens is decided inside
        // ClickDispatcher and ClickRouter.
        binding.categoryCard.setOnClickListener(new ClickDispatcher(this, 11));
        binding.articleCard.setOnClickListener(new ClickRouter(this, 12));
    }

}
