// Stand-in.
package net.minecraftforge.fml.javafmlmod;
import net.minecraftforge.eventbus.api.*;
public final class FMLJavaModLoadingContext {
    static IEventBus bus;
    public static FMLJavaModLoadingContext get() { return new FMLJavaModLoadingContext(); }
    /**
     * Stays null until FMLModContainer.load sets the bus, unlike Forge.
     */
    public IEventBus getModEventBus() { return bus; }
}
