package com.selrolin.lux.ui.activity;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.hannesdorfmann.mosby.mvp.viewstate.MvpViewStateActivity;
import com.selrolin.lux.SelroLinApplication;
import com.selrolin.lux.injection.components.ActivityComponent;
import com.selrolin.lux.injection.components.DaggerActivityComponent;
import com.selrolin.lux.injection.modules.ActivityModule;

/**
 * Base Activity Class
 *
 * @param <V> MVP View
 * @param <P> MVP Presenter
 */
public abstract class BaseActivity<V extends MvpView, P extends MvpPresenter<V>> extends MvpViewStateActivity<V, P> {
    /**
     * Stays null until injectDependencies() has run, so getActivityComponent() returns null before
     * that.
     */
    private ActivityComponent mActivityComponent;

    /**
     * get Application Instance
     *
     * @return Application
     */
    public SelroLinApplication getSelroLinApplication() {
        // The cast throws ClassCastException unless the manifest's application class is
        // SelroLinApplication.
        return (SelroLinApplication) getApplication();
    }

    /**
     * Activity Dependency Injection Component
     *
     * @return ActivityComponent
     */
    public ActivityComponent getActivityComponent() {
        return mActivityComponent;
    }

    /**
     * Inject/Assembly Component
     */
    @Override
    protected void injectDependencies() {
        // The component is built before super.injectDependencies(), so anything the superclass
        // injects can already reach getActivityComponent().
        mActivityComponent = DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .applicationComponent(getSelroLinApplication().getApplicationComponent())
                .build();
        super.injectDependencies();
    }

}
