package com.brarira.ragdollified.server;
import net.minecraft.world.entity.player.Player;
public final class ServerRagdollSyncManager { private ServerRagdollSyncManager() {}
public static void onPlayerTick(Player player) {}
public static void onPlayerLogout(Player player) {}
public static void onServerStopped() {} }
