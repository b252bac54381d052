// Stand-in.
package com.mojang.brigadier.builder;
import com.mojang.brigadier.*;
import java.util.*;
import java.util.function.*;
public class LiteralArgumentBuilder<S> {
    public final String literal;
    public final Map<String, LiteralArgumentBuilder<S>> children = new HashMap<>();
    public Predicate<S> requirement = s -> true; public Command<S> command;
    LiteralArgumentBuilder(String l) { literal = l; }
    public static <S> LiteralArgumentBuilder<S> literal(String n) { return new LiteralArgumentBuilder<>(n); }
    public LiteralArgumentBuilder<S> requires(Predicate<S> r) { requirement = r; return this; }
    /**
     * A same-named child replaces the old one; Brigadier merges their children.
     */
    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> c) { children.put(c.literal, c); return this; }
    public LiteralArgumentBuilder<S> executes(Command<S> c) { command = c; return this; }
}
