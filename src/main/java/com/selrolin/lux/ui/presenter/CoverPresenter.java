/*
 * Presenter for the cover screen whose single action posts a PreviewPageEvent to the injected
 * EventBus. It holds no other state and reads nothing from its view.
 */
package com.selrolin.lux.ui.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.selrolin.lux.events.PreviewPageEvent;
import com.selrolin.lux.ui.presenter.view.CoverView;

import javax.inject.Inject;

import lombok.Data;
import lombok.experimental.Accessors;

import org.greenrobot.eventbus.EventBus;

@Data
@Accessors(prefix = "m")
public class CoverPresenter extends MvpBasePresenter<CoverView> {

    private final EventBus mBus;

    @Inject
    public CoverPresenter(final EventBus bus) {
        mBus = bus;
    }

    /**
     * The thread that delivers the event is set by each subscriber's registration, not by this
     * call.
     */
    public void openPreviewPage() {
        mBus.post(new PreviewPageEvent());
    }
}
