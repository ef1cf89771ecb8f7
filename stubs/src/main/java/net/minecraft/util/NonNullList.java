// Stand-in of Minecraft 1.12.2's NonNullList: a fixed-size list filled with a default element.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Objects;

public class NonNullList<E> extends AbstractList<E> {
    /**
     * No default element is kept, so clear() throws here, where Minecraft refills the list with
     * the fill element.
     */
    private final Object[] elements;

    private NonNullList(Object[] elements) {
        this.elements = elements;
    }

    public static <E> NonNullList<E> withSize(int size, E fill) {
        Object[] elements = new Object[size];
        Arrays.fill(elements, Objects.requireNonNull(fill));
        return new NonNullList<>(elements);
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) elements[index];
    }

    @SuppressWarnings("unchecked")
    @Override
    public E set(int index, E element) {
        E old = (E) elements[index];
        elements[index] = Objects.requireNonNull(element);
        return old;
    }

    @Override
    public int size() {
        return elements.length;
    }
}
