/*
 * Pairs a shared ComponentContainer with client-side render metadata converted from that
 * container's own render meta, and Lombok supplies the accessors, constructors, equality and the
 * builder that from uses.
 */
package com.github.zenvelor.virtualui.client.gui;

import com.github.zenvelor.virtualui.common.gui.ComponentContainer;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode
@Builder(builderClassName = "ClientComponentContainerBuilder")
public class ClientComponentContainer {
    private ComponentContainer componentContainer;
    /**
     * from derives this value from the wrapped container, but the Lombok setter lets it be
     * replaced on its own.
     */
    private ClientComponentRenderMeta clientComponentRenderMeta;

    /**
     * A null container throws a NullPointerException when getComponentRenderMeta is called on it.
     */
    public static ClientComponentContainer from(ComponentContainer componentContainer) {
        return ClientComponentContainer.builder()
                .componentContainer(componentContainer)
                .clientComponentRenderMeta(ClientComponentRenderMeta.fromComponentRenderMeta(componentContainer.getComponentRenderMeta()))
                .build();
    }
}
