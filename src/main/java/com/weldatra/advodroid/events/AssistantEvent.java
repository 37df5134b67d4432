/*
 * Pairs an event type with a payload whose type varies with the action. Both are fixed in the
 * constructor, and listeners read them through the getters.
 */
package com.weldatra.advodroid.events;

/**
 * Posted on the event bus when an assistant action finishes; data is whatever the action reports
 * (a success flag, a feed id, a route path, a button model).
 */
public class AssistantEvent<T> {

    public enum EventType {
        TODO,
        APPROVE_CONTENT,
        REJECT_CONTENT,
        NOTIFICATION_DISMISS,
        INBOX_NOTIFICATION,
        NAVIGATION,
        ASSISTANT_COMMAND,
        INVALIDATE
    }

    private final EventType eventType;
    /**
     * Nothing ties T to the event type, so a listener has to know which payload each type carries.
     */
    private final T data;

    public AssistantEvent(EventType eventType, T data) {
        this.eventType = eventType;
        this.data = data;
    }

    public EventType getEventType() {
        return eventType;
    }

    public T getData() {
        return data;
    }
}
