package org.pelreren.nanmui.element.blockbuster

object BedrockSource {
    /** Gives back the exception, for the caller to throw. */
    fun passOn(e: Throwable): Throwable = e
}
