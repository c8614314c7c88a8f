// Stand-in for the engine's array-backed immutable list: only the shared empty list.
package collect;

import java.util.AbstractList;

public class ArrayFixedList<E> extends AbstractList<E> {
    public static final ArrayFixedList<Object> EMPTY = new ArrayFixedList<>();

    @Override
    public E get(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int size() {
        return 0;
    }
}
