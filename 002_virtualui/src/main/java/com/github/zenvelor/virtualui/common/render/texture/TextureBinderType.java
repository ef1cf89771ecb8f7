/*
 * Lists three binder kinds as plain constants with no data or behaviour.
 */
package com.github.zenvelor.virtualui.common.render.texture;

public enum TextureBinderType {
    DYNAMIC_NETWORK, // 动态网络
    LOCAL,
    WEB
}
