// Stand-in for Minecraft's EntityModel: the base of entity models. Not the real class.
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {
}
