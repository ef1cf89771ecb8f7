package com.github.zenvelor.virtualui.common.gui.component;

import com.github.zenvelor.virtualui.common.gui.hover.ContentHover;
import com.github.zenvelor.virtualui.common.render.ComponentRenderMeta;
import com.google.gson.annotations.SerializedName;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * State shared by every component. In JSON a component also carries its kind, a GuiComponents
 * name, which GuiFactory reads to pick the subclass and writes from it.
 */
@Getter
@Setter
@EqualsAndHashCode
public abstract class AbstractComponent {

    @SerializedName("name")
    private String name;

    @SerializedName("visible")
    private boolean visible;

    @SerializedName("componentRenderMeta")
    private ComponentRenderMeta componentRenderMeta;

    @SerializedName("contentHover")
    private ContentHover contentHover;
}
