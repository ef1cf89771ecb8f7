/*
 * Immutable value pairing x/y ratios with x/y offsets; Lombok generates its builder, toBuilder
 * copies, equality, toString and getters.
 */
package com.github.zenvelor.virtualui.common.render;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Fields left unset on the builder default to 0.0.
 */
@Builder(toBuilder = true)
@EqualsAndHashCode
@ToString
@Getter
public final class RenderScreenPosition {

    private final double screenXRatio;
    private final double screenYRatio;

    private final double screenXOffset;
    private final double screenYOffset;

}
