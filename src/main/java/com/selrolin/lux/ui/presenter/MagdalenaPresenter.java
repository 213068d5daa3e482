/*
 * Presenter for the Magdalena view that stores the injected EventBus and adds no behaviour beyond
 * MvpBasePresenter.
 */
package com.selrolin.lux.ui.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.selrolin.lux.ui.presenter.view.MagdalenaView;

import javax.inject.Inject;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.greenrobot.eventbus.EventBus;

@Data
@EqualsAndHashCode(callSuper = false)
public class MagdalenaPresenter extends MvpBasePresenter<MagdalenaView> {

    private final EventBus mBus;

    @Inject
    public MagdalenaPresenter(EventBus bus) {
        mBus = bus;
    }

}
