// Stand-in.
package net.fabricmc.fabric.api.client.rendering.v1.level;
import net.fabricmc.fabric.api.event.*;
public interface LevelRenderEvents {
    Event<java.util.function.Consumer<LevelRenderContext>> COLLECT_SUBMITS = Event.inOrder();
}
