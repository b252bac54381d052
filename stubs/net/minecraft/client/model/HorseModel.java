// Stand-in for Minecraft's HorseModel.
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

public class HorseModel<T extends Entity> extends EntityModel<T> {
}
