/*
 * Contract for incoming handlers: each one reads its own fields from the PacketBuffer it is given.
 */
package com.github.zenvelor.virtualui.client.packet;

import net.minecraft.network.PacketBuffer;

public interface IPacketIn {
    void readPacket(PacketBuffer byteBuf);
}
