/*
 * Declares an empty public class that holds no fields or methods.
 */
package eos.moe.dragoncore;

public class CustomFunctionBak {}
