// Stand-in for Minecraft's HumanoidModel: the seven public humanoid parts.
package net.minecraft.client.model;

import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelPart head, hat, body, rightArm, leftArm, rightLeg, leftLeg;
    public HumanoidModel(ModelPart root) {
        head = root.getChild("head");
        hat = root.getChild("hat");
        body = root.getChild("body");
        rightArm = root.getChild("right_arm");
        leftArm = root.getChild("left_arm");
        rightLeg = root.getChild("right_leg");
        leftLeg = root.getChild("left_leg");
    }
    /** The player-sized humanoid layer, baked: pivots and boxes in 1/16 block. */
    public static ModelPart createBodyLayer() {
        return new ModelPart(List.of(), Map.of("head", part(0, 0, -4, -8, -4, 8, 8, 8), "hat", part(0, 0, -4, -8, -4, 8, 8, 8),
                "body", part(0, 0, -4, 0, -2, 8, 12, 4), "right_arm", part(-5, 2, -3, -2, -2, 4, 12, 4),
                "left_arm", part(5, 2, -1, -2, -2, 4, 12, 4), "right_leg", part(-1.9F, 12, -2, 0, -2, 4, 12, 4),
                "left_leg", part(1.9F, 12, -2, 0, -2, 4, 12, 4)));
    }
    private static ModelPart part(float px, float py, float x, float y, float z, float w, float h, float d) {
        ModelPart part = new ModelPart(List.of(new ModelPart.Cube(x, y, z, x + w, y + h, z + d)), Map.of());
        part.setPos(px, py, 0);
        return part;
    }
}
