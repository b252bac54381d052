// Stand-in.
package net.minecraftforge.client.extensions.common;
import net.minecraft.client.model.*;
public interface IClientItemExtensions {
    /**
     * Ignores the stack and always gives defaults, unlike Forge, which returns the extensions the
     * item registered.
     */
    static IClientItemExtensions of(Object stack) { return new IClientItemExtensions() {}; }
    default HumanoidModel<?> getHumanoidArmorModel(Object entity, Object stack, Object slot, HumanoidModel<?> def) { return def; }
}
