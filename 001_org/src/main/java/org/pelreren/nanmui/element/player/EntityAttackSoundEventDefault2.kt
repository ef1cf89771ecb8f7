package org.pelreren.nanmui.element.player

import eos.moe.dragoncore.re

object EntityAttackSoundEventDefault2 : () -> re {
    override fun invoke(): re {
        // Every call returns the same constant re.wa.
        return re.wa
    }
}
