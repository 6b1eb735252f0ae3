/*
 * Encodes and decodes four remote property calls over Thrift protocols, for both the calling side
 * and the serving side. Client writes a call message holding an args struct and flushes it, then
 * blocks until it has read the reply into the matching result struct. Processor reads the message
 * name, decodes the same args struct, passes its fields to a PropertyService implementation and
 * writes the result back under the caller's sequence number. Each args and result struct reads
 * fields by id and type, skips anything it does not expect, and writes only non-null fields. Every
 * request carries a publisher Description and a source Device, and three of the four also carry a
 * list of Property2 values.
 */
package io.device.neun;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;

/**
 * Only a namespace for the nested codec types; the outer class holds no state.
 */
public class PropertySyncCodec {

  /**
   * Contract that Processor dispatches into and Client fulfils remotely; each operation's
   * ResultCode travels back as field 0 of its result struct.
   */
  public static interface PropertyService {

    public ResultCode registerProperties(Description publisher, List<Property2> properties, Device sourceDevice) throws TException;

    public ResultCode registerExtendedProperties(Description publisher, List<Property2> properties, Device sourceDevice) throws TException;

    public ResultCode deregisterAllProperties(Description publisher, Device sourceDevice) throws TException;

    public ResultCode publisherPropertiesChanged(Description publisher, List<Property2> changedProperties, Device sourceDevice) throws TException;

  }

  /**
   * Blocking caller in which each method is one full round trip. Calls on one instance must not
   * overlap, because seqid_ and the input stream are shared and each call assumes the next message
   * it reads is its own reply.
   */
  public static class Client implements DualSource, PropertyService {
    public Client(TProtocol iprot, TProtocol oprot)
    {
      iprot_ = iprot;
      oprot_ = oprot;
    }

    public TProtocol iprot_;
    public TProtocol oprot_;

    /**
     * Incremented before each request, so a new client sends 1 first and then 2; each reply must
     * echo the value just sent.
     */
    public int seqid_;

    /**
     * Exposes the reply protocol as primary and the request protocol as secondary to DualSource
     * users.
     */
    @Override
    public TProtocol getPrimary()
    {
      return iprot_;
    }

    @Override
    public TProtocol getSecondary()
    {
      return oprot_;
    }

    /**
     * Writes a call message (type 1) with the args struct, flushes, then decodes the reply. An
     * exception reply is rethrown as is. A reply carrying another sequence number raises type 4,
     * for example reply 6 while seqid_ is 7. A reply without field 0 raises type 5, which is also
     * what the caller sees when the server's service returned null, because the result writer
     * leaves out a null success.
     */
    @Override
    public ResultCode registerProperties(Description publisher, List<Property2> properties, Device sourceDevice) throws TException
    {
      oprot_.writeMessageBegin(new TMessage("registerProperties", (byte) 1, ++seqid_));
      RegisterPropertiesArgs args = new RegisterPropertiesArgs();
      args.publisher = publisher;
      args.properties = properties;
      args.sourceDevice = sourceDevice;
      args.write(oprot_);
      oprot_.writeMessageEnd();
      // Without the flush a buffering transport could keep the request while the read below waits
      // for a reply that never comes.
      oprot_.getTransport().flush();

      TMessage msg = iprot_.readMessageBegin();
      // message type 3: the server answered with an exception
      if (msg.type == 3) {
        TApplicationException x = TApplicationException.read(iprot_);
        iprot_.readMessageEnd();
        throw x;
      }
      // Checked only after the exception case, so an exception reply is rethrown even when its
      // sequence number does not match.
      if (msg.seqid != seqid_) {
        throw new TApplicationException(4, "registerProperties failed: out of sequence response");
      }
      RegisterPropertiesResult result = new RegisterPropertiesResult();
      result.read(iprot_);
      iprot_.readMessageEnd();
      if (result.success != null) {
        return result.success;
      }
      throw new TApplicationException(5, "registerProperties failed: unknown result");
    }

