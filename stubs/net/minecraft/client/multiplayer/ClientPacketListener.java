// Stand-in.
package net.minecraft.client.multiplayer;
public record ClientPacketListener(net.minecraft.network.Connection getConnection) {}
