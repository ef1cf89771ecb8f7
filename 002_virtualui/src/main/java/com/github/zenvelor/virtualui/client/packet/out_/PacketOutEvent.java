/*
 * Sends a GUI event to the server as two fields in a fixed order: first the event type's name as a
 * string, then the compressed serialized event model. The reader must consume them in the same
 * order.
 */
package com.github.zenvelor.virtualui.client.packet.out_;

import com.github.zenvelor.virtualui.client.packet.IPacketOut;
import com.github.zenvelor.virtualui.common.api.ISerializable;
import com.github.zenvelor.virtualui.common.event.GuiEventType;
import com.github.zenvelor.virtualui.common.packet.Compress;

import net.minecraft.network.PacketBuffer;

public class PacketOutEvent implements IPacketOut {
    private GuiEventType guiEventType;
    private ISerializable eventModel;

    @Override
    public void writePacket(PacketBuffer packetBuffer) {
        packetBuffer.func_180714_a(this.guiEventType.name());
        packetBuffer.func_179250_a(Compress.compress(this.eventModel.asString()));
    }

    public PacketOutEvent(GuiEventType guiEventType, ISerializable eventModel) {
        this.guiEventType = guiEventType;
        this.eventModel = eventModel;
    }

    /**
     * Builds a one-off packet from the two values and sends it at once through sendPacket.
     */
    public static void notifyEvent(GuiEventType guiEventType, ISerializable eventModel) {
        new PacketOutEvent(guiEventType, eventModel).sendPacket();
    }
}
