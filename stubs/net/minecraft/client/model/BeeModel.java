// Stand-in.
package net.minecraft.client.model;
public class BeeModel<T extends net.minecraft.world.entity.Entity> extends EntityModel<T> {}
