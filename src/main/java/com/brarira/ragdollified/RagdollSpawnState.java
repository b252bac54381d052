package com.brarira.ragdollified;
import net.minecraft.world.entity.LivingEntity;
public final class RagdollSpawnState { private RagdollSpawnState() {} public static void onLivingHurt(LivingEntity entity) {} }
