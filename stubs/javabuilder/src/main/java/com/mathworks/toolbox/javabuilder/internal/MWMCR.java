/*
 * Stand-in for MATLAB Runtime's Java API (see README): not the real library. It evaluates the
 * component's functions in Java with Apache Commons Math.
 */
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.math3.distribution.ChiSquaredDistribution;
import org.apache.commons.math3.distribution.NormalDistribution;
import org.apache.commons.math3.distribution.TDistribution;

/**
 * A runtime instance: evaluates a component's functions until disposed.
 */
public class MWMCR
{
    private static final NormalDistribution sNormal = new NormalDistribution(null, 0, 1);

    private final String fComponentName;
    private boolean fDisposed;

    private MWMCR(String componentName)
    {
        fComponentName = componentName;
    }

    /**
     * Creates a runtime instance for a component.
     * @param componentOptions archive source and extraction location
     * @param componentClass   class the component is loaded for
     * @param componentName    component name
     * @param componentId      component's uuid
     * @param runtimeVersion   runtime version the component was built for
     * @return the new instance
     * @throws MWException the instance could not be created
     */
    public static MWMCR newInstance(MWComponentOptions componentOptions, Class<?> componentClass,
                                    String componentName, String componentId, int[] runtimeVersion)
        throws MWException
    {
        return new MWMCR(componentName);
    }

    /**
     * Turns varargs inputs into the input list of a call.
     * @param args      the caller's inputs
     * @param signature the function called
     * @return the inputs as a list
     */
    public static List getRhsCompat(Object[] args, MWFunctionSignature signature)
    {
        return Arrays.asList(args);
    }

    /**
     * Calls a function: as many outputs as lhs holds are placed in lhs by index.
     * @param lhs       receives the outputs
     * @param rhs       the inputs
     * @param signature the function called
     * @throws MWException too many outputs or inputs, a disposed instance, or the function's error
     */
    public synchronized void invoke(List lhs, List rhs, MWFunctionSignature signature)
        throws MWException
    {
        if (fDisposed) {
            throw new MWException("The " + fComponentName + " instance has been disposed.");
        }
        int nargout = lhs.size();
        if (nargout > signature.fMaxOutputs && !signature.fHasVarargout) {
            throw new MWException("Too many output arguments for " + signature.fName + ".");
        }
        if (rhs.size() > signature.fMaxInputs && !signature.fHasVarargin) {
            throw new MWException("Too many input arguments for " + signature.fName + ".");
        }
        Object[] outputs;
        try {
            outputs = evaluate(signature.fName, nargout, rhs);
        } catch (IllegalArgumentException e) {
            throw new MWException("Error using " + signature.fName + ": " + e.getMessage());
        }
        for (int i = 0; i < nargout; i++) {
            lhs.set(i, outputs[i]);
        }
    }

