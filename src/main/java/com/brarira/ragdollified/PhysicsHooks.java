package com.brarira.ragdollified;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
public final class PhysicsHooks { private PhysicsHooks() {}
public static void onLivingDeath(LivingEntity entity, DamageSource source) {}
public static void onExplosionDetonate(Level level, Explosion explosion) {}
public static void onServerStopped() {} }
