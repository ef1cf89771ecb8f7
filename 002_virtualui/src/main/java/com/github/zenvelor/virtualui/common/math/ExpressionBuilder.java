package com.github.zenvelor.virtualui.common.math;

/** exp4j's expression builder under the name this part uses. */
public class ExpressionBuilder extends net.objecthunter.exp4j.ExpressionBuilder {
    public ExpressionBuilder(String expression) {
        super(expression);
    }
}
