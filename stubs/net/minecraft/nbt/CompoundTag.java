// Stand-in.
package net.minecraft.nbt;
public class CompoundTag {
    final java.util.Map<String, Object> m = new java.util.HashMap<>();
    public void put(String k, CompoundTag t) { m.put(k, t); }
    public CompoundTag getCompound(String k) { return m.get(k) instanceof CompoundTag t ? t : new CompoundTag(); }
}
