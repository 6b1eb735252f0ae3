/*
 * Carries one remote interface over Apache Thrift in both directions: a blocking Client turns each
 * interface call into a request message and decodes the matching reply, and a Processor reads one
 * request, picks the handler method by message name and writes the reply. Every call has a pair of
 * nested structs, one for its arguments and one for its result, and both ends use the same pair,
 * so what Client writes is exactly what Processor reads and the reverse. Client keeps one sequence
 * counter for all its calls and reads each reply before it can send the next request. Every struct
 * reader stops at the field of type 0 and skips, by wire type, any field whose id or type it does
 * not expect.
 */
package io.device.neun;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;

/**
 * Groups the service contract, its client stub, its server dispatcher and the per-call argument
 * and result structs under one outer class that itself holds no fields.
 */
public class DeviceExplorerService {

  /**
   * Contract shared by both ends: Client implements it by sending messages, while Processor calls
   * whatever implementation it is given as its handler. Every method declares TException, which on
   * the Client side covers transport and protocol failures as well as TApplicationException errors
   * sent back by the peer.
   */
  public interface ExplorerService {

    /**
	   * Gets user info
	   */
    public UserInfo getCurrentUserInfo(boolean returnUserinfo) throws TException;

    /**
	   * Gets services running on this device
	   */
    public DeviceRecord getDeviceServices() throws TException;

    /**
	   * Notifies remote service withdraw
	   */
    public void remoteServicesLost(Device remoteDevice, List<Description> serviceDescriptions, String explorerId) throws TException;

    /**
	   * Exchange services offered by this device
	   */
    public DeviceRecord exchangeDeviceServices(DeviceRecord deviceServices, String explorerId) throws TException;

    /**
	   * Notifies remote service found
	   */
    public void remoteServicesFound(Device remoteDevice, List<Description> serviceDescriptions, String explorerId) throws TException;

    /**
	   * Subscribes for updates on user info
	   */
    public void registerUserListener(DataExporter listener, boolean returnUserInfo) throws TException;

    /**
     * Takes a provider name and yields a DataExporter; through Client a null is never returned,
     * because a reply without field 0 is turned into a TApplicationException with code 5.
     */
    public DataExporter getDataExporterFor(String dataProvider) throws TException;

    /**
	   * Gets info on this device
	   */
    public Device getFullDeviceInfo() throws TException;

    /**
	   * Gets device services by sid
	   */
    public DeviceRecord getDeviceServicesBySid(String sid) throws TException;

    /**
	   * Stops updates on user
	   */
    public void deregisterUserListener(DataExporter listener) throws TException;

    /**
	   * Gets details on a local service by sid
	   */
    public Description getLocalService(String sid) throws TException;

  }

  // Message types: 1 call, 2 reply, 3 exception
  public static class Client implements DualSource, ExplorerService {

    /**
     * Lets code that holds protocols but no Client build one; both overloads only wire the given
     * protocols into a new Client whose sequence counter starts at 0.
     */
    public static class ClientFactory implements ServiceClientFactory<Client> {
      @Override public Client getClient(TProtocol inProt, TProtocol outProt) {
        return new Client(inProt, outProt);
      }
      
      /**
       * With a single protocol, requests and replies travel over the same object, so getPrimary
       * and getSecondary of the new Client return the same instance.
       */
      @Override public Client getClient(TProtocol prot) {
        return new Client(prot, prot);
      }
    }

    /**
     * Every call reads its reply from inputProtocol and writes its request to outputProtocol; both
     * are read fresh on each call, so changing one between calls redirects the next request or
     * reply.
     */
    public TProtocol inputProtocol;
    public TProtocol outputProtocol;
    /**
     * Raised by one before each request is written and compared with the seqid of the reply; it
     * starts at 0, so the first call sends id 1. After Integer.MAX_VALUE the increment wraps to
     * Integer.MIN_VALUE, and matching still works because the reply seqid is compared with the
     * same int value.
     */
    public int sequenceId;

    /**
     * Stores the two protocols without checking them; a null protocol only shows up as an
     * exception on the first call.
     */
    public Client(TProtocol inProt, TProtocol outProt) {
      this.inputProtocol = inProt;
      this.outputProtocol = outProt;
    }

    /**
     * Implements DualSource by handing back the protocol that replies are read from.
     */
    @Override
    public TProtocol getPrimary() {
      return inputProtocol;
    }

    /**
     * Implements DualSource by handing back the protocol that requests are written to.
     */
    @Override
    public TProtocol getSecondary() {
      return outputProtocol;
    }

