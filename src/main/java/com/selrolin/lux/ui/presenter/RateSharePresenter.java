/*
 * Presenter attached to a RateShareView that only holds the injected EventBus; Lombok derives a
 * getBus() accessor plus equals, hashCode and toString from that field.
 */
package com.selrolin.lux.ui.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.selrolin.lux.ui.presenter.view.RateShareView;

import javax.inject.Inject;

import lombok.Data;
import lombok.experimental.Accessors;

import org.greenrobot.eventbus.EventBus;

@Data
@Accessors(prefix = "m")
public class RateSharePresenter
        extends MvpBasePresenter<RateShareView> {
    private final EventBus mBus;

    @Inject
    public RateSharePresenter(EventBus bus) {
        mBus = bus;
    }
}
