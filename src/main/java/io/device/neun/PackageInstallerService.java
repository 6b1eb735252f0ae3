/*
 * Carries two remote calls over Apache Thrift: asking for the version of an installed package by
 * id, and installing by product id. ClientImpl writes a CALL message holding an argument struct to
 * its output protocol, then reads the reply from its input protocol. Processor does the reverse on
 * the serving side: it reads the call, invokes an Iface implementation, and writes back a REPLY or
 * EXCEPTION message. The _args and _result classes hold the wire fields and read or write them by
 * field id. An InstallException thrown by the implementation travels inside the result struct and
 * is rethrown by the client.
 */
package io.device.neun;

import java.io.Serializable;
import org.apache.thrift.TException;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

public class PackageInstallerService {

  /**
   * Contract both sides share: ClientImpl implements it through remote calls, and Processor
   * dispatches incoming calls to an implementation of it.
   */
  public interface Iface {

    /**
     * On the client this never returns null: a reply with neither field raises MISSING_RESULT
     * instead.
     */
    public String getInstalledPackageVersion(String packageId) throws InstallException, TException;

    public void installByProductId(String productId) throws InstallException, TException;

  }

  /**
   * Each call writes its request and then reads the next message, which must carry the same
   * seqid_. For that reason, calls on one instance must not overlap.
   */
  public static class ClientImpl implements Iface, DualSource {

