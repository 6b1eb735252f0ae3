package io.device.neun;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.List;
import java.util.Map;

/** Stand-in: the proxy dispatcher of an unidentified library that ProxyHandler hands each call to: a handler kept under the method's name answers it, else the first lazy target that has the method's type. */
public final class ProxyDispatcher {
    private ProxyDispatcher() {}

    public static Object invoke(Class<?> interfaceClass, Map<?, ?> handlers, aq5<?> primaryTarget, aq5<?> secondaryTarget,
                                List<?> extras, Object proxy, Method method, Object[] args) {
        try {
            Object handler = handlers.get(method.getName());
            if (handler instanceof InvocationHandler) return ((InvocationHandler) handler).invoke(proxy, method, args);
            Object target = primaryTarget.getValue();
            if (!method.getDeclaringClass().isInstance(target)) target = secondaryTarget.getValue();
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new UndeclaredThrowableException(e.getCause());
        } catch (RuntimeException e) {
            throw e;
        } catch (Throwable e) {
            throw new UndeclaredThrowableException(e);
        }
    }
}
