package com.github.zenvelor.virtualui.common.gui.component.impl;

import com.github.zenvelor.virtualui.common.gui.component.AbstractComponent;
import com.github.zenvelor.virtualui.common.gui.hover.ContentHover;
import com.github.zenvelor.virtualui.common.render.ComponentRenderMeta;

/**
 * This class adds no fields of its own. All its state is the base component state, set through the
 * Builder.
 */
public class ComponentEntityRenderer extends AbstractComponent {


    /**
     * Only Builder.build() can call this. With no no-argument constructor, Gson deserializes
     * instances without running this constructor.
     */
    private ComponentEntityRenderer(Builder builder) {
        setName(builder.name);
        setVisible(builder.visible);
        setComponentRenderMeta(builder.componentRenderMeta);
        setContentHover(builder.contentHover);
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public static final class Builder {
        /**
         * Unset fields keep Java defaults: name and references are null, and visible stays false
         * unless withVisible(true) is called.
         */
        private String name;
        private boolean visible;
        private ComponentRenderMeta componentRenderMeta;
        private ContentHover contentHover;

        private Builder() {
        }

        /**
         * Sets the {@code name} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code name} to set
         * @return a reference to this Builder
         */
        public Builder withName(String val) {
            name = val;
            return this;
        }

        /**
         * Sets the {@code visible} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code visible} to set
         * @return a reference to this Builder
         */
        public Builder withVisible(boolean val) {
            visible = val;
            return this;
        }

        /**
         * Sets the {@code componentRenderMeta} and returns a reference to this Builder so that the methods can be
         * chained together.
         *
         * @param val the {@code componentRenderMeta} to set
         * @return a reference to this Builder
         */
        public Builder withComponentRenderMeta(ComponentRenderMeta val) {
            componentRenderMeta = val;
            return this;
        }

        /**
         * Sets the {@code contentHover} and returns a reference to this Builder so that the methods can be chained
         * together.
         *
         * @param val the {@code contentHover} to set
         * @return a reference to this Builder
         */
        public Builder withContentHover(ContentHover val) {
            contentHover = val;
            return this;
        }

        /**
         * Returns a {@code ComponentEntityRenderer} built from the parameters previously set.
         *
         * @return a {@code ComponentEntityRenderer} built with parameters of this {@code ComponentEntityRenderer.Builder}
         */
        public ComponentEntityRenderer build() {
            // Each call returns a new instance from the current values, so the Builder can be
            // reused.
            return new ComponentEntityRenderer(this);
        }
    }
}
