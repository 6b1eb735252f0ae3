/*
 * Routes java.lang.reflect.Proxy calls to ProxyDispatcher.invoke. The interface class, handler
 * map, two targets and extras list are fixed at construction and passed along unchanged with each
 * call's proxy, method and arguments.
 */
package io.device.neun;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public class ProxyHandler implements InvocationHandler {
    public final Class interfaceClass;
    public final List extras;
    public final Map handlers;
    public final aq5 primaryTarget;
    public final aq5 secondaryTarget;

    public ProxyHandler(Class interfaceClass, Map handlers, aq5 primaryTarget, aq5 secondaryTarget, List extras) {
        this.interfaceClass = interfaceClass;
        this.handlers = handlers;
        this.primaryTarget = primaryTarget;
        this.secondaryTarget = secondaryTarget;
        this.extras = extras;
    }

    /**
     * Adds no logic of its own; all dispatch happens in ProxyDispatcher, and its result is
     * returned as is.
     */
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        return ProxyDispatcher.invoke(this.interfaceClass, this.handlers, this.primaryTarget, this.secondaryTarget, this.extras, proxy, method, args);
    }
}
