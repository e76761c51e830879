// Replaces the event-bus library's EventType: a stored sticky event, read through its field.
package org.simple.eventbus;

public class EventType {
    public final Object event;

    EventType(Object event) {
        this.event = event;
    }
}
