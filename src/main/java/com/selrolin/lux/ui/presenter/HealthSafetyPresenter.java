/*
 * Presenter for the health and safety screen that stores the injected EventBus and posts no
 * events. Lombok exposes the bus through getBus() because of the "m" prefix setting.
 */
package com.selrolin.lux.ui.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.selrolin.lux.ui.presenter.view.HealthSafetyView;

import javax.inject.Inject;

import lombok.Data;
import lombok.experimental.Accessors;

import org.greenrobot.eventbus.EventBus;

@Data
@Accessors(prefix = "m")
public class HealthSafetyPresenter extends MvpBasePresenter<HealthSafetyView> {

    private final EventBus mBus;

    @Inject
    public HealthSafetyPresenter(final EventBus bus) {
        mBus = bus;
    }
}
