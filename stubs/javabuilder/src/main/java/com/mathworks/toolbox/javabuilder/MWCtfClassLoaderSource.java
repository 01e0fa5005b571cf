/*
 * Stand-in for MATLAB Runtime's Java API (see README): not the real library.
 */
package com.mathworks.toolbox.javabuilder;

/**
 * Archive read through a class's class loader.
 */
public class MWCtfClassLoaderSource implements MWCtfSource
{
    /**
     * @param componentClass class whose loader holds the archive
     */
    public MWCtfClassLoaderSource(Class<?> componentClass)
    {
    }
}
