// Stand-in for Minecraft's Direction. Not the real class; only the members this project calls.
package net.minecraft.core;

public enum Direction { DOWN, UP, NORTH, SOUTH, WEST, EAST }
