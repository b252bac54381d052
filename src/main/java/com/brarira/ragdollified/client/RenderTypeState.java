package com.brarira.ragdollified.client;

/**
 * Duck interface giving access to a render type's state object.
 */
public interface RenderTypeState {
    /**
     * Returns the state object as Object, so callers must cast to the type they expect.
     */
    Object ragdollified$state();
}
