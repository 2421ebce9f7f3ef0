// Stand-in for an event bus base (EventDispatcher): dispatch(event) calls, on every registered object, each
// public one-argument method (not Object's own) whose parameter type accepts the event.
package com.events.core;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventDispatcher {
    private final List<Object> targets = new ArrayList<Object>();

    public void register(Object target) {
        targets.add(target);
    }

    public void unregister(Object target) {
        targets.remove(target);
    }

    public void dispatch(Object event) {
        for (Object target : targets.toArray()) {
            for (Method method : target.getClass().getMethods()) {
                Class<?>[] types = method.getParameterTypes();
                if (method.getDeclaringClass() != Object.class && types.length == 1 && types[0].isInstance(event)) {
                    try {
                        method.setAccessible(true);
                        method.invoke(target, event);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
