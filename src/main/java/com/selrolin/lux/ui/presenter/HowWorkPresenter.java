/*
 * Presenter for the how-it-works view that only holds the injected EventBus. Lombok exposes the
 * bus through getMBus-style accessors.
 */
package com.selrolin.lux.ui.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.selrolin.lux.ui.presenter.view.HowWorkView;

import javax.inject.Inject;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.greenrobot.eventbus.EventBus;

@Data
@EqualsAndHashCode(callSuper = false)
public class HowWorkPresenter extends MvpBasePresenter<HowWorkView> {

    private final EventBus mBus;

    @Inject
    public HowWorkPresenter(EventBus bus) {
        mBus = bus;
    }

}
