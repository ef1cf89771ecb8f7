package org.pelreren.nanmui.element.player

import eos.moe.dragoncore.re

object EntityAttackSoundEvent {
    object SoundPacket {
        /** The last throwable the part's loops met. */
        @Volatile
        var lastError: Throwable? = null
    }

    fun default(): re {
        // Every call returns the same constant re.wa.
        return re.wa
    }
}
