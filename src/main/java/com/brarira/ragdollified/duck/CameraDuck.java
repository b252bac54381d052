/*
 * Declares one method, implemented elsewhere, that receives a JOML rotation quaternion.
 */
package com.brarira.ragdollified.duck;

import org.joml.Quaternionf;

public interface CameraDuck {
    void ragdollified$copyRotation(Quaternionf rotation);
}
