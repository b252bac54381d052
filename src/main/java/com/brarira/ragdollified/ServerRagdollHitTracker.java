package com.brarira.ragdollified;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
public final class ServerRagdollHitTracker { private ServerRagdollHitTracker() {}
public static void onLivingHurt(LivingEntity entity, DamageSource source, float damage) {}
public static void onTaczHurtPre(Object event) {}
public static void onServerTick() {} }
