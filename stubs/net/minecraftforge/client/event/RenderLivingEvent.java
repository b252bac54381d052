// Stand-in.
package net.minecraftforge.client.event;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.*;
public class RenderLivingEvent<T extends LivingEntity, M extends EntityModel<T>> extends net.minecraftforge.eventbus.api.Event {
    /**
     * Forge's event also carries the buffer source, partial tick and packed light.
     */
    T e; LivingEntityRenderer<T, M> r; PoseStack p;
    RenderLivingEvent(T e, LivingEntityRenderer<T, M> r, PoseStack p) { this.e = e; this.r = r; this.p = p; }
    public T getEntity() { return e; }
    public LivingEntityRenderer<T, M> getRenderer() { return r; }
    public PoseStack getPoseStack() { return p; }
    public static class Pre<T extends LivingEntity, M extends EntityModel<T>> extends RenderLivingEvent<T, M> { public Pre(T e, LivingEntityRenderer<T, M> r, PoseStack p) { super(e, r, p); } }
    public static class Post<T extends LivingEntity, M extends EntityModel<T>> extends RenderLivingEvent<T, M> { public Post(T e, LivingEntityRenderer<T, M> r, PoseStack p) { super(e, r, p); } }
}
