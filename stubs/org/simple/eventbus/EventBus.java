// Replaces the event-bus library's EventBus: delivers a posted object to every registered
// object's @Subscriber method whose tag matches and whose parameter accepts it, on the main thread.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    /** Tag of a post made without one. */
    public static final String DEFAULT_TAG = "default_tag";

    private static final EventBus DEFAULT = new EventBus();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Object> subscribers = new ArrayList<>();
    private final List<EventType> stickyEvents = new ArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** Registering an object twice keeps one registration. */
    public void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    /** Registers and hands the object the stored sticky events it accepts. */
    public void registerSticky(Object subscriber) {
        register(subscriber);
        for (EventType sticky : new ArrayList<>(stickyEvents)) {
            deliver(subscriber, sticky.event, DEFAULT_TAG);
        }
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(final Object event, final String tag) {
        onMain(new Runnable() {
            @Override
            public void run() {
                for (Object subscriber : new ArrayList<>(subscribers)) {
                    deliver(subscriber, event, tag);
                }
            }
        });
    }

    /** Keeps the event, replacing a stored one of the same class, and posts it. */
    public void postSticky(final Object event) {
        onMain(new Runnable() {
            @Override
            public void run() {
                for (int i = stickyEvents.size() - 1; i >= 0; i--) {
                    if (stickyEvents.get(i).event.getClass() == event.getClass()) {
                        stickyEvents.remove(i);
                    }
                }
                stickyEvents.add(new EventType(event));
            }
        });
        post(event);
    }

    public List<EventType> getStickyEvents() {
        return stickyEvents;
    }

    private void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    private static void deliver(Object subscriber, Object event, String tag) {
        for (Method m : subscriber.getClass().getMethods()) {
            Subscriber s = m.getAnnotation(Subscriber.class);
            if (s == null || !s.tag().equals(tag) || m.getParameterTypes().length != 1) {
                continue;
            }
            Class<?> type = m.getParameterTypes()[0];
            if (type.isPrimitive()) {
                // The boxed class of a primitive type, e.g. Integer for int.
                type = Array.get(Array.newInstance(type, 1), 0).getClass();
            }
            if (!type.isInstance(event)) {
                continue;
            }
            try {
                m.invoke(subscriber, event);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }
}
