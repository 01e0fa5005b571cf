/*
 * Stand-in for MATLAB Runtime's Java API (see README): not the real library.
 */
package com.mathworks.toolbox.javabuilder;

/**
 * Where a component's archive is extracted. The stand-in extracts nothing.
 */
public class MWCtfExtractLocation
{
    /** Extraction to the user's cache. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

    /**
     * @param path directory to extract to
     */
    public MWCtfExtractLocation(String path)
    {
    }
}
