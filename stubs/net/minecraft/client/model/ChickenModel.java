// Stand-in.
package net.minecraft.client.model;
public class ChickenModel<T extends net.minecraft.world.entity.Entity> extends EntityModel<T> {}
