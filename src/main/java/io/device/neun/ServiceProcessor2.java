/*
 * Thrift processor that dispatches incoming calls by method name, through reflection, onto a
 * service object. The constructor walks the service interface's public methods and records, per
 * name, its ServiceMethod annotation, the implementation's matching method and the declared
 * exception types. process reads the request, reads the arguments with MarshalHelper using the
 * annotation's field ids, invokes the method, and writes a reply holding either the result as
 * field 0 or a declared exception. Unknown names, missing annotations and failures are answered
 * with a Thrift application exception, except for oneway methods. The maps are keyed by name only,
 * so methods sharing a name keep just the last entry put.
 */
package io.device.neun;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TProcessor;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class ServiceProcessor2<T> implements TProcessor {
    public static final String TAG = "TProcessorImpl";
    public T service;
    public Class<T> serviceClass;
    public ConnectionConfig protocol;
    public Map<String, Class[]> exceptionTypes = new HashMap();
    public Map<String, Method> methods = new HashMap<>();
    public Map<String, ServiceMethod> annotations = new HashMap<>();

    public ServiceProcessor2(Class<T> serviceClass, T service, ConnectionConfig protocol) {
        this.serviceClass = serviceClass;
        this.service = service;
        this.protocol = protocol;
        for (Method method : serviceClass.getMethods()) {
            String name = method.getName();
            try {
                // Stored even when null; process then answers that method with "Bad Annotation".
                ServiceMethod annotation = method.getAnnotation(ServiceMethod.class);
                this.annotations.put(name, annotation);
                // Needs a public implementation method with the same name and parameter types; if
                // it is missing, the exception is logged and no method entry is kept, so calls to
                // it get "Invalid method name".
                Method implMethod = this.service.getClass().getMethod(name, method.getParameterTypes());
                this.methods.put(name, implMethod);
                this.exceptionTypes.put(name, method.getExceptionTypes());
            } catch (Exception e) {
                Log2.error(TAG, "Exception getting methods for service", e);
            }
        }
    }

    @Override
    public boolean process(TProtocol inProtocol, TProtocol outProtocol) throws TException {
        TMessage message = inProtocol.readMessageBegin();
        // The sequence id is echoed in every reply so the client can match it to its request.
        int seqid = message.seqid;
        Log2.debug(TAG, "process called for " + this.service.getClass().getName());
        ServiceMethod serviceMethod = null;
        // Set once the request has been read up to its message end
        boolean messageEndRead = false;
        try {
            Method method = this.methods.get(message.name);
            if (method == null) {
                // Type 12 is the Thrift struct type; skipping the whole argument struct keeps the
                // input aligned before the error reply.
                TProtocolUtil.skip(inProtocol, (byte) 12);
                inProtocol.readMessageEnd();
                String errorMessage = "Invalid method name: '" + message.name + "'";
                // Type 1 is the Thrift unknown-method application error.
                writeApplicationException(outProtocol, 1, message.name, seqid, errorMessage);
                return true;
            }
            serviceMethod = this.annotations.get(message.name);
            if (serviceMethod != null) {
                short[] ids = serviceMethod.ids();
                // exceptionIds must line up index for index with the method's declared exception
                // types, because the index found in one is used to read the other.
                short[] exceptionIds = serviceMethod.exceptionIds();
                Class[] exceptionClasses = this.exceptionTypes.get(message.name);
                Type[] genericParameterTypes = method.getGenericParameterTypes();
                Log2.info(TAG, "reading arguments for " + message.name, null);
                Object[] args = MarshalHelper.readStructFields(new z9b(inProtocol), ids, genericParameterTypes, this.protocol);
                inProtocol.readMessageEnd();
                // From here the request is fully consumed, so the error handlers below must not
                // read the message end again.
                messageEndRead = true;
                Throwable declaredException = null;
                int exceptionIndex = -1;
                Object result = null;
                try {
                    Log2.verbose(TAG, "calling method " + message.name + "from class " + this.service.getClass().getName(), null);
                    result = method.invoke(this.service, args);
                } catch (InvocationTargetException e) {
                    Log2.error(TAG, "Exception impl call in ProcessImpl.", e);
                    Throwable cause = e.getCause();
                    Class causeClass = cause.getClass();
                    int i = 0;
                    // Only an exact class match counts: a subclass of a declared exception is not
                    // found and is rethrown.
                    while (true) {
                        if (i >= exceptionClasses.length) {
                            break;
                        } else if (causeClass.equals(exceptionClasses[i])) {
                            exceptionIndex = i;
                            declaredException = cause;
                            break;
                        } else {
                            i++;
                        }
                    }
                    // Exceptions the service method does not declare are handled as processing errors
                    if (declaredException == null) {
                        // Falls through to the Throwable handler, which replies with an internal
                        // error.
                        throw cause;
                    }
                }
                // Oneway methods never get a reply, not even for a declared exception.
                if (serviceMethod.oneway()) {
                    Log2.info(TAG, "no result for one way method " + message.name, null);
                    return true;
                } else {
                    Log2.verbose(TAG, "writing result for " + message.name, null);
                    // Struct results get their optional validate method called before writing; an
                    // exception it throws ends in the outer handlers.
                    if (result != null && MarshalHelper.getTType(method.getGenericReturnType()) == 12) {
                        validateResult(result);
                    }
                    // Message type 2 is a Thrift reply.
                    outProtocol.writeMessageBegin(new TMessage(method.getName(), (byte) 2, seqid));
                    outProtocol.writeStructBegin(new TStruct(method.getName() + "_result"));
                    // A non-null result is written as field 0 named "success"; a null result with
                    // no exception leaves the struct empty, as for a void method.
                    if (result != null) {
                        MarshalHelper.writeFieldWithEndpoint(new z9b(outProtocol), (short) 0, method.getGenericReturnType(), result, "success", false, this.protocol);
                    } else if (declaredException != null) {
                        MarshalHelper.writeFieldWithEndpoint(new z9b(outProtocol), exceptionIds[exceptionIndex], exceptionClasses[exceptionIndex], declaredException, "exception", false, this.protocol);
                    }
                    outProtocol.writeFieldStop();
                    outProtocol.writeStructEnd();
                    outProtocol.writeMessageEnd();
                    // Flushing pushes the complete reply out to the transport.
                    outProtocol.getTransport().flush();
                    return true;
                }
            } else {
                Log2.error(TAG, "Cannot get annotation on method in ProcessImpl", null);
                inProtocol.readMessageEnd();
                writeApplicationException(outProtocol, 6, message.name, seqid, "Bad Annotation");
                // Returns false after reporting the missing annotation, while still consuming the
                // request.
                return false;
            }
        } catch (TProtocolException e) {
            Log2.error(TAG, "Protocol Exception:", e);
            if (!messageEndRead) {
                inProtocol.readMessageEnd();
            }
            // No error reply when the annotation was never found or the method is oneway.
            if (serviceMethod != null && !serviceMethod.oneway()) {
                writeApplicationException(outProtocol, 7, message.name, seqid, e.getMessage());
            }
            return false;
        } catch (Throwable th) {
            Log2.error(TAG, "ProcessingImpl Exception:", th);
            if (!messageEndRead) {
                inProtocol.readMessageEnd();
            }
            if (serviceMethod != null && !serviceMethod.oneway()) {
                // Type 6 is the Thrift internal-error application exception.
                writeApplicationException(outProtocol, 6, message.name, seqid, th.getMessage());
            }
            return false;
        }
    }

    /**
     * Calls a no-argument validate method on the result if one exists; only a ConnectionException
     * thrown inside it propagates, while every other failure is logged and the result is still
     * written.
     */
    public final void validateResult(Object result) throws ConnectionException {
        try {
            Method validate = result.getClass().getMethod("validate", new Class[0]);
            if (validate != null) {
                validate.invoke(result, new Object[0]);
            }
        } catch (SecurityException e) {
            Log2.warn(TAG, "Exception calling validate.  data unvalidated");
        } catch (NoSuchMethodException e) {
            Log2.info(TAG, "No validate method, data unvalidated");
        } catch (IllegalArgumentException e2) {
            Log2.error(TAG, "Exception calling validate.  data unvalidated", e2);
        } catch (IllegalAccessException e3) {
            Log2.error(TAG, "Exception calling validate.  data unvalidated", e3);
        } catch (InvocationTargetException e4) {
            Throwable cause = e4.getCause();
            if (cause instanceof ConnectionException) {
                throw ((ConnectionException) cause);
            }
            Log2.error(TAG, "Exception calling validate.  data unvalidated", e4);
        }
    }

    /**
     * Writes a message of Thrift type 3 (exception) with the method name and sequence id, followed
     * by the serialized application exception.
     */
    public final void writeApplicationException(TProtocol outProtocol, int type, String methodName, int seqid, String message) throws TException {
        TApplicationException applicationException = new TApplicationException(type, message);
        outProtocol.writeMessageBegin(new TMessage(methodName, (byte) 3, seqid));
        applicationException.write(outProtocol);
        outProtocol.writeMessageEnd();
        outProtocol.getTransport().flush();
    }
}
