/*
 * Presenter for the exercise preview that passes a selected exercise on as an ExercisePageEvent on
 * the shared EventBus. It does no other work.
 */
package com.selrolin.lux.ui.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.selrolin.lux.events.ExercisePageEvent;
import com.selrolin.lux.ui.presenter.view.ExercisePreviewView;

import javax.inject.Inject;

import lombok.Data;
import lombok.experimental.Accessors;

import org.greenrobot.eventbus.EventBus;

@Data
@Accessors(prefix = "m")
public class ExercisePreviewPresenter extends MvpBasePresenter<ExercisePreviewView> {

    private final EventBus mBus;

    @Inject
    public ExercisePreviewPresenter(final EventBus bus) {
        mBus = bus;
    }

    /**
     * Positions are passed through without checks, so any bounds handling belongs to whoever
     * receives the event.
     */
    public void openExercisePage(int recyclerPosition, int exercisePosition) {
        mBus.post(new ExercisePageEvent(recyclerPosition, exercisePosition));
    }
}
