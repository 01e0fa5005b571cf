/*
 * Stand-in for MATLAB Runtime's Java API (see README): not the real library.
 */
package com.mathworks.toolbox.javabuilder.internal;

/**
 * A function's name and how many outputs and inputs it takes.
 */
public class MWFunctionSignature
{
    final int fMaxOutputs;
    final boolean fHasVarargout;
    final String fName;
    final int fMaxInputs;
    final boolean fHasVarargin;

    /**
     * @param maxOutputs   most outputs the function gives
     * @param hasVarargout whether it gives any number of outputs beyond those
     * @param name         function name
     * @param maxInputs    most inputs the function takes
     * @param hasVarargin  whether it takes any number of inputs beyond those
     */
    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String name, int maxInputs,
                               boolean hasVarargin)
    {
        fMaxOutputs = maxOutputs;
        fHasVarargout = hasVarargout;
        fName = name;
        fMaxInputs = maxInputs;
        fHasVarargin = hasVarargin;
    }
}
