package zalnetro;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Exposes logncdf, lognfit and zalnetro, each in list, array and varargs form, all backed by one
 * MWMCR per instance. Live instances stay in sInstances until disposed.
 */
public class zalnetro_2 extends MWComponentInstance<zalnetro_2>
{
    /**
     * Tracks all instances of this class so they can be disposed together.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();
    
    
    /**
     * Maintains information used in calling the <code>logncdf</code> function.
     */
    private static final MWFunctionSignature sLogncdfSignature =
        new MWFunctionSignature(/* max outputs = */ 3,
                                /* has varargout = */ false,
                                /* function name = */ "logncdf",
                                /* max inputs = */ 5,
                                /* has varargin = */ false);
    
    
    /**
     * Maintains information used in calling the <code>lognfit</code> function.
     */
    private static final MWFunctionSignature sLognfitSignature =
        new MWFunctionSignature(/* max outputs = */ 2,
                                /* has varargout = */ false,
                                /* function name = */ "lognfit",
                                /* max inputs = */ 5,
                                /* has varargin = */ false);
    
    
    /**
     * Maintains information used in calling the <code>zalnetro</code> function.
     */
    private static final MWFunctionSignature sZalnetroSignature =
        new MWFunctionSignature(/* max outputs = */ 1,
                                /* has varargout = */ false,
                                /* function name = */ "zalnetro",
                                /* max inputs = */ 3,
                                /* has varargin = */ false);
    
    
    /**
     * Shared initialization implementation - private
     * @throws MWException An error has occurred during the function call.
     */
    private zalnetro_2 (final MWMCR mcr) throws MWException
    {
        // Registration follows a successful super call, so a failed construction leaves nothing in
        // sInstances.
        super(mcr);
        // add this to sInstances
        synchronized(zalnetro_2.class) {
            // HashSet is not thread-safe, so every access to sInstances holds the class lock,
            // which dispose and disposeAllInstances also take.
            sInstances.add(this);
        }
    }
    
    /**
     * Constructs a new instance of the <code>zalnetro_2</code> class.
     * @throws MWException An error has occurred during the function call.
     */
    public zalnetro_2() throws MWException
    {
        // Uses the factory defaults, reading the archive through the class loader and extracting
        // it to the cache.
        this(ZalnetroMCRFactory.newInstance());
    }
    
    private static MWComponentOptions getPathToComponentOptions(String path) 
    {
        // The same directory serves as both the archive source and the extraction location.
        return new MWComponentOptions(new MWCtfExtractLocation(path),
                                      new MWCtfDirectorySource(path));
    }
        
    /**
     * @param path   Path to CTF archive
     * @throws MWException An error has occurred during the function call.
     */
    public zalnetro_2(String path) throws MWException
    {
        this(ZalnetroMCRFactory.newInstance(getPathToComponentOptions(path)));
    }
        
    /**
     * @param componentOptions   Component options
     * @throws MWException An error has occurred during the function call.
     */
    public zalnetro_2(MWComponentOptions componentOptions) throws MWException
    {
        // The factory copies options that lack a CTF source and gives the copy the class-loader
        // source.
        this(ZalnetroMCRFactory.newInstance(componentOptions));
    }
    
    /** Frees native resources associated with this object */
    @Override
    public void dispose()
    {
        // The removal sits in finally so the instance leaves sInstances even when releasing native
        // resources throws.
        try {
            super.dispose();
        } finally {
            synchronized(zalnetro_2.class) {
                sInstances.remove(this);
            }
        }
    }
    
