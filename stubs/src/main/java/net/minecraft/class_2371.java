// Stand-in for Minecraft's DefaultedList: a fixed-size list.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists from method_10213 still grow on add and accept nulls here, while Minecraft's sized lists
 * reject both.
 */
public class class_2371<E> extends AbstractList<E> {
    private final List<E> items;
    private class_2371(List<E> items) { this.items = items; }
    public static <E> class_2371<E> method_10211() { return new class_2371<>(new ArrayList<>()); }
    public static <E> class_2371<E> method_10213(int size, E fill) {
        List<E> l = new ArrayList<>();
        for (int i = 0; i < size; i++) l.add(fill);
        return new class_2371<>(l);
    }
    @Override public E get(int index) { return items.get(index); }
    @Override public E set(int index, E value) { return items.set(index, value); }
    @Override public void add(int index, E value) { items.add(index, value); }
    @Override public int size() { return items.size(); }
}
