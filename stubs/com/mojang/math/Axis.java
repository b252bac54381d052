// Stand-in.
package com.mojang.math;
import org.joml.*;
/**
 * Only ZP here; Minecraft's Axis also defines XP, XN, YP, YN, ZN.
 */
public interface Axis {
    Axis ZP = r -> new Quaternionf().rotationZ(r);
    Quaternionf rotation(float radians);
    default Quaternionf rotationDegrees(float d) { return rotation((float) java.lang.Math.toRadians(d)); }
}
