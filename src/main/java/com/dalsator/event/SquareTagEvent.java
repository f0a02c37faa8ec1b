/*
 * Adds no fields to BaseEvent; its class is its only distinguishing data.
 */
package com.dalsator.event;

public class SquareTagEvent extends  BaseEvent {
}
