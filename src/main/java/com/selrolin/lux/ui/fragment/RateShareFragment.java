package com.selrolin.lux.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrolin.lux.R;
import com.selrolin.lux.ui.presenter.RateSharePresenter;
import com.selrolin.lux.ui.presenter.view.RateShareView;

import javax.inject.Inject;

/**
 * Rate & share screen: one button opens the app's store page, the other shares a link to it.
 */
public class RateShareFragment extends BaseFragment<RateShareView, RateSharePresenter> implements RateShareView {

    @Inject
    RateSharePresenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rate_share, container, false);
        // No view binder is generated for this class, so the clicks are wired here.
        view.findViewById(R.id.fragment_rate_share_button_rate).setOnClickListener(v -> rateApp());
        view.findViewById(R.id.fragment_rate_share_button_share).setOnClickListener(v -> shareApp());
        return view;
    }

    @Override
    public RateSharePresenter createPresenter() {
        return mPresenter;
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_rate_share;
    }

    /**
     * Opens the store app on this app's page, or the store's web page when no store app is there.
     */
    public void rateApp() {
        String appPackageName = getActivity().getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Plain text with the store link, shown through a chooser, like the My Sequence share.
     */
    public void shareApp() {
        String shareBody = getString(R.string.rate_share_text) + "\nmarket://details?id=" + getActivity().getPackageName();

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

        startActivity(Intent.createChooser(sharingIntent, getString(R.string.rate_share_choose)));
    }
}
