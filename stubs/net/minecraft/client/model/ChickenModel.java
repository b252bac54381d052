// Stand-in for Minecraft's ChickenModel.
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

public class ChickenModel<T extends Entity> extends EntityModel<T> {
}
