// Stand-in for Minecraft's RegistryByteBuf: var-ints, UUIDs, longs, booleans and strings over a netty buffer.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_9129 {
    private final ByteBuf buf;
    public class_9129(ByteBuf buf) { this.buf = buf; }

    public void method_10804(int value) {
        while ((value & ~0x7F) != 0) { buf.writeByte((value & 0x7F) | 0x80); value >>>= 7; }
        buf.writeByte(value);
    }
    public int method_10816() {
        int value = 0, shift = 0;
        byte b;
        do {
            if (shift >= 35) throw new IllegalStateException("VarInt too big");
            b = buf.readByte();
            value |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    }
    public void method_10797(UUID id) { buf.writeLong(id.getMostSignificantBits()); buf.writeLong(id.getLeastSignificantBits()); }
    public UUID method_10790() { return new UUID(buf.readLong(), buf.readLong()); }
    public void method_52974(long value) { buf.writeLong(value); }
    public long readLong() { return buf.readLong(); }
    public void method_52964(boolean value) { buf.writeBoolean(value); }
    public boolean readBoolean() { return buf.readBoolean(); }
    /**
     * No length limit is checked here or on reading, unlike Minecraft, which rejects strings over
     * 32767 characters.
     */
    public void method_10814(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        method_10804(bytes.length);
        buf.writeBytes(bytes);
    }
    public String method_19772() {
        byte[] bytes = new byte[method_10816()];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
