package com.quaratia.disabilities;

/**
 * Duck interface flagging whether an object stands for a mob.
 */
public interface MobMark {
    /**
     * The disabilities$ prefix keeps these methods from clashing with members of the implementing
     * classes.
     */
    void disabilities$setMob(boolean mob);
    boolean disabilities$isMob();
}
