/*
 * Builds MWMCR runtime instances for the zalnetro component by passing the component's fixed name,
 * id and an int array to MWMCR.newInstance. The no-argument overload delegates to the options
 * overload with the default options. The options overload supplies the class-loader CTF source
 * whenever the given options lack one.
 */
package zalnetro;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

public class ZalnetroMCRFactory {
   
    /** Component's uuid */
    private static final String sComponentId = "lognpdf_432820F3213B83CCCBEE7AE09DA1EB28";
        
    
    /** Component name */
    private static final String sComponentName = "zalnetro";
    
   
    /** Pointer to default component options */
    private static final MWComponentOptions sDefaultComponentOptions = 
        new MWComponentOptions(
            MWCtfExtractLocation.EXTRACT_TO_CACHE, 
            new MWCtfClassLoaderSource(ZalnetroMCRFactory.class)
        );
    
    
    private ZalnetroMCRFactory() {
        // Never called.
    }
    
    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException {
        // A null componentOptions throws NullPointerException here. A missing CTF source is set on
        // a new copy, not on the caller's object.
        if (null == componentOptions.getCtfSource()) {
            componentOptions = new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        return MWMCR.newInstance(
            componentOptions, 
            ZalnetroMCRFactory.class, 
            sComponentName, 
            sComponentId,
            new int[]{7,17,0}
        );
    }
    
    public static MWMCR newInstance() throws MWException {
        return newInstance(sDefaultComponentOptions);
    }
}
