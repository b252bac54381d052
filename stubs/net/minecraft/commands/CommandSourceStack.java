// Stand-in.
package net.minecraft.commands;
import java.util.function.*;
import net.minecraft.network.chat.*;
public record CommandSourceStack(net.minecraft.world.phys.Vec3 getPosition, int level, Consumer<Component> out) {
    public boolean hasPermission(int l) { return level >= l; }
    /**
     * Ignores broadcast; the message only reaches this source.
     */
    public void sendSuccess(Supplier<Component> m, boolean broadcast) { out.accept(m.get()); }
}
