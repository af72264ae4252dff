// Stand-in for AndroidEventBus (org.simple.eventbus.EventBus): register() finds the @Subscriber methods
// of an object (and its superclasses); post(event, tag) calls every registered method whose tag
// equals the tag and whose parameter type accepts the event (primitives match their boxes), on the
// thread its ThreadMode names.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class EventBus {
    public static final String DEFAULT_TAG = "default_tag";
    private static final EventBus DEFAULT = new EventBus();
    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService async = Executors.newCachedThreadPool();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (subscriber == null || subscribers.containsKey(subscriber)) return;
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            // The superclass walk stops at the first android or androidx class, so @Subscriber
            // methods declared there or higher up are never found.
            if (c.getName().startsWith("android.") || c.getName().startsWith("androidx.")) break;
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscriber.class) && m.getParameterTypes().length == 1) {
                    m.setAccessible(true);
                    methods.add(m);
                }
            }
        }
        subscribers.put(subscriber, methods);
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        if (event == null) return;
        List<Object[]> targets = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<Object, List<Method>> e : subscribers.entrySet()) {
                for (Method m : e.getValue()) {
                    if (m.getAnnotation(Subscriber.class).tag().equals(tag) && box(m.getParameterTypes()[0]).isInstance(event)) {
                        targets.add(new Object[]{e.getKey(), m});
                    }
                }
            }
        }
        for (Object[] t : targets) deliver(t[0], (Method) t[1], event);
    }

    private void deliver(final Object target, final Method method, final Object event) {
        Runnable call = new Runnable() {
            @Override
            public void run() {
                synchronized (EventBus.this) {
                    // A subscriber that is unregistered after post picked it, but before this
                    // runs, is skipped.
                    if (!subscribers.containsKey(target)) return;
                }
                try {
                    method.invoke(target, event);
                } catch (InvocationTargetException e) {
                    // An exception thrown by the subscriber is rethrown on whichever thread ran
                    // it.
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    Log.e("EventBus", "cannot call " + method, e);
                }
            }
        };
        ThreadMode mode = method.getAnnotation(Subscriber.class).mode();
        if (mode == ThreadMode.ASYNC) async.execute(call);
        else if (mode == ThreadMode.POST || Looper.myLooper() == Looper.getMainLooper()) call.run();
        else main.post(call);
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == boolean.class) return Boolean.class;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }
}
