/*
 * Presenter for the about-book screen that only holds the shared EventBus and posts nothing.
 * Lombok's "m" prefix setting strips the field prefix, so the bus is read through getBus().
 */
package com.selrolin.lux.ui.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.selrolin.lux.ui.presenter.view.AboutBookView;

import javax.inject.Inject;

import lombok.Data;
import lombok.experimental.Accessors;

import org.greenrobot.eventbus.EventBus;

@Data
@Accessors(prefix = "m")
public class AboutBookPresenter extends MvpBasePresenter<AboutBookView> {

    /**
     * Final and set once in the constructor, so Lombok adds a getter here but no setter.
     */
    private final EventBus mBus;

    @Inject
    public AboutBookPresenter(final EventBus bus) {
        mBus = bus;
    }
}