    /**
     * Calls a function for one output with the command-line strings as inputs, each read as
     * numbers ("0.5 1 2" is a vector), and prints that output.
     * @param signature the function called
     * @param args      the command-line strings
     * @throws MWException a string that is no number, or as for invoke
     */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        List<Object> rhs = new ArrayList<Object>();
        for (String arg : args) {
            String[] words = arg.trim().split("[\\s,]+");
            double[] values = new double[words.length];
            try {
                for (int i = 0; i < words.length; i++) {
                    values[i] = Double.parseDouble(words[i]);
                }
            } catch (NumberFormatException e) {
                throw new MWException("'" + arg + "' is not a number.");
            }
            rhs.add(values);
        }
        Object[] outputs = new Object[1];
        invoke(Arrays.asList(outputs), rhs, signature);
        System.out.println(Arrays.toString((double[]) outputs[0]));
    }

    /** Frees this instance: later calls fail. */
    public synchronized void dispose()
    {
        fDisposed = true;
    }

    private static Object[] evaluate(String name, int nargout, List rhs)
    {
        if (rhs.isEmpty()) {
            throw new IllegalArgumentException("Requires at least one input argument.");
        }
        double[] x = vector(rhs.get(0), new double[0]);
        if ("lognfit".equals(name)) {
            return lognfit(x, scalar(input(rhs, 1), 0.05), vector(input(rhs, 2), new double[] {0}),
                           vector(input(rhs, 3), new double[] {1}));
        }
        double[] mu = vector(input(rhs, 1), new double[] {0});
        double[] sigma = vector(input(rhs, 2), new double[] {1});
        int n = length(x, mu, sigma);
        if ("zalnetro".equals(name)) {
            double[] y = new double[n];
            for (int i = 0; i < n; i++) {
                double m = at(mu, i), s = at(sigma, i), xi = at(x, i);
                y[i] = !(s > 0) ? Double.NaN
                     : xi <= 0 ? 0 : sNormal.density((Math.log(xi) - m) / s) / (xi * s);
            }
            return new Object[] {y};
        }
        Object pcovInput = input(rhs, 3);
        if (nargout > 1 && pcovInput == null) {
            throw new IllegalArgumentException(
                "Must provide the covariance matrix of MU and SIGMA to compute confidence bounds.");
        }
        double[][] pcov = pcovInput == null ? null : covariance(pcovInput);
        double normz = -sNormal.inverseCumulativeProbability(scalar(input(rhs, 4), 0.05) / 2);
        double[] p = new double[n], plo = new double[n], pup = new double[n];
        for (int i = 0; i < n; i++) {
            double m = at(mu, i), s = at(sigma, i), xi = at(x, i);
            if (!(s > 0)) {
                p[i] = plo[i] = pup[i] = Double.NaN;
            } else if (!(xi <= 0)) {
                double z = (Math.log(xi) - m) / s;
                p[i] = sNormal.cumulativeProbability(z);
                if (pcov != null) {
                    // Normal approximation of the variance of (log x - mu)/sigma from pcov
                    double zvar = pcov[0][0] + 2 * pcov[0][1] * z + pcov[1][1] * z * z;
                    double halfwidth = normz * Math.sqrt(zvar) / s;
                    plo[i] = sNormal.cumulativeProbability(z - halfwidth);
                    pup[i] = sNormal.cumulativeProbability(z + halfwidth);
                }
            }
        }
        return new Object[] {p, plo, pup};
    }

    private static Object[] lognfit(double[] data, double alpha, double[] censoring, double[] freq)
    {
        for (double d : data) {
            if (!(d > 0)) {
                throw new IllegalArgumentException("The data in X must be positive.");
            }
        }
        for (double c : censoring) {
            if (c != 0) {
                throw new IllegalArgumentException(
                    "Censored data are not supported by this stand-in of the runtime.");
            }
        }
        int len = length(data, freq);
        double n = 0, sum = 0, squares = 0;
        for (int i = 0; i < len; i++) {
            n += at(freq, i);
            sum += at(freq, i) * Math.log(at(data, i));
        }
        double mu = sum / n;
        for (int i = 0; i < len; i++) {
            squares += at(freq, i) * Math.pow(Math.log(at(data, i)) - mu, 2);
        }
        double sigma = Math.sqrt(squares / (n - 1));
        double[][] parmci = {{Double.NaN, Double.NaN}, {Double.NaN, Double.NaN}};
        if (n > 1) {
            double t = new TDistribution(null, n - 1).inverseCumulativeProbability(1 - alpha / 2);
            ChiSquaredDistribution chi2 = new ChiSquaredDistribution(null, n - 1);
            parmci[0][0] = mu - t * sigma / Math.sqrt(n);
            parmci[1][0] = mu + t * sigma / Math.sqrt(n);
            parmci[0][1] = sigma * Math.sqrt((n - 1) / chi2.inverseCumulativeProbability(1 - alpha / 2));
            parmci[1][1] = sigma * Math.sqrt((n - 1) / chi2.inverseCumulativeProbability(alpha / 2));
        }
        return new Object[] {new double[] {mu, sigma}, parmci};
    }

    private static Object input(List rhs, int index)
    {
        return index < rhs.size() ? rhs.get(index) : null;
    }

    /** A Number or double[] as a vector; null, like MATLAB's [], gives the default. */
    private static double[] vector(Object value, double[] defaultValue)
    {
        if (value == null) {
            return defaultValue;
        } else if (value instanceof Number) {
            return new double[] {((Number) value).doubleValue()};
        } else if (value instanceof double[]) {
            return (double[]) value;
        }
        throw new IllegalArgumentException(
            "Inputs must be numbers or double arrays, not " + value.getClass().getSimpleName() + ".");
    }

    private static double scalar(Object value, double defaultValue)
    {
        double[] values = vector(value, new double[] {defaultValue});
        if (values.length != 1) {
            throw new IllegalArgumentException("ALPHA must be a scalar.");
        }
        return values[0];
    }

    private static double[][] covariance(Object value)
    {
        if (value instanceof double[][]) {
            double[][] pcov = (double[][]) value;
            if (pcov.length == 2 && pcov[0].length == 2 && pcov[1].length == 2) {
                return pcov;
            }
        }
        throw new IllegalArgumentException("PCOV must be a 2-by-2 matrix.");
    }

    /** The common length of vectors that are scalars or match each other in length. */
    private static int length(double[]... vectors)
    {
        int n = 1;
        for (double[] v : vectors) {
            if (v.length != 1) {
                if (n != 1 && v.length != n) {
                    throw new IllegalArgumentException("Non-scalar arguments must match in size.");
                }
                n = v.length;
            }
        }
        return n;
    }

    private static double at(double[] v, int i)
    {
        return v.length == 1 ? v[0] : v[i];
    }
}
