/*
 * Holds a recycler position and an exercise position. Lombok's m prefix yields getRecyclerPosition
 * and getExercisePosition, plus setters, equals and hashCode.
 */
package com.selrolin.lux.events;

import java.beans.ConstructorProperties;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(prefix = "m")
public class ExercisePageEvent {

    private int mRecyclerPosition;
    private int mExercisePosition;

    @ConstructorProperties({"recyclerPosition", "exercisePosition"})
    public ExercisePageEvent(int recyclerPosition, int exercisePosition) {
        mRecyclerPosition = recyclerPosition;
        mExercisePosition = exercisePosition;
    }
}
