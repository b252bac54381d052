// Stand-in.
package net.minecraftforge.fml.javafmlmod;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.event.lifecycle.*;
public class FMLModContainer extends net.minecraftforge.fml.ModContainer {
    IEventBus bus = new IEventBus.Bus();
    public FMLModContainer(String id) { super(id); }
    public IEventBus getEventBus() { return bus; }
    public void load(Class<?> mod) throws Exception {
        FMLJavaModLoadingContext.bus = bus;
        mod.getConstructor().newInstance();
        for (var c : configs) { c.open(); bus.post(new net.minecraftforge.fml.event.config.ModConfigEvent.Loading(c)); }
        bus.post(new FMLCommonSetupEvent());
        if (net.minecraftforge.fml.loading.FMLEnvironment.dist.isClient()) bus.post(new FMLClientSetupEvent());
    }
}
