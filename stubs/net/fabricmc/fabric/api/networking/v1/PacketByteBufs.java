// Stand-in.
package net.fabricmc.fabric.api.networking.v1;
import net.minecraft.network.*;
public interface PacketByteBufs {
    static FriendlyByteBuf create() { return new FriendlyByteBuf(io.netty.buffer.Unpooled.buffer()); }
}
