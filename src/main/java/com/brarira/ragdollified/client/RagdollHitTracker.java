package com.brarira.ragdollified.client;
public final class RagdollHitTracker { private RagdollHitTracker() {}
public static void onTaczHurt(Object event) {}
public static void onClientTick() {} }
