/*
 * Declares an empty abstract type with no fields or methods.
 */
package com.github.zenvelor.virtualui.common.render.texture;

public abstract class TextureBinder {
}
