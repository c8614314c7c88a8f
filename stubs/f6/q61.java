// Stand-in for an ad SDK task owner and its listener.
package f6;

public class q61 {
    public Owner f;

    public static class Owner {
        public Listener c;
    }

    public interface Listener {
        void e(l61 task);

        void G(l61 task, Throwable error);
    }
}
