/*
 * Carries no data, so receivers react to its type alone.
 */
package com.selrolin.lux.events;

public class CloseMediaEvent {
}
