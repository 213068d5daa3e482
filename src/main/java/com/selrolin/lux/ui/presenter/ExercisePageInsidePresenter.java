/*
 * Presenter for the inner exercise page that sends commands to the sequence header by posting
 * SequenceHeaderEvent on the shared EventBus. The methods differ only in the integer they pass,
 * and subscribers tell the commands apart by that integer.
 */
package com.selrolin.lux.ui.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.selrolin.lux.events.SequenceHeaderEvent;
import com.selrolin.lux.ui.presenter.view.ExercisePageInsideView;

import javax.inject.Inject;

import lombok.Data;
import lombok.experimental.Accessors;

import org.greenrobot.eventbus.EventBus;

@Data
@Accessors(prefix = "m")
public class ExercisePageInsidePresenter extends MvpBasePresenter<ExercisePageInsideView> {

    private final EventBus mBus;

    @Inject
    public ExercisePageInsidePresenter(final EventBus bus) {
        mBus = bus;
    }

    /**
     * Sends code 3. ExercisePagePresenter sends codes 0, 1, 2 and 5 in the same event type, so the
     * values have to stay distinct.
     */
    public void hidePlaySequenceButton() {
        mBus.post(new SequenceHeaderEvent(3));
    }

    /**
     * Sends code 4.
     */
    public void showPlayButton() {
        mBus.post(new SequenceHeaderEvent(4));
    }

    /**
     * Sends code 6.
     */
    public void closeSequenceInfo() {
        mBus.post(new SequenceHeaderEvent(6));
    }
}
