// Stand-in of Forge's EventBus for Minecraft 1.12.2: delivers an event to every @SubscribeEvent
// handler whose parameter type is the event's class or a superclass of it.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private final List<Object[]> listeners = new CopyOnWriteArrayList<>();

    /** An object subscribes its instance handlers; a Class subscribes its static ones. */
    public void register(Object target) {
        Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1
                        && Modifier.isStatic(method.getModifiers()) == (target instanceof Class)) {
                    method.setAccessible(true);
                    listeners.add(new Object[]{target, method});
                }
            }
        }
    }

    public void unregister(Object target) {
        listeners.removeIf(listener -> listener[0] == target);
    }

    /** Returns true when the event was canceled. */
    public boolean post(Event event) {
        for (Object[] listener : listeners) {
            Method method = (Method) listener[1];
            if (!method.getParameterTypes()[0].isInstance(event)
                    || event.isCanceled() && !method.getAnnotation(SubscribeEvent.class).receiveCanceled()) {
                continue;
            }
            try {
                method.invoke(Modifier.isStatic(method.getModifiers()) ? null : listener[0], event);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                if (e.getCause() instanceof Error) throw (Error) e.getCause();
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCancelable() && event.isCanceled();
    }
}
