/*
 * Stores three untyped references filled by one of two constructors: either three lists, or a
 * header layout, a grid layout and a footer layout.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.widget.GridLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

/**
 * Holds three values: either three lists, or the header, grid and footer
 * layouts of a screen.
 */
public final class ListHolder {
    /**
     * Typed as Object so both constructors can fill the same fields, so a reader must cast to
     * whichever type was stored.
     */
    public Object headerLayout;
    public Object gridLayout;
    public Object footerLayout;


    /**
     * Arguments come in header, footer, grid order, unlike the other constructor's header, grid,
     * footer order.
     */
    public ListHolder(List headerLayout,
                      List footerLayout,
                      List gridLayout) {
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.gridLayout = gridLayout;
    }

    public ListHolder(ConstraintLayout headerLayout,
                      GridLayout gridLayout,
                      ConstraintLayout footerLayout) {
        this.headerLayout = headerLayout;
        this.gridLayout = gridLayout;
        this.footerLayout = footerLayout;
    }
}
