/*
 * Wraps one menu position, read through the Lombok-generated getMenuPosition.
 */
package com.selrolin.lux.events;

import java.beans.ConstructorProperties;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(prefix = "m")
public class MenuEvent {

    private int mMenuPosition;

    @ConstructorProperties("menuPosition")
    public MenuEvent(int menuPosition) {
        mMenuPosition = menuPosition;
    }
}
