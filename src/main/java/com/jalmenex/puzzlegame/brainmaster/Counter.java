package com.jalmenex.puzzlegame.brainmaster;

public final class Counter {
    /**
     * Zero from the empty constructor, otherwise the given start value.
     */
    public int count;

    public Counter() {
    }

    public Counter(int i) {
        this.count = i;
    }
}
