// Stand-in.
package net.minecraft.client.model;
import java.util.*;
import net.minecraft.client.model.geom.*;
public class HumanoidModel<T extends net.minecraft.world.entity.LivingEntity> extends EntityModel<T> {
    public final ModelPart head, hat, body, rightArm, leftArm, rightLeg, leftLeg;
    public HumanoidModel(ModelPart r) {
        head = r.getChild("head"); hat = r.getChild("hat"); body = r.getChild("body"); rightArm = r.getChild("right_arm");
        leftArm = r.getChild("left_arm"); rightLeg = r.getChild("right_leg"); leftLeg = r.getChild("left_leg");
    }
    /**
     * Returns the root part itself, where Minecraft returns a layer definition baked later; the
     * hat is also not inflated here.
     */
    public static ModelPart createBodyLayer() {
        return new ModelPart(List.of(), Map.of("head", p(0, 0, -4, -8, -4, 8, 8, 8), "hat", p(0, 0, -4, -8, -4, 8, 8, 8),
                "body", p(0, 0, -4, 0, -2, 8, 12, 4), "right_arm", p(-5, 2, -3, -2, -2, 4, 12, 4), "left_arm", p(5, 2, -1, -2, -2, 4, 12, 4),
                "right_leg", p(-1.9F, 12, -2, 0, -2, 4, 12, 4), "left_leg", p(1.9F, 12, -2, 0, -2, 4, 12, 4)));
    }
    static ModelPart p(float px, float py, float x, float y, float z, float w, float h, float d) {
        var p = new ModelPart(List.of(new ModelPart.Cube(x, y, z, x + w, y + h, z + d)), Map.of());
        p.setPos(px, py, 0);
        return p;
    }
}
