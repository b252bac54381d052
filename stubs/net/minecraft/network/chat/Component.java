// Stand-in.
package net.minecraft.network.chat;
public record Component(String getString) {
    public static Component literal(String s) { return new Component(s); }
    public String toString() { return getString; }
}
