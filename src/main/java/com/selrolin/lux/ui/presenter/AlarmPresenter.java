/*
 * Presenter for the alarm screen that turns a user action into a PreviewPageEvent posted on the
 * injected EventBus. Subscribers to that event do the navigation.
 */
package com.selrolin.lux.ui.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.selrolin.lux.events.PreviewPageEvent;
import com.selrolin.lux.ui.presenter.view.AlarmView;

import javax.inject.Inject;

import lombok.Data;
import lombok.experimental.Accessors;

import org.greenrobot.eventbus.EventBus;

@Data
@Accessors(prefix = "m")
public class AlarmPresenter extends MvpBasePresenter<AlarmView> {

    private final EventBus mBus;

    @Inject
    public AlarmPresenter(final EventBus bus) {
        mBus = bus;
    }

    /**
     * Each call posts a new event object, so two taps produce two separate deliveries.
     */
    public void openPreviewPage() {
        mBus.post(new PreviewPageEvent());
    }
}