    /**
     * Same round trip as registerProperties; the server chooses its branch only by this message
     * name, so the string must match the one Processor compares against.
     */
    @Override
    public ResultCode registerExtendedProperties(Description publisher, List<Property2> properties, Device sourceDevice) throws TException
    {
      oprot_.writeMessageBegin(new TMessage("registerExtendedProperties", (byte) 1, ++seqid_));
      RegisterExtendedPropertiesArgs args = new RegisterExtendedPropertiesArgs();
      args.publisher = publisher;
      args.properties = properties;
      args.sourceDevice = sourceDevice;
      args.write(oprot_);
      oprot_.writeMessageEnd();
      oprot_.getTransport().flush();

      TMessage msg = iprot_.readMessageBegin();
      if (msg.type == 3) {
        TApplicationException x = TApplicationException.read(iprot_);
        iprot_.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqid_) {
        throw new TApplicationException(4, "registerExtendedProperties failed: out of sequence response");
      }
      RegisterExtendedPropertiesResult result = new RegisterExtendedPropertiesResult();
      result.read(iprot_);
      iprot_.readMessageEnd();
      if (result.success != null) {
        return result.success;
      }
      throw new TApplicationException(5, "registerExtendedProperties failed: unknown result");
    }

    /**
     * Sends no property list, and its args struct puts sourceDevice at field id 2 rather than 3.
     */
    @Override
    public ResultCode deregisterAllProperties(Description publisher, Device sourceDevice) throws TException
    {
      oprot_.writeMessageBegin(new TMessage("deregisterAllProperties", (byte) 1, ++seqid_));
      DeregisterAllPropertiesArgs args = new DeregisterAllPropertiesArgs();
      args.publisher = publisher;
      args.sourceDevice = sourceDevice;
      args.write(oprot_);
      oprot_.writeMessageEnd();
      oprot_.getTransport().flush();

      TMessage msg = iprot_.readMessageBegin();
      if (msg.type == 3) {
        TApplicationException x = TApplicationException.read(iprot_);
        iprot_.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqid_) {
        throw new TApplicationException(4, "deregisterAllProperties failed: out of sequence response");
      }
      DeregisterAllPropertiesResult result = new DeregisterAllPropertiesResult();
      result.read(iprot_);
      iprot_.readMessageEnd();
      if (result.success != null) {
        return result.success;
      }
      throw new TApplicationException(5, "deregisterAllProperties failed: unknown result");
    }

    /**
     * Sends changedProperties in field 2, encoded the same way as the registration lists.
     */
    @Override
    public ResultCode publisherPropertiesChanged(Description publisher, List<Property2> changedProperties, Device sourceDevice) throws TException
    {
      oprot_.writeMessageBegin(new TMessage("publisherPropertiesChanged", (byte) 1, ++seqid_));
      PublisherPropertiesChangedArgs args = new PublisherPropertiesChangedArgs();
      args.publisher = publisher;
      args.changedProperties = changedProperties;
      args.sourceDevice = sourceDevice;
      args.write(oprot_);
      oprot_.writeMessageEnd();
      oprot_.getTransport().flush();

      TMessage msg = iprot_.readMessageBegin();
      if (msg.type == 3) {
        TApplicationException x = TApplicationException.read(iprot_);
        iprot_.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqid_) {
        throw new TApplicationException(4, "publisherPropertiesChanged failed: out of sequence response");
      }
      PublisherPropertiesChangedResult result = new PublisherPropertiesChangedResult();
      result.read(iprot_);
      iprot_.readMessageEnd();
      if (result.success != null) {
        return result.success;
      }
      throw new TApplicationException(5, "publisherPropertiesChanged failed: unknown result");
    }

    /**
     * Builds clients over either one protocol used for both directions or separate input and
     * output protocols.
     */
    public static class Factory implements ServiceClientFactory<Client> {
      @Override
      public Client getClient(TProtocol prot)
      {
        return new Client(prot, prot);
      }

      @Override
      public Client getClient(TProtocol iprot, TProtocol oprot)
      {
        return new Client(iprot, oprot);
      }
    }

  }

