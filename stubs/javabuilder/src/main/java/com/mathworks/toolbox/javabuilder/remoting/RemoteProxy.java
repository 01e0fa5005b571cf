/*
 * Stand-in for MATLAB Runtime's Java API (see README): not the real library.
 */
package com.mathworks.toolbox.javabuilder.remoting;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * Serves a local component instance over RMI through its remote interface.
 */
public final class RemoteProxy
{
    private RemoteProxy()
    {
    }

    /**
     * Exports a proxy that implements the remote interface and hands each call to the instance's
     * method of the same name and parameter types; what that method throws arrives wrapped in a
     * RemoteException.
     * @param impl            the local component instance
     * @param remoteInterface the remote interface to serve
     * @param <T>             the remote interface
     * @return the exported stub, ready to bind in a registry
     * @throws RemoteException the proxy could not be exported
     */
    public static <T extends Remote> T newProxyFor(final Object impl, Class<T> remoteInterface)
        throws RemoteException
    {
        InvocationHandler handler = new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                Method local = impl.getClass().getMethod(method.getName(), method.getParameterTypes());
                try {
                    return local.invoke(impl, args);
                } catch (InvocationTargetException e) {
                    throw new RemoteException(e.getCause().getMessage(), e.getCause());
                }
            }
        };
        Object proxy = Proxy.newProxyInstance(remoteInterface.getClassLoader(),
                                              new Class<?>[] {remoteInterface}, handler);
        return remoteInterface.cast(UnicastRemoteObject.exportObject((Remote) proxy, 0));
    }
}
