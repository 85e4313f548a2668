package com.quaratia.disabilities;

/**
 * Duck interface carrying which arm or leg of a player model should be hidden.
 */
public interface LimbHider {
    /**
     * Hiding an arm also records which side it is on; hiding a leg does not.
     */
    void disabilities$setHideArm(boolean hide, boolean leftArm);
    void disabilities$setHideLeg(boolean hide);
    boolean disabilities$hideArm();
    boolean disabilities$hideArmIsLeft();
    boolean disabilities$hideLeg();
}