    /**
     * Invokes the first function in this class found in a CTF archive.
     * @param args   input arguments
     */
    public static void main (String[] args)
    {
        try {
            MWMCR mcr = ZalnetroMCRFactory.newInstance();
            // main always runs logncdf with the command-line strings, and any Throwable is printed
            // rather than rethrown.
            mcr.runMain( sLogncdfSignature, args);
            mcr.dispose();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    
    /**
     * Disposes of all instances of <code>zalnetro_2</code>.
     */
    public static void disposeAllInstances()
    {
        synchronized(zalnetro_2.class) {
            // Each dispose removes its instance from sInstances, so iterate over a copy.
            for (Disposable c : new ArrayList<Disposable>(sInstances)) {
                c.dispose();
            }
            sInstances.clear();
        }
    }
    
    
    /**
     * Provides the standard interface for calling the <code>logncdf</code> 
     * function.  The number of return arguments corresponds to the
     * <code>nargout</code> field of <code>outputs</code>.
     *
     * @param lhs the list in which to place the called function's
     * return arguments
     * @param rhs the list of inputs to the called function
     */
    public void logncdf(List lhs, List rhs) throws MWException
    {
        // The logncdf signature declares at most 3 outputs and 5 inputs, without varargin or
        // varargout.
        fMCR.invoke(lhs, rhs, sLogncdfSignature);
    }
    
    /**
     * Provides the standard interface for calling the <code>logncdf</code> 
     * function.  Indicates the number of elements in <code>outputs</code>
     * determines the number of return arguments.
     * @param outputs the array in which to place the called function's
     * return arguments
     * @param inputs the array of inputs to the called function
     */
    public void logncdf(Object[] outputs, Object[] inputs) throws MWException
    {
        // Arrays.asList gives a fixed-size view backed by outputs, so results written through the
        // list land in the caller's array. That array's length sets the output count.
        fMCR.invoke(Arrays.asList(outputs), Arrays.asList(inputs),
                    sLogncdfSignature);
    }
    
    /**
     * Provides an interface for the <code>logncdf</code> function in which
     * the input and output arguments are specified as an
     * array of Java objects.
     * <p>
     * This method is most appropriate for calling functions setting <code>nargout</code>
     * greater than or equal to one.
     *
     * @param nargout The number of outputs returned from the function.
     *
     * @param args  <code>args</code> are the input arguments.
     *
     * @return  A length <code>nargout</code> array of outputs, with
     * <code>args</code> are the input arguments.
     */
    public Object[] logncdf(int nargout, Object... args) throws MWException
    {
        // nargout sizes the result array. Zero gives an empty array, and a negative value throws
        // NegativeArraySizeException before the function is invoked.
        Object[] outputs = new Object[nargout];
        fMCR.invoke(Arrays.asList(outputs), 
                                MWMCR.getRhsCompat(args, sLogncdfSignature),
                                sLogncdfSignature);
        // The returned array is the one the list view was filled through.
        return outputs;
    }
    
    /**
     * Provides the standard interface for calling the <code>lognfit</code> 
     * function.  The number of return arguments corresponds to the
     * <code>nargout</code> field of <code>outputs</code>.
     *
     * @param lhs the list in which to place the called function's
     * return arguments
     * @param rhs the list of inputs to the called function
     */
    public void lognfit(List lhs, List rhs) throws MWException
    {
        // The lognfit signature declares at most 2 outputs and 5 inputs.
        fMCR.invoke(lhs, rhs, sLognfitSignature);
    }
    
    /**
     * Provides the standard interface for calling the <code>lognfit</code> 
     * function.  Indicates the number of elements in <code>outputs</code>
     * determines the number of return arguments.
     * @param outputs the array in which to place the called function's
     * return arguments
     * @param inputs the array of inputs to the called function
     */
    public void lognfit(Object[] outputs, Object[] inputs) throws MWException
    {
        // As with logncdf, the outputs array receives results through the backed list view.
        fMCR.invoke(Arrays.asList(outputs), Arrays.asList(inputs),
                    sLognfitSignature);
    }
    
    /**
     * Provides an interface for the <code>lognfit</code> function in which
     * the input and output arguments are specified as an
     * array of Java objects.
     * <p>
     * This method is most appropriate for calling functions setting <code>nargout</code>
     * greater than or equal to one.
     *
     * @param nargout The number of outputs returned from the function.
     *
     * @param args  <code>args</code> are the input arguments.
     *
     * @return  A length <code>nargout</code> array of outputs, with
     * <code>args</code> are the input arguments.
     */
    public Object[] lognfit(int nargout, Object... args) throws MWException
    {
        // The same nargout rules as logncdf apply: a negative value throws, and zero returns an
        // empty array.
        Object[] outputs = new Object[nargout];
        fMCR.invoke(Arrays.asList(outputs), 
                                MWMCR.getRhsCompat(args, sLognfitSignature),
                                sLognfitSignature);
        return outputs;
    }
    
    /**
     * Provides the standard interface for calling the <code>zalnetro</code> 
     * function.  The number of return arguments corresponds to the
     * <code>nargout</code> field of <code>outputs</code>.
     *
     * @param lhs the list in which to place the called function's
     * return arguments
     * @param rhs the list of inputs to the called function
     */
    public void zalnetro(List lhs, List rhs) throws MWException
    {
        // The zalnetro signature declares at most 1 output and 3 inputs.
        fMCR.invoke(lhs, rhs, sZalnetroSignature);
    }
    
    /**
     * Provides the standard interface for calling the <code>zalnetro</code> 
     * function.  Indicates the number of elements in <code>outputs</code>
     * determines the number of return arguments.
     * @param outputs the array in which to place the called function's
     * return arguments
     * @param inputs the array of inputs to the called function
     */
    public void zalnetro(Object[] outputs, Object[] inputs) throws MWException
    {
        // As with logncdf, the outputs array receives results through the backed list view.
        fMCR.invoke(Arrays.asList(outputs), Arrays.asList(inputs),
                    sZalnetroSignature);
    }
    
    /**
     * Provides an interface for the <code>zalnetro</code> function in which
     * the input and output arguments are specified as an
     * array of Java objects.
     * <p>
     * This method is most appropriate for calling functions setting <code>nargout</code>
     * greater than or equal to one.
     *
     * @param nargout The number of outputs returned from the function.
     *
     * @param args  <code>args</code> are the input arguments.
     *
     * @return  A length <code>nargout</code> array of outputs, with
     * <code>args</code> are the input arguments.
     */
    public Object[] zalnetro(int nargout, Object... args) throws MWException
    {
        // The same nargout rules as logncdf apply: a negative value throws, and zero returns an
        // empty array.
        Object[] outputs = new Object[nargout];
        fMCR.invoke(Arrays.asList(outputs), 
                                MWMCR.getRhsCompat(args, sZalnetroSignature),
                                sZalnetroSignature);
        return outputs;
    }
}
