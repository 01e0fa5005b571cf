/*
 * Stand-in for MATLAB Runtime's Java API (see README): not the real library.
 */
package com.mathworks.toolbox.javabuilder;

/**
 * Where a component's archive is read from. The stand-in evaluates the functions in Java and reads
 * no archive, so a source only marks the caller's choice.
 */
public interface MWCtfSource
{
}
