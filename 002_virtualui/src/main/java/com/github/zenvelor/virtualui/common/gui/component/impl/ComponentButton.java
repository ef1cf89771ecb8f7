package com.github.zenvelor.virtualui.common.gui.component.impl;

import com.github.zenvelor.virtualui.common.gui.component.AbstractComponent;
import com.github.zenvelor.virtualui.common.gui.hover.ContentHover;
import com.github.zenvelor.virtualui.common.render.ComponentRenderMeta;
import com.google.gson.annotations.SerializedName;
import lombok.EqualsAndHashCode;

/**
 * 组件按钮
 */
@EqualsAndHashCode(callSuper = true)
public class ComponentButton extends AbstractComponent
{
    /**
     * These annotations fix the JSON keys, so the Java fields can be renamed without changing the
     * serialized form.
     */
    @SerializedName("displayString")
    protected String displayString;
    @SerializedName("centered")
    protected boolean centered;
    @SerializedName("autoMask")
    protected boolean autoMask;

    /**
     * Only Builder.build() can call this. Each value is read from the Builder once, so changing
     * the Builder later leaves this button unchanged. With no no-argument constructor, Gson
     * creates deserialized buttons without running this constructor.
     */
    private ComponentButton(Builder builder) {
        setName(builder.name);
        setVisible(builder.visible);
        setComponentRenderMeta(builder.componentRenderMeta);
        setContentHover(builder.contentHover);
        setDisplayString(builder.displayString);
        setCentered(builder.centered);
        setAutoMask(builder.autoMask);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getDisplayString() {
        return displayString;
    }

    public boolean isCentered() {
        return centered;
    }

    public boolean isAutoMask() {
        return autoMask;
    }

    public void setDisplayString(String displayString) {
        this.displayString = displayString;
    }

    public void setCentered(boolean centered) {
        this.centered = centered;
    }

    public void setAutoMask(boolean autoMask) {
        this.autoMask = autoMask;
    }


    /**
     * {@code ComponentButton} builder static inner class.
     */
    public static final class Builder {
        /**
         * Unset fields keep Java defaults: strings and references are null and flags are false. A
         * button is not visible unless withVisible(true) is called.
         */
        private String name;
        private boolean visible;
        private ComponentRenderMeta componentRenderMeta;
        private ContentHover contentHover;
        private String displayString;
        private boolean centered;
        private boolean autoMask;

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
         * Sets the hover content and returns this Builder for chaining, as the other setters do;
         * null is stored as given.
         */
        public Builder withContentHover(ContentHover val) {
            contentHover = val;
            return this;
        }


        /**
         * Sets the {@code displayString} and returns a reference to this Builder so that the methods can be chained
         * together.
         *
         * @param val the {@code displayString} to set
         * @return a reference to this Builder
         */
        public Builder withDisplayString(String val) {
            displayString = val;
            return this;
        }

        /**
         * Sets the {@code centered} and returns a reference to this Builder so that the methods can be chained
         * together.
         *
         * @param val the {@code centered} to set
         * @return a reference to this Builder
         */
        public Builder withCentered(boolean val) {
            centered = val;
            return this;
        }

        /**
         * Sets the {@code autoMask} and returns a reference to this Builder so that the methods can be chained
         * together.
         *
         * @param val the {@code autoMask} to set
         * @return a reference to this Builder
         */
        public Builder withAutoMask(boolean val) {
            autoMask = val;
            return this;
        }

        /**
         * Returns a {@code ComponentButton} built from the parameters previously set.
         *
         * @return a {@code ComponentButton} built with parameters of this {@code ComponentButton.Builder}
         */
        public ComponentButton build() {
            // Each call creates a new button from the current values, so one Builder can produce
            // several buttons.
            return new ComponentButton(this);
        }
    }
}
