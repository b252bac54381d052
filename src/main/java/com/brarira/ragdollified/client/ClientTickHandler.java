package com.brarira.ragdollified.client;
import com.brarira.ragdollified.network.ModNetwork;
import net.minecraft.world.level.Level;
public final class ClientTickHandler { private ClientTickHandler() {}
public static void onClientTick() {}
public static void onWorldUnload(Level level) {}
public static void onLogout() {}
public static void onRagdollPush(ModNetwork.RagdollPush message) {} }
