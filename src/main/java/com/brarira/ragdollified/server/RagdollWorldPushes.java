package com.brarira.ragdollified.server;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
public final class RagdollWorldPushes { private RagdollWorldPushes() {}
public static void onDetonate(Level level, Explosion explosion) {}
public static void onKnockback(LivingEntity entity, double power, double xd, double zd) {}
public static void onServerTick() {}
public static void onServerStopped() {} }
