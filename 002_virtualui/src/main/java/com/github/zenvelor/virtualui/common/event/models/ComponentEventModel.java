package com.github.zenvelor.virtualui.common.event.models;

import com.github.zenvelor.virtualui.common.gui.component.AbstractComponent;

/**
 * An event of one component, which it carries beside its data.
 */
public interface ComponentEventModel<C extends AbstractComponent, T> extends EventModel<T> {
    C getComponentModel();
}
