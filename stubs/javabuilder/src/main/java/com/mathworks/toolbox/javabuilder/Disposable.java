/*
 * Stand-in for MATLAB Runtime's Java API (see README): not the real library.
 */
package com.mathworks.toolbox.javabuilder;

/**
 * An object holding resources that its owner frees.
 */
public interface Disposable
{
    /** Frees the resources behind this object. */
    void dispose();
}
