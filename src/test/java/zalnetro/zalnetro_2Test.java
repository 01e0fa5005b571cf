/*
 * Checks the component class zalnetro_2 against known lognormal results: its cdf with confidence
 * bounds, parameter fitting, density, list and array calling forms, the command-line entry,
 * disposal, input errors and an RMI stub. Each test gets a fresh instance from setUp, which
 * tearDown disposes. Expected values are given to ten decimals and compared within TOLERANCE.
 */
package zalnetro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.remoting.RemoteProxy;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class zalnetro_2Test
{
    private static final double TOLERANCE = 1e-8;
    /**
     * The logs of these values are 0, 1 and 2, with mean 1 and sample standard deviation 1.
     */
    private static final double[] LOG_0_1_2 = {1, Math.E, Math.E * Math.E};

    private zalnetro_2 fComponent;

    @Before
    public void setUp() throws MWException
    {
        fComponent = new zalnetro_2();
    }

    @After
    public void tearDown()
    {
        fComponent.dispose();
    }

    @Test
    public void logncdfGivesProbabilitiesAndBounds() throws MWException
    {
        // With x = e, mu 0 and sigma 1, z = 1 and p = Φ(1). The covariance gives the z variance
        // 0.01 + 0.005·1² = 0.015, so the bounds are Φ(1 ∓ 1.96·√0.015) = Φ(0.760) and Φ(1.240).
        // Zero data give 0 in all three outputs.
        Object[] out = fComponent.logncdf(3, new double[] {0, Math.E}, 0, 1,
                                          new double[][] {{0.01, 0}, {0, 0.005}});
        assertArrayEquals(new double[] {0, 0.8413447461}, (double[]) out[0], TOLERANCE);
        assertArrayEquals(new double[] {0, 0.7763590836}, (double[]) out[1], TOLERANCE);
        assertArrayEquals(new double[] {0, 0.8925207328}, (double[]) out[2], TOLERANCE);
    }

    @Test
    public void lognfitGivesEstimatesAndIntervalsCountingFreq() throws MWException
    {
        Object[] out = fComponent.lognfit(2, LOG_0_1_2);
        assertArrayEquals(new double[] {1, 1}, (double[]) out[0], TOLERANCE);
        double[][] parmci = (double[][]) out[1];
        // Each column holds one parameter. mu's interval is 1 ∓ t(0.975, 2)/√3 = 1 ∓ 2.484.
        // sigma's interval comes from the chi-squared quantiles with 2 degrees of freedom.
        assertArrayEquals(new double[] {-1.4841377117, 0.5206582667}, parmci[0], TOLERANCE);
        assertArrayEquals(new double[] {3.4841377117, 6.2847346964}, parmci[1], TOLERANCE);

        // A frequency of 2 on e must fit the same as listing e twice: the logs 0, 1, 1 give mu =
        // 2/3 either way.
        Object[] counted = fComponent.lognfit(1, new double[] {1, Math.E}, null, null,
                                              new double[] {1, 2});
        Object[] repeated = fComponent.lognfit(1, new double[] {1, Math.E, Math.E});
        assertArrayEquals((double[]) repeated[0], (double[]) counted[0], TOLERANCE);
    }

    @Test
    public void zalnetroGivesDensityZeroBelowOneNaNForBadSigma() throws MWException
    {
        // x = 1 with sigma 1 gives φ(0) = 0.3989. Negative x gives density 0, and sigma 0 gives
        // NaN.
        Object[] out = fComponent.zalnetro(1, new double[] {-1, 1, 2}, 0, new double[] {1, 1, 0});
        assertArrayEquals(new double[] {0, 0.3989422804, Double.NaN}, (double[]) out[0], TOLERANCE);
    }

    @Test
    public void listAndArrayFormsFillTheCallersOutputs() throws MWException
    {
        // The list is sized to two because the number of outputs requested is taken from its
        // length, and each output is placed by index.
        List<Object> lhs = new ArrayList<Object>(Arrays.asList(null, null));
        fComponent.lognfit(lhs, Arrays.asList((Object) LOG_0_1_2));
        assertArrayEquals(new double[] {1, 1}, (double[]) lhs.get(0), TOLERANCE);
        assertTrue(lhs.get(1) instanceof double[][]);

        Object[] outputs = new Object[1];
        // With only x = 1 given, mu and sigma default to 0 and 1, so the cdf is Φ(0) = 0.5.
        fComponent.logncdf(outputs, new Object[] {1.0});
        assertArrayEquals(new double[] {0.5}, (double[]) outputs[0], TOLERANCE);
    }

    @Test
    public void disposeAllInstancesDisposesEveryInstance() throws MWException
    {
        // A second instance is built so the test shows that disposeAllInstances reaches more than
        // the instance made in setUp.
        zalnetro_2 other = new zalnetro_2("archive");
        zalnetro_2.disposeAllInstances();
        for (zalnetro_2 component : new zalnetro_2[] {fComponent, other}) {
            try {
                component.zalnetro(1, 1.0);
                fail("a disposed instance answered");
            } catch (MWException expected) {
            }
        }
    }

    @Test
    public void mainPrintsLogncdfOfItsStrings()
    {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Standard output is captured here and restored in finally, so a failure cannot leave
        // later tests writing into the buffer.
        System.setOut(new PrintStream(printed));
        try {
            // Each string is read as a vector of numbers. The first argument is x = {1, e}, giving
            // Φ(0) and about Φ(1).
            zalnetro_2.main(new String[] {"1 2.718281828", "0", "1"});
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString(), printed.toString().startsWith("[0.5, 0.8413"));
    }

    @Test
    public void logncdfRejectsBoundsWithoutPcovAndMismatchedSizes()
    {
        try {
            // Asking for bounds needs a covariance matrix, and none is given here.
            fComponent.logncdf(2, 1.0);
            fail("bounds without pcov");
        } catch (MWException expected) {
        }
        try {
            fComponent.logncdf(1, new double[] {1, 2}, new double[] {0, 0, 0});
            fail("mu of another length");
        } catch (MWException expected) {
        }
    }

    @Test
    public void lognfitRejectsNonPositiveAndCensoredData()
    {
        try {
            fComponent.lognfit(1, new double[] {1, 0});
            fail("non-positive data");
        } catch (MWException expected) {
        }
        try {
            fComponent.lognfit(1, LOG_0_1_2, null, new double[] {0, 1, 0});
            fail("censored data");
        } catch (MWException expected) {
        }
    }

    @Test(expected = MWException.class)
    public void tooManyOutputsFail() throws MWException
    {
        // zalnetro gives only one output, so asking for two fails.
        fComponent.zalnetro(2, 1.0);
    }

    @Test
    public void lognfitThroughRemoteStubGivesLocalValues() throws Exception
    {
        zalnetroRemote remote = RemoteProxy.newProxyFor(fComponent, zalnetroRemote.class);
        Object[] local = fComponent.lognfit(2, LOG_0_1_2);
        Object[] served = remote.lognfit(2, LOG_0_1_2);
        // The stub hands each call to the same local method, so results must match exactly.
        assertArrayEquals((double[]) local[0], (double[]) served[0], 0);
        assertArrayEquals(((double[][]) local[1])[1], ((double[][]) served[1])[1], 0);
        try {
            // The MWException from the instance arrives wrapped in a RemoteException.
            remote.lognfit(1, new double[] {-1});
            fail("non-positive data over RMI");
        } catch (RemoteException expected) {
        }
    }
}
