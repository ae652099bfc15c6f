// Stand-in for androidx.lifecycle's LifecycleRegistry: holds an owner's state and walks each observer through
// the events between its state and the owner's, one step at a time.
package androidx.lifecycle;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {

    private final WeakReference<LifecycleOwner> owner;
    private final Map<LifecycleObserver, State> observers = new LinkedHashMap<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = new WeakReference<>(owner);
    }

    /**
     * There is no thread check in this stub. The library's registry throws IllegalStateException
     * when addObserver, removeObserver, setCurrentState or handleLifecycleEvent is called off the
     * main thread.
     */
    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        observers.put(observer, state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        sync();
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void setCurrentState(State next) {
        if (state == next) {
            return;
        }
        state = next;
        sync();
        if (state == State.DESTROYED) {
            observers.clear();
        }
    }

    public void handleLifecycleEvent(Event event) {
        setCurrentState(event.getTargetState());
    }

    /** Tells the observer of the event: through onStateChanged, else through its @OnLifecycleEvent methods. */
    private static void dispatch(LifecycleObserver observer, LifecycleOwner source, Event event) {
        if (observer instanceof LifecycleEventObserver) {
            ((LifecycleEventObserver) observer).onStateChanged(source, event);
            return;
        }
        for (Class<?> c = observer.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                OnLifecycleEvent on = method.getAnnotation(OnLifecycleEvent.class);
                if (on == null || (on.value() != event && on.value() != Event.ON_ANY)) {
                    continue;
                }
                method.setAccessible(true);
                Object[] args;
                switch (method.getParameterCount()) {
                    case 0:
                        args = new Object[0];
                        break;
                    case 1:
                        args = new Object[] {source};
                        break;
                    default:
                        args = new Object[] {source, event};
                        break;
                }
                try {
                    method.invoke(observer, args);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException("Failed to call observer method", e.getCause());
                }
            }
        }
    }

    private void sync() {
        LifecycleOwner source = owner.get();
        // Observers are walked oldest first whichever way the state moves. The library takes them
        // newest first when moving down, so later observers see ON_PAUSE, ON_STOP and ON_DESTROY
        // before earlier ones.
        for (LifecycleObserver observer : new ArrayList<>(observers.keySet())) {
            State at = observers.get(observer);
            while (at != null && at != state && observers.containsKey(observer)) {
                Event event = at.compareTo(state) < 0 ? Event.upFrom(at) : Event.downFrom(at);
                if (event == null) {
                    break;
                }
                at = event.getTargetState();
                observers.put(observer, at);
                dispatch(observer, source, event);
            }
        }
    }
}
