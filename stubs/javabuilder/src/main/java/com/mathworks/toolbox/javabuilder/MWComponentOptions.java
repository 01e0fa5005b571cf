/*
 * Stand-in for MATLAB Runtime's Java API (see README): not the real library.
 */
package com.mathworks.toolbox.javabuilder;

/**
 * Options for creating a component instance: the extraction location and the archive source.
 */
public class MWComponentOptions
{
    private final MWCtfExtractLocation fExtractLocation;
    private MWCtfSource fCtfSource;

    /**
     * @param extractLocation where the archive is extracted
     * @param ctfSource       where the archive is read from
     */
    public MWComponentOptions(MWCtfExtractLocation extractLocation, MWCtfSource ctfSource)
    {
        fExtractLocation = extractLocation;
        fCtfSource = ctfSource;
    }

    /**
     * Copies the options of another object.
     * @param other options to copy
     */
    public MWComponentOptions(MWComponentOptions other)
    {
        this(other.fExtractLocation, other.fCtfSource);
    }

    /** @return where the archive is read from, or null when unset */
    public MWCtfSource getCtfSource()
    {
        return fCtfSource;
    }

    /** @param ctfSource where the archive is read from */
    public void setCtfSource(MWCtfSource ctfSource)
    {
        fCtfSource = ctfSource;
    }
}
