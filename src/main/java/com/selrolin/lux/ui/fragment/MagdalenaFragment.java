/*
 * Displays a static information page: onCreateView inflates fragment_magdalena and binds it, and
 * the rest only hands the injected presenter and the layout id to the base fragment.
 */
package com.selrolin.lux.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.selrolin.lux.R;
import com.selrolin.lux.ui.presenter.MagdalenaPresenter;
import com.selrolin.lux.ui.presenter.view.MagdalenaView;

import javax.inject.Inject;

/**
 * Information
 */
public class MagdalenaFragment extends BaseFragment<MagdalenaView, MagdalenaPresenter>
        implements MagdalenaView {


    /**
     * Set by the activity component in injectDependencies and returned unchanged by
     * createPresenter.
     */
    @Inject
    MagdalenaPresenter mPresenter;

    //****************************************************************************************************************//
    //                                      Constructor and View relative methods                                     //
    //****************************************************************************************************************//

    /**
     * Public constructor.
     */
    public MagdalenaFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The caller attaches the returned view, hence attachToRoot false; getLayoutRes must name
        // this same layout.
        View view = inflater.inflate(R.layout.fragment_magdalena, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public MagdalenaPresenter createPresenter() {
        return mPresenter;
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();

        // Fills mPresenter, which createPresenter depends on.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_magdalena;
    }
}
