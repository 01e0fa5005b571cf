/*
 * Stand-in for MATLAB Runtime's Java API (see README): not the real library.
 */
package com.mathworks.toolbox.javabuilder;

/**
 * Archive read from a directory.
 */
public class MWCtfDirectorySource implements MWCtfSource
{
    /**
     * @param path directory holding the archive
     */
    public MWCtfDirectorySource(String path)
    {
    }
}
