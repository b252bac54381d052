// Stand-in.
package net.minecraft.client.model;
public class HorseModel<T extends net.minecraft.world.entity.Entity> extends EntityModel<T> {}
