// Stand-in for Minecraft's PackType. Not the real class.
package net.minecraft.server.packs;

public enum PackType { CLIENT_RESOURCES, SERVER_DATA }