    /**
	   * Gets user info
	   */
    @Override
    public UserInfo getCurrentUserInfo(boolean returnUserinfo) throws TException {
      // The whole request is written and the transport flushed before any reply is read; without
      // the flush a buffering transport could keep the request while this thread waits on a reply
      // that never comes.
      outputProtocol.writeMessageBegin(new TMessage("getCurrentUserInfo", (byte) 1, ++sequenceId));
      new GetCurrentUserInfoArgs(returnUserinfo).write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
      
      // Blocks until the reply header arrives; its type is tested before its seqid, so an
      // exception reply is reported even when its seqid does not match this call.
      TMessage msg = inputProtocol.readMessageBegin();
      // Message type 3 carries a TApplicationException instead of a result struct; it is decoded,
      // the message is closed so the input stays aligned, and the decoded exception is thrown to
      // the caller.
      if (msg.type == 3) {
        TApplicationException x = TApplicationException.read(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }

      // A reply whose seqid is not the id just sent, for example 6 after sending 7, fails with
      // code 4 before its body is read, so that body is left unread on the input protocol.
      if (msg.seqid != sequenceId) {
        throw new TApplicationException(4, "getCurrentUserInfo failed: out of sequence response");
      }

      // Only field 0 of the reply is kept; the server side leaves that field out when its handler
      // returned null.
      GetCurrentUserInfoResult result = new GetCurrentUserInfoResult();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      // A null success means the reply had no field 0 of struct type; the call then fails with
      // code 5 instead of handing null to the caller.
      if (result.success != null) {
        return result.success;
      }
      throw new TApplicationException(5, "getCurrentUserInfo failed: unknown result");
    }

    /**
	   * Gets services running on this device
	   */
    @Override
    public DeviceRecord getDeviceServices() throws TException {
      // The args struct has no fields, so the request body is an empty struct; the reply is
      // handled the same way as in getCurrentUserInfo.
      outputProtocol.writeMessageBegin(new TMessage("getDeviceServices", (byte) 1, ++sequenceId));
      new GetDeviceServicesArgs().write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
      
      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == 3) {
        TApplicationException x = TApplicationException.read(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }

      if (msg.seqid != sequenceId) {
        throw new TApplicationException(4, "getDeviceServices failed: out of sequence response");
      }

      GetDeviceServicesResult result = new GetDeviceServicesResult();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      // Returns the DeviceRecord that GetDeviceServicesResult.read built for this reply, a new
      // object on each call.
      if (result.success != null) {
        return result.success;
      }
      throw new TApplicationException(5, "getDeviceServices failed: unknown result");
    }

    /**
	   * Notifies remote service withdraw
	   */
    @Override
    public void remoteServicesLost(Device remoteDevice, List<Description> serviceDescriptions, String explorerId) throws TException {
      // The device, list and explorer id are handed over as given; RemoteServicesLostArgs writes
      // each one only when it is non-null, so a null argument reaches the server as an unset field
      // and is null there too.
      outputProtocol.writeMessageBegin(new TMessage("remoteServicesLost", (byte) 1, ++sequenceId));
      new RemoteServicesLostArgs(remoteDevice, serviceDescriptions, explorerId).write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
      
      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == 3) {
        TApplicationException x = TApplicationException.read(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }

      if (msg.seqid != sequenceId) {
        throw new TApplicationException(4, "remoteServicesLost failed: out of sequence response");
      }

      // The result struct has no fields, but it is still read along with the message end so the
      // reply is fully consumed; otherwise its bytes would be left where the next readMessageBegin
      // expects a new header.
      RemoteServicesLostResult result = new RemoteServicesLostResult();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      // Success here means only that a non-exception reply with the right seqid came back; no
      // value is returned.
      return;
    }

    /**
	   * Exchange services offered by this device
	   */
    @Override
    public DeviceRecord exchangeDeviceServices(DeviceRecord deviceServices, String explorerId) throws TException {
      // The local record and the explorer id go out in one request and the peer's record comes
      // back as the return value, so a single round trip carries data in both directions.
      outputProtocol.writeMessageBegin(new TMessage("exchangeDeviceServices", (byte) 1, ++sequenceId));
      new ExchangeDeviceServicesArgs(deviceServices, explorerId).write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
      
      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == 3) {
        TApplicationException x = TApplicationException.read(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }

      if (msg.seqid != sequenceId) {
        throw new TApplicationException(4, "exchangeDeviceServices failed: out of sequence response");
      }

      ExchangeDeviceServicesResult result = new ExchangeDeviceServicesResult();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      // A reply without a record in field 0 is not treated as an empty exchange; it fails with
      // code 5.
      if (result.success != null) {
        return result.success;
      }
      throw new TApplicationException(5, "exchangeDeviceServices failed: unknown result");
    }

    /**
	   * Notifies remote service found
	   */
    @Override
    public void remoteServicesFound(Device remoteDevice, List<Description> serviceDescriptions, String explorerId) throws TException {
      // Same wire layout as remoteServicesLost, with the same three field ids; the server tells
      // the two calls apart only by the message name.
      outputProtocol.writeMessageBegin(new TMessage("remoteServicesFound", (byte) 1, ++sequenceId));
      new RemoteServicesFoundArgs(remoteDevice, serviceDescriptions, explorerId).write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
      
      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == 3) {
        TApplicationException x = TApplicationException.read(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }

      if (msg.seqid != sequenceId) {
        throw new TApplicationException(4, "remoteServicesFound failed: out of sequence response");
      }

      // The empty result is consumed for the same reason as in remoteServicesLost, keeping the
      // input at the start of the next message.
      RemoteServicesFoundResult result = new RemoteServicesFoundResult();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      return;
    }

    /**
	   * Subscribes for updates on user info
	   */
    @Override
    public void registerUserListener(DataExporter listener, boolean returnUserInfo) throws TException {
      // returnUserInfo is always sent, even when false, because RegisterUserListenerArgs writes
      // that boolean field unconditionally; only a null listener is left out.
      outputProtocol.writeMessageBegin(new TMessage("registerUserListener", (byte) 1, ++sequenceId));
      new RegisterUserListenerArgs(listener, returnUserInfo).write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
      
      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == 3) {
        TApplicationException x = TApplicationException.read(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }

      if (msg.seqid != sequenceId) {
        throw new TApplicationException(4, "registerUserListener failed: out of sequence response");
      }

      // The call completes once an empty result struct with the matching seqid has been read;
      // there is nothing to return.
      RegisterUserListenerResult result = new RegisterUserListenerResult();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      return;
    }

    @Override
    public DataExporter getDataExporterFor(String dataProvider) throws TException {
      // A null dataProvider is sent as an unset field, so the handler on the server side receives
      // null for it.
      outputProtocol.writeMessageBegin(new TMessage("getDataExporterFor", (byte) 1, ++sequenceId));
      new GetDataExporterForArgs(dataProvider).write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
      
      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == 3) {
        TApplicationException x = TApplicationException.read(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }

      if (msg.seqid != sequenceId) {
        throw new TApplicationException(4, "getDataExporterFor failed: out of sequence response");
      }

      GetDataExporterForResult result = new GetDataExporterForResult();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      // Returns the DataExporter decoded from field 0; a reply without it ends in code 5 below.
      if (result.success != null) {
        return result.success;
      }
      throw new TApplicationException(5, "getDataExporterFor failed: unknown result");
    }

    /**
	   * Gets info on this device
	   */
    @Override
    public Device getFullDeviceInfo() throws TException {
      // Takes no arguments and returns the decoded Device; an exception reply, a wrong seqid or a
      // missing field 0 each end in a TApplicationException instead.
      outputProtocol.writeMessageBegin(new TMessage("getFullDeviceInfo", (byte) 1, ++sequenceId));
      new GetFullDeviceInfoArgs().write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
      
      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == 3) {
        TApplicationException x = TApplicationException.read(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }

      if (msg.seqid != sequenceId) {
        throw new TApplicationException(4, "getFullDeviceInfo failed: out of sequence response");
      }

      GetFullDeviceInfoResult result = new GetFullDeviceInfoResult();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      if (result.success != null) {
        return result.success;
      }
      throw new TApplicationException(5, "getFullDeviceInfo failed: unknown result");
    }

    /**
	   * Gets device services by sid
	   */
    @Override
    public DeviceRecord getDeviceServicesBySid(String sid) throws TException {
      // The sid string goes out as field 1 of the args struct, or not at all when it is null.
      outputProtocol.writeMessageBegin(new TMessage("getDeviceServicesBySid", (byte) 1, ++sequenceId));
      new GetDeviceServicesBySidArgs(sid).write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
      
      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == 3) {
        TApplicationException x = TApplicationException.read(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }

      if (msg.seqid != sequenceId) {
        throw new TApplicationException(4, "getDeviceServicesBySid failed: out of sequence response");
      }

      GetDeviceServicesBySidResult result = new GetDeviceServicesBySidResult();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      if (result.success != null) {
        return result.success;
      }
      throw new TApplicationException(5, "getDeviceServicesBySid failed: unknown result");
    }

    /**
	   * Stops updates on user
	   */
    @Override
    public void deregisterUserListener(DataExporter listener) throws TException {
      // Only the listener is sent; a null listener yields an args struct that holds nothing but
      // the stop field.
      outputProtocol.writeMessageBegin(new TMessage("deregisterUserListener", (byte) 1, ++sequenceId));
      new DeregisterUserListenerArgs(listener).write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
      
      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == 3) {
        TApplicationException x = TApplicationException.read(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }

      if (msg.seqid != sequenceId) {
        throw new TApplicationException(4, "deregisterUserListener failed: out of sequence response");
      }

      DeregisterUserListenerResult result = new DeregisterUserListenerResult();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      return;
    }

    /**
	   * Gets details on a local service by sid
	   */
    @Override
    public Description getLocalService(String sid) throws TException {
      // Mirrors getDeviceServicesBySid on the request side, sending the sid as field 1, but
      // expects a Description rather than a DeviceRecord back.
      outputProtocol.writeMessageBegin(new TMessage("getLocalService", (byte) 1, ++sequenceId));
      new GetLocalServiceArgs(sid).write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
      
      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == 3) {
        TApplicationException x = TApplicationException.read(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }

      if (msg.seqid != sequenceId) {
        throw new TApplicationException(4, "getLocalService failed: out of sequence response");
      }

      GetLocalServiceResult result = new GetLocalServiceResult();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      // Returns the Description decoded from field 0; otherwise the call fails with code 5.
      if (result.success != null) {
        return result.success;
      }
      throw new TApplicationException(5, "getLocalService failed: unknown result");
    }
  }

