package com.brarira.ragdollified.config;
import com.brarira.ragdollified.network.ModNetwork;
import net.minecraft.world.entity.player.Player;
public final class GameplayConfigSyncEvents { private GameplayConfigSyncEvents() {}
public static void onPlayerLogin(Player player) {}
public static void onCommonConfigReloaded() {}
public static void apply(ModNetwork.GameplayConfigSync message) {} }
