// Stand-in.
package net.minecraft.network;
import io.netty.buffer.*;
import static java.nio.charset.StandardCharsets.*;
public class FriendlyByteBuf {
    final ByteBuf b;
    public FriendlyByteBuf(ByteBuf b) { this.b = b; }
    /**
     * Writes a fixed four-byte int, unlike Minecraft, whose VarInt takes one to five bytes.
     */
    public FriendlyByteBuf writeVarInt(int v) { b.writeInt(v); return this; }
    public int readVarInt() { return b.readInt(); }
    public FriendlyByteBuf writeDouble(double v) { b.writeDouble(v); return this; }
    public double readDouble() { return b.readDouble(); }
    public FriendlyByteBuf writeFloat(float v) { b.writeFloat(v); return this; }
    public float readFloat() { return b.readFloat(); }
    public FriendlyByteBuf writeBoolean(boolean v) { b.writeBoolean(v); return this; }
    public boolean readBoolean() { return b.readBoolean(); }
    public FriendlyByteBuf writeUtf(String s) { byte[] a = s.getBytes(UTF_8); writeVarInt(a.length).b.writeBytes(a); return this; }
    public String readUtf() { return b.readCharSequence(readVarInt(), UTF_8).toString(); }
    public FriendlyByteBuf copy() { return new FriendlyByteBuf(b.copy()); }
}