  /**
   * Server side that handles one message per process call and answers on oprot with message type 2
   * and the caller's sequence number.
   */
  public static class Processor<I extends PropertyService> implements TProcessor {
    public Processor(PropertyService iface)
    {
      iface_ = iface;
    }

    public PropertyService iface_;

    @Override
    public boolean process(TProtocol iprot, TProtocol oprot) throws TException
    {
      // Passing null makes dispatch read the message header itself.
      return dispatch(iprot, oprot, null);
    }

    /**
     * A non-null msg means the caller has already read the header, so only the body is consumed
     * here. Returns true after any reply, including the invalid-name exception, and false only
     * after a protocol error. Other exceptions, including any TException thrown by the service,
     * leave dispatch without a reply being written.
     */
    public boolean dispatch(TProtocol iprot, TProtocol oprot, TMessage msg) throws TException
    {
      if (msg == null) {
        msg = iprot.readMessageBegin();
      }
      int seqid = msg.seqid;
      try {
        if (msg.name.equals("registerProperties")) {
          RegisterPropertiesArgs args = new RegisterPropertiesArgs();
          args.read(iprot);
          // The args are fully read and the message is closed before the service runs, so the
          // input is already at the next message whatever the service does.
          iprot.readMessageEnd();

          RegisterPropertiesResult result = new RegisterPropertiesResult();
          // The service's value is sent unchanged; a null is left out on the wire and the client
          // then reports an unknown result.
          result.success = iface_.registerProperties(args.publisher, args.properties, args.sourceDevice);
          oprot.writeMessageBegin(new TMessage("registerProperties", (byte) 2, seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        } else if (msg.name.equals("registerExtendedProperties")) {
          RegisterExtendedPropertiesArgs args = new RegisterExtendedPropertiesArgs();
          args.read(iprot);
          iprot.readMessageEnd();

          RegisterExtendedPropertiesResult result = new RegisterExtendedPropertiesResult();
          result.success = iface_.registerExtendedProperties(args.publisher, args.properties, args.sourceDevice);
          oprot.writeMessageBegin(new TMessage("registerExtendedProperties", (byte) 2, seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        } else if (msg.name.equals("deregisterAllProperties")) {
          DeregisterAllPropertiesArgs args = new DeregisterAllPropertiesArgs();
          args.read(iprot);
          iprot.readMessageEnd();

          DeregisterAllPropertiesResult result = new DeregisterAllPropertiesResult();
          // Deregistration passes no property list, only the publisher and the source device.
          result.success = iface_.deregisterAllProperties(args.publisher, args.sourceDevice);
          oprot.writeMessageBegin(new TMessage("deregisterAllProperties", (byte) 2, seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        } else if (msg.name.equals("publisherPropertiesChanged")) {
          PublisherPropertiesChangedArgs args = new PublisherPropertiesChangedArgs();
          args.read(iprot);
          iprot.readMessageEnd();

          PublisherPropertiesChangedResult result = new PublisherPropertiesChangedResult();
          result.success = iface_.publisherPropertiesChanged(args.publisher, args.changedProperties, args.sourceDevice);
          oprot.writeMessageBegin(new TMessage("publisherPropertiesChanged", (byte) 2, seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        } else {
          // unknown method: skip its arguments and answer with an exception
          TProtocolUtil.skip(iprot, (byte) 12);
          // Type 12 is a struct, so the whole argument struct is consumed before the message end
          // is read.
          iprot.readMessageEnd();

          // Code 1 is Thrift's unknown-method error; the reply reuses the incoming name and
          // sequence number with message type 3 so the caller can match it to its request.
          TApplicationException x = new TApplicationException(1, "Invalid method name: '"+msg.name+"'");
          oprot.writeMessageBegin(new TMessage(msg.name, (byte) 3, msg.seqid));
          x.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        }
        return true;
      } catch (TProtocolException e) {
        // Closes the incoming message before answering with code 7, the protocol-error kind. The
        // reply uses the seqid captured before the try, and returning false marks that this
        // message failed.
        iprot.readMessageEnd();

        TApplicationException x = new TApplicationException(7, e.getMessage());
        ExceptionResponder.respond(oprot, new TMessage(msg.name, (byte) 3, seqid), x, oprot);
        return false;
      }
    }

  }

  /**
   * Request body of registerProperties with three optional fields, ids 1 to 3; any field missing
   * on the wire stays null.
   */
  @SuppressWarnings("serial")
  public static final class RegisterPropertiesArgs implements Serializable {
    public Description publisher;
    public List<Property2> properties;
    public Device sourceDevice;

    public RegisterPropertiesArgs() {
    }

    public RegisterPropertiesArgs(
        Description publisher,
        List<Property2> properties,
        Device sourceDevice)
    {
      this();
      this.publisher = publisher;
      this.properties = properties;
      this.sourceDevice = sourceDevice;
    }

    /**
     * Descriptors used by write; their ids and types must agree with the cases in read and with
     * the peer's decoder.
     */
    public static final TField PUBLISHER_FIELD = new TField("publisher", (byte) 12, (short)1);
    public static final TField PROPERTIES_FIELD = new TField("properties", (byte) 15, (short)2);
    public static final TField SOURCE_DEVICE_FIELD = new TField("sourceDevice", (byte) 12, (short)3);

    /**
     * Loops until the stop marker (type 0). A known id arriving with an unexpected type is skipped
     * rather than rejected, and so is an unknown id, so a peer that sends extra fields still
     * decodes. A field sent twice is decoded twice and the later value wins.
     */
    public void read(TProtocol iprot) throws TException
    {
      TField field;
      iprot.readStructBegin();
      while (true)
      {
        field = iprot.readFieldBegin();
        if (field.type == 0) { 
          break;
        }
        switch (field.id)
        {
        case 1:
          if (field.type == 12) {
            publisher = new Description();
            publisher.read(iprot);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2:
          if (field.type == 15) {
            {
              // The header gives the element count up front; size 3, for example, presizes the
              // list to 3 and reads exactly three Property2 structs. The element type in the
              // header is not checked.
              TList listHeader = iprot.readListBegin();
              properties = new ArrayList<Property2>(listHeader.size);
              for (int i = 0; i < listHeader.size; ++i)
              {
                Property2 property;
                property = new Property2();
                property.read(iprot);
                properties.add(property);
              }
              iprot.readListEnd();
            }
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 3:
          if (field.type == 12) {
            sourceDevice = new Device();
            sourceDevice.read(iprot);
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
     * Starts through CommandUtil.sendCommand with the struct name, then writes each non-null field
     * in id order. It ends with the stop marker that read's loop waits for, so null fields are
     * simply absent and decode as null.
     */
    public void write(TProtocol oprot) throws TException
    {
      CommandUtil.sendCommand("registerProperties_args", oprot);
      if (publisher != null) {
        oprot.writeFieldBegin(PUBLISHER_FIELD);
        publisher.write(oprot);
        oprot.writeFieldEnd();
      }
      if (properties != null) {
        oprot.writeFieldBegin(PROPERTIES_FIELD);
        {
          // Elements are written as structs (type 12), and the count comes from size(), so it must
          // equal the number of elements the loop writes.
          oprot.writeListBegin(new TList((byte) 12, properties.size()));
          for (Property2 property : properties)
          {
            property.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (sourceDevice != null) {
        oprot.writeFieldBegin(SOURCE_DEVICE_FIELD);
        sourceDevice.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Reply body of registerProperties: one ResultCode carried in field 0 as an i32.
   */
  @SuppressWarnings("serial")
  public static final class RegisterPropertiesResult implements Serializable {
    public ResultCode success;

    public RegisterPropertiesResult() {
    }

    public RegisterPropertiesResult(
        ResultCode success)
    {
      this();
      this.success = success;
    }

    public static final TField SUCCESS_FIELD = new TField("success", (byte) 8, (short)0);

    /**
     * Only field 0 of type 8 (i32) is decoded, through ResultCode.findByValue; anything else is
     * skipped and leaves success null, which the client turns into an unknown-result error.
     */
    public void read(TProtocol iprot) throws TException
    {
      TField field;
      iprot.readStructBegin();
      while (true)
      {
        field = iprot.readFieldBegin();
        if (field.type == 0) { 
          break;
        }
        switch (field.id)
        {
        case 0:
          if (field.type == 8) {
            success = ResultCode.findByValue(iprot.readI32());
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
     * Writes the code's getValue() as an i32; a null success produces a struct holding only the
     * stop marker.
     */
    public void write(TProtocol oprot) throws TException
    {
      CommandUtil.sendCommand("registerProperties_result", oprot);
      if (success != null) {
        oprot.writeFieldBegin(SUCCESS_FIELD);
        oprot.writeI32(success.getValue());
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Same field ids and types as RegisterPropertiesArgs, so on the wire the two requests differ
   * only by message name and the name passed to sendCommand.
   */
  @SuppressWarnings("serial")
  public static final class RegisterExtendedPropertiesArgs implements Serializable {
    public Description publisher;
    public List<Property2> properties;
    public Device sourceDevice;

    public RegisterExtendedPropertiesArgs() {
    }

    public RegisterExtendedPropertiesArgs(
        Description publisher,
        List<Property2> properties,
        Device sourceDevice)
    {
      this();
      this.publisher = publisher;
      this.properties = properties;
      this.sourceDevice = sourceDevice;
    }

    public static final TField PUBLISHER_FIELD = new TField("publisher", (byte) 12, (short)1);
    public static final TField PROPERTIES_FIELD = new TField("properties", (byte) 15, (short)2);
    public static final TField SOURCE_DEVICE_FIELD = new TField("sourceDevice", (byte) 12, (short)3);

    /**
     * Decodes ids 1 to 3 by the same rules as the registerProperties request and skips everything
     * else.
     */
    public void read(TProtocol iprot) throws TException
    {
      TField field;
      iprot.readStructBegin();
      while (true)
      {
        field = iprot.readFieldBegin();
        if (field.type == 0) { 
          break;
        }
        switch (field.id)
        {
        case 1:
          if (field.type == 12) {
            publisher = new Description();
            publisher.read(iprot);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2:
          if (field.type == 15) {
            {
              TList listHeader = iprot.readListBegin();
              // Presized from the header count; a count of 0 yields an empty list rather than
              // null, which differs from a list that was never sent.
              properties = new ArrayList<Property2>(listHeader.size);
              for (int i = 0; i < listHeader.size; ++i)
              {
                Property2 property;
                property = new Property2();
                property.read(iprot);
                properties.add(property);
              }
              iprot.readListEnd();
            }
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 3:
          if (field.type == 12) {
            sourceDevice = new Device();
            sourceDevice.read(iprot);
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

    public void write(TProtocol oprot) throws TException
    {
      // Writes only non-null fields, so a caller that passes a null properties list sends no field
      // 2 at all.
      CommandUtil.sendCommand("registerExtendedProperties_args", oprot);
      if (publisher != null) {
        oprot.writeFieldBegin(PUBLISHER_FIELD);
        publisher.write(oprot);
        oprot.writeFieldEnd();
      }
      if (properties != null) {
        oprot.writeFieldBegin(PROPERTIES_FIELD);
        {
          oprot.writeListBegin(new TList((byte) 12, properties.size()));
          for (Property2 property : properties)
          {
            property.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (sourceDevice != null) {
        oprot.writeFieldBegin(SOURCE_DEVICE_FIELD);
        sourceDevice.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Holds the single ResultCode returned by registerExtendedProperties.
   */
  @SuppressWarnings("serial")
  public static final class RegisterExtendedPropertiesResult implements Serializable {
    public ResultCode success;

    public RegisterExtendedPropertiesResult() {
    }

    public RegisterExtendedPropertiesResult(
        ResultCode success)
    {
      this();
      this.success = success;
    }

    public static final TField SUCCESS_FIELD = new TField("success", (byte) 8, (short)0);

    public void read(TProtocol iprot) throws TException
    {
      TField field;
      iprot.readStructBegin();
      while (true)
      {
        field = iprot.readFieldBegin();
        if (field.type == 0) { 
          break;
        }
        switch (field.id)
        {
        case 0:
          if (field.type == 8) {
            // A value read here that ResultCode.findByValue maps to null is treated by the client
            // like a missing result.
            success = ResultCode.findByValue(iprot.readI32());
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

    public void write(TProtocol oprot) throws TException
    {
      CommandUtil.sendCommand("registerExtendedProperties_result", oprot);
      if (success != null) {
        oprot.writeFieldBegin(SUCCESS_FIELD);
        oprot.writeI32(success.getValue());
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Request body of deregisterAllProperties with only two fields; sourceDevice has id 2 here,
   * unlike the three-field requests.
   */
  @SuppressWarnings("serial")
  public static final class DeregisterAllPropertiesArgs implements Serializable {
    public Description publisher;
    public Device sourceDevice;

    public DeregisterAllPropertiesArgs() {
    }

    public DeregisterAllPropertiesArgs(
        Description publisher,
        Device sourceDevice)
    {
      this();
      this.publisher = publisher;
      this.sourceDevice = sourceDevice;
    }

    public static final TField PUBLISHER_FIELD = new TField("publisher", (byte) 12, (short)1);
    public static final TField SOURCE_DEVICE_FIELD = new TField("sourceDevice", (byte) 12, (short)2);

    /**
     * Id 2 is decoded as a Device struct here, whereas the other requests expect a list at id 2; a
     * mismatched type is skipped, not misread.
     */
    public void read(TProtocol iprot) throws TException
    {
      TField field;
      iprot.readStructBegin();
      while (true)
      {
        field = iprot.readFieldBegin();
        if (field.type == 0) { 
          break;
        }
        switch (field.id)
        {
        case 1:
          if (field.type == 12) {
            publisher = new Description();
            publisher.read(iprot);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2:
          if (field.type == 12) {
            sourceDevice = new Device();
            sourceDevice.read(iprot);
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

    public void write(TProtocol oprot) throws TException
    {
      // Writes the publisher and then the device, each only when set, followed by the stop marker.
      CommandUtil.sendCommand("deregisterAllProperties_args", oprot);
      if (publisher != null) {
        oprot.writeFieldBegin(PUBLISHER_FIELD);
        publisher.write(oprot);
        oprot.writeFieldEnd();
      }
      if (sourceDevice != null) {
        oprot.writeFieldBegin(SOURCE_DEVICE_FIELD);
        sourceDevice.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Holds the ResultCode that deregisterAllProperties reports back.
   */
  @SuppressWarnings("serial")
  public static final class DeregisterAllPropertiesResult implements Serializable {
    public ResultCode success;

    public DeregisterAllPropertiesResult() {
    }

    public DeregisterAllPropertiesResult(
        ResultCode success)
    {
      this();
      this.success = success;
    }

    public static final TField SUCCESS_FIELD = new TField("success", (byte) 8, (short)0);

    /**
     * Reads the optional field 0 and ignores any other field the peer includes.
     */
    public void read(TProtocol iprot) throws TException
    {
      TField field;
      iprot.readStructBegin();
      while (true)
      {
        field = iprot.readFieldBegin();
        if (field.type == 0) { 
          break;
        }
        switch (field.id)
        {
        case 0:
          if (field.type == 8) {
            success = ResultCode.findByValue(iprot.readI32());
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

    public void write(TProtocol oprot) throws TException
    {
      CommandUtil.sendCommand("deregisterAllProperties_result", oprot);
      if (success != null) {
        oprot.writeFieldBegin(SUCCESS_FIELD);
        oprot.writeI32(success.getValue());
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Request body of publisherPropertiesChanged; its list is named changedProperties but occupies
   * id 2 exactly like the registration lists.
   */
  @SuppressWarnings("serial")
  public static final class PublisherPropertiesChangedArgs implements Serializable {
    public Description publisher;
    public List<Property2> changedProperties;
    public Device sourceDevice;

    public PublisherPropertiesChangedArgs() {
    }

    public PublisherPropertiesChangedArgs(
        Description publisher,
        List<Property2> changedProperties,
        Device sourceDevice)
    {
      this();
      this.publisher = publisher;
      this.changedProperties = changedProperties;
      this.sourceDevice = sourceDevice;
    }

    public static final TField PUBLISHER_FIELD = new TField("publisher", (byte) 12, (short)1);
    public static final TField CHANGED_PROPERTIES_FIELD = new TField("changedProperties", (byte) 15, (short)2);
    public static final TField SOURCE_DEVICE_FIELD = new TField("sourceDevice", (byte) 12, (short)3);

    /**
     * Decodes by the same field rules as the registration requests; the service receives whatever
     * subset of fields arrived, with the missing ones null.
     */
    public void read(TProtocol iprot) throws TException
    {
      TField field;
      iprot.readStructBegin();
      while (true)
      {
        field = iprot.readFieldBegin();
        if (field.type == 0) { 
          break;
        }
        switch (field.id)
        {
        case 1:
          if (field.type == 12) {
            publisher = new Description();
            publisher.read(iprot);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2:
          if (field.type == 15) {
            {
              TList listHeader = iprot.readListBegin();
              // Each element is decoded as a fresh Property2 in wire order, so the list keeps the
              // sender's ordering.
              changedProperties = new ArrayList<Property2>(listHeader.size);
              for (int i = 0; i < listHeader.size; ++i)
              {
                Property2 property;
                property = new Property2();
                property.read(iprot);
                changedProperties.add(property);
              }
              iprot.readListEnd();
            }
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 3:
          if (field.type == 12) {
            sourceDevice = new Device();
            sourceDevice.read(iprot);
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

    public void write(TProtocol oprot) throws TException
    {
      // The list header's count is taken from changedProperties.size() before the loop writes each
      // element.
      CommandUtil.sendCommand("publisherPropertiesChanged_args", oprot);
      if (publisher != null) {
        oprot.writeFieldBegin(PUBLISHER_FIELD);
        publisher.write(oprot);
        oprot.writeFieldEnd();
      }
      if (changedProperties != null) {
        oprot.writeFieldBegin(CHANGED_PROPERTIES_FIELD);
        {
          oprot.writeListBegin(new TList((byte) 12, changedProperties.size()));
          for (Property2 property : changedProperties)
          {
            property.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (sourceDevice != null) {
        oprot.writeFieldBegin(SOURCE_DEVICE_FIELD);
        sourceDevice.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Holds the ResultCode returned for a change notification.
   */
  @SuppressWarnings("serial")
  public static final class PublisherPropertiesChangedResult implements Serializable {
    public ResultCode success;

    public PublisherPropertiesChangedResult() {
    }

    public PublisherPropertiesChangedResult(
        ResultCode success)
    {
      this();
      this.success = success;
    }

    public static final TField SUCCESS_FIELD = new TField("success", (byte) 8, (short)0);

    /**
     * Like the other result readers, leaves success null when field 0 is absent or has a type
     * other than i32.
     */
    public void read(TProtocol iprot) throws TException
    {
      TField field;
      iprot.readStructBegin();
      while (true)
      {
        field = iprot.readFieldBegin();
        if (field.type == 0) { 
          break;
        }
        switch (field.id)
        {
        case 0:
          if (field.type == 8) {
            success = ResultCode.findByValue(iprot.readI32());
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
     * Sends field 0 only when a code is present, so the client can tell a null result from a real
     * code.
     */
    public void write(TProtocol oprot) throws TException
    {
      CommandUtil.sendCommand("publisherPropertiesChanged_result", oprot);
      if (success != null) {
        oprot.writeFieldBegin(SUCCESS_FIELD);
        oprot.writeI32(success.getValue());
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

}
