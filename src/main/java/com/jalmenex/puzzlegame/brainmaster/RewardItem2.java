package com.jalmenex.puzzlegame.brainmaster;

public final class RewardItem2 {

    /**
     * Every item shows "Claim" unless label is reassigned.
     */
    public String label = "Claim";
}
