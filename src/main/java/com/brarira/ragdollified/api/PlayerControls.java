package com.brarira.ragdollified.api;
import net.minecraft.world.entity.player.Player;
public final class PlayerControls { private PlayerControls() {}
public static boolean blocksUse(Player player) { return false; }
public static boolean blocksAttack(Player player) { return false; }
public static boolean hidesHands(Player player) { return false; } }
