/*
 * Presenter for the exercise sequence screen whose single action asks for the preview page by
 * posting a PreviewPageEvent on the injected EventBus.
 */
package com.selrolin.lux.ui.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.selrolin.lux.events.PreviewPageEvent;
import com.selrolin.lux.ui.presenter.view.ExerciseSequenceView;

import javax.inject.Inject;

import lombok.Data;
import lombok.experimental.Accessors;

import org.greenrobot.eventbus.EventBus;

@Data
@Accessors(prefix = "m")
public class ExerciseSequencePresenter extends MvpBasePresenter<ExerciseSequenceView> {

    private final EventBus mBus;

    @Inject
    public ExerciseSequencePresenter(final EventBus bus) {
        mBus = bus;
    }

    /**
     * Each call posts a new event object, and every registered subscriber receives it.
     */
    public void openPreviewPage() {
        mBus.post(new PreviewPageEvent());
    }
}
