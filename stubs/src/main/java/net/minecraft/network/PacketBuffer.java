// Stand-in of Minecraft 1.12.2's PacketBuffer: a ByteBuf with the game's strings and byte arrays.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.WrappedByteBuf;

import java.nio.charset.StandardCharsets;

public class PacketBuffer extends WrappedByteBuf {
    public PacketBuffer(ByteBuf wrapped) {
        super(wrapped);
    }

    public int readVarInt() {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            b = readByte();
            value |= (b & 127) << shift;
            shift += 7;
            if (shift > 35) {
                throw new RuntimeException("VarInt too big");
            }
        } while ((b & 128) == 128);
        return value;
    }

    public PacketBuffer writeVarInt(int value) {
        while ((value & -128) != 0) {
            writeByte(value & 127 | 128);
            value >>>= 7;
        }
        writeByte(value);
        return this;
    }

    public byte[] func_179251_a() {
        int length = readVarInt();
        // Throws IllegalStateException here and in the string reader, where Minecraft throws
        // Netty's DecoderException.
        if (length > readableBytes()) {
            throw new IllegalStateException("ByteArray with size " + length + " is bigger than allowed " + readableBytes());
        }
        byte[] bytes = new byte[length];
        readBytes(bytes);
        return bytes;
    }

    public PacketBuffer func_179250_a(byte[] array) {
        writeVarInt(array.length);
        writeBytes(array);
        return this;
    }

    public String func_150789_c(int maxLength) {
        int length = readVarInt();
        if (length > maxLength * 4 || length < 0) {
            throw new IllegalStateException("The received encoded string buffer length is not allowed (" + length + ")");
        }
        String s = toString(readerIndex(), length, StandardCharsets.UTF_8);
        readerIndex(readerIndex() + length);
        if (s.length() > maxLength) {
            throw new IllegalStateException("The received string length is longer than maximum allowed (" + length + " > " + maxLength + ")");
        }
        return s;
    }

    /**
     * No length limit here; Minecraft rejects a string over 32767 encoded bytes.
     */
    public PacketBuffer func_180714_a(String string) {
        return func_179250_a(string.getBytes(StandardCharsets.UTF_8));
    }
}
