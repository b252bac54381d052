// Stand-in.
package net.minecraftforge.fml.loading;
public final class FMLEnvironment {
    public enum Dist { CLIENT, DEDICATED_SERVER; public boolean isClient() { return this == CLIENT; } }
    /**
     * Settable here, while in Forge it is final.
     */
    public static Dist dist = Dist.CLIENT;
}
