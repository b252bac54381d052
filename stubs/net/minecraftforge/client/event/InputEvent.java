// Stand-in.
package net.minecraftforge.client.event;
public class InputEvent extends net.minecraftforge.eventbus.api.Event {
    public static class MouseButton extends InputEvent {
        int b, a;
        MouseButton(int b, int a) { this.b = b; this.a = a; }
        public int getButton() { return b; }
        public int getAction() { return a; }
        public static class Pre extends MouseButton { public Pre(int b, int a) { super(b, a); } }
    }
}
