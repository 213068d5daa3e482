/*
 * Wraps one position, read through the Lombok-generated getPosition.
 */
package com.selrolin.lux.events;

import java.beans.ConstructorProperties;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(prefix = "m")
public class MenuFavOrderEvent {

    private int mPosition;

    @ConstructorProperties("position")
    public MenuFavOrderEvent(int position) {
        mPosition = position;
    }
}
