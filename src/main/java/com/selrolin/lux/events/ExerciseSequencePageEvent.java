/*
 * Wraps one exercise position. Lombok strips the m prefix, giving getExercisePosition and
 * setExercisePosition.
 */
package com.selrolin.lux.events;

import java.beans.ConstructorProperties;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(prefix = "m")
public class ExerciseSequencePageEvent {

    private int mExercisePosition;

    @ConstructorProperties("exercisePosition")
    public ExerciseSequencePageEvent(int exercisePosition) {
        mExercisePosition = exercisePosition;
    }
}
