// Stand-in for FML's FMLJavaModLoadingContext.
package net.minecraftforge.fml.javafmlmod;
import net.minecraftforge.eventbus.api.IEventBus;
public final class FMLJavaModLoadingContext {
    static IEventBus bus;
    public static FMLJavaModLoadingContext get() { return new FMLJavaModLoadingContext(); }
    public IEventBus getModEventBus() { return bus; }
}
