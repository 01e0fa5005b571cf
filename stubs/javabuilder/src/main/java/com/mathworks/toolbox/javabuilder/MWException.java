/*
 * Stand-in for MATLAB Runtime's Java API (see README): not the real library.
 */
package com.mathworks.toolbox.javabuilder;

/**
 * Checked exception in which every failed component call ends.
 */
public class MWException extends Exception
{
    /**
     * @param message what went wrong, in plain words
     */
    public MWException(String message)
    {
        super(message);
    }
}
