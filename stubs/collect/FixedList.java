// Stand-in for the engine's immutable list base: an unmodifiable list with a shared empty iterator.
package collect;

import java.util.AbstractList;

public abstract class FixedList<E> extends AbstractList<E> {
    public static final ReadOnlyListIterator<Object> EMPTY_ITERATOR = new ReadOnlyListIterator<>();
}