  // Replies use message type 2, errors message type 3
  public static class Processor<I extends ExplorerService> implements TProcessor {
        /**
         * Target of every dispatched call; set once by the constructor and read for each message,
         * so it must be non-null before the first request arrives.
         */
        public ExplorerService handler;

        public Processor(ExplorerService handler) {
            this.handler = handler;
        }

        /**
         * Entry point for a server loop: handles exactly one message per call, letting
         * processMessage read the message header itself.
         */
        @Override
        public boolean process(TProtocol in, TProtocol out) throws TException {
            return processMessage(in, out, null);
        }

        /**
         * A non-null m means the caller already consumed the message header, so it is used as
         * given instead of being read again; a second read would take the start of the args struct
         * as a header. If the header read itself fails, the exception leaves before the try block
         * and no error reply is written.
         */
        public boolean processMessage(TProtocol in, TProtocol out,
        		  TMessage m) throws TException {
            TMessage msg = m;
            if (m == null) {
                msg = in.readMessageBegin();
            }
            // The request's seqid is echoed in every reply so the Client's sequence check passes;
            // a request sent with id 7 gets a reply with id 7.
            int seqid = msg.seqid;

            try {
                // Names are tested in this fixed order and the first match handles the message.
                // Each branch reads the args, closes the input message before calling the handler,
                // then writes a type 2 reply under the same name and flushes it.
                if (msg.name.equals("getFullDeviceInfo")) {
                    GetFullDeviceInfoArgs args = new GetFullDeviceInfoArgs();
                    args.read(in);
                    in.readMessageEnd();
                    GetFullDeviceInfoResult result = new GetFullDeviceInfoResult();
                    // If the handler returns null, result.write leaves out field 0 and the Client
                    // turns the reply into a code 5 error.
                    result.success = handler.getFullDeviceInfo();
                    out.writeMessageBegin(new TMessage("getFullDeviceInfo", (byte) 2, seqid));
                    result.write(out);
                    out.writeMessageEnd();
                    out.getTransport().flush();
                    return true;
                }
                if (msg.name.equals("registerUserListener")) {
                    RegisterUserListenerArgs args = new RegisterUserListenerArgs();
                    args.read(in);
                    in.readMessageEnd();
                    // Void calls still get a reply holding an empty result struct, because Client
                    // reads a reply for every call, void or not.
                    RegisterUserListenerResult result = new RegisterUserListenerResult();
                    // The parsed fields go to the handler as read; a field the client did not send
                    // arrives as null, or as false for the boolean. An exception from the handler
                    // other than TProtocolException leaves processMessage without any reply being
                    // written.
                    handler.registerUserListener(args.listener, args.returnUserInfo);
                    out.writeMessageBegin(new TMessage("registerUserListener", (byte) 2, seqid));
                    result.write(out);
                    out.writeMessageEnd();
                    out.getTransport().flush();
                    return true;
                }
                if (msg.name.equals("deregisterUserListener")) {
                    DeregisterUserListenerArgs args = new DeregisterUserListenerArgs();
                    args.read(in);
                    in.readMessageEnd();
                    DeregisterUserListenerResult result = new DeregisterUserListenerResult();
                    // The listener passed to the handler is a DataExporter newly decoded from the
                    // request, not an object the handler handed out earlier.
                    handler.deregisterUserListener(args.listener);
                    out.writeMessageBegin(new TMessage("deregisterUserListener", (byte) 2, seqid));
                    result.write(out);
                    out.writeMessageEnd();
                    out.getTransport().flush();
                    return true;
                }
                if (msg.name.equals("getCurrentUserInfo")) {
                    GetCurrentUserInfoArgs args = new GetCurrentUserInfoArgs();
                    args.read(in);
                    in.readMessageEnd();
                    GetCurrentUserInfoResult result = new GetCurrentUserInfoResult();
                    // returnUserinfo is false here both when the client sent false and when the
                    // field was absent.
                    result.success = handler.getCurrentUserInfo(args.returnUserinfo);
                    out.writeMessageBegin(new TMessage("getCurrentUserInfo", (byte) 2, seqid));
                    result.write(out);
                    out.writeMessageEnd();
                    out.getTransport().flush();
                    return true;
                }
                if (msg.name.equals("getLocalService")) {
                    GetLocalServiceArgs args = new GetLocalServiceArgs();
                    args.read(in);
                    in.readMessageEnd();
                    GetLocalServiceResult result = new GetLocalServiceResult();
                    // The sid may be null if the request carried no field 1.
                    result.success = handler.getLocalService(args.sid);
                    out.writeMessageBegin(new TMessage("getLocalService", (byte) 2, seqid));
                    result.write(out);
                    out.writeMessageEnd();
                    out.getTransport().flush();
                    return true;
                }
                if (msg.name.equals("getDeviceServices")) {
                    GetDeviceServicesArgs args = new GetDeviceServicesArgs();
                    args.read(in);
                    in.readMessageEnd();
                    GetDeviceServicesResult result = new GetDeviceServicesResult();
                    // The handler's record becomes field 0 of the reply; for the Client to get a
                    // value back it must be non-null.
                    result.success = handler.getDeviceServices();
                    out.writeMessageBegin(new TMessage("getDeviceServices", (byte) 2, seqid));
                    result.write(out);
                    out.writeMessageEnd();
                    out.getTransport().flush();
                    return true;
                }
                if (msg.name.equals("exchangeDeviceServices")) {
                    ExchangeDeviceServicesArgs args = new ExchangeDeviceServicesArgs();
                    args.read(in);
                    in.readMessageEnd();
                    ExchangeDeviceServicesResult result = new ExchangeDeviceServicesResult();
                    // Both arguments come straight from the parsed args and either may be null
                    // when the client left that field unset.
                    result.success = handler.exchangeDeviceServices(args.deviceServices, args.explorerId);
                    out.writeMessageBegin(new TMessage("exchangeDeviceServices", (byte) 2, seqid));
                    result.write(out);
                    out.writeMessageEnd();
                    out.getTransport().flush();
                    return true;
                }
                if (msg.name.equals("getDeviceServicesBySid")) {
                    GetDeviceServicesBySidArgs args = new GetDeviceServicesBySidArgs();
                    args.read(in);
                    in.readMessageEnd();
                    GetDeviceServicesBySidResult result = new GetDeviceServicesBySidResult();
                    // Like getLocalService, the sid is passed as parsed, null when absent.
                    result.success = handler.getDeviceServicesBySid(args.sid);
                    out.writeMessageBegin(new TMessage("getDeviceServicesBySid", (byte) 2, seqid));
                    result.write(out);
                    out.writeMessageEnd();
                    out.getTransport().flush();
                    return true;
                }
                if (msg.name.equals("remoteServicesFound")) {
                    RemoteServicesFoundArgs args = new RemoteServicesFoundArgs();
                    args.read(in);
                    in.readMessageEnd();
                    RemoteServicesFoundResult result = new RemoteServicesFoundResult();
                    // serviceDescriptions is an empty list when the client sent zero elements, and
                    // null when the client sent no list field.
                    handler.remoteServicesFound(args.remoteDevice, args.serviceDescriptions, args.explorerId);
                    out.writeMessageBegin(new TMessage("remoteServicesFound", (byte) 2, seqid));
                    result.write(out);
                    out.writeMessageEnd();
                    out.getTransport().flush();
                    return true;
                }
                if (msg.name.equals("remoteServicesLost")) {
                    RemoteServicesLostArgs args = new RemoteServicesLostArgs();
                    args.read(in);
                    in.readMessageEnd();
                    RemoteServicesLostResult result = new RemoteServicesLostResult();
                    // Dispatched with the same three parsed values as remoteServicesFound; only
                    // the handler method differs.
                    handler.remoteServicesLost(args.remoteDevice, args.serviceDescriptions, args.explorerId);
                    out.writeMessageBegin(new TMessage("remoteServicesLost", (byte) 2, seqid));
                    result.write(out);
                    out.writeMessageEnd();
                    out.getTransport().flush();
                    return true;
                }
                if (msg.name.equals("getDataExporterFor")) {
                    GetDataExporterForArgs args = new GetDataExporterForArgs();
                    args.read(in);
                    in.readMessageEnd();
                    GetDataExporterForResult result = new GetDataExporterForResult();
                    // The DataExporter the handler returns is written into field 0 of the reply,
                    // or left out if it is null.
                    result.success = handler.getDataExporterFor(args.dataProvider);
                    out.writeMessageBegin(new TMessage("getDataExporterFor", (byte) 2, seqid));
                    result.write(out);
                    out.writeMessageEnd();
                    out.getTransport().flush();
                    return true;
                }
                // No name matched: the args are skipped as one struct (type 12) so the input
                // reaches the message end, then a type 3 reply with code 1 is sent, for example
                // "Invalid method name: 'ping'" for a message named ping. True is returned, as for
                // a handled call.
                TProtocolUtil.skip(in, (byte) 12);
                in.readMessageEnd();
                TApplicationException x = new TApplicationException(1, "Invalid method name: '" + msg.name + "'");
                out.writeMessageBegin(new TMessage(msg.name, (byte) 3, msg.seqid));
                x.write(out);
                out.writeMessageEnd();
                out.getTransport().flush();
                return true;
            } catch (TProtocolException e) {
                in.readMessageEnd();
                TApplicationException x = new TApplicationException(7, e.getMessage());
                TMessage response = new TMessage(msg.name, (byte) 3, seqid);
                ExceptionResponder.respond(out, response, x, out);
                return false;
            }
        }
    }

