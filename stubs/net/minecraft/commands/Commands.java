// Stand-in.
package net.minecraft.commands;
import com.mojang.brigadier.builder.*;
public interface Commands {
    static LiteralArgumentBuilder<CommandSourceStack> literal(String n) { return LiteralArgumentBuilder.literal(n); }
}
