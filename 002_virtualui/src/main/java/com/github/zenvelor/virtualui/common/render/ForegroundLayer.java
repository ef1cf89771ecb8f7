/*
 * Empty class with no fields or methods, so it carries no state.
 */
package com.github.zenvelor.virtualui.common.render;

public class ForegroundLayer {
}
