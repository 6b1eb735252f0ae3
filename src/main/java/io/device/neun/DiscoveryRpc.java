/*
 * Carries a 26-operation discovery service over Apache Thrift: a blocking client turns each
 * interface call into a CALL message, and a processor turns each incoming message into a call on a
 * local handler. Every operation has an argument struct and a result struct; the client writes the
 * Args, the processor reads them, invokes the handler and writes the Result, which the client
 * reads and unwraps. The client's only state is a sequence counter that each reply must match.
 * Arguments use field ids from 1 and any return value travels as field 0, so both peers must agree
 * on names, ids and types.
 */
package io.device.neun;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import io.nn.neun.ConnectionInfo;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

/**
 * Holds no state of its own; it only groups the service interface, the client, the processor and
 * the per-operation structs. All of these are static nested types, so they are created and used
 * without an outer DiscoveryRpc instance.
 */
public class DiscoveryRpc {

  // Service interface
  public static interface ServiceInterface {
    /**
     * The message names sent by the client and matched by the processor are string literals
     * spelled like these methods. The wire contract is those strings, so renaming a Java method
     * changes nothing on the wire, while editing a literal on one side only makes the peer answer
     * with an unknown-method error.
     */
    public void cancelSearch(List<String> explorerIds) throws TException;
    /**
     * isDiscoverable and timeout are primitives and are always sent, as false and 0 if that is
     * what the caller passes. explorerIds is sent only when non-null, so an implementation may
     * receive null for it.
     */
    public void setDiscoverable(boolean isDiscoverable, int timeout, List<String> explorerIds) throws TException;
    /**
     * An implementation must return a non-null Description. The processor writes field 0 only when
     * it is set, and the client turns a reply without field 0 into a TApplicationException instead
     * of returning null.
     */
    public Description registerService(Description description, List<String> internalTransportsSupported) throws TException;
    /**
     * An empty list is a valid answer and reaches the caller as an empty list; only a null return
     * turns into the client's unknown result error.
     */
    public List<Description> getLocalRegisteredServices() throws TException;
    /**
     * ConnectionInfo is the one type here imported from another package; the result struct relies
     * on its own read and write methods to encode field 0.
     */
    public ConnectionInfo getConnectionInfo(String uuid) throws TException;
    /**
     * Returns DeviceRecord entries, the same element type as getDevicesAndAllExplorerRoutes; both
     * are decoded element by element in their result structs.
     */
    public List<DeviceRecord> getAllServices() throws TException;
    /**
     * The listener travels by value as a DataExporter struct, so the implementation on the other
     * side receives a newly decoded object, not the caller's instance.
     */
    public void addRegistrarListener(DataExporter listener) throws TException;
    /**
     * Returns plain strings, decoded with one readString per element on the client.
     */
    public List<String> getAvailableExplorers() throws TException;
    /**
     * Returns only after the peer has replied; the reply body is empty, so a failure can only
     * surface as a thrown exception.
     */
    public void verifyConnectivity(List<Device> devices) throws TException;
    /**
     * A null uuid is left out of the request and reaches the implementation as null; the client
     * still requires a non-null Device in the reply.
     */
    public Device getDevice(String uuid) throws TException;
    /**
     * Same parameter and return types as getConnectionInfo, but it is a separate message with its
     * own argument and result structs.
     */
    public ConnectionInfo getConnectionInfo2(String uuid) throws TException;
    /**
     * Takes sid and returns a String; an empty string counts as a present value, and only a
     * missing value makes the client throw.
     */
    public String getAppId(String sid) throws TException;
    /**
     * Counterpart of addRegistrarListener; because only a decoded copy of the listener arrives,
     * deciding which registered listener it matches is up to the implementation.
     */
    public void removeRegistrarListener(DataExporter listener) throws TException;
    /**
     * Sends only id; like every void operation here it still blocks for the peer's empty reply.
     */
    public void whisperlinkConsumerInit(String id) throws TException;
    /**
     * Takes no arguments and returns nothing, yet the client still waits for a reply before
     * returning.
     */
    public void clearDiscoveredCache() throws TException;
    /**
     * accessLevel, version and security are primitives and are always sent, as 0 when the caller
     * passes 0; the two strings are dropped from the request when null.
     */
    public DataExporter registerCallback(String cbIdPrefix, String internalTransport, int accessLevel, short version, int security) throws TException;
    /**
     * The callback travels in an argument field named cb, not callback.
     */
    public void deregisterCallback(DataExporter callback) throws TException;
    /**
     * Sends the Description in field 1; a null description produces an argument struct with no
     * fields.
     */
    public void deregisterService(Description description) throws TException;
    /**
     * The Device is sent as a struct; the returned Description list must be non-null for the
     * client to return it.
     */
    public List<Description> getServicesByDevice(Device device) throws TException;
    /**
     * accountOnly is always written, so a peer cannot tell an explicit false from a caller that
     * did not care.
     */
    public void searchAll(Description sd, List<String> explorerIds, boolean accountOnly) throws TException;
    /**
     * Takes a Description, while the callback and listener operations take a DataExporter; the
     * struct type on each wire field follows these signatures.
     */
    public void deregisterDataExporter(Description dataExporter) throws TException;
    /**
     * supportedServices travels as a list of strings next to the Description.
     */
    public void registerDataExporter(Description dataExporter, List<String> supportedServices) throws TException;
    /**
     * The reply list is decoded as DeviceRecord structs, like getAllServices.
     */
    public List<DeviceRecord> getDevicesAndAllExplorerRoutes() throws TException;
    /**
     * search carries the same first two fields as searchAll but no accountOnly field, and is
     * dispatched as its own message.
     */
    public void search(Description sd, List<String> explorerIds) throws TException;
    /**
     * filter is sent only when non-null, so the implementation may receive null.
     */
    public List<Device> getKnownDevices(DeviceFilter filter) throws TException;
    /**
     * Takes the same DeviceFilter argument as getKnownDevices but returns Description structs
     * rather than Device structs.
     */
    public List<Description> getFilteredServices(DeviceFilter filter) throws TException;
  }

  // Client stub that sends calls over the output protocol and reads replies from the input protocol
  public static class ServiceClient implements DualSource, ServiceInterface {
    /**
     * Incremented before each request, so the first call on a new client uses 1 and each reply
     * must echo the same value. At Integer.MAX_VALUE the pre-increment wraps to Integer.MIN_VALUE;
     * the check still holds because the peer echoes whatever value it received.
     */
    public int seqId;
    /**
     * Replies are read from here; it is the same object as outputProtocol when the single-argument
     * factory method is used.
     */
    public TProtocol inputProtocol;
    /**
     * Requests are written here and pushed out by flushing this protocol's transport after every
     * message.
     */
    public TProtocol outputProtocol;

    // Factory for service clients
    public static class ClientFactory implements ServiceClientFactory<ServiceClient> {
      /**
       * Passes the one protocol as both input and output, so requests and replies share it.
       */
      @Override
      public ServiceClient getClient(TProtocol prot) {
        return new ServiceClient(prot, prot);
      }
      /**
       * Keeps reading and writing on separate protocols, passed to the constructor in (input,
       * output) order.
       */
      @Override
      public ServiceClient getClient(TProtocol iprot, TProtocol oprot) {
        return new ServiceClient(iprot, oprot);
      }
    }

    /**
     * Only stores the two references; no bytes move until the first call, and a null protocol
     * fails with a NullPointerException then, not here.
     */
    public ServiceClient(TProtocol iprot, TProtocol oprot) {
      inputProtocol = iprot;
      outputProtocol = oprot;
    }

    /**
     * Exposes the reply-side protocol as the primary one.
     */
    @Override
    public TProtocol getPrimary() {
      return inputProtocol;
    }

    /**
     * Exposes the request-side protocol as the secondary one.
     */
    @Override
    public TProtocol getSecondary() {
      return outputProtocol;
    }

