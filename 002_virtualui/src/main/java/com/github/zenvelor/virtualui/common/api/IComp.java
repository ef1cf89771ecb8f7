package com.github.zenvelor.virtualui.common.api;

/**
 * A part that is made ready by init(), which returns the part itself.
 */
public interface IComp<T> {
    T init();
}
