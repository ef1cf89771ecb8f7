/*
 * Reads a server packet carrying the in-game overlays. The payload is decompressed to text and
 * parsed into a ComponentContainer, which goes to LocalDataManager, while a missing or empty
 * component list clears the overlays instead.
 */
package com.github.zenvelor.virtualui.client.packet.in;

import com.github.zenvelor.virtualui.client.packet.IPacketIn;
import com.github.zenvelor.virtualui.client.packet.manager.LocalDataManager;
import com.github.zenvelor.virtualui.common.gui.ComponentContainer;
import com.github.zenvelor.virtualui.common.message.GuiFactory;
import com.github.zenvelor.virtualui.common.packet.Compress;

import net.minecraft.network.PacketBuffer;

public class PacketInSetOverlays implements IPacketIn {
    @Override
    public void readPacket(PacketBuffer packetBuffer) {
        String text = Compress.decompress(packetBuffer.func_179251_a());
        ComponentContainer overlays = GuiFactory.fromString(text, ComponentContainer.class);
        // The ternary turns isEmpty into 1 or 0, so the negated isNonZero check passes only for a
        // list with at least one component.
        if (isNotNull(overlays.getComponentList()) && !isNonZero(overlays.getComponentList().isEmpty() ? 1 : 0)) {
            LocalDataManager.setInGameOverlays(overlays);
        } else {
            // A null list and an empty list both end here, so either one leaves no overlays
            // stored.
            LocalDataManager.setInGameOverlays(null);
        }
    }
    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static boolean isNonZero(int flag) {
        return flag != 0;
    }
}
