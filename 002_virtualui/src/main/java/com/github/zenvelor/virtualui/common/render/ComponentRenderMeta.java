/*
 * Groups what a component needs to be rendered: the texture binder that sets its render type, its
 * screen position, and its texture attributes, with Lombok accessors, constructors and builder.
 */
package com.github.zenvelor.virtualui.common.render;

import com.github.zenvelor.virtualui.common.render.texture.TextureAttribute;
import com.github.zenvelor.virtualui.common.render.texture.TextureBinder;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@Builder
@NoArgsConstructor
public class ComponentRenderMeta {
    // Render Type
    private TextureBinder textureBinder;

    // Position
    private RenderScreenPosition renderScreenPosition;

    // Attributes
    private TextureAttribute textureAttribute;
}
