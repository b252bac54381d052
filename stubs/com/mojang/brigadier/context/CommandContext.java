// Stand-in.
package com.mojang.brigadier.context;
/**
 * Carries only the source, unlike Brigadier's context with parsed arguments.
 */
public record CommandContext<S>(S getSource) {}
