// Stand-in for the engine's listener set: counts queued events until flushed (no listeners here); can be released.
package util;

public class ListenerRegistry {
    public int queuedEvents;
    public boolean released;

    public void queueEvent(int eventFlag, Object event) {
        queuedEvents++;
    }

    public void flushEvents() {
        queuedEvents = 0;
    }

    public void release() {
        released = true;
    }
}
