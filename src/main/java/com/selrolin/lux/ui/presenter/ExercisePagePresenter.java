/*
 * Presenter for the exercise page that turns user actions into events on the injected EventBus.
 * The events cover closing media, sequence-header commands carried as integer codes in
 * SequenceHeaderEvent, opening an exercise or the preview page, and refreshing cover audio. The
 * presenter keeps no state beyond the bus, so its methods can be called in any order and each call
 * makes exactly one post.
 */
package com.selrolin.lux.ui.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.selrolin.lux.events.CloseMediaEvent;
import com.selrolin.lux.events.ExercisePageEvent;
import com.selrolin.lux.events.PreviewPageEvent;
import com.selrolin.lux.events.SequenceHeaderEvent;
import com.selrolin.lux.events.UpdateCoverAudioEvent;
import com.selrolin.lux.ui.presenter.view.ExercisePageView;

import javax.inject.Inject;

import lombok.Data;
import lombok.experimental.Accessors;

import org.greenrobot.eventbus.EventBus;

@Data
@Accessors(prefix = "m")
public class ExercisePagePresenter extends MvpBasePresenter<ExercisePageView> {

    private final EventBus mBus;

    @Inject
    public ExercisePagePresenter(final EventBus bus) {
        mBus = bus;
    }

    public void closeMedia() {
        mBus.post(new CloseMediaEvent());
    }

    /**
     * This class sends codes 0, 1, 2 and 5. ExercisePageInsidePresenter sends 3, 4 and 6.
     */
    public void playSequence() {
        mBus.post(new SequenceHeaderEvent(0));
    }

    public void infoSequence() {
        mBus.post(new SequenceHeaderEvent(1));
    }

    /**
     * hideInfoSequence below posts the same code 2, so the two methods have identical effects.
     */
    public void hideSequenceInfo() {
        mBus.post(new SequenceHeaderEvent(2));
    }

    public void toTopSequence() {
        mBus.post(new SequenceHeaderEvent(5));
    }

    /**
     * Both positions are forwarded as given. For example, (2, 5) reaches subscribers as an
     * ExercisePageEvent carrying 2 and 5.
     */
    public void openExercisePage(int recyclerPosition, int exercisePosition) {
        mBus.post(new ExercisePageEvent(recyclerPosition, exercisePosition));
    }

    public void hideInfoSequence() {
        mBus.post(new SequenceHeaderEvent(2));
    }

    public void openPreviewPage() {
        mBus.post(new PreviewPageEvent());
    }

    /**
     * Posts an empty UpdateCoverAudioEvent. Subscribers decide what refreshing the cover audio
     * means.
     */
    public void updateCoverAudioEvent() {
        mBus.post(new UpdateCoverAudioEvent());
    }
}
