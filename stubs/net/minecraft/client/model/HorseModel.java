// Stand-in for Minecraft's HorseModel, only as the target of its accessor mixin (no mixin runs here). Not the real class.
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

public class HorseModel<T extends Entity> extends EntityModel<T> {
}
