package com.github.zenvelor.virtualui.common.math.tokenizer;

class OpenParenthesesToken extends Token {
    /**
     * Id 4 must stay distinct from the close parenthesis 5 and separator 7.
     */
    OpenParenthesesToken() {
        // token type id of an opening parenthesis
        super(4);
    }
}
