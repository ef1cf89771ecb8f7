package com.github.zenvelor.virtualui.common.math.tokenizer;

class CloseParenthesesToken extends Token {
    /**
     * Id 5 must stay distinct from the open parenthesis 4 and separator 7.
     */
    CloseParenthesesToken() {
        // token type id of a closing parenthesis
        super(5);
    }
}
