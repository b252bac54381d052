// Stand-in for Fabric's PacketByteBufs.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.network.FriendlyByteBuf;

public interface PacketByteBufs {
    static FriendlyByteBuf create() { return new FriendlyByteBuf(io.netty.buffer.Unpooled.buffer()); }
}
