// Stand-in for Minecraft's BeeModel.
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

public class BeeModel<T extends Entity> extends EntityModel<T> {
}
