package org.pelreren.nanmui.element.player

object EntityAttackSoundEvent {
    object SoundPacket {
        /** The last throwable the part's loops met. */
        @Volatile
        var lastError: Throwable? = null
    }
}
