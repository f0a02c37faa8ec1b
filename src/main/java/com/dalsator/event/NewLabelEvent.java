/*
 * Declares no members, so it differs from BaseEvent only by its type.
 */
package com.dalsator.event;

public class NewLabelEvent extends BaseEvent {
}
