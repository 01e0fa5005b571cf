/*
 * Remote, poolable view of the three component functions: each takes an output count plus varargs
 * inputs and returns an Object array.
 */
package zalnetro;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

public interface zalnetroRemote extends Poolable
{
    public Object[] logncdf(int nargout, Object... args)
        throws RemoteException;
    public Object[] lognfit(int nargout, Object... args)
        throws RemoteException;
    public Object[] zalnetro(int nargout, Object... args)
        throws RemoteException;
    public void dispose() throws RemoteException;
}
