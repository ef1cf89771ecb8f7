package com.github.zenvelor.virtualui.common.math.tokenizer;

/**
 * Base of the tokens; each kind passes its own type id.
 */
abstract class Token {
    final int type;

    Token(int type) {
        this.type = type;
    }
}
