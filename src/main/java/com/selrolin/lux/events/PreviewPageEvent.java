/*
 * Has no fields, so @Data makes all instances compare equal.
 */
package com.selrolin.lux.events;

import lombok.Data;

@Data
public class PreviewPageEvent {
}
