package com.brarira.ragdollified.client;
import com.brarira.ragdollified.network.ModNetwork;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
public final class ClientDeathHandler { private ClientDeathHandler() {}
public static void onLivingDeath(LivingEntity entity, DamageSource source) {}
public static void onRagdollSync(ModNetwork.RagdollSync message) {} }
