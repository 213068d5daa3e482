/*
 * Wraps one int; the m prefix makes Lombok name its accessors getSequenceEvent and
 * setSequenceEvent.
 */
package com.selrolin.lux.events;

import java.beans.ConstructorProperties;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(prefix = "m")
public class SequenceHeaderEvent {

    private int mSequenceEvent;

    @ConstructorProperties("sequenceEvent")
    public SequenceHeaderEvent(int sequenceEvent) {
        mSequenceEvent = sequenceEvent;
    }
}
