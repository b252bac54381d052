// Stand-in.
package net.minecraftforge.client;
public interface ForgeHooksClient {
    /**
     * Always returns the default; Forge lets the item supply its own texture.
     */
    static String getArmorTexture(Object entity, Object stack, String def, Object slot, Object type) { return def; }
}
