/*
 * Applies a sidebar add or remove sent by the server. The payload is decompressed and parsed into
 * a Sidebar, and its type decides whether SidebarManager adds or removes it.
 */
package com.github.zenvelor.virtualui.client.packet.in;

import com.github.zenvelor.virtualui.client.hook.SidebarManager;
import com.github.zenvelor.virtualui.client.packet.IPacketIn;
import com.github.zenvelor.virtualui.common.gui.sidebar.Sidebar;
import com.github.zenvelor.virtualui.common.gui.sidebar.SidebarType;
import com.github.zenvelor.virtualui.common.message.GuiFactory;
import com.github.zenvelor.virtualui.common.packet.Compress;

import net.minecraft.network.PacketBuffer;

public class PacketUpdateOverlayListContent implements IPacketIn {
    @Override
    public void readPacket(PacketBuffer packetBuffer) {
        String text = Compress.decompress(packetBuffer.func_179251_a());
        Sidebar sidebar = GuiFactory.fromString(text, Sidebar.class);
        // Types are compared by reference. Any type other than ADD or REMOVE, including null,
        // skips both branches, and the packet is ignored.
        if (isSameRef(sidebar.getSidebarType(), SidebarType.ADD)) {
            SidebarManager.addSidebar(sidebar);
        } else if (isSameRef(sidebar.getSidebarType(), SidebarType.REMOVE)) {
            SidebarManager.removeSidebar(sidebar);
        }
    }
    private static boolean isSameRef(Object obj1, Object obj2) {
        return obj1 == obj2;
    }
}
