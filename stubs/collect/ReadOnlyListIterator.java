// Stand-in for the engine's read-only list iterator: a type only, nothing iterates it here.
package collect;

public class ReadOnlyListIterator<E> {
}
