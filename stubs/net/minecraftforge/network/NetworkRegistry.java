// Stand-in.
package net.minecraftforge.network;
import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraftforge.network.simple.*;
public interface NetworkRegistry {
    String ABSENT = "ABSENT", ACCEPTVANILLA = "ALLOWVANILLA";
    List<ResourceLocation> NAMES = new ArrayList<>();
    /**
     * Ignores the version and both tests, unlike Forge, which checks remote versions with them.
     */
    static SimpleChannel newSimpleChannel(ResourceLocation n, Supplier<String> v, Predicate<String> c, Predicate<String> s) { NAMES.add(n); return new SimpleChannel(n); }
    static List<ResourceLocation> channelNames() { return NAMES; }
}
