/*
 * Groups a render meta with a component list under fixed Gson key names; Lombok supplies accessors
 * and a builder, and equality compares only the list.
 */
package com.github.zenvelor.virtualui.common.gui;

import com.github.zenvelor.virtualui.common.gui.component.AbstractComponent;
import com.github.zenvelor.virtualui.common.render.ComponentRenderMeta;
import com.google.gson.annotations.SerializedName;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import java.util.List;
import java.util.Optional;

@Getter
@Setter
@EqualsAndHashCode(of = "componentList")
@Builder
public class ComponentContainer {

    @SerializedName("componentRenderMeta")
    private ComponentRenderMeta componentRenderMeta;

    @SerializedName("componentList")
    private List<AbstractComponent> componentList;

    public <T extends AbstractComponent> Optional<T> findComponentByName(String name) {
        // The first name match in list order wins; the cast is unchecked, so a wrong T fails only
        // where the caller uses the result.
        return (Optional<T>) componentList.stream().filter(abstractComponent -> abstractComponent.getName().equals(name)).findFirst();
    }
}
