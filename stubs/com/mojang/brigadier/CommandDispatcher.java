// Stand-in.
package com.mojang.brigadier;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.exceptions.*;
public class CommandDispatcher<S> {
    final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");
    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> c) { root.then(c); return c; }
    public int execute(String in, S s) throws CommandSyntaxException {
        var n = root;
        // Matches literal words only; Brigadier also parses arguments and redirects.
        for (String w : in.trim().split(" +")) if (n != null && (n = n.children.get(w)) != null && !n.requirement.test(s)) n = null;
        if (n == null || n.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + in);
        return n.command.run(new com.mojang.brigadier.context.CommandContext<>(s));
    }
}
