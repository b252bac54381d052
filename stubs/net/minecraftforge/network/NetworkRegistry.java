// Stand-in for Forge's NetworkRegistry.
package net.minecraftforge.network;
import java.util.*;
import java.util.function.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;
public interface NetworkRegistry {
    String ABSENT = "ABSENT", ACCEPTVANILLA = "ALLOWVANILLA";
    List<ResourceLocation> NAMES = new ArrayList<>();
    /** Versions are not compared: both ends are this jar. */
    static SimpleChannel newSimpleChannel(ResourceLocation n, Supplier<String> v, Predicate<String> c, Predicate<String> s) { NAMES.add(n); return new SimpleChannel(n); }
    static List<ResourceLocation> channelNames() { return NAMES; }
}