    @Override
    public String getInstalledPackageVersion(String packageId) throws InstallException, TException
    {
      // Pre-increments seqid_, so the first call on a new client sends 1. After Integer.MAX_VALUE
      // calls the number wraps to negative, which still matches because Processor echoes it.
      oprot_.writeMessageBegin(new TMessage("getInstalledPackageVersion", TMessageType.CALL, ++seqid_));
      getInstalledPackageVersion_args args = new getInstalledPackageVersion_args(packageId);
      args.write(oprot_);
      oprot_.writeMessageEnd();
      // Pushes the buffered request out before waiting on the reply.
      oprot_.getTransport().flush();
      TMessage msg = iprot_.readMessageBegin();
      // A server-side failure arrives as an EXCEPTION message. Its body is read and the message
      // closed before rethrowing, so the input stays aligned for the next call.
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(iprot_);
        iprot_.readMessageEnd();
        throw x;
      }
      // Checked only after the exception case, so an EXCEPTION message is thrown whatever its
      // seqid. On a mismatch the reply body is left unread.
      if (msg.seqid != seqid_) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "getInstalledPackageVersion failed: out of sequence response");
      }
      getInstalledPackageVersion_result result = new getInstalledPackageVersion_result();
      result.read(iprot_);
      iprot_.readMessageEnd();
      // success takes precedence over ie if both were read; with neither, the reply counts as
      // empty.
      if (result.success != null) {
        return result.success;
      }
      if (result.ie != null) {
        throw result.ie;
      }
      throw new TApplicationException(TApplicationException.MISSING_RESULT, "getInstalledPackageVersion failed: unknown result");
    }

    @Override
    public void installByProductId(String productId) throws InstallException, TException
    {
      oprot_.writeMessageBegin(new TMessage("installByProductId", TMessageType.CALL, ++seqid_));
      installByProductId_args args = new installByProductId_args(productId);
      args.write(oprot_);
      oprot_.writeMessageEnd();
      oprot_.getTransport().flush();
      TMessage msg = iprot_.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(iprot_);
        iprot_.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqid_) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "installByProductId failed: out of sequence response");
      }
      installByProductId_result result = new installByProductId_result();
      result.read(iprot_);
      iprot_.readMessageEnd();
      // The void call has no success field, so a reply without ie counts as completion.
      if (result.ie != null) {
        throw result.ie;
      }
    }

    /**
     * iprot is used for reading replies and oprot for writing requests. They can be the same
     * object, as ClientFactory.getClient(prot) makes them.
     */
    public ClientImpl(TProtocol iprot, TProtocol oprot)
    {
      iprot_ = iprot;
      oprot_ = oprot;
    }

    public TProtocol iprot_;
    public TProtocol oprot_;

    /**
     * Last sequence number sent, compared with the seqid of each reply.
     */
    public int seqid_;

    /**
     * getPrimary reports the input protocol and getSecondary the output one.
     */
    @Override
    public TProtocol getPrimary()
    {
      return this.iprot_;
    }

    @Override
    public TProtocol getSecondary()
    {
      return this.oprot_;
    }

    /**
     * Builds clients either over one protocol used both ways or over separate input and output
     * protocols.
     */
    public static class ClientFactory implements ServiceClientFactory<ClientImpl> {
      public ClientFactory() {}
      @Override
      public ClientImpl getClient(TProtocol prot) {
        return new ClientImpl(prot, prot);
      }
      @Override
      public ClientImpl getClient(TProtocol iprot, TProtocol oprot) {
        return new ClientImpl(iprot, oprot);
      }
    }

  }
  /**
   * Serves one message per process call. Returns true after sending a REPLY or an unknown-method
   * EXCEPTION, and false after an internal or protocol error.
   */
  public static class Processor<I extends Iface> implements TProcessor {

    public Processor(Iface iface) {
      iface_ = iface;
    }

    public Iface iface_;

    @Override
    public boolean process(TProtocol iprot, TProtocol oprot) throws TException {
      TMessage msg = iprot.readMessageBegin();
      // Kept so that every reply, including error replies, echoes the caller's sequence number,
      // which the client checks.
      int seqid2 = msg.seqid;
      try {
      if (msg.name.equals("getInstalledPackageVersion")) {
          getInstalledPackageVersion_args args = new getInstalledPackageVersion_args();
          args.read(iprot);
          iprot.readMessageEnd();
          // The args are fully read and the message closed before the implementation runs, so the
          // input is ready for the next message whatever the call does.
          getInstalledPackageVersion_result result = new getInstalledPackageVersion_result();
          try {
            result.success = iface_.getInstalledPackageVersion(args.packageId);
          } catch (InstallException ie) {
            result.ie = ie;
          } catch (Throwable th) {
            TApplicationException x = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing getInstalledPackageVersion");
            oprot.writeMessageBegin(new TMessage("getInstalledPackageVersion", TMessageType.EXCEPTION, seqid2));
            x.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            return false;
          }
          oprot.writeMessageBegin(new TMessage("getInstalledPackageVersion", TMessageType.REPLY, seqid2));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
          return true;
        }
       else if (msg.name.equals("installByProductId")) {
          installByProductId_args args = new installByProductId_args();
          args.read(iprot);
          iprot.readMessageEnd();
          installByProductId_result result = new installByProductId_result();
          try {
            iface_.installByProductId(args.productId);
          } catch (InstallException ie) {
            result.ie = ie;
          } catch (Throwable th) {
            TApplicationException x = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing installByProductId");
            oprot.writeMessageBegin(new TMessage("installByProductId", TMessageType.EXCEPTION, seqid2));
            x.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            return false;
          }
          oprot.writeMessageBegin(new TMessage("installByProductId", TMessageType.REPLY, seqid2));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
          return true;
        }
        else {
          // For an unknown name, the argument struct is skipped unread to keep the stream aligned,
          // then an UNKNOWN_METHOD exception is sent. For example, a call named uninstall gets the
          // message "Invalid method name: 'uninstall'".
          TProtocolUtil.skip(iprot, TType.STRUCT);
          iprot.readMessageEnd();
          TApplicationException x = new TApplicationException(TApplicationException.UNKNOWN_METHOD, "Invalid method name: '"+msg.name+"'");
          oprot.writeMessageBegin(new TMessage(msg.name, TMessageType.EXCEPTION, msg.seqid));
          x.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
          return true;
        }
      } catch (TProtocolException e) {
        iprot.readMessageEnd();
        TApplicationException x = new TApplicationException(TApplicationException.PROTOCOL_ERROR, e.getMessage());
        ExceptionResponder.respond(oprot, new TMessage(msg.name, TMessageType.EXCEPTION, seqid2), x, oprot);
        return false;
      }
    }

  }

  /**
   * Argument struct for getInstalledPackageVersion, carrying packageId as field 1.
   */
  public static final class getInstalledPackageVersion_args implements Serializable {
    public String packageId;

    public getInstalledPackageVersion_args() {
    }

    public getInstalledPackageVersion_args(
      String packageId) {
      this();
      this.packageId = packageId;
    }

    /**
     * Reads fields until STOP. Field 1 is taken only if it is typed STRING; wrong-typed or unknown
     * fields are skipped, so extra fields from a peer do not break decoding. If the field is
     * absent, packageId stays null.
     */
    public void read(TProtocol iprot) throws TException {
      TField f;
      iprot.readStructBegin();
      while (true) {
        f = iprot.readFieldBegin();
        if (f.type == TType.STOP) { 
          break;
        }
        switch (f.id) {
          case 1:
            if (f.type == TType.STRING) {
              this.packageId = iprot.readString();
            }
            else {
              TProtocolUtil.skip(iprot, f.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, f.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    /**
     * Calls CommandUtil.sendCommand with the struct name before the fields and closes with
     * writeStructEnd. A null packageId is left out entirely, so the peer decodes it as null.
     */
    public void write(TProtocol oprot) throws TException {
      CommandUtil.sendCommand("getInstalledPackageVersion_args", oprot);
      if (this.packageId != null) {
        oprot.writeFieldBegin(PACKAGE_ID_FIELD_DESC);
        oprot.writeString(this.packageId);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    /**
     * Id 1 and type STRING here must match what read accepts on the other side.
     */
    public static final TField PACKAGE_ID_FIELD_DESC = new TField("packageId", TType.STRING, (short)1);

  }

  /**
   * Reply struct: field 0 carries the version on success, and field 1 an InstallException.
   */
  public static final class getInstalledPackageVersion_result implements Serializable {
    public String success;
    public InstallException ie;

    public getInstalledPackageVersion_result() {
    }

    public getInstalledPackageVersion_result(
      String success,
      InstallException ie) {
      this();
      this.success = success;
      this.ie = ie;
    }

    /**
     * Field 1 is decoded by creating an InstallException and letting it read its own nested
     * struct.
     */
    public void read(TProtocol iprot) throws TException {
      TField f;
      iprot.readStructBegin();
      while (true) {
        f = iprot.readFieldBegin();
        if (f.type == TType.STOP) { 
          break;
        }
        switch (f.id) {
          case 0:
            if (f.type == TType.STRING) {
              this.success = iprot.readString();
            }
            else {
              TProtocolUtil.skip(iprot, f.type);
            }
            break;
          case 1:
            if (f.type == TType.STRUCT) {
              this.ie = new InstallException();
              this.ie.read(iprot);
            }
            else {
              TProtocolUtil.skip(iprot, f.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, f.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    /**
     * Writes at most one field: success if it is set, otherwise ie, otherwise none, which the
     * client turns into MISSING_RESULT.
     */
    public void write(TProtocol oprot) throws TException {
      CommandUtil.sendCommand("getInstalledPackageVersion_result", oprot);
      if (this.success != null) {
        oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
        oprot.writeString(this.success);
        oprot.writeFieldEnd();
      }
      else if (this.ie != null) {
        oprot.writeFieldBegin(IE_FIELD_DESC);
        this.ie.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    public static final TField SUCCESS_FIELD_DESC = new TField("success", TType.STRING, (short)0);
    public static final TField IE_FIELD_DESC = new TField("ie", TType.STRUCT, (short)1);

  }

  /**
   * Same layout as the getInstalledPackageVersion args, with productId as field 1.
   */
  public static final class installByProductId_args implements Serializable {
    public String productId;

    public installByProductId_args() {
    }

    public installByProductId_args(
      String productId) {
      this();
      this.productId = productId;
    }

    public void read(TProtocol iprot) throws TException {
      TField f;
      iprot.readStructBegin();
      while (true) {
        f = iprot.readFieldBegin();
        if (f.type == TType.STOP) { 
          break;
        }
        switch (f.id) {
          case 1:
            if (f.type == TType.STRING) {
              this.productId = iprot.readString();
            }
            else {
              TProtocolUtil.skip(iprot, f.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, f.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    /**
     * A null productId writes an empty struct, which the server reads back as null.
     */
    public void write(TProtocol oprot) throws TException {
      CommandUtil.sendCommand("installByProductId_args", oprot);
      if (this.productId != null) {
        oprot.writeFieldBegin(PRODUCT_ID_FIELD_DESC);
        oprot.writeString(this.productId);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    public static final TField PRODUCT_ID_FIELD_DESC = new TField("productId", TType.STRING, (short)1);

  }

  /**
   * Reply for the void call: only field 1, the InstallException. An empty struct means the install
   * call returned normally.
   */
  public static final class installByProductId_result implements Serializable {
    public InstallException ie;

    public installByProductId_result() {
    }

    public installByProductId_result(
      InstallException ie) {
      this();
      this.ie = ie;
    }

    /**
     * A field 1 with a type other than STRUCT is skipped and leaves ie null, so the client treats
     * the reply as success.
     */
    public void read(TProtocol iprot) throws TException {
      TField f;
      iprot.readStructBegin();
      while (true) {
        f = iprot.readFieldBegin();
        if (f.type == TType.STOP) { 
          break;
        }
        switch (f.id) {
          case 1:
            if (f.type == TType.STRUCT) {
              this.ie = new InstallException();
              this.ie.read(iprot);
            }
            else {
              TProtocolUtil.skip(iprot, f.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, f.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(TProtocol oprot) throws TException {
      CommandUtil.sendCommand("installByProductId_result", oprot);
      if (this.ie != null) {
        oprot.writeFieldBegin(IE_FIELD_DESC);
        this.ie.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    public static final TField IE_FIELD_DESC = new TField("ie", TType.STRUCT, (short)1);

  }

}
