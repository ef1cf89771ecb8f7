package com.github.zenvelor.virtualui.common.math.tokenizer;

class ArgumentSeparatorToken extends Token {
    /**
     * Id 7 must not collide with the other token ids, 4 and 5.
     */
    ArgumentSeparatorToken() {
        // token type id of the argument separator
        super(7);
    }
}