    /**
     * Every client method follows this blocking round trip: write a CALL, flush, read one reply,
     * check its type and seqid, decode the result. Only one call can be in flight at a time,
     * because the next reply read is taken as the answer to this request.
     */
    @Override
    public void cancelSearch(List<String> explorerIds)
        throws TException {
      // The pre-increment makes the new seqId both the value sent and the value kept for the reply
      // check; with seqId at 7 this sends 8.
      outputProtocol.writeMessageBegin(
          new TMessage("cancelSearch", TMessageType.CALL, ++seqId));
      CancelSearchArgs __args = new CancelSearchArgs(explorerIds);
      // Writes field 1 only when explorerIds is non-null; an empty list still goes out as a
      // zero-length list.
      __args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      // Flushing pushes the buffered request to the peer; without it a buffering transport could
      // keep the request while this thread blocks on the read below, waiting for a reply to a
      // request never sent.
      outputProtocol.getTransport().flush();
      // Blocks until the reply header arrives; the name in the header is not compared with the
      // request name.
      TMessage msg = this.inputProtocol.readMessageBegin();
      // This test comes before the sequence check, so an exception reply is rethrown whatever
      // seqid it carries.
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(this.inputProtocol);
        // Consumes the end of the exception message so the input protocol is positioned at the
        // next message before the exception leaves.
        this.inputProtocol.readMessageEnd();
        throw x;
      }
      // With 8 sent, a reply carrying 7 is rejected here as out of sequence instead of being
      // decoded as this call's result.
      if (msg.seqid != seqId) {
        throw new TApplicationException(4,
            "cancelSearch failed: out of sequence response");
      }
      // The result struct has no fields, so reading it only drains the reply body; nothing is
      // returned to the caller.
      CancelSearchResult __result = new CancelSearchResult();
      __result.read(inputProtocol);
      // Ends the reply message, after which the protocols are ready for the next call.
      inputProtocol.readMessageEnd();
    }
    /**
     * Same round trip as cancelSearch, with both primitive arguments always encoded.
     */
    @Override
    public void setDiscoverable(boolean isDiscoverable, int timeout, List<String> explorerIds)
        throws TException {
      outputProtocol.writeMessageBegin(
          new TMessage("setDiscoverable", TMessageType.CALL, ++seqId));
      // Arguments are passed positionally in the order the struct assigns field ids 1, 2 and 3.
      SetDiscoverableArgs __args = new SetDiscoverableArgs(isDiscoverable, timeout, explorerIds);
      __args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
      TMessage msg = this.inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(this.inputProtocol);
        this.inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqId) {
        throw new TApplicationException(4,
            "setDiscoverable failed: out of sequence response");
      }
      // Read only to consume the reply; success is signalled by the absence of an exception.
      SetDiscoverableResult __result = new SetDiscoverableResult();
      __result.read(inputProtocol);
      inputProtocol.readMessageEnd();
    }
    /**
     * Unlike the void calls, this returns a value decoded from field 0 of the reply, which is a
     * new object rather than the description passed in.
     */
    @Override
    public Description registerService(Description description, List<String> internalTransportsSupported)
        throws TException {
      outputProtocol.writeMessageBegin(
          new TMessage("registerService", TMessageType.CALL, ++seqId));
      // A null description or list is omitted from the request rather than failing here.
      RegisterServiceArgs __args = new RegisterServiceArgs(description, internalTransportsSupported);
      __args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
      TMessage msg = this.inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(this.inputProtocol);
        this.inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqId) {
        throw new TApplicationException(4,
            "registerService failed: out of sequence response");
      }
      RegisterServiceResult __result = new RegisterServiceResult();
      __result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      // A reply that decoded cleanly but has no field 0 falls through to the throw below; the peer
      // omits the field when its implementation returned null.
      if (null != __result.success) {
        return __result.success;
      }
      // Reached also when field 0 arrived with a type other than STRUCT, because the result's read
      // skips such a field and leaves success null.
      throw new TApplicationException(5,
        "registerService failed: unknown result");
    }
    /**
     * Sends an argument struct with no fields; field 0 of the reply is decoded as a list of
     * Description structs.
     */
    @Override
    public List<Description> getLocalRegisteredServices()
        throws TException {
      outputProtocol.writeMessageBegin(
          new TMessage("getLocalRegisteredServices", TMessageType.CALL, ++seqId));
      // Even with no arguments an args struct is written, so the message body has the shape the
      // processor expects to read.
      GetLocalRegisteredServicesArgs __args = new GetLocalRegisteredServicesArgs();
      __args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
      TMessage msg = this.inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(this.inputProtocol);
        this.inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqId) {
        throw new TApplicationException(4,
            "getLocalRegisteredServices failed: out of sequence response");
      }
      GetLocalRegisteredServicesResult __result = new GetLocalRegisteredServicesResult();
      __result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      // An empty list is non-null and is returned as is; only a missing field 0 throws.
      if (null != __result.success) {
        return __result.success;
      }
      throw new TApplicationException(5,
        "getLocalRegisteredServices failed: unknown result");
    }
    /**
     * Looks up by uuid and returns the ConnectionInfo decoded from field 0.
     */
    @Override
    public ConnectionInfo getConnectionInfo(String uuid)
        throws TException {
      outputProtocol.writeMessageBegin(
          new TMessage("getConnectionInfo", TMessageType.CALL, ++seqId));
      // A null uuid makes the request carry no field 1; the peer's implementation then receives
      // null.
      GetConnectionInfoArgs __args = new GetConnectionInfoArgs(uuid);
      __args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
      TMessage msg = this.inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(this.inputProtocol);
        this.inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqId) {
        throw new TApplicationException(4,
            "getConnectionInfo failed: out of sequence response");
      }
      GetConnectionInfoResult __result = new GetConnectionInfoResult();
      __result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      // Field 0 arriving with a type other than STRUCT is skipped by the result's read, which then
      // leads to the unknown result error below.
      if (null != __result.success) {
        return __result.success;
      }
      throw new TApplicationException(5,
        "getConnectionInfo failed: unknown result");
    }
    /**
     * Returns a list of DeviceRecord structs; a zero-length list is a normal answer.
     */
    @Override
    public List<DeviceRecord> getAllServices()
        throws TException {
      outputProtocol.writeMessageBegin(
          new TMessage("getAllServices", TMessageType.CALL, ++seqId));
      GetAllServicesArgs __args = new GetAllServicesArgs();
      __args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
      TMessage msg = this.inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(this.inputProtocol);
        this.inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqId) {
        throw new TApplicationException(4,
            "getAllServices failed: out of sequence response");
      }
      GetAllServicesResult __result = new GetAllServicesResult();
      __result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      if (null != __result.success) {
        return __result.success;
      }
      throw new TApplicationException(5,
        "getAllServices failed: unknown result");
    }
    /**
     * Encodes the listener as a DataExporter struct in field 1 and waits for an empty reply.
     */
    @Override
    public void addRegistrarListener(DataExporter listener)
        throws TException {
      outputProtocol.writeMessageBegin(
          new TMessage("addRegistrarListener", TMessageType.CALL, ++seqId));
      AddRegistrarListenerArgs __args = new AddRegistrarListenerArgs(listener);
      __args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
      TMessage msg = this.inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(this.inputProtocol);
        this.inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqId) {
        throw new TApplicationException(4,
            "addRegistrarListener failed: out of sequence response");
      }
      // Read only to drain the empty reply body.
      AddRegistrarListenerResult __result = new AddRegistrarListenerResult();
      __result.read(inputProtocol);
      inputProtocol.readMessageEnd();
    }
    /**
     * Returns the peer's list of strings, decoded one readString at a time.
     */
    @Override
    public List<String> getAvailableExplorers()
        throws TException {
      outputProtocol.writeMessageBegin(
          new TMessage("getAvailableExplorers", TMessageType.CALL, ++seqId));
      GetAvailableExplorersArgs __args = new GetAvailableExplorersArgs();
      __args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
      TMessage msg = this.inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(this.inputProtocol);
        this.inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqId) {
        throw new TApplicationException(4,
            "getAvailableExplorers failed: out of sequence response");
      }
      GetAvailableExplorersResult __result = new GetAvailableExplorersResult();
      __result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      if (null != __result.success) {
        return __result.success;
      }
      throw new TApplicationException(5,
        "getAvailableExplorers failed: unknown result");
    }
    /**
     * Sends each Device as a struct element of a list in field 1; a null list sends no field at
     * all.
     */
    @Override
    public void verifyConnectivity(List<Device> devices)
        throws TException {
      outputProtocol.writeMessageBegin(
          new TMessage("verifyConnectivity", TMessageType.CALL, ++seqId));
      VerifyConnectivityArgs __args = new VerifyConnectivityArgs(devices);
      __args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
      TMessage msg = this.inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(this.inputProtocol);
        this.inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqId) {
        throw new TApplicationException(4,
            "verifyConnectivity failed: out of sequence response");
      }
      // Nothing is returned; completing without an exception is the only outcome reported.
      VerifyConnectivityResult __result = new VerifyConnectivityResult();
      __result.read(inputProtocol);
      inputProtocol.readMessageEnd();
    }
    /**
     * Returns a single Device struct; this method never returns null, throwing instead when field
     * 0 is missing.
     */
    @Override
    public Device getDevice(String uuid)
        throws TException {
      outputProtocol.writeMessageBegin(
          new TMessage("getDevice", TMessageType.CALL, ++seqId));
      GetDeviceArgs __args = new GetDeviceArgs(uuid);
      __args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
      TMessage msg = this.inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(this.inputProtocol);
        this.inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqId) {
        throw new TApplicationException(4,
            "getDevice failed: out of sequence response");
      }
      GetDeviceResult __result = new GetDeviceResult();
      __result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      if (null != __result.success) {
        return __result.success;
      }
      throw new TApplicationException(5,
        "getDevice failed: unknown result");
    }
    /**
     * Same request and reply shapes as getConnectionInfo, but the message name and structs differ,
     * so the peer dispatches it to getConnectionInfo2.
     */
    @Override
    public ConnectionInfo getConnectionInfo2(String uuid)
        throws TException {
      outputProtocol.writeMessageBegin(
          new TMessage("getConnectionInfo2", TMessageType.CALL, ++seqId));
      GetConnectionInfo2Args __args = new GetConnectionInfo2Args(uuid);
      __args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
      TMessage msg = this.inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(this.inputProtocol);
        this.inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqId) {
        throw new TApplicationException(4,
            "getConnectionInfo2 failed: out of sequence response");
      }
      GetConnectionInfo2Result __result = new GetConnectionInfo2Result();
      __result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      if (null != __result.success) {
        return __result.success;
      }
      throw new TApplicationException(5,
        "getConnectionInfo2 failed: unknown result");
    }
    /**
     * Sends sid as field 1 and expects a string in field 0 of the reply.
     */
    @Override
    public String getAppId(String sid)
        throws TException {
      outputProtocol.writeMessageBegin(
          new TMessage("getAppId", TMessageType.CALL, ++seqId));
      GetAppIdArgs __args = new GetAppIdArgs(sid);
      __args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
      TMessage msg = this.inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(this.inputProtocol);
        this.inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqId) {
        throw new TApplicationException(4,
            "getAppId failed: out of sequence response");
      }
      GetAppIdResult __result = new GetAppIdResult();
      __result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      // An empty string counts as present and is returned; only an absent field throws.
      if (null != __result.success) {
        return __result.success;
      }
      throw new TApplicationException(5,
        "getAppId failed: unknown result");
    }
    /**
     * Mirror of addRegistrarListener under its own message name, using the same DataExporter
     * encoding for field 1.
     */
    @Override
    public void removeRegistrarListener(DataExporter listener)
        throws TException {
      outputProtocol.writeMessageBegin(
          new TMessage("removeRegistrarListener", TMessageType.CALL, ++seqId));
      RemoveRegistrarListenerArgs __args = new RemoveRegistrarListenerArgs(listener);
      __args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
      TMessage msg = this.inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(this.inputProtocol);
        this.inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqId) {
        throw new TApplicationException(4,
            "removeRegistrarListener failed: out of sequence response");
      }
      RemoveRegistrarListenerResult __result = new RemoveRegistrarListenerResult();
      __result.read(inputProtocol);
      inputProtocol.readMessageEnd();
    }
    /**
     * Sends only id and returns once the empty reply has been read.
     */
    @Override
    public void whisperlinkConsumerInit(String id)
        throws TException {
      outputProtocol.writeMessageBegin(
          new TMessage("whisperlinkConsumerInit", TMessageType.CALL, ++seqId));
      WhisperlinkConsumerInitArgs __args = new WhisperlinkConsumerInitArgs(id);
      __args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
      TMessage msg = this.inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(this.inputProtocol);
        this.inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqId) {
        throw new TApplicationException(4,
            "whisperlinkConsumerInit failed: out of sequence response");
      }
      WhisperlinkConsumerInitResult __result = new WhisperlinkConsumerInitResult();
      __result.read(inputProtocol);
      inputProtocol.readMessageEnd();
    }
    /**
     * Takes no arguments and returns nothing, yet still performs the full blocking round trip;
     * since the processor replies only after its handler returns, returning here means the peer's
     * handler has finished.
     */
    @Override
    public void clearDiscoveredCache()
        throws TException {
      outputProtocol.writeMessageBegin(
          new TMessage("clearDiscoveredCache", TMessageType.CALL, ++seqId));
      ClearDiscoveredCacheArgs __args = new ClearDiscoveredCacheArgs();
      __args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
      TMessage msg = this.inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(this.inputProtocol);
        this.inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqId) {
        throw new TApplicationException(4,
            "clearDiscoveredCache failed: out of sequence response");
      }
      ClearDiscoveredCacheResult __result = new ClearDiscoveredCacheResult();
      __result.read(inputProtocol);
      inputProtocol.readMessageEnd();
    }
    /**
     * The five arguments map to field ids 1 to 5; the returned DataExporter comes from field 0 of
     * the reply.
     */
    @Override
    public DataExporter registerCallback(String cbIdPrefix, String internalTransport, int accessLevel, short version, int security)
        throws TException {
      outputProtocol.writeMessageBegin(
          new TMessage("registerCallback", TMessageType.CALL, ++seqId));
      // version is already a short and is written as a 16-bit value, while accessLevel and
      // security are written as 32-bit values.
      RegisterCallbackArgs __args = new RegisterCallbackArgs(cbIdPrefix, internalTransport, accessLevel, version, security);
      __args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
      TMessage msg = this.inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(this.inputProtocol);
        this.inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqId) {
        throw new TApplicationException(4,
            "registerCallback failed: out of sequence response");
      }
      RegisterCallbackResult __result = new RegisterCallbackResult();
      __result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      if (null != __result.success) {
        return __result.success;
      }
      throw new TApplicationException(5,
        "registerCallback failed: unknown result");
    }
    /**
     * The parameter is named callback here but travels in the argument field named cb.
     */
    @Override
    public void deregisterCallback(DataExporter callback)
        throws TException {
      outputProtocol.writeMessageBegin(
          new TMessage("deregisterCallback", TMessageType.CALL, ++seqId));
      DeregisterCallbackArgs __args = new DeregisterCallbackArgs(callback);
      __args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
      TMessage msg = this.inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(this.inputProtocol);
        this.inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqId) {
        throw new TApplicationException(4,
            "deregisterCallback failed: out of sequence response");
      }
      DeregisterCallbackResult __result = new DeregisterCallbackResult();
      __result.read(inputProtocol);
      inputProtocol.readMessageEnd();
    }
    /**
     * Sends the Description in field 1; a null description sends an argument struct with no
     * fields.
     */
    @Override
    public void deregisterService(Description description)
        throws TException {
      outputProtocol.writeMessageBegin(
          new TMessage("deregisterService", TMessageType.CALL, ++seqId));
      DeregisterServiceArgs __args = new DeregisterServiceArgs(description);
      __args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
      TMessage msg = this.inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(this.inputProtocol);
        this.inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqId) {
        throw new TApplicationException(4,
            "deregisterService failed: out of sequence response");
      }
      DeregisterServiceResult __result = new DeregisterServiceResult();
      __result.read(inputProtocol);
      inputProtocol.readMessageEnd();
    }
    /**
     * Sends one Device and returns the list of Description structs decoded from the reply.
     */
    @Override
    public List<Description> getServicesByDevice(Device device)
        throws TException {
      outputProtocol.writeMessageBegin(
          new TMessage("getServicesByDevice", TMessageType.CALL, ++seqId));
      GetServicesByDeviceArgs __args = new GetServicesByDeviceArgs(device);
      __args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
      TMessage msg = this.inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(this.inputProtocol);
        this.inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqId) {
        throw new TApplicationException(4,
            "getServicesByDevice failed: out of sequence response");
      }
      GetServicesByDeviceResult __result = new GetServicesByDeviceResult();
      __result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      if (null != __result.success) {
        return __result.success;
      }
      throw new TApplicationException(5,
        "getServicesByDevice failed: unknown result");
    }
    /**
     * Sends sd, explorerIds and accountOnly as fields 1, 2 and 3; accountOnly is written even when
     * false.
     */
    @Override
    public void searchAll(Description sd, List<String> explorerIds, boolean accountOnly)
        throws TException {
      outputProtocol.writeMessageBegin(
          new TMessage("searchAll", TMessageType.CALL, ++seqId));
      SearchAllArgs __args = new SearchAllArgs(sd, explorerIds, accountOnly);
      __args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
      TMessage msg = this.inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(this.inputProtocol);
        this.inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqId) {
        throw new TApplicationException(4,
            "searchAll failed: out of sequence response");
      }
      SearchAllResult __result = new SearchAllResult();
      __result.read(inputProtocol);
      inputProtocol.readMessageEnd();
    }
    /**
     * Sends a Description, not a DataExporter, in the field named dataExporter.
     */
    @Override
    public void deregisterDataExporter(Description dataExporter)
        throws TException {
      outputProtocol.writeMessageBegin(
          new TMessage("deregisterDataExporter", TMessageType.CALL, ++seqId));
      DeregisterDataExporterArgs __args = new DeregisterDataExporterArgs(dataExporter);
      __args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
      TMessage msg = this.inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(this.inputProtocol);
        this.inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqId) {
        throw new TApplicationException(4,
            "deregisterDataExporter failed: out of sequence response");
      }
      DeregisterDataExporterResult __result = new DeregisterDataExporterResult();
      __result.read(inputProtocol);
      inputProtocol.readMessageEnd();
    }
    /**
     * Sends a Description plus the supportedServices strings in fields 1 and 2.
     */
    @Override
    public void registerDataExporter(Description dataExporter, List<String> supportedServices)
        throws TException {
      outputProtocol.writeMessageBegin(
          new TMessage("registerDataExporter", TMessageType.CALL, ++seqId));
      RegisterDataExporterArgs __args = new RegisterDataExporterArgs(dataExporter, supportedServices);
      __args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
      TMessage msg = this.inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(this.inputProtocol);
        this.inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqId) {
        throw new TApplicationException(4,
            "registerDataExporter failed: out of sequence response");
      }
      RegisterDataExporterResult __result = new RegisterDataExporterResult();
      __result.read(inputProtocol);
      inputProtocol.readMessageEnd();
    }
    /**
     * No arguments; the reply's field 0 is decoded as a list of DeviceRecord structs.
     */
    @Override
    public List<DeviceRecord> getDevicesAndAllExplorerRoutes()
        throws TException {
      outputProtocol.writeMessageBegin(
          new TMessage("getDevicesAndAllExplorerRoutes", TMessageType.CALL, ++seqId));
      GetDevicesAndAllExplorerRoutesArgs __args = new GetDevicesAndAllExplorerRoutesArgs();
      __args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
      TMessage msg = this.inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(this.inputProtocol);
        this.inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqId) {
        throw new TApplicationException(4,
            "getDevicesAndAllExplorerRoutes failed: out of sequence response");
      }
      GetDevicesAndAllExplorerRoutesResult __result = new GetDevicesAndAllExplorerRoutesResult();
      __result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      if (null != __result.success) {
        return __result.success;
      }
      throw new TApplicationException(5,
        "getDevicesAndAllExplorerRoutes failed: unknown result");
    }
    /**
     * Sends only sd and explorerIds; there is no accountOnly field in this request.
     */
    @Override
    public void search(Description sd, List<String> explorerIds)
        throws TException {
      outputProtocol.writeMessageBegin(
          new TMessage("search", TMessageType.CALL, ++seqId));
      SearchArgs __args = new SearchArgs(sd, explorerIds);
      __args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
      TMessage msg = this.inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(this.inputProtocol);
        this.inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqId) {
        throw new TApplicationException(4,
            "search failed: out of sequence response");
      }
      SearchResult __result = new SearchResult();
      __result.read(inputProtocol);
      inputProtocol.readMessageEnd();
    }
    /**
     * Passes filter in field 1 and returns the decoded Device list.
     */
    @Override
    public List<Device> getKnownDevices(DeviceFilter filter)
        throws TException {
      outputProtocol.writeMessageBegin(
          new TMessage("getKnownDevices", TMessageType.CALL, ++seqId));
      GetKnownDevicesArgs __args = new GetKnownDevicesArgs(filter);
      __args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
      TMessage msg = this.inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(this.inputProtocol);
        this.inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqId) {
        throw new TApplicationException(4,
            "getKnownDevices failed: out of sequence response");
      }
      GetKnownDevicesResult __result = new GetKnownDevicesResult();
      __result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      if (null != __result.success) {
        return __result.success;
      }
      throw new TApplicationException(5,
        "getKnownDevices failed: unknown result");
    }
    /**
     * Passes filter in field 1 and returns the decoded Description list.
     */
    @Override
    public List<Description> getFilteredServices(DeviceFilter filter)
        throws TException {
      outputProtocol.writeMessageBegin(
          new TMessage("getFilteredServices", TMessageType.CALL, ++seqId));
      GetFilteredServicesArgs __args = new GetFilteredServicesArgs(filter);
      __args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
      TMessage msg = this.inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(this.inputProtocol);
        this.inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqId) {
        throw new TApplicationException(4,
            "getFilteredServices failed: out of sequence response");
      }
      GetFilteredServicesResult __result = new GetFilteredServicesResult();
      __result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      if (null != __result.success) {
        return __result.success;
      }
      // Like the other value-returning methods, this throws instead of returning null when the
      // reply lacks field 0.
      throw new TApplicationException(5,
        "getFilteredServices failed: unknown result");
    }
  }

  // Request dispatcher that reads a call, invokes the handler and writes the reply
  public static class ServiceProcessor<I extends ServiceInterface> implements TProcessor {
    /**
     * Every dispatched call is made on this object, which must implement all 26 operations.
     */
    public ServiceInterface handler;
    /**
     * Stores the handler; nothing is read or written until a message is processed.
     */
    public ServiceProcessor(ServiceInterface iface) {
      handler = iface;
    }
    /**
     * Handles exactly one message per call; passing null tells processMessage to read the header
     * itself.
     */
    @Override
    public boolean process(TProtocol iprot, TProtocol oprot) throws TException {
      return processMessage(iprot,oprot,null);
    }
    /**
     * Accepts a header that a caller has already read from iprot; when message is null the header
     * is read here, so the header is never consumed twice.
     */
    public boolean processMessage(TProtocol iprot, TProtocol oprot, TMessage message) throws TException {
      TMessage msg = null;
      if (message == null) {
        // A protocol error while reading the header happens before the try below and propagates
        // without any reply.
        msg = iprot.readMessageBegin();
      } else {
        msg = message;
      }
      // Saved so the reply carries the seqid the client sent; the client rejects any reply whose
      // seqid differs from its own counter.
      int seqid = msg.seqid;
      try {
        // Dispatch compares the exact, case-sensitive name against each operation in turn; the
        // names are distinct, so at most one branch matches and any other name reaches the final
        // else. Each branch reads its Args, ends the input message, calls the handler, then writes
        // a REPLY with the same name and seqid.
        if (msg.name.equals("registerService")) {
          RegisterServiceArgs __args = new RegisterServiceArgs();
          // Reading the arguments and ending the message before calling the handler leaves iprot
          // past this message even if the handler throws.
          __args.read(iprot);
          iprot.readMessageEnd();
          RegisterServiceResult __result = new RegisterServiceResult();
          // A null return is stored as is; the result's write then omits field 0, and the client
          // reports an unknown result.
          __result.success = handler.registerService(__args.description, __args.internalTransportsSupported);
          // REPLY plus the original seqid lets the client's type and sequence checks pass; the
          // name is the same literal the client sent.
          oprot.writeMessageBegin(new TMessage("registerService", TMessageType.REPLY, seqid));
          __result.write(oprot);
          oprot.writeMessageEnd();
          // Flushing per message sends the reply before the processor returns, so the client
          // blocked on its read can proceed.
          oprot.getTransport().flush();
        } else
        if (msg.name.equals("deregisterService")) {
          DeregisterServiceArgs __args = new DeregisterServiceArgs();
          __args.read(iprot);
          iprot.readMessageEnd();
          DeregisterServiceResult __result = new DeregisterServiceResult();
          // Void operation: the handler is called for its effect, and the result written
          // afterwards has no fields.
          handler.deregisterService(__args.description);
          oprot.writeMessageBegin(new TMessage("deregisterService", TMessageType.REPLY, seqid));
          // The empty result is written only after the handler returns, so a reply means the
          // handler finished without throwing.
          __result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        } else
        if (msg.name.equals("registerCallback")) {
          RegisterCallbackArgs __args = new RegisterCallbackArgs();
          __args.read(iprot);
          iprot.readMessageEnd();
          RegisterCallbackResult __result = new RegisterCallbackResult();
          // All five decoded fields are passed positionally; numeric fields absent from the
          // request arrive as 0 and strings as null, the Args defaults.
          __result.success = handler.registerCallback(__args.cbIdPrefix, __args.internalTransport, __args.accessLevel, __args.version, __args.security);
          oprot.writeMessageBegin(new TMessage("registerCallback", TMessageType.REPLY, seqid));
          __result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        } else
        if (msg.name.equals("deregisterCallback")) {
          DeregisterCallbackArgs __args = new DeregisterCallbackArgs();
          __args.read(iprot);
          iprot.readMessageEnd();
          DeregisterCallbackResult __result = new DeregisterCallbackResult();
          // Reads the callback from the argument field named cb.
          handler.deregisterCallback(__args.cb);
          oprot.writeMessageBegin(new TMessage("deregisterCallback", TMessageType.REPLY, seqid));
          __result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        } else
        if (msg.name.equals("getLocalRegisteredServices")) {
          GetLocalRegisteredServicesArgs __args = new GetLocalRegisteredServicesArgs();
          __args.read(iprot);
          iprot.readMessageEnd();
          GetLocalRegisteredServicesResult __result = new GetLocalRegisteredServicesResult();
          // Any list the handler returns, empty or not, is encoded as field 0; only null is left
          // out.
          __result.success = handler.getLocalRegisteredServices();
          oprot.writeMessageBegin(new TMessage("getLocalRegisteredServices", TMessageType.REPLY, seqid));
          __result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        } else
        if (msg.name.equals("search")) {
          SearchArgs __args = new SearchArgs();
          __args.read(iprot);
          iprot.readMessageEnd();
          SearchResult __result = new SearchResult();
          // Fields missing from the request reach the handler as null.
          handler.search(__args.sd, __args.explorerIds);
          oprot.writeMessageBegin(new TMessage("search", TMessageType.REPLY, seqid));
          __result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        } else
        if (msg.name.equals("searchAll")) {
          SearchAllArgs __args = new SearchAllArgs();
          __args.read(iprot);
          iprot.readMessageEnd();
          SearchAllResult __result = new SearchAllResult();
          // accountOnly is false when the request lacks field 3 or sends it with a non-BOOL type.
          handler.searchAll(__args.sd, __args.explorerIds, __args.accountOnly);
          oprot.writeMessageBegin(new TMessage("searchAll", TMessageType.REPLY, seqid));
          __result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        } else
        if (msg.name.equals("cancelSearch")) {
          CancelSearchArgs __args = new CancelSearchArgs();
          __args.read(iprot);
          iprot.readMessageEnd();
          CancelSearchResult __result = new CancelSearchResult();
          // explorerIds may be null here when the client sent none.
          handler.cancelSearch(__args.explorerIds);
          oprot.writeMessageBegin(new TMessage("cancelSearch", TMessageType.REPLY, seqid));
          __result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        } else
        if (msg.name.equals("addRegistrarListener")) {
          AddRegistrarListenerArgs __args = new AddRegistrarListenerArgs();
          __args.read(iprot);
          iprot.readMessageEnd();
          AddRegistrarListenerResult __result = new AddRegistrarListenerResult();
          // The listener is a new DataExporter decoded from the request, not an object shared with
          // the client.
          handler.addRegistrarListener(__args.listener);
          oprot.writeMessageBegin(new TMessage("addRegistrarListener", TMessageType.REPLY, seqid));
          __result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        } else
        if (msg.name.equals("removeRegistrarListener")) {
          RemoveRegistrarListenerArgs __args = new RemoveRegistrarListenerArgs();
          __args.read(iprot);
          iprot.readMessageEnd();
          RemoveRegistrarListenerResult __result = new RemoveRegistrarListenerResult();
          // Receives its own freshly decoded DataExporter; matching it against one passed to
          // addRegistrarListener is left to the handler.
          handler.removeRegistrarListener(__args.listener);
          oprot.writeMessageBegin(new TMessage("removeRegistrarListener", TMessageType.REPLY, seqid));
          __result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        } else
        if (msg.name.equals("getKnownDevices")) {
          GetKnownDevicesArgs __args = new GetKnownDevicesArgs();
          __args.read(iprot);
          iprot.readMessageEnd();
          GetKnownDevicesResult __result = new GetKnownDevicesResult();
          // filter is null when the request omitted it.
          __result.success = handler.getKnownDevices(__args.filter);
          oprot.writeMessageBegin(new TMessage("getKnownDevices", TMessageType.REPLY, seqid));
          __result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        } else
        if (msg.name.equals("verifyConnectivity")) {
          VerifyConnectivityArgs __args = new VerifyConnectivityArgs();
          __args.read(iprot);
          iprot.readMessageEnd();
          VerifyConnectivityResult __result = new VerifyConnectivityResult();
          // Each Device in the list was decoded individually by VerifyConnectivityArgs.read.
          handler.verifyConnectivity(__args.devices);
          oprot.writeMessageBegin(new TMessage("verifyConnectivity", TMessageType.REPLY, seqid));
          __result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        } else
        if (msg.name.equals("getFilteredServices")) {
          GetFilteredServicesArgs __args = new GetFilteredServicesArgs();
          __args.read(iprot);
          iprot.readMessageEnd();
          GetFilteredServicesResult __result = new GetFilteredServicesResult();
          // The handler's Description list becomes field 0; a null list produces a reply the
          // client reports as an unknown result.
          __result.success = handler.getFilteredServices(__args.filter);
          oprot.writeMessageBegin(new TMessage("getFilteredServices", TMessageType.REPLY, seqid));
          __result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        } else
        if (msg.name.equals("getAllServices")) {
          GetAllServicesArgs __args = new GetAllServicesArgs();
          __args.read(iprot);
          iprot.readMessageEnd();
          GetAllServicesResult __result = new GetAllServicesResult();
          // The returned DeviceRecord list is encoded element by element as structs.
          __result.success = handler.getAllServices();
          oprot.writeMessageBegin(new TMessage("getAllServices", TMessageType.REPLY, seqid));
          __result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        } else
        if (msg.name.equals("getServicesByDevice")) {
          GetServicesByDeviceArgs __args = new GetServicesByDeviceArgs();
          __args.read(iprot);
          iprot.readMessageEnd();
          GetServicesByDeviceResult __result = new GetServicesByDeviceResult();
          // device is null when the request omitted field 1 or sent it with a non-STRUCT type.
          __result.success = handler.getServicesByDevice(__args.device);
          oprot.writeMessageBegin(new TMessage("getServicesByDevice", TMessageType.REPLY, seqid));
          __result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        } else
        if (msg.name.equals("getDevice")) {
          GetDeviceArgs __args = new GetDeviceArgs();
          __args.read(iprot);
          iprot.readMessageEnd();
          GetDeviceResult __result = new GetDeviceResult();
          // A null Device from the handler produces a reply without field 0.
          __result.success = handler.getDevice(__args.uuid);
          oprot.writeMessageBegin(new TMessage("getDevice", TMessageType.REPLY, seqid));
          __result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        } else
        if (msg.name.equals("getDevicesAndAllExplorerRoutes")) {
          GetDevicesAndAllExplorerRoutesArgs __args = new GetDevicesAndAllExplorerRoutesArgs();
          __args.read(iprot);
          iprot.readMessageEnd();
          GetDevicesAndAllExplorerRoutesResult __result = new GetDevicesAndAllExplorerRoutesResult();
          // Takes no arguments; the args struct is still read so the message body is consumed.
          __result.success = handler.getDevicesAndAllExplorerRoutes();
          oprot.writeMessageBegin(new TMessage("getDevicesAndAllExplorerRoutes", TMessageType.REPLY, seqid));
          __result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        } else
        if (msg.name.equals("getConnectionInfo")) {
          GetConnectionInfoArgs __args = new GetConnectionInfoArgs();
          __args.read(iprot);
          iprot.readMessageEnd();
          GetConnectionInfoResult __result = new GetConnectionInfoResult();
          // uuid is null when the request omitted field 1.
          __result.success = handler.getConnectionInfo(__args.uuid);
          oprot.writeMessageBegin(new TMessage("getConnectionInfo", TMessageType.REPLY, seqid));
          __result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        } else
        if (msg.name.equals("getConnectionInfo2")) {
          GetConnectionInfo2Args __args = new GetConnectionInfo2Args();
          __args.read(iprot);
          iprot.readMessageEnd();
          GetConnectionInfo2Result __result = new GetConnectionInfo2Result();
          // Has its own branch and structs although its shapes match getConnectionInfo.
          __result.success = handler.getConnectionInfo2(__args.uuid);
          oprot.writeMessageBegin(new TMessage("getConnectionInfo2", TMessageType.REPLY, seqid));
          __result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        } else
        if (msg.name.equals("clearDiscoveredCache")) {
          ClearDiscoveredCacheArgs __args = new ClearDiscoveredCacheArgs();
          __args.read(iprot);
          iprot.readMessageEnd();
          ClearDiscoveredCacheResult __result = new ClearDiscoveredCacheResult();
          // No arguments are read beyond the empty struct.
          handler.clearDiscoveredCache();
          oprot.writeMessageBegin(new TMessage("clearDiscoveredCache", TMessageType.REPLY, seqid));
          __result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        } else
        if (msg.name.equals("getAvailableExplorers")) {
          GetAvailableExplorersArgs __args = new GetAvailableExplorersArgs();
          __args.read(iprot);
          iprot.readMessageEnd();
          GetAvailableExplorersResult __result = new GetAvailableExplorersResult();
          // The list of strings returned by the handler becomes field 0 of the reply.
          __result.success = handler.getAvailableExplorers();
          oprot.writeMessageBegin(new TMessage("getAvailableExplorers", TMessageType.REPLY, seqid));
          __result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        } else
        if (msg.name.equals("setDiscoverable")) {
          SetDiscoverableArgs __args = new SetDiscoverableArgs();
          __args.read(iprot);
          iprot.readMessageEnd();
          SetDiscoverableResult __result = new SetDiscoverableResult();
          // isDiscoverable and timeout default to false and 0 when missing from the request.
          handler.setDiscoverable(__args.isDiscoverable, __args.timeout, __args.explorerIds);
          oprot.writeMessageBegin(new TMessage("setDiscoverable", TMessageType.REPLY, seqid));
          __result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        } else
        if (msg.name.equals("registerDataExporter")) {
          RegisterDataExporterArgs __args = new RegisterDataExporterArgs();
          __args.read(iprot);
          iprot.readMessageEnd();
          RegisterDataExporterResult __result = new RegisterDataExporterResult();
          // supportedServices is decoded into an ArrayList sized from the list header, or is null
          // if absent.
          handler.registerDataExporter(__args.dataExporter, __args.supportedServices);
          oprot.writeMessageBegin(new TMessage("registerDataExporter", TMessageType.REPLY, seqid));
          __result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        } else
        if (msg.name.equals("deregisterDataExporter")) {
          DeregisterDataExporterArgs __args = new DeregisterDataExporterArgs();
          __args.read(iprot);
          iprot.readMessageEnd();
          DeregisterDataExporterResult __result = new DeregisterDataExporterResult();
          // dataExporter here is the Description decoded from field 1.
          handler.deregisterDataExporter(__args.dataExporter);
          oprot.writeMessageBegin(new TMessage("deregisterDataExporter", TMessageType.REPLY, seqid));
          __result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        } else
        if (msg.name.equals("whisperlinkConsumerInit")) {
          WhisperlinkConsumerInitArgs __args = new WhisperlinkConsumerInitArgs();
          __args.read(iprot);
          iprot.readMessageEnd();
          WhisperlinkConsumerInitResult __result = new WhisperlinkConsumerInitResult();
          // Only id is passed; an empty reply follows once the handler returns.
          handler.whisperlinkConsumerInit(__args.id);
          oprot.writeMessageBegin(new TMessage("whisperlinkConsumerInit", TMessageType.REPLY, seqid));
          __result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        } else
        if (msg.name.equals("getAppId")) {
          GetAppIdArgs __args = new GetAppIdArgs();
          __args.read(iprot);
          iprot.readMessageEnd();
          GetAppIdResult __result = new GetAppIdResult();
          // An empty string from the handler is still written and returned on the client; only
          // null is dropped.
          __result.success = handler.getAppId(__args.sid);
          oprot.writeMessageBegin(new TMessage("getAppId", TMessageType.REPLY, seqid));
          __result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        } else
        {
          // For an unknown name the body is skipped as one struct and the message ended, so the
          // input is positioned past it before the error reply goes out.
          TProtocolUtil.skip(iprot, TType.STRUCT);
          iprot.readMessageEnd();
          // The error text includes the received name, so a call named foo produces the message
          // Invalid method name: 'foo'.
          TApplicationException x = new TApplicationException(TApplicationException.UNKNOWN_METHOD, "Invalid method name: '"+msg.name+"'");
          // Sent as an EXCEPTION message with the original name and seqid, which the client's
          // exception check decodes and rethrows.
          oprot.writeMessageBegin(new TMessage(msg.name, TMessageType.EXCEPTION, msg.seqid));
          x.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        }
        // true is returned both after a normal reply and after an unknown-method error reply.
        return true;
      } catch (TProtocolException e) {
        // Ends the input message before replying; the error carries the original name and seqid
        // with type PROTOCOL_ERROR and the exception's message.
        iprot.readMessageEnd();
        TApplicationException x = new TApplicationException(TApplicationException.PROTOCOL_ERROR, e.getMessage());
        // The error reply is handed to ExceptionResponder with oprot passed twice, and false is
        // returned so the caller can tell this outcome from a normal one.
        ExceptionResponder.respond(oprot, new TMessage(msg.name, TMessageType.EXCEPTION, seqid), x, oprot);
        return false;
      }
    }
  }

  // Request argument and result structs

  public static final class GetFilteredServicesArgs implements Serializable {
    /**
     * Carries the single argument of getFilteredServices; null means the field is omitted on the
     * wire.
     */
    public DeviceFilter filter;
    /**
     * Descriptor written before the value: name filter, type STRUCT, id 1; the id and type must
     * match what read checks in case 1.
     */
    public static final TField FILTER_FIELD_DESC = new TField("filter", TType.STRUCT, (short)1);
    /**
     * Used on the client side to build a request from the caller's argument.
     */
    public GetFilteredServicesArgs(DeviceFilter filter) {
      this.filter = filter;
    }
    /**
     * Used on the processor side, where read fills the field.
     */
    public GetFilteredServicesArgs() {
    }
    /**
     * Decodes a struct by looping over fields until STOP: a known id with the expected type is
     * decoded, while a known id with another type and any unknown id are skipped whole, so the
     * stream stays aligned. Fields never seen keep their defaults, and if an id repeats, the later
     * value overwrites the earlier one.
     */
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          case 1:
            if (field.type == TType.STRUCT) {
              // A new DeviceFilter is created for each occurrence and reads its own nested fields
              // from the same protocol.
              this.filter = new DeviceFilter();
              this.filter.read(iprot);
            } else {
              // Skipping by the declared type consumes exactly the bytes of the mismatched value.
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        // Each readFieldBegin is paired with readFieldEnd, including for skipped fields.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    /**
     * StructWriter.begin is called with the struct name first; then each non-null field is
     * written, and the stop marker and struct end close it.
     */
    public void write(TProtocol oprot) throws TException {
      StructWriter.begin("getFilteredServices_args", oprot);
      // A null filter is left out entirely rather than written as an empty struct.
      if (filter != null) {
        oprot.writeFieldBegin(FILTER_FIELD_DESC);
        filter.write(oprot);
        oprot.writeFieldEnd();
      }
      // The stop marker is what the reader's loop breaks on.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Same layout as GetFilteredServicesArgs, a DeviceFilter in field 1, under the struct name
   * getKnownDevices_args.
   */
  public static final class GetKnownDevicesArgs implements Serializable {
    public DeviceFilter filter;
    public static final TField FILTER_FIELD_DESC = new TField("filter", TType.STRUCT, (short)1);
    public GetKnownDevicesArgs(DeviceFilter filter) {
      this.filter = filter;
    }
    public GetKnownDevicesArgs() {
    }
    /**
     * Field 1 is decoded only when its type is STRUCT; anything else is skipped and filter stays
     * null.
     */
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          case 1:
            if (field.type == TType.STRUCT) {
              this.filter = new DeviceFilter();
              this.filter.read(iprot);
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      StructWriter.begin("getKnownDevices_args", oprot);
      if (filter != null) {
        oprot.writeFieldBegin(FILTER_FIELD_DESC);
        filter.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Holds sd as field 1 and the explorer id strings as field 2.
   */
  public static final class SearchArgs implements Serializable {
    public Description sd;
    public static final TField SD_FIELD_DESC = new TField("sd", TType.STRUCT, (short)1);
    public List<String> explorerIds;
    public static final TField EXPLORER_IDS_FIELD_DESC = new TField("explorerIds", TType.LIST, (short)2);
    public SearchArgs(Description sd, List<String> explorerIds) {
      this.sd = sd;
      this.explorerIds = explorerIds;
    }
    public SearchArgs() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          case 1:
            if (field.type == TType.STRUCT) {
              this.sd = new Description();
              // sd reads its own nested fields, so a failure inside it aborts the whole argument
              // read.
              this.sd.read(iprot);
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 2:
            // Only a LIST-typed field 2 is decoded; each element is read with readString, the
            // element type the writer declares.
            if (field.type == TType.LIST) {
              {
                // The header supplies the element count, which sizes the ArrayList and bounds the
                // loop; a count of 0 yields an empty, non-null list.
                TList list = iprot.readListBegin();
                this.explorerIds = new ArrayList<String>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  String elem;
                  elem = iprot.readString();
                  this.explorerIds.add(elem);
                }
                // Ends the list before the surrounding field is ended.
                iprot.readListEnd();
              }
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    /**
     * With sd set and explorerIds [a, b], this writes field 1 as a struct, then field 2 as a LIST
     * header with type STRING and size 2 followed by the two strings, then STOP.
     */
    public void write(TProtocol oprot) throws TException {
      StructWriter.begin("search_args", oprot);
      if (sd != null) {
        oprot.writeFieldBegin(SD_FIELD_DESC);
        sd.write(oprot);
        oprot.writeFieldEnd();
      }
      if (explorerIds != null) {
        oprot.writeFieldBegin(EXPLORER_IDS_FIELD_DESC);
        {
          // The size in the header is taken from the list before iterating and must equal the
          // number of strings written next.
          oprot.writeListBegin(new TList(TType.STRING, explorerIds.size()));
          for (String item : explorerIds)
          {
            oprot.writeString(item);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Has no fields; read still walks and skips whatever fields arrive so the input stays aligned.
   */
  public static final class GetDevicesAndAllExplorerRoutesArgs implements Serializable {
    public GetDevicesAndAllExplorerRoutesArgs() {
    }
    /**
     * Every field is unknown to this struct, so every one that arrives goes to the default branch
     * and is skipped.
     */
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    /**
     * Encoding of the empty struct is left entirely to EmptyStructWriter with this struct's name.
     */
    public void write(TProtocol oprot) throws TException {
      EmptyStructWriter.write("getDevicesAndAllExplorerRoutes_args", oprot);
    }
  }

  /**
   * Adds accountOnly, a primitive, to the sd and explorerIds pair used by SearchArgs.
   */
  public static final class SearchAllArgs implements Serializable {
    public Description sd;
    public static final TField SD_FIELD_DESC = new TField("sd", TType.STRUCT, (short)1);
    public List<String> explorerIds;
    public static final TField EXPLORER_IDS_FIELD_DESC = new TField("explorerIds", TType.LIST, (short)2);
    public boolean accountOnly;
    public static final TField ACCOUNT_ONLY_FIELD_DESC = new TField("accountOnly", TType.BOOL, (short)3);
    public SearchAllArgs(Description sd, List<String> explorerIds, boolean accountOnly) {
      this.sd = sd;
      this.explorerIds = explorerIds;
      this.accountOnly = accountOnly;
      // Marks accountOnly as assigned; the no-argument constructor leaves the mark false.
      __isset_vector[ACCOUNTONLY_ISSET_ID] = true;
    }
    public SearchAllArgs() {
    }
    /**
     * Index of accountOnly's flag in __isset_vector.
     */
    public static final int ACCOUNTONLY_ISSET_ID = 0;
    /**
     * One flag per primitive field, recording whether it was assigned by the constructor or by
     * read.
     */
    private boolean[] __isset_vector = new boolean[1];
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          case 1:
            if (field.type == TType.STRUCT) {
              this.sd = new Description();
              this.sd.read(iprot);
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 2:
            if (field.type == TType.LIST) {
              {
                TList list = iprot.readListBegin();
                this.explorerIds = new ArrayList<String>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  String elem;
                  elem = iprot.readString();
                  this.explorerIds.add(elem);
                }
                iprot.readListEnd();
              }
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 3:
            // Only a BOOL-typed field 3 sets accountOnly and its flag; otherwise both stay false.
            if (field.type == TType.BOOL) {
              this.accountOnly = iprot.readBool();
              __isset_vector[ACCOUNTONLY_ISSET_ID] = true;
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      // sd and explorerIds follow the same null rules as in SearchArgs.
      StructWriter.begin("searchAll_args", oprot);
      if (sd != null) {
        oprot.writeFieldBegin(SD_FIELD_DESC);
        sd.write(oprot);
        oprot.writeFieldEnd();
      }
      if (explorerIds != null) {
        oprot.writeFieldBegin(EXPLORER_IDS_FIELD_DESC);
        {
          oprot.writeListBegin(new TList(TType.STRING, explorerIds.size()));
          for (String item : explorerIds)
          {
            oprot.writeString(item);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      // Written unconditionally, unlike the object fields, so false goes out explicitly.
      oprot.writeFieldBegin(ACCOUNT_ONLY_FIELD_DESC);
      oprot.writeBool(accountOnly);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Has no fields; it exists so the request body has the struct the processor reads.
   */
  public static final class GetLocalRegisteredServicesArgs implements Serializable {
    public GetLocalRegisteredServicesArgs() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    /**
     * Encoding of the empty struct is left to EmptyStructWriter with this struct's name.
     */
    public void write(TProtocol oprot) throws TException {
      EmptyStructWriter.write("getLocalRegisteredServices_args", oprot);
    }
  }

  /**
   * Carries sid as a STRING field with id 1.
   */
  public static final class GetAppIdArgs implements Serializable {
    public String sid;
    public static final TField SID_FIELD_DESC = new TField("sid", TType.STRING, (short)1);
    public GetAppIdArgs(String sid) {
      this.sid = sid;
    }
    public GetAppIdArgs() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          case 1:
            // A non-STRING value under id 1 is skipped, leaving sid null for the handler.
            if (field.type == TType.STRING) {
              this.sid = iprot.readString();
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      StructWriter.begin("getAppId_args", oprot);
      // A null sid produces an argument struct with no fields.
      if (sid != null) {
        oprot.writeFieldBegin(SID_FIELD_DESC);
        oprot.writeString(sid);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Holds the explorer id list alone, so here it uses field id 1 rather than the id 2 it has in
   * the search structs.
   */
  public static final class CancelSearchArgs implements Serializable {
    public List<String> explorerIds;
    public static final TField EXPLORER_IDS_FIELD_DESC = new TField("explorerIds", TType.LIST, (short)1);
    public CancelSearchArgs(List<String> explorerIds) {
      this.explorerIds = explorerIds;
    }
    public CancelSearchArgs() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          case 1:
            // Decoded the same way as the explorer list in SearchArgs, but under id 1.
            if (field.type == TType.LIST) {
              {
                TList list = iprot.readListBegin();
                this.explorerIds = new ArrayList<String>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  String elem;
                  elem = iprot.readString();
                  this.explorerIds.add(elem);
                }
                iprot.readListEnd();
              }
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      StructWriter.begin("cancelSearch_args", oprot);
      // An empty list is written with size 0, distinct from a null list, which is not written at
      // all.
      if (explorerIds != null) {
        oprot.writeFieldBegin(EXPLORER_IDS_FIELD_DESC);
        {
          oprot.writeListBegin(new TList(TType.STRING, explorerIds.size()));
          for (String item : explorerIds)
          {
            oprot.writeString(item);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Carries a DataExporter in field 1 named listener.
   */
  public static final class AddRegistrarListenerArgs implements Serializable {
    public DataExporter listener;
    public static final TField LISTENER_FIELD_DESC = new TField("listener", TType.STRUCT, (short)1);
    public AddRegistrarListenerArgs(DataExporter listener) {
      this.listener = listener;
    }
    public AddRegistrarListenerArgs() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          case 1:
            if (field.type == TType.STRUCT) {
              // A fresh DataExporter is created and filled from the stream, replacing any earlier
              // value.
              this.listener = new DataExporter();
              this.listener.read(iprot);
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      StructWriter.begin("addRegistrarListener_args", oprot);
      // A null listener sends an argument struct with no fields.
      if (listener != null) {
        oprot.writeFieldBegin(LISTENER_FIELD_DESC);
        listener.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Holds a list of Device structs in field 1.
   */
  public static final class VerifyConnectivityArgs implements Serializable {
    public List<Device> devices;
    public static final TField DEVICES_FIELD_DESC = new TField("devices", TType.LIST, (short)1);
    public VerifyConnectivityArgs(List<Device> devices) {
      this.devices = devices;
    }
    public VerifyConnectivityArgs() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          case 1:
            if (field.type == TType.LIST) {
              {
                // Each element is a new Device decoded in place, so the list ends up with exactly
                // list.size entries in wire order.
                TList list = iprot.readListBegin();
                this.devices = new ArrayList<Device>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  Device elem;
                  elem = new Device();
                  elem.read(iprot);
                  this.devices.add(elem);
                }
                iprot.readListEnd();
              }
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      StructWriter.begin("verifyConnectivity_args", oprot);
      if (devices != null) {
        oprot.writeFieldBegin(DEVICES_FIELD_DESC);
        {
          // Declares STRUCT elements, matching the Device.read calls on the reading side.
          oprot.writeListBegin(new TList(TType.STRUCT, devices.size()));
          for (Device item : devices)
          {
            item.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Holds a Description in field 1 and the supported transport names as strings in field 2.
   */
  public static final class RegisterServiceArgs implements Serializable {
    public Description description;
    public static final TField DESCRIPTION_FIELD_DESC = new TField("description", TType.STRUCT, (short)1);
    public List<String> internalTransportsSupported;
    public static final TField INTERNAL_TRANSPORTS_SUPPORTED_FIELD_DESC = new TField("internalTransportsSupported", TType.LIST, (short)2);
    public RegisterServiceArgs(Description description, List<String> internalTransportsSupported) {
      this.description = description;
      this.internalTransportsSupported = internalTransportsSupported;
    }
    public RegisterServiceArgs() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          case 1:
            if (field.type == TType.STRUCT) {
              this.description = new Description();
              this.description.read(iprot);
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 2:
            if (field.type == TType.LIST) {
              {
                TList list = iprot.readListBegin();
                // An empty list in the request decodes to an empty ArrayList, not null.
                this.internalTransportsSupported = new ArrayList<String>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  String elem;
                  elem = iprot.readString();
                  this.internalTransportsSupported.add(elem);
                }
                iprot.readListEnd();
              }
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      StructWriter.begin("registerService_args", oprot);
      // Each of the two fields is written only when non-null, in id order.
      if (description != null) {
        oprot.writeFieldBegin(DESCRIPTION_FIELD_DESC);
        description.write(oprot);
        oprot.writeFieldEnd();
      }
      if (internalTransportsSupported != null) {
        oprot.writeFieldBegin(INTERNAL_TRANSPORTS_SUPPORTED_FIELD_DESC);
        {
          oprot.writeListBegin(new TList(TType.STRING, internalTransportsSupported.size()));
          for (String item : internalTransportsSupported)
          {
            oprot.writeString(item);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Carries uuid as a STRING field with id 1.
   */
  public static final class GetDeviceArgs implements Serializable {
    public String uuid;
    public static final TField UUID_FIELD_DESC = new TField("uuid", TType.STRING, (short)1);
    public GetDeviceArgs(String uuid) {
      this.uuid = uuid;
    }
    public GetDeviceArgs() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          case 1:
            if (field.type == TType.STRING) {
              this.uuid = iprot.readString();
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      StructWriter.begin("getDevice_args", oprot);
      // A null uuid produces an argument struct with no fields.
      if (uuid != null) {
        oprot.writeFieldBegin(UUID_FIELD_DESC);
        oprot.writeString(uuid);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Has no fields; read only consumes whatever arrives.
   */
  public static final class ClearDiscoveredCacheArgs implements Serializable {
    public ClearDiscoveredCacheArgs() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      EmptyStructWriter.write("clearDiscoveredCache_args", oprot);
    }
  }

  /**
   * Five fields with ids 1 to 5: two strings and three primitives, each primitive tracked by its
   * own flag.
   */
  public static final class RegisterCallbackArgs implements Serializable {
    public String cbIdPrefix;
    public static final TField CBID_PREFIX_FIELD_DESC = new TField("cbIdPrefix", TType.STRING, (short)1);
    public String internalTransport;
    public static final TField INTERNAL_TRANSPORT_FIELD_DESC = new TField("internalTransport", TType.STRING, (short)2);
    public int accessLevel;
    public static final TField ACCESS_LEVEL_FIELD_DESC = new TField("accessLevel", TType.I32, (short)3);
    public short version;
    public static final TField VERSION_FIELD_DESC = new TField("version", TType.I16, (short)4);
    public int security;
    public static final TField SECURITY_FIELD_DESC = new TField("security", TType.I32, (short)5);
    public RegisterCallbackArgs(String cbIdPrefix, String internalTransport, int accessLevel, short version, int security) {
      this.cbIdPrefix = cbIdPrefix;
      this.internalTransport = internalTransport;
      this.accessLevel = accessLevel;
      // Each primitive assigned here has its flag set, so a struct built through this constructor
      // has all three flags true.
      __isset_vector[ACCESSLEVEL_ISSET_ID] = true;
      this.version = version;
      __isset_vector[VERSION_ISSET_ID] = true;
      this.security = security;
      __isset_vector[SECURITY_ISSET_ID] = true;
    }
    public RegisterCallbackArgs() {
    }
    public static final int ACCESSLEVEL_ISSET_ID = 0;
    public static final int VERSION_ISSET_ID = 1;
    public static final int SECURITY_ISSET_ID = 2;
    /**
     * Flag slots for accessLevel, version and security at indexes 0, 1 and 2; the array length 3
     * covers the largest index.
     */
    private boolean[] __isset_vector = new boolean[3];
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          case 1:
            if (field.type == TType.STRING) {
              this.cbIdPrefix = iprot.readString();
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 2:
            if (field.type == TType.STRING) {
              this.internalTransport = iprot.readString();
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 3:
            // accessLevel is taken only from an I32 field; any other type under id 3 is skipped
            // and accessLevel keeps 0.
            if (field.type == TType.I32) {
              this.accessLevel = iprot.readI32();
              __isset_vector[ACCESSLEVEL_ISSET_ID] = true;
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 4:
            // version must arrive as I16; a 32-bit value under id 4 is skipped and version stays
            // 0.
            if (field.type == TType.I16) {
              this.version = iprot.readI16();
              __isset_vector[VERSION_ISSET_ID] = true;
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 5:
            if (field.type == TType.I32) {
              // security follows the same I32 rule as accessLevel, under id 5.
              this.security = iprot.readI32();
              __isset_vector[SECURITY_ISSET_ID] = true;
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    /**
     * For registerCallback(p, null, 2, 1, 0), this writes field 1 with p, omits field 2, then
     * writes fields 3, 4 and 5 as 2, 1 and 0 before STOP.
     */
    public void write(TProtocol oprot) throws TException {
      StructWriter.begin("registerCallback_args", oprot);
      if (cbIdPrefix != null) {
        oprot.writeFieldBegin(CBID_PREFIX_FIELD_DESC);
        oprot.writeString(cbIdPrefix);
        oprot.writeFieldEnd();
      }
      if (internalTransport != null) {
        oprot.writeFieldBegin(INTERNAL_TRANSPORT_FIELD_DESC);
        oprot.writeString(internalTransport);
        oprot.writeFieldEnd();
      }
      // The three primitives are written without a null test or flag test, so unassigned values go
      // out as 0.
      oprot.writeFieldBegin(ACCESS_LEVEL_FIELD_DESC);
      oprot.writeI32(accessLevel);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(VERSION_FIELD_DESC);
      oprot.writeI16(version);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(SECURITY_FIELD_DESC);
      oprot.writeI32(security);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Carries uuid as a STRING field with id 1 for getConnectionInfo.
   */
  public static final class GetConnectionInfoArgs implements Serializable {
    public String uuid;
    public static final TField UUID_FIELD_DESC = new TField("uuid", TType.STRING, (short)1);
    public GetConnectionInfoArgs(String uuid) {
      this.uuid = uuid;
    }
    public GetConnectionInfoArgs() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          case 1:
            if (field.type == TType.STRING) {
              this.uuid = iprot.readString();
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      StructWriter.begin("getConnectionInfo_args", oprot);
      // A null uuid produces an argument struct with no fields.
      if (uuid != null) {
        oprot.writeFieldBegin(UUID_FIELD_DESC);
        oprot.writeString(uuid);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Has no fields; read only consumes whatever arrives.
   */
  public static final class GetAvailableExplorersArgs implements Serializable {
    public GetAvailableExplorersArgs() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      EmptyStructWriter.write("getAvailableExplorers_args", oprot);
    }
  }

  /**
   * Holds a Description in field 1.
   */
  public static final class DeregisterServiceArgs implements Serializable {
    public Description description;
    public static final TField DESCRIPTION_FIELD_DESC = new TField("description", TType.STRUCT, (short)1);
    public DeregisterServiceArgs(Description description) {
      this.description = description;
    }
    public DeregisterServiceArgs() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          case 1:
            if (field.type == TType.STRUCT) {
              this.description = new Description();
              this.description.read(iprot);
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      StructWriter.begin("deregisterService_args", oprot);
      // A null description produces an argument struct with no fields.
      if (description != null) {
        oprot.writeFieldBegin(DESCRIPTION_FIELD_DESC);
        description.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Two primitives at ids 1 and 2 and an optional explorer list at id 3.
   */
  public static final class SetDiscoverableArgs implements Serializable {
    public boolean isDiscoverable;
    public static final TField IS_DISCOVERABLE_FIELD_DESC = new TField("isDiscoverable", TType.BOOL, (short)1);
    public int timeout;
    public static final TField TIMEOUT_FIELD_DESC = new TField("timeout", TType.I32, (short)2);
    public List<String> explorerIds;
    public static final TField EXPLORER_IDS_FIELD_DESC = new TField("explorerIds", TType.LIST, (short)3);
    public SetDiscoverableArgs(boolean isDiscoverable, int timeout, List<String> explorerIds) {
      this.isDiscoverable = isDiscoverable;
      // Both primitive flags are set here; the list has no flag because null already marks it
      // absent.
      __isset_vector[ISDISCOVERABLE_ISSET_ID] = true;
      this.timeout = timeout;
      __isset_vector[TIMEOUT_ISSET_ID] = true;
      this.explorerIds = explorerIds;
    }
    public SetDiscoverableArgs() {
    }
    public static final int ISDISCOVERABLE_ISSET_ID = 0;
    public static final int TIMEOUT_ISSET_ID = 1;
    /**
     * Flags for isDiscoverable and timeout at indexes 0 and 1.
     */
    private boolean[] __isset_vector = new boolean[2];
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          case 1:
            // Only a BOOL field sets isDiscoverable; otherwise it stays false.
            if (field.type == TType.BOOL) {
              this.isDiscoverable = iprot.readBool();
              __isset_vector[ISDISCOVERABLE_ISSET_ID] = true;
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 2:
            // Only an I32 field sets timeout; otherwise it stays 0.
            if (field.type == TType.I32) {
              this.timeout = iprot.readI32();
              __isset_vector[TIMEOUT_ISSET_ID] = true;
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 3:
            if (field.type == TType.LIST) {
              {
                TList list = iprot.readListBegin();
                this.explorerIds = new ArrayList<String>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  String elem;
                  elem = iprot.readString();
                  this.explorerIds.add(elem);
                }
                iprot.readListEnd();
              }
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      StructWriter.begin("setDiscoverable_args", oprot);
      // Both primitives are written before the optional list, keeping field order 1, 2, 3; readers
      // accept any order, since they switch on the id.
      oprot.writeFieldBegin(IS_DISCOVERABLE_FIELD_DESC);
      oprot.writeBool(isDiscoverable);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(TIMEOUT_FIELD_DESC);
      oprot.writeI32(timeout);
      oprot.writeFieldEnd();
      if (explorerIds != null) {
        oprot.writeFieldBegin(EXPLORER_IDS_FIELD_DESC);
        {
          oprot.writeListBegin(new TList(TType.STRING, explorerIds.size()));
          for (String item : explorerIds)
          {
            oprot.writeString(item);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * The field is named dataExporter but holds a Description.
   */
  public static final class DeregisterDataExporterArgs implements Serializable {
    public Description dataExporter;
    public static final TField DATA_EXPORTER_FIELD_DESC = new TField("dataExporter", TType.STRUCT, (short)1);
    public DeregisterDataExporterArgs(Description dataExporter) {
      this.dataExporter = dataExporter;
    }
    public DeregisterDataExporterArgs() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          case 1:
            if (field.type == TType.STRUCT) {
              this.dataExporter = new Description();
              this.dataExporter.read(iprot);
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      StructWriter.begin("deregisterDataExporter_args", oprot);
      // A null value produces an argument struct with no fields.
      if (dataExporter != null) {
        oprot.writeFieldBegin(DATA_EXPORTER_FIELD_DESC);
        dataExporter.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Carries id as a STRING field with id 1.
   */
  public static final class WhisperlinkConsumerInitArgs implements Serializable {
    public String id;
    public static final TField ID_FIELD_DESC = new TField("id", TType.STRING, (short)1);
    public WhisperlinkConsumerInitArgs(String id) {
      this.id = id;
    }
    public WhisperlinkConsumerInitArgs() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          case 1:
            if (field.type == TType.STRING) {
              this.id = iprot.readString();
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      StructWriter.begin("whisperlinkConsumerInit_args", oprot);
      // A null id produces an argument struct with no fields.
      if (id != null) {
        oprot.writeFieldBegin(ID_FIELD_DESC);
        oprot.writeString(id);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Holds a Description in field 1 and the supported service names in field 2.
   */
  public static final class RegisterDataExporterArgs implements Serializable {
    public Description dataExporter;
    public static final TField DATA_EXPORTER_FIELD_DESC = new TField("dataExporter", TType.STRUCT, (short)1);
    public List<String> supportedServices;
    public static final TField SUPPORTED_SERVICES_FIELD_DESC = new TField("supportedServices", TType.LIST, (short)2);
    public RegisterDataExporterArgs(Description dataExporter, List<String> supportedServices) {
      this.dataExporter = dataExporter;
      this.supportedServices = supportedServices;
    }
    public RegisterDataExporterArgs() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          case 1:
            if (field.type == TType.STRUCT) {
              this.dataExporter = new Description();
              this.dataExporter.read(iprot);
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 2:
            if (field.type == TType.LIST) {
              {
                TList list = iprot.readListBegin();
                // The list is sized from the header count and filled with that many strings.
                this.supportedServices = new ArrayList<String>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  String elem;
                  elem = iprot.readString();
                  this.supportedServices.add(elem);
                }
                iprot.readListEnd();
              }
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      StructWriter.begin("registerDataExporter_args", oprot);
      // Each field is written only when non-null, in id order.
      if (dataExporter != null) {
        oprot.writeFieldBegin(DATA_EXPORTER_FIELD_DESC);
        dataExporter.write(oprot);
        oprot.writeFieldEnd();
      }
      if (supportedServices != null) {
        oprot.writeFieldBegin(SUPPORTED_SERVICES_FIELD_DESC);
        {
          oprot.writeListBegin(new TList(TType.STRING, supportedServices.size()));
          for (String item : supportedServices)
          {
            oprot.writeString(item);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Carries a DataExporter in field 1 named cb.
   */
  public static final class DeregisterCallbackArgs implements Serializable {
    public DataExporter cb;
    public static final TField CB_FIELD_DESC = new TField("cb", TType.STRUCT, (short)1);
    public DeregisterCallbackArgs(DataExporter cb) {
      this.cb = cb;
    }
    public DeregisterCallbackArgs() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          case 1:
            if (field.type == TType.STRUCT) {
              this.cb = new DataExporter();
              this.cb.read(iprot);
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      StructWriter.begin("deregisterCallback_args", oprot);
      // A null cb produces an argument struct with no fields.
      if (cb != null) {
        oprot.writeFieldBegin(CB_FIELD_DESC);
        cb.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Has no fields; read only consumes whatever arrives.
   */
  public static final class GetAllServicesArgs implements Serializable {
    public GetAllServicesArgs() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      EmptyStructWriter.write("getAllServices_args", oprot);
    }
  }

  /**
   * Carries one Device in field 1.
   */
  public static final class GetServicesByDeviceArgs implements Serializable {
    public Device device;
    public static final TField DEVICE_FIELD_DESC = new TField("device", TType.STRUCT, (short)1);
    public GetServicesByDeviceArgs(Device device) {
      this.device = device;
    }
    public GetServicesByDeviceArgs() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          case 1:
            if (field.type == TType.STRUCT) {
              this.device = new Device();
              this.device.read(iprot);
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      StructWriter.begin("getServicesByDevice_args", oprot);
      // A null device produces an argument struct with no fields.
      if (device != null) {
        oprot.writeFieldBegin(DEVICE_FIELD_DESC);
        device.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Carries uuid in field 1 for getConnectionInfo2, with the same layout as GetConnectionInfoArgs.
   */
  public static final class GetConnectionInfo2Args implements Serializable {
    public String uuid;
    public static final TField UUID_FIELD_DESC = new TField("uuid", TType.STRING, (short)1);
    public GetConnectionInfo2Args(String uuid) {
      this.uuid = uuid;
    }
    public GetConnectionInfo2Args() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          case 1:
            if (field.type == TType.STRING) {
              this.uuid = iprot.readString();
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      StructWriter.begin("getConnectionInfo2_args", oprot);
      if (uuid != null) {
        oprot.writeFieldBegin(UUID_FIELD_DESC);
        oprot.writeString(uuid);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Result structs carry the return value as field 0 named success; the processor fills it from
   * the handler and the client returns it when non-null.
   */
  public static final class GetServicesByDeviceResult implements Serializable {
    public List<Description> success;
    /**
     * Field id 0 is reserved for the return value, so it never collides with argument ids, which
     * start at 1.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", TType.LIST, (short)0);
    public GetServicesByDeviceResult(List<Description> success) {
      this.success = success;
    }
    public GetServicesByDeviceResult() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          case 0:
            if (field.type == TType.LIST) {
              {
                TList list = iprot.readListBegin();
                // Each element is a new Description read from the stream; a zero count gives an
                // empty list.
                this.success = new ArrayList<Description>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  Description elem;
                  elem = new Description();
                  elem.read(iprot);
                  this.success.add(elem);
                }
                iprot.readListEnd();
              }
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      StructWriter.begin("getServicesByDevice_result", oprot);
      // A null success writes a struct with no fields, which the client reports as an unknown
      // result.
      if (success != null) {
        oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
        {
          oprot.writeListBegin(new TList(TType.STRUCT, success.size()));
          for (Description item : success)
          {
            item.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Holds the DeviceRecord list returned by getDevicesAndAllExplorerRoutes.
   */
  public static final class GetDevicesAndAllExplorerRoutesResult implements Serializable {
    public List<DeviceRecord> success;
    public static final TField SUCCESS_FIELD_DESC = new TField("success", TType.LIST, (short)0);
    public GetDevicesAndAllExplorerRoutesResult(List<DeviceRecord> success) {
      this.success = success;
    }
    public GetDevicesAndAllExplorerRoutesResult() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          case 0:
            if (field.type == TType.LIST) {
              {
                TList list = iprot.readListBegin();
                // The list is sized from the header count and filled with DeviceRecord structs in
                // wire order.
                this.success = new ArrayList<DeviceRecord>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  DeviceRecord elem;
                  elem = new DeviceRecord();
                  elem.read(iprot);
                  this.success.add(elem);
                }
                iprot.readListEnd();
              }
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      StructWriter.begin("getDevicesAndAllExplorerRoutes_result", oprot);
      if (success != null) {
        oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
        {
          oprot.writeListBegin(new TList(TType.STRUCT, success.size()));
          for (DeviceRecord item : success)
          {
            item.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Holds the Description list returned by getFilteredServices.
   */
  public static final class GetFilteredServicesResult implements Serializable {
    public List<Description> success;
    public static final TField SUCCESS_FIELD_DESC = new TField("success", TType.LIST, (short)0);
    public GetFilteredServicesResult(List<Description> success) {
      this.success = success;
    }
    public GetFilteredServicesResult() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          case 0:
            if (field.type == TType.LIST) {
              {
                TList list = iprot.readListBegin();
                this.success = new ArrayList<Description>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  Description elem;
                  elem = new Description();
                  elem.read(iprot);
                  this.success.add(elem);
                }
                iprot.readListEnd();
              }
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      StructWriter.begin("getFilteredServices_result", oprot);
      // A null list is omitted; an empty list is written with size 0.
      if (success != null) {
        oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
        {
          oprot.writeListBegin(new TList(TType.STRUCT, success.size()));
          for (Description item : success)
          {
            item.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Holds the DeviceRecord list returned by getAllServices.
   */
  public static final class GetAllServicesResult implements Serializable {
    public List<DeviceRecord> success;
    public static final TField SUCCESS_FIELD_DESC = new TField("success", TType.LIST, (short)0);
    public GetAllServicesResult(List<DeviceRecord> success) {
      this.success = success;
    }
    public GetAllServicesResult() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          case 0:
            if (field.type == TType.LIST) {
              {
                TList list = iprot.readListBegin();
                this.success = new ArrayList<DeviceRecord>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  DeviceRecord elem;
                  elem = new DeviceRecord();
                  elem.read(iprot);
                  this.success.add(elem);
                }
                iprot.readListEnd();
              }
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      StructWriter.begin("getAllServices_result", oprot);
      // A null list is omitted, and the client turns that into an unknown result error.
      if (success != null) {
        oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
        {
          oprot.writeListBegin(new TList(TType.STRUCT, success.size()));
          for (DeviceRecord item : success)
          {
            item.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Void operations have empty result structs; reading one just consumes the reply body.
   */
  public static final class RegisterDataExporterResult implements Serializable {
    public RegisterDataExporterResult() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      EmptyStructWriter.write("registerDataExporter_result", oprot);
    }
  }

  /**
   * Holds the string returned by getAppId in field 0.
   */
  public static final class GetAppIdResult implements Serializable {
    public String success;
    public static final TField SUCCESS_FIELD_DESC = new TField("success", TType.STRING, (short)0);
    public GetAppIdResult(String success) {
      this.success = success;
    }
    public GetAppIdResult() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          case 0:
            // A non-STRING value under id 0 is skipped, leaving success null and making the client
            // throw.
            if (field.type == TType.STRING) {
              this.success = iprot.readString();
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      StructWriter.begin("getAppId_result", oprot);
      if (success != null) {
        oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
        oprot.writeString(success);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Empty result for clearDiscoveredCache; read only drains the reply body.
   */
  public static final class ClearDiscoveredCacheResult implements Serializable {
    public ClearDiscoveredCacheResult() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      EmptyStructWriter.write("clearDiscoveredCache_result", oprot);
    }
  }

  /**
   * Holds the Description list returned by getLocalRegisteredServices.
   */
  public static final class GetLocalRegisteredServicesResult implements Serializable {
    public List<Description> success;
    public static final TField SUCCESS_FIELD_DESC = new TField("success", TType.LIST, (short)0);
    public GetLocalRegisteredServicesResult(List<Description> success) {
      this.success = success;
    }
    public GetLocalRegisteredServicesResult() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          case 0:
            if (field.type == TType.LIST) {
              {
                TList list = iprot.readListBegin();
                // The list is sized from the header count and filled with Description structs in
                // wire order.
                this.success = new ArrayList<Description>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  Description elem;
                  elem = new Description();
                  elem.read(iprot);
                  this.success.add(elem);
                }
                iprot.readListEnd();
              }
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      StructWriter.begin("getLocalRegisteredServices_result", oprot);
      if (success != null) {
        oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
        {
          oprot.writeListBegin(new TList(TType.STRUCT, success.size()));
          for (Description item : success)
          {
            item.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Empty result for deregisterDataExporter; read only drains the reply body.
   */
  public static final class DeregisterDataExporterResult implements Serializable {
    public DeregisterDataExporterResult() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      EmptyStructWriter.write("deregisterDataExporter_result", oprot);
    }
  }

  /**
   * Holds the single Device returned by getDevice.
   */
  public static final class GetDeviceResult implements Serializable {
    public Device success;
    public static final TField SUCCESS_FIELD_DESC = new TField("success", TType.STRUCT, (short)0);
    public GetDeviceResult(Device success) {
      this.success = success;
    }
    public GetDeviceResult() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          case 0:
            if (field.type == TType.STRUCT) {
              // A new Device is decoded only when field 0 has type STRUCT.
              this.success = new Device();
              this.success.read(iprot);
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      StructWriter.begin("getDevice_result", oprot);
      if (success != null) {
        oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
        success.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Empty result for verifyConnectivity; read only drains the reply body.
   */
  public static final class VerifyConnectivityResult implements Serializable {
    public VerifyConnectivityResult() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      EmptyStructWriter.write("verifyConnectivity_result", oprot);
    }
  }

  /**
   * Holds the string list returned by getAvailableExplorers.
   */
  public static final class GetAvailableExplorersResult implements Serializable {
    public List<String> success;
    public static final TField SUCCESS_FIELD_DESC = new TField("success", TType.LIST, (short)0);
    public GetAvailableExplorersResult(List<String> success) {
      this.success = success;
    }
    public GetAvailableExplorersResult() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          case 0:
            if (field.type == TType.LIST) {
              {
                TList list = iprot.readListBegin();
                this.success = new ArrayList<String>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  String elem;
                  elem = iprot.readString();
                  this.success.add(elem);
                }
                iprot.readListEnd();
              }
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      StructWriter.begin("getAvailableExplorers_result", oprot);
      if (success != null) {
        oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
        {
          // The list header declares STRING elements and the current size of success.
          oprot.writeListBegin(new TList(TType.STRING, success.size()));
          for (String item : success)
          {
            oprot.writeString(item);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Holds the Device list returned by getKnownDevices.
   */
  public static final class GetKnownDevicesResult implements Serializable {
    public List<Device> success;
    public static final TField SUCCESS_FIELD_DESC = new TField("success", TType.LIST, (short)0);
    public GetKnownDevicesResult(List<Device> success) {
      this.success = success;
    }
    public GetKnownDevicesResult() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          case 0:
            if (field.type == TType.LIST) {
              {
                TList list = iprot.readListBegin();
                // The list is sized from the header count and filled with Device structs in wire
                // order.
                this.success = new ArrayList<Device>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  Device elem;
                  elem = new Device();
                  elem.read(iprot);
                  this.success.add(elem);
                }
                iprot.readListEnd();
              }
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      StructWriter.begin("getKnownDevices_result", oprot);
      if (success != null) {
        oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
        {
          oprot.writeListBegin(new TList(TType.STRUCT, success.size()));
          for (Device item : success)
          {
            item.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Empty result for addRegistrarListener; read only drains the reply body.
   */
  public static final class AddRegistrarListenerResult implements Serializable {
    public AddRegistrarListenerResult() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      EmptyStructWriter.write("addRegistrarListener_result", oprot);
    }
  }

  /**
   * Empty result for setDiscoverable; read only drains the reply body.
   */
  public static final class SetDiscoverableResult implements Serializable {
    public SetDiscoverableResult() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      EmptyStructWriter.write("setDiscoverable_result", oprot);
    }
  }

  /**
   * Empty result for removeRegistrarListener; read only drains the reply body.
   */
  public static final class RemoveRegistrarListenerResult implements Serializable {
    public RemoveRegistrarListenerResult() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      EmptyStructWriter.write("removeRegistrarListener_result", oprot);
    }
  }

  /**
   * Argument struct for removeRegistrarListener, with the same layout as AddRegistrarListenerArgs:
   * a DataExporter in field 1.
   */
  public static final class RemoveRegistrarListenerArgs implements Serializable {
    public DataExporter listener;
    public static final TField LISTENER_FIELD_DESC = new TField("listener", TType.STRUCT, (short)1);
    public RemoveRegistrarListenerArgs(DataExporter listener) {
      this.listener = listener;
    }
    public RemoveRegistrarListenerArgs() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          case 1:
            if (field.type == TType.STRUCT) {
              this.listener = new DataExporter();
              this.listener.read(iprot);
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      StructWriter.begin("removeRegistrarListener_args", oprot);
      // A null listener produces an argument struct with no fields.
      if (listener != null) {
        oprot.writeFieldBegin(LISTENER_FIELD_DESC);
        listener.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Holds the ConnectionInfo returned by getConnectionInfo in field 0.
   */
  public static final class GetConnectionInfoResult implements Serializable {
    public ConnectionInfo success;
    public static final TField SUCCESS_FIELD_DESC = new TField("success", TType.STRUCT, (short)0);
    public GetConnectionInfoResult(ConnectionInfo success) {
      this.success = success;
    }
    public GetConnectionInfoResult() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          case 0:
            if (field.type == TType.STRUCT) {
              // ConnectionInfo decodes its own nested fields from the same protocol.
              this.success = new ConnectionInfo();
              this.success.read(iprot);
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      StructWriter.begin("getConnectionInfo_result", oprot);
      if (success != null) {
        oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
        success.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Empty result for deregisterCallback; read only drains the reply body.
   */
  public static final class DeregisterCallbackResult implements Serializable {
    public DeregisterCallbackResult() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      EmptyStructWriter.write("deregisterCallback_result", oprot);
    }
  }

  /**
   * Empty result for deregisterService; read only drains the reply body.
   */
  public static final class DeregisterServiceResult implements Serializable {
    public DeregisterServiceResult() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      EmptyStructWriter.write("deregisterService_result", oprot);
    }
  }

  /**
   * Empty result for cancelSearch; read only drains the reply body.
   */
  public static final class CancelSearchResult implements Serializable {
    public CancelSearchResult() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      EmptyStructWriter.write("cancelSearch_result", oprot);
    }
  }

  /**
   * Empty result for whisperlinkConsumerInit; read only drains the reply body.
   */
  public static final class WhisperlinkConsumerInitResult implements Serializable {
    public WhisperlinkConsumerInitResult() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      EmptyStructWriter.write("whisperlinkConsumerInit_result", oprot);
    }
  }

  /**
   * Holds the ConnectionInfo returned by getConnectionInfo2, with the same layout as
   * GetConnectionInfoResult.
   */
  public static final class GetConnectionInfo2Result implements Serializable {
    public ConnectionInfo success;
    public static final TField SUCCESS_FIELD_DESC = new TField("success", TType.STRUCT, (short)0);
    public GetConnectionInfo2Result(ConnectionInfo success) {
      this.success = success;
    }
    public GetConnectionInfo2Result() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          case 0:
            if (field.type == TType.STRUCT) {
              this.success = new ConnectionInfo();
              this.success.read(iprot);
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      StructWriter.begin("getConnectionInfo2_result", oprot);
      if (success != null) {
        oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
        success.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Empty result for searchAll; read only drains the reply body.
   */
  public static final class SearchAllResult implements Serializable {
    public SearchAllResult() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      EmptyStructWriter.write("searchAll_result", oprot);
    }
  }

  /**
   * Empty result for search; read only drains the reply body.
   */
  public static final class SearchResult implements Serializable {
    public SearchResult() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      EmptyStructWriter.write("search_result", oprot);
    }
  }

  /**
   * Holds the DataExporter returned by registerCallback in field 0.
   */
  public static final class RegisterCallbackResult implements Serializable {
    public DataExporter success;
    public static final TField SUCCESS_FIELD_DESC = new TField("success", TType.STRUCT, (short)0);
    public RegisterCallbackResult(DataExporter success) {
      this.success = success;
    }
    public RegisterCallbackResult() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          case 0:
            if (field.type == TType.STRUCT) {
              // A new DataExporter is decoded only when field 0 has type STRUCT; otherwise success
              // stays null and the client throws.
              this.success = new DataExporter();
              this.success.read(iprot);
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      StructWriter.begin("registerCallback_result", oprot);
      if (success != null) {
        oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
        success.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Holds the Description returned by registerService in field 0.
   */
  public static final class RegisterServiceResult implements Serializable {
    public Description success;
    public static final TField SUCCESS_FIELD_DESC = new TField("success", TType.STRUCT, (short)0);
    public RegisterServiceResult(Description success) {
      this.success = success;
    }
    public RegisterServiceResult() {
    }
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) break;
        switch (field.id) {
          case 0:
            if (field.type == TType.STRUCT) {
              this.success = new Description();
              this.success.read(iprot);
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    public void write(TProtocol oprot) throws TException {
      StructWriter.begin("registerService_result", oprot);
      // A null success writes a struct with no fields, which the client turns into its unknown
      // result error.
      if (success != null) {
        oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
        success.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

}
