/*
 * A list type whose add and remove overrides only call the ArrayList versions, so it behaves
 * exactly as an ArrayList does.
 */
package com.github.zenvelor.virtualui.client.utils;

import java.util.ArrayList;

public class ContainerArrayList<T> extends ArrayList<T> {


    @Override
    public boolean add(T t) {
        return super.add(t);
    }

    @Override
    public boolean remove(Object o) {
        return super.remove(o);
    }
}
