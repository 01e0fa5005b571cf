/*
 * Stand-in for MATLAB Runtime's Java API (see README): not the real library.
 */
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;

/**
 * Base of a generated component class: calls go through its runtime instance.
 * @param <T> the component class
 */
public abstract class MWComponentInstance<T> implements Disposable
{
    /** The runtime instance that evaluates this component's functions. */
    protected final MWMCR fMCR;

    /**
     * @param mcr the runtime instance behind this component
     */
    protected MWComponentInstance(MWMCR mcr)
    {
        fMCR = mcr;
    }

    /** Disposes the runtime instance. */
    public void dispose()
    {
        fMCR.dispose();
    }
}