  /**
   * Request body for a call without parameters: read consumes and discards any fields up to the
   * stop field, and write hands the struct name to EmptyStructWriter.
   */
  public static final class GetFullDeviceInfoArgs implements Serializable {

    public void read(TProtocol iprot) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // Field type 0 is the stop marker that ends every struct; any field before it is skipped
        // by its wire type, which tells TProtocolUtil.skip how much to consume without decoding
        // it.
        if (schemeField.type == 0) {
          break;
        }
        TProtocolUtil.skip(iprot, schemeField.type);
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(TProtocol oprot) throws TException {
      EmptyStructWriter.write("getFullDeviceInfo_args", oprot);
    }


  }

  /**
   * Reply body for getFullDeviceInfo; success holds the returned Device, and null means no value
   * was present on the wire or none was set before writing.
   */
  public static final class GetFullDeviceInfoResult implements Serializable {

    /**
     * Id 0 with type 12 (struct) is the return-value slot; read and write both rely on this id and
     * type.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short)0);

    public Device success;

    public GetFullDeviceInfoResult() {}

    public void read(TProtocol iprot) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { 
          break;
        }
        // Only id 0 with type 12 fills success; id 0 with any other type, or any other id, is
        // skipped, so success keeps the value it had before read.
        switch (schemeField.id) {
          case 0: // SUCCESS
            if (schemeField.type == 12) {
              // Each read builds a new Device and lets it decode the nested struct in place.
              success = new Device();
              success.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    /**
     * Field 0 is written only when success is non-null, followed by the stop field, so a null
     * success becomes a struct with no fields.
     */
    public void write(TProtocol oprot) throws TException {
      StructWriter.writeStructBegin("getFullDeviceInfo_result", oprot);

      if (success != null) {
        oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
        success.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    /**
     * Chains to the no-arg constructor first, so any setup added there also runs for the
     * server-side result.
     */
    public GetFullDeviceInfoResult(Device success) {
      this();
      this.success = success;
    }

  }

  /**
   * Arguments of registerUserListener: the listener at field 1 as a struct and returnUserInfo at
   * field 2 as a bool.
   */
  public static final class RegisterUserListenerArgs implements Serializable {

    public static final TField LISTENER_FIELD_DESC = new TField("listener", (byte) 12, (short)1);
    public static final TField RETURN_USER_INFO_FIELD_DESC = new TField("returnUserInfo", (byte) 2, (short)2);

    public DataExporter listener;
    public boolean returnUserInfo;

    // isset id assignments
    public static final int __RETURNUSERINFO_ISSET_ID = 0;
    /**
     * Records whether returnUserInfo was assigned, since a plain false cannot tell a value that
     * was sent as false from one never sent; slot 0 is set by read and by the two-argument
     * constructor, and stays false after the no-arg constructor.
     */
    private boolean[] __isset_vector = new boolean[1];

    public RegisterUserListenerArgs() {}

    public void read(TProtocol iprot) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // LISTENER
            if (schemeField.type == 12) {
              // A new DataExporter replaces listener each time field 1 is seen, so if the field
              // appears twice the later one wins.
              listener = new DataExporter();
              listener.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // RETURN_USER_INFO
            // Type 2 is bool; field 2 with any other type is skipped and leaves both
            // returnUserInfo and its flag unchanged.
            if (schemeField.type == 2) {
              returnUserInfo = iprot.readBool();
              __isset_vector[__RETURNUSERINFO_ISSET_ID] = true;
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    /**
     * The bool is written even when false or never set, since a primitive has no null; the
     * listener is written only when non-null.
     */
    public void write(TProtocol oprot) throws TException {
      StructWriter.writeStructBegin("registerUserListener_args", oprot);

      if (listener != null) {
        oprot.writeFieldBegin(LISTENER_FIELD_DESC);
        listener.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(RETURN_USER_INFO_FIELD_DESC);
      oprot.writeBool(this.returnUserInfo);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    /**
     * Marks returnUserInfo as set because the caller supplied it explicitly, unlike the no-arg
     * constructor.
     */
    public RegisterUserListenerArgs(DataExporter listener, boolean returnUserInfo) {
      this();
      this.listener = listener;
      this.returnUserInfo = returnUserInfo;
      __isset_vector[__RETURNUSERINFO_ISSET_ID] = true;
    }

  }

  /**
   * Empty reply body for the void registerUserListener call; read accepts and discards any fields
   * it finds.
   */
  public static final class RegisterUserListenerResult implements Serializable {

    public void read(TProtocol iprot) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) {
          break;
        }
        TProtocolUtil.skip(iprot, schemeField.type);
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    /**
     * Writes the named empty struct through EmptyStructWriter, matching what read expects: no
     * fields before the stop.
     */
    public void write(TProtocol oprot) throws TException {
      EmptyStructWriter.write("registerUserListener_result", oprot);
    }

  }

  /**
   * Arguments of deregisterUserListener: only the listener, in field 1 as a struct.
   */
  public static final class DeregisterUserListenerArgs implements Serializable {

    public static final TField LISTENER_FIELD_DESC = new TField("listener", (byte) 12, (short)1);

    public DataExporter listener;

    public DeregisterUserListenerArgs() {}

    public void read(TProtocol iprot) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // LISTENER
            // A field 1 of any type other than struct is skipped, leaving listener null for the
            // handler.
            if (schemeField.type == 12) {
              listener = new DataExporter();
              listener.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    /**
     * A null listener produces an args struct that holds only the stop field.
     */
    public void write(TProtocol oprot) throws TException {
      StructWriter.writeStructBegin("deregisterUserListener_args", oprot);

      if (listener != null) {
        oprot.writeFieldBegin(LISTENER_FIELD_DESC);
        listener.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    public DeregisterUserListenerArgs(DataExporter listener) {
      this();
      this.listener = listener;
    }

  }

  /**
   * Empty reply body for the void deregisterUserListener call; any fields present are discarded.
   */
  public static final class DeregisterUserListenerResult implements Serializable {

    public void read(TProtocol iprot) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) {
          break;
        }
        TProtocolUtil.skip(iprot, schemeField.type);
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(TProtocol oprot) throws TException {
      EmptyStructWriter.write("deregisterUserListener_result", oprot);
    }

  }

  /**
   * Arguments of getCurrentUserInfo: a single bool in field 1; read matches on id and type only,
   * never on the field name.
   */
  public static final class GetCurrentUserInfoArgs implements Serializable {

    public static final TField RETURN_USERINFO_FIELD_DESC = new TField("returnUserinfo", (byte) 2, (short)1);

    public boolean returnUserinfo;

    // isset id assignments
    public static final int __RETURNUSERINFO_ISSET_ID = 0;
    /**
     * Slot 0 tracks whether returnUserinfo was assigned, set by read and by the one-argument
     * constructor.
     */
    private boolean[] __isset_vector = new boolean[1];

    public GetCurrentUserInfoArgs() {}

    public void read(TProtocol iprot) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // RETURN_USERINFO
            // A field 1 of type other than bool is skipped, so returnUserinfo stays false and
            // unmarked.
            if (schemeField.type == 2) {
              returnUserinfo = iprot.readBool();
              __isset_vector[__RETURNUSERINFO_ISSET_ID] = true;
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    /**
     * returnUserinfo is always written, so every request from this class carries field 1.
     */
    public void write(TProtocol oprot) throws TException {
      StructWriter.writeStructBegin("getCurrentUserInfo_args", oprot);

      oprot.writeFieldBegin(RETURN_USERINFO_FIELD_DESC);
      oprot.writeBool(this.returnUserinfo);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    /**
     * Marks the flag because the value came from the caller; the no-arg constructor used by the
     * server leaves it clear until read.
     */
    public GetCurrentUserInfoArgs(boolean returnUserinfo) {
      this();
      this.returnUserinfo = returnUserinfo;
      __isset_vector[__RETURNUSERINFO_ISSET_ID] = true;
    }

  }

  /**
   * Reply body for getCurrentUserInfo; success holds the UserInfo, or null when field 0 was absent
   * or had a type other than struct.
   */
  public static final class GetCurrentUserInfoResult implements Serializable {

    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short)0);

    public UserInfo success;

    public GetCurrentUserInfoResult() {}

    public void read(TProtocol iprot) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 0: // SUCCESS
            if (schemeField.type == 12) {
              // A new UserInfo is built for each decoded field 0 and reads its own nested fields.
              success = new UserInfo();
              success.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    /**
     * The UserInfo is written as field 0 only when non-null, then the stop field ends the struct.
     */
    public void write(TProtocol oprot) throws TException {
      StructWriter.writeStructBegin("getCurrentUserInfo_result", oprot);

      if (success != null) {
        oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
        success.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    public GetCurrentUserInfoResult(UserInfo success) {
      this();
      this.success = success;
    }

  }

  /**
   * Arguments of getLocalService: the sid as field 1 of type 11 (string).
   */
  public static final class GetLocalServiceArgs implements Serializable {

    public static final TField SID_FIELD_DESC = new TField("sid", (byte) 11, (short)1);

    public String sid;

    public GetLocalServiceArgs() {}

    public void read(TProtocol iprot) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // SID
            // A sid arriving with another type is skipped, so the handler sees null as if it had
            // not been sent.
            if (schemeField.type == 11) {
              sid = iprot.readString();
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    /**
     * Omitting a null sid keeps null on the sending side as null on the receiving side.
     */
    public void write(TProtocol oprot) throws TException {
      StructWriter.writeStructBegin("getLocalService_args", oprot);

      if (sid != null) {
        oprot.writeFieldBegin(SID_FIELD_DESC);
        oprot.writeString(this.sid);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    public GetLocalServiceArgs(String sid) {
      this();
      this.sid = sid;
    }

  }

  /**
   * Reply body for getLocalService; success holds the Description from field 0.
   */
  public static final class GetLocalServiceResult implements Serializable {

    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short)0);

    public Description success;

    public GetLocalServiceResult() {}

    public void read(TProtocol iprot) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 0: // SUCCESS
            if (schemeField.type == 12) {
              // Each decoded field 0 gets its own new Description.
              success = new Description();
              success.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    /**
     * A null Description is sent as a struct with no fields, which the Client reports as code 5.
     */
    public void write(TProtocol oprot) throws TException {
      StructWriter.writeStructBegin("getLocalService_result", oprot);

      if (success != null) {
        oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
        success.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    public GetLocalServiceResult(Description success) {
      this();
      this.success = success;
    }

  }

  /**
   * Request body for getDeviceServices, which has no parameters; any fields sent anyway are
   * skipped on read.
   */
  public static final class GetDeviceServicesArgs implements Serializable {

    public void read(TProtocol iprot) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { 
          break;
        }
        TProtocolUtil.skip(iprot, schemeField.type);
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(TProtocol oprot) throws TException {
      EmptyStructWriter.write("getDeviceServices_args", oprot);
    }


  }

  /**
   * Reply body for getDeviceServices; success holds the DeviceRecord from field 0.
   */
  public static final class GetDeviceServicesResult implements Serializable {

    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short)0);

    public DeviceRecord success;

    public GetDeviceServicesResult() {}

    public void read(TProtocol iprot) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 0: // SUCCESS
            if (schemeField.type == 12) {
              // The record is decoded into a new DeviceRecord by its own read.
              success = new DeviceRecord();
              success.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    /**
     * Field 0 is written only for a non-null record.
     */
    public void write(TProtocol oprot) throws TException {
      StructWriter.writeStructBegin("getDeviceServices_result", oprot);

      if (success != null) {
        oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
        success.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    public GetDeviceServicesResult(DeviceRecord success) {
      this();
      this.success = success;
    }

  }

  /**
   * Arguments of exchangeDeviceServices: the record at field 1 as a struct and the explorer id at
   * field 2 as a string.
   */
  public static final class ExchangeDeviceServicesArgs implements Serializable {

    public static final TField DEVICE_SERVICES_FIELD_DESC = new TField("deviceServices", (byte) 12, (short)1);
    public static final TField EXPLORER_ID_FIELD_DESC = new TField("explorerId", (byte) 11, (short)2);

    public DeviceRecord deviceServices;
    public String explorerId;

    public ExchangeDeviceServicesArgs() {}

    public void read(TProtocol iprot) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { 
          break;
        }
        // Fields are matched by id, so they may arrive in any order and either may be missing,
        // leaving that member null.
        switch (schemeField.id) {
          case 1: // DEVICE_SERVICES
            if (schemeField.type == 12) {
              deviceServices = new DeviceRecord();
              deviceServices.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // EXPLORER_ID
            if (schemeField.type == 11) {
              explorerId = iprot.readString();
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    /**
     * Each field is written only when non-null, in id order, followed by the stop field.
     */
    public void write(TProtocol oprot) throws TException {
      StructWriter.writeStructBegin("exchangeDeviceServices_args", oprot);

      if (deviceServices != null) {
        oprot.writeFieldBegin(DEVICE_SERVICES_FIELD_DESC);
        deviceServices.write(oprot);
        oprot.writeFieldEnd();
      }
      if (explorerId != null) {
        oprot.writeFieldBegin(EXPLORER_ID_FIELD_DESC);
        oprot.writeString(this.explorerId);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    public ExchangeDeviceServicesArgs(DeviceRecord deviceServices, String explorerId) {
      this();
      this.deviceServices = deviceServices;
      this.explorerId = explorerId;
    }

  }

  /**
   * Reply body for exchangeDeviceServices; success holds the peer's DeviceRecord from field 0.
   */
  public static final class ExchangeDeviceServicesResult implements Serializable {

    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short)0);

    public DeviceRecord success;

    public ExchangeDeviceServicesResult() {}

    public void read(TProtocol iprot) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 0: // SUCCESS
            if (schemeField.type == 12) {
              success = new DeviceRecord();
              success.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    /**
     * A null record yields an empty struct, which the Client turns into code 5 instead of
     * returning null.
     */
    public void write(TProtocol oprot) throws TException {
      StructWriter.writeStructBegin("exchangeDeviceServices_result", oprot);

      if (success != null) {
        oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
        success.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    public ExchangeDeviceServicesResult(DeviceRecord success) {
      this();
      this.success = success;
    }

  }

  /**
   * Arguments of getDeviceServicesBySid: the sid as field 1 of type 11 (string).
   */
  public static final class GetDeviceServicesBySidArgs implements Serializable {

    public static final TField SID_FIELD_DESC = new TField("sid", (byte) 11, (short)1);

    public String sid;

    public GetDeviceServicesBySidArgs() {}

    public void read(TProtocol iprot) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // SID
            // Field 1 of any other type is skipped and sid stays null.
            if (schemeField.type == 11) {
              sid = iprot.readString();
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(TProtocol oprot) throws TException {
      StructWriter.writeStructBegin("getDeviceServicesBySid_args", oprot);

      if (sid != null) {
        oprot.writeFieldBegin(SID_FIELD_DESC);
        oprot.writeString(this.sid);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    public GetDeviceServicesBySidArgs(String sid) {
      this();
      this.sid = sid;
    }

  }

  /**
   * Reply body for getDeviceServicesBySid; success holds the DeviceRecord from field 0.
   */
  public static final class GetDeviceServicesBySidResult implements Serializable {

    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short)0);

    public DeviceRecord success;

    public GetDeviceServicesBySidResult() {}

    public void read(TProtocol iprot) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 0: // SUCCESS
            if (schemeField.type == 12) {
              success = new DeviceRecord();
              success.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    /**
     * Field 0 is written only when success is non-null, then the stop field.
     */
    public void write(TProtocol oprot) throws TException {
      StructWriter.writeStructBegin("getDeviceServicesBySid_result", oprot);

      if (success != null) {
        oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
        success.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    public GetDeviceServicesBySidResult(DeviceRecord success) {
      this();
      this.success = success;
    }

  }

  /**
   * Arguments of getDataExporterFor: the provider name as field 1 of type 11 (string).
   */
  public static final class GetDataExporterForArgs implements Serializable {

    public static final TField DATA_PROVIDER_FIELD_DESC = new TField("dataProvider", (byte) 11, (short)1);

    public String dataProvider;

    public GetDataExporterForArgs() {}

    public void read(TProtocol iprot) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // DATA_PROVIDER
            if (schemeField.type == 11) {
              dataProvider = iprot.readString();
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    /**
     * A null dataProvider is left out, so the receiving side reads it back as null.
     */
    public void write(TProtocol oprot) throws TException {
      StructWriter.writeStructBegin("getDataExporterFor_args", oprot);

      if (dataProvider != null) {
        oprot.writeFieldBegin(DATA_PROVIDER_FIELD_DESC);
        oprot.writeString(this.dataProvider);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    public GetDataExporterForArgs(String dataProvider) {
      this();
      this.dataProvider = dataProvider;
    }

  }

  /**
   * Reply body for getDataExporterFor; success holds the DataExporter from field 0.
   */
  public static final class GetDataExporterForResult implements Serializable {

    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short)0);

    public DataExporter success;

    public GetDataExporterForResult() {}

    public void read(TProtocol iprot) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 0: // SUCCESS
            if (schemeField.type == 12) {
              // A new DataExporter is built for each decoded field 0 and reads its own nested
              // struct.
              success = new DataExporter();
              success.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(TProtocol oprot) throws TException {
      StructWriter.writeStructBegin("getDataExporterFor_result", oprot);

      if (success != null) {
        oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
        success.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    public GetDataExporterForResult(DataExporter success) {
      this();
      this.success = success;
    }

  }

  /**
   * Arguments of remoteServicesLost: the device at field 1 as a struct, a list of Description
   * structs at field 2 (type 15, list) and the explorer id at field 3 as a string.
   */
  public static final class RemoteServicesLostArgs implements Serializable {

    public static final TField REMOTE_DEVICE_FIELD_DESC = new TField("remoteDevice", (byte) 12, (short)1);
    public static final TField SERVICE_DESCRIPTIONS_FIELD_DESC = new TField("serviceDescriptions", (byte) 15, (short)2);
    public static final TField EXPLORER_ID_FIELD_DESC = new TField("explorerId", (byte) 11, (short)3);

    public Device remoteDevice;
    public List<Description> serviceDescriptions;
    public String explorerId;

    public RemoteServicesLostArgs() {}

    public void read(TProtocol iprot) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // REMOTE_DEVICE
            if (schemeField.type == 12) {
              remoteDevice = new Device();
              remoteDevice.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // SERVICE_DESCRIPTIONS
            if (schemeField.type == 15) {
              // The list header gives the element count; the ArrayList is presized to it and
              // exactly that many Description structs are read in order, so a header of 3 yields a
              // list of 3. A count of 0 yields an empty list, while an absent field leaves the
              // list null.
              TList listHeader = iprot.readListBegin();
              serviceDescriptions = new ArrayList<Description>(listHeader.size);
              for (int i = 0; i < listHeader.size; ++i)
              {
                Description element;
                element = new Description();
                element.read(iprot);
                serviceDescriptions.add(element);
              }
              // Closes the list after the last element so the next readFieldEnd and readFieldBegin
              // line up with the following field.
              iprot.readListEnd();
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // EXPLORER_ID
            if (schemeField.type == 11) {
              explorerId = iprot.readString();
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    /**
     * Each of the three fields is written only when non-null, in id order, so a reader gets back
     * null exactly where the writer had null.
     */
    public void write(TProtocol oprot) throws TException {
      StructWriter.writeStructBegin("remoteServicesLost_args", oprot);

      if (remoteDevice != null) {
        oprot.writeFieldBegin(REMOTE_DEVICE_FIELD_DESC);
        remoteDevice.write(oprot);
        oprot.writeFieldEnd();
      }
      if (serviceDescriptions != null) {
        oprot.writeFieldBegin(SERVICE_DESCRIPTIONS_FIELD_DESC);
        {
          // The header declares element type 12 (struct) and the current size; every element must
          // be non-null, because write is called on each one directly.
          oprot.writeListBegin(new TList((byte) 12, serviceDescriptions.size()));
          for (Description description : serviceDescriptions)
          {
            description.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (explorerId != null) {
        oprot.writeFieldBegin(EXPLORER_ID_FIELD_DESC);
        oprot.writeString(this.explorerId);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    public RemoteServicesLostArgs(Device remoteDevice, List<Description> serviceDescriptions, String explorerId) {
      this();
      this.remoteDevice = remoteDevice;
      this.serviceDescriptions = serviceDescriptions;
      this.explorerId = explorerId;
    }

  }

  /**
   * Empty reply body for the void remoteServicesLost call; read discards any fields up to the
   * stop.
   */
  public static final class RemoteServicesLostResult implements Serializable {

    public void read(TProtocol iprot) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) {
          break;
        }
        TProtocolUtil.skip(iprot, schemeField.type);
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(TProtocol oprot) throws TException {
      EmptyStructWriter.write("remoteServicesLost_result", oprot);
    }

  }

  /**
   * Arguments of remoteServicesFound, laid out like RemoteServicesLostArgs: device at field 1,
   * Description list at field 2, explorer id at field 3.
   */
  public static final class RemoteServicesFoundArgs implements Serializable {

    public static final TField REMOTE_DEVICE_FIELD_DESC = new TField("remoteDevice", (byte) 12, (short)1);
    public static final TField SERVICE_DESCRIPTIONS_FIELD_DESC = new TField("serviceDescriptions", (byte) 15, (short)2);
    public static final TField EXPLORER_ID_FIELD_DESC = new TField("explorerId", (byte) 11, (short)3);

    public Device remoteDevice;
    public List<Description> serviceDescriptions;
    public String explorerId;

    public RemoteServicesFoundArgs() {}

    public void read(TProtocol iprot) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // REMOTE_DEVICE
            if (schemeField.type == 12) {
              remoteDevice = new Device();
              remoteDevice.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // SERVICE_DESCRIPTIONS
            if (schemeField.type == 15) {
              TList listHeader = iprot.readListBegin();
              // Presized to the header count; for example a header of 2 reads two Description
              // structs and a header of 0 gives an empty list rather than null.
              serviceDescriptions = new ArrayList<Description>(listHeader.size);
              for (int i = 0; i < listHeader.size; ++i)
              {
                Description element;
                element = new Description();
                element.read(iprot);
                serviceDescriptions.add(element);
              }
              iprot.readListEnd();
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // EXPLORER_ID
            if (schemeField.type == 11) {
              explorerId = iprot.readString();
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(TProtocol oprot) throws TException {
      StructWriter.writeStructBegin("remoteServicesFound_args", oprot);

      if (remoteDevice != null) {
        oprot.writeFieldBegin(REMOTE_DEVICE_FIELD_DESC);
        remoteDevice.write(oprot);
        oprot.writeFieldEnd();
      }
      if (serviceDescriptions != null) {
        oprot.writeFieldBegin(SERVICE_DESCRIPTIONS_FIELD_DESC);
        {
          // Writes the list header with element type 12 and the list size, then each element's own
          // struct; an empty list still writes a header with count 0.
          oprot.writeListBegin(new TList((byte) 12, serviceDescriptions.size()));
          for (Description description : serviceDescriptions)
          {
            description.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (explorerId != null) {
        oprot.writeFieldBegin(EXPLORER_ID_FIELD_DESC);
        oprot.writeString(this.explorerId);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    public RemoteServicesFoundArgs(Device remoteDevice, List<Description> serviceDescriptions, String explorerId) {
      this();
      this.remoteDevice = remoteDevice;
      this.serviceDescriptions = serviceDescriptions;
      this.explorerId = explorerId;
    }

  }

  /**
   * Empty reply body for the void remoteServicesFound call; read discards any fields up to the
   * stop.
   */
  public static final class RemoteServicesFoundResult implements Serializable {

    public void read(TProtocol iprot) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) {
          break;
        }
        TProtocolUtil.skip(iprot, schemeField.type);
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    /**
     * Writes the named empty struct that the Client reads before returning from
     * remoteServicesFound.
     */
    public void write(TProtocol oprot) throws TException {
      EmptyStructWriter.write("remoteServicesFound_result", oprot);
    }

  }

}
