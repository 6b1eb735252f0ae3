/*
 * Defines a media-control remote-call contract. Each method has an argument struct and a result
 * struct. Client turns each interface call into a CALL message on its output protocol, flushes it,
 * then blocks reading the matching reply from its input protocol. Processor works the other way:
 * it reads a message header, decodes the argument struct named by the message, invokes the local
 * handler, and writes a REPLY with the caller's sequence number. Only seekTo and processMessage
 * carry arguments. Every result struct's read discards all fields, so a reply signals only success
 * or a thrown exception.
 */
package io.device.neun;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocolException;

public class MediaControlService {

  /**
   * Reply body for processMessage. It has no fields of its own.
   */
  public static final class ProcessMessageResult implements Serializable {
    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      // The loop ends only at the STOP marker. Every field before it is skipped whatever its id or
      // type, so any body the peer sends is consumed and discarded.
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == 0 /* STOP */) {
          break;
        }
        ProtocolSkipper.skip(iprot, field.type);
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(TProtocol oprot) throws TException {
      ResultWriter.write("processMessage_result", oprot);
    }

  }

  /**
   * Arguments of processMessage. Field 1 is the i32 message type and field 2 is a string-to-string
   * map. The Client builds it with the two-argument constructor; the Processor fills an empty one
   * through read.
   */
  public static final class ProcessMessageArgs implements Serializable {
    public static final int FIELD_COUNT = 0;
    public static final TField TYPE_FIELD_DESC = new TField("type", (byte) 8 /* I32 */, (short)1);
    public static final TField METADATA_FIELD_DESC = new TField("metadata", (byte) 13 /* MAP */, (short)2);
    /**
     * Slot 0 records whether type has been assigned, since a primitive int cannot show absence. It
     * is set by read when field 1 arrives and by the two-argument constructor. metadata needs no
     * flag because null already marks it unset.
     */
    private boolean[] __isset_vector = new boolean[1];
    public int type;
    public Map<String,String> metadata;

    public ProcessMessageArgs() {
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == 0 /* STOP */) {
          break;
        }
        // Fields are matched by id. A known id with the wrong wire type, or an unknown id, is
        // skipped rather than rejected. The member then keeps its default: type 0 with the flag
        // false, or metadata null.
        switch (field.id) {
          case 1: /* TYPE */
            if (field.type == 8 /* I32 */) {
              type = iprot.readI32();
              __isset_vector[0] = true;
            } else {
              ProtocolSkipper.skip(iprot, field.type);
            }
            break;
          case 2: /* METADATA */
            if (field.type == 13 /* MAP */) {
              {
                TMap map = iprot.readMapBegin();
                // The map is sized at twice the declared entry count so that filling it stays
                // below the default load factor. For example, 3 entries give capacity 6, rounded
                // to 8 with a resize threshold of 6.
                metadata = new HashMap<String,String>(2*map.size);
                for (int i = 0; i < map.size; ++i) {
                  String key;
                  String value;
                  key = iprot.readString();
                  value = iprot.readString();
                  // If a key appears twice on the wire, put keeps the later value.
                  metadata.put(key, value);
                }
                iprot.readMapEnd();
              }
            } else {
              ProtocolSkipper.skip(iprot, field.type);
            }
            break;
          default:
            ProtocolSkipper.skip(iprot, field.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(TProtocol oprot) throws TException {
      CommandUtil.sendCommand("processMessage_args", oprot);
      // type is written every time, even when it is 0 or was never set, so a reader always
      // receives field 1.
      oprot.writeFieldBegin(TYPE_FIELD_DESC);
      oprot.writeI32(type);
      oprot.writeFieldEnd();
      // A null map is left off the wire entirely. The receiving read then leaves metadata null,
      // and the Processor passes that null to the handler.
      if (metadata != null) {
        oprot.writeFieldBegin(METADATA_FIELD_DESC);
        {
          // The header declares string keys, string values and metadata.size(). The loop must
          // therefore write exactly that many pairs, each key before its value.
          oprot.writeMapBegin(new TMap((byte) 11 /* STRING */, (byte) 11 /* STRING */, metadata.size()));
          for (Map.Entry<String, String> entry : metadata.entrySet())        {
            oprot.writeString(entry.getKey());
            oprot.writeString(entry.getValue());
          }
          oprot.writeMapEnd();
        }
        oprot.writeFieldEnd();
      }
      // The STOP marker closes the field list; every read loop in this file runs until it sees
      // one.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    /**
     * Marks type as set, so a constructed instance differs from an empty one even when type is 0.
     */
    public ProcessMessageArgs(int type, Map<String,String> metadata) {
      this.type = type;
      __isset_vector[0] = true;
      this.metadata = metadata;
    }

  }

  public static final class SeekToResult implements Serializable {
    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == 0 /* STOP */) {
          break;
        }
        ProtocolSkipper.skip(iprot, field.type);
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(TProtocol oprot) throws TException {
      ResultWriter.write("seekTo_result", oprot);
    }

  }

  /**
   * Arguments of seekTo: one i64 field, msec, with id 1.
   */
  public static final class SeekToArgs implements Serializable {
    public static final int FIELD_COUNT = 0;
    public static final TField MSEC_FIELD_DESC = new TField("msec", (byte) 10 /* I64 */, (short)1);
    private boolean[] __isset_vector = new boolean[1];
    public long msec;

    public SeekToArgs() {
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == 0 /* STOP */) {
          break;
        }
        switch (field.id) {
          case 1: /* MSEC */
            // If field 1 arrives with another wire type it is skipped. msec then stays 0 with the
            // flag false, and the Processor would seek the handler to 0.
            if (field.type == 10 /* I64 */) {
              msec = iprot.readI64();
              __isset_vector[0] = true;
            } else {
              ProtocolSkipper.skip(iprot, field.type);
            }
            break;
          default:
            ProtocolSkipper.skip(iprot, field.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(TProtocol oprot) throws TException {
      CommandUtil.sendCommand("seekTo_args", oprot);
      // msec is always written, so 0 or a negative value is sent as-is; there is no range check on
      // either side.
      oprot.writeFieldBegin(MSEC_FIELD_DESC);
      oprot.writeI64(msec);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    /**
     * Used by Client.seekTo; marks msec as set.
     */
    public SeekToArgs(long msec) {
      this.msec = msec;
      __isset_vector[0] = true;
    }

  }

  /**
   * Reply body for previousMedia. Like the other reply bodies it carries no value; only the REPLY
   * or EXCEPTION message type matters to the caller.
   */
  public static final class PreviousMediaResult implements Serializable {
    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == 0 /* STOP */) {
          break;
        }
        ProtocolSkipper.skip(iprot, field.type);
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(TProtocol oprot) throws TException {
      ResultWriter.write("previousMedia_result", oprot);
    }

  }

  /**
   * Arguments of previousMedia. There are none, so read discards whatever fields arrive.
   */
  public static final class PreviousMediaArgs implements Serializable {
    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == 0 /* STOP */) {
          break;
        }
        ProtocolSkipper.skip(iprot, field.type);
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(TProtocol oprot) throws TException {
      ResultWriter.write("previousMedia_args", oprot);
    }

  }

  /**
   * Reply body for nextMedia; read discards every field.
   */
  public static final class NextMediaResult implements Serializable {
    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == 0 /* STOP */) {
          break;
        }
        ProtocolSkipper.skip(iprot, field.type);
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(TProtocol oprot) throws TException {
      ResultWriter.write("nextMedia_result", oprot);
    }

  }

  /**
   * Arguments of nextMedia. There are none, and read discards any fields present.
   */
  public static final class NextMediaArgs implements Serializable {
    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == 0 /* STOP */) {
          break;
        }
        ProtocolSkipper.skip(iprot, field.type);
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(TProtocol oprot) throws TException {
      ResultWriter.write("nextMedia_args", oprot);
    }

  }

  /**
   * Reply body for stop.
   */
  public static final class StopResult implements Serializable {
    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == 0 /* STOP */) {
          break;
        }
        ProtocolSkipper.skip(iprot, field.type);
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(TProtocol oprot) throws TException {
      ResultWriter.write("stop_result", oprot);
    }

  }

  /**
   * Arguments of stop. There are none; the name passed to ResultWriter differs from the reply's.
   */
  public static final class StopArgs implements Serializable {
    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == 0 /* STOP */) {
          break;
        }
        ProtocolSkipper.skip(iprot, field.type);
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(TProtocol oprot) throws TException {
      ResultWriter.write("stop_args", oprot);
    }

  }

  /**
   * Reply body for pause.
   */
  public static final class PauseResult implements Serializable {
    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == 0 /* STOP */) {
          break;
        }
        ProtocolSkipper.skip(iprot, field.type);
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(TProtocol oprot) throws TException {
      ResultWriter.write("pause_result", oprot);
    }

  }

  /**
   * Arguments of pause, which has no parameters.
   */
  public static final class PauseArgs implements Serializable {
    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == 0 /* STOP */) {
          break;
        }
        ProtocolSkipper.skip(iprot, field.type);
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(TProtocol oprot) throws TException {
      ResultWriter.write("pause_args", oprot);
    }

  }

  /**
   * Reply body for play.
   */
  public static final class PlayResult implements Serializable {
    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == 0 /* STOP */) {
          break;
        }
        ProtocolSkipper.skip(iprot, field.type);
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(TProtocol oprot) throws TException {
      ResultWriter.write("play_result", oprot);
    }

  }

  /**
   * Arguments of play. There are none; read consumes the empty struct up to STOP.
   */
  public static final class PlayArgs implements Serializable {
    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == 0 /* STOP */) {
          break;
        }
        ProtocolSkipper.skip(iprot, field.type);
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(TProtocol oprot) throws TException {
      ResultWriter.write("play_args", oprot);
    }

  }

  /**
   * Operations shared by both sides: Client implements them as remote calls, and Processor invokes
   * them on a local handler. Every operation returns void, so a caller learns only whether the
   * call returned normally or threw a TException.
   */
  public static interface MediaControl {
    // playback control

    /**
    * Play media
    */
    public void play() throws TException;

    /**
    * Pause media
    */
    public void pause() throws TException;

    /**
    * Stop media
    */
    public void stop() throws TException;

    /**
    * Play the next media
    */
    public void nextMedia() throws TException;

    /**
    * Play the previous media
    */
    public void previousMedia() throws TException;

    /**
    * Seeks to this time
    *
    * @param msec Time to seek to
    */
    public void seekTo(long msec) throws TException;

    /**
    * Process a custom message
    *
    * @param type The message type
    * @param metadata A map of data to send along with the message
    */
    public void processMessage(int type, Map<String,String> metadata) throws TException;

  }

  /**
   * Blocking caller side. Each method writes one CALL message, flushes it and then waits for the
   * reply before returning. Because the reply read is always checked against the latest seqid_,
   * calls on one Client must complete one at a time.
   */
  public static class Client implements DualSource, MediaControl {
    public Client(TProtocol iprot, TProtocol oprot) {
      iprot_ = iprot;
      oprot_ = oprot;
    }

    /**
     * iprot_ reads replies and oprot_ writes calls. Both hold the same object when the Client is
     * built through ClientFactory's single-argument getClient.
     */
    public TProtocol iprot_;
    public TProtocol oprot_;

    /**
     * seqid_ starts at 0 and is pre-incremented per call, so the first call sends 1. At
     * Integer.MAX_VALUE it wraps to Integer.MIN_VALUE; the equality check still holds because the
     * sent and stored values wrap together.
     */
    public int seqid_;

    /**
     * The DualSource primary is the input protocol, the one replies are read from.
     */
    @Override
    public TProtocol getPrimary() {
      return iprot_;
    }

    /**
     * The secondary is the output protocol, the one calls are written to.
     */
    @Override
    public TProtocol getSecondary() {
      return oprot_;
    }

    // playback control
    @Override
    public void play() throws TException {
      // The header carries the method name, CALL type and the next sequence number. The args
      // follow, then the message end and a flush, so the request has left before the blocking read
      // below.
      oprot_.writeMessageBegin(new TMessage("play", (byte) 1 /* CALL */, ++seqid_));
      PlayArgs args = new PlayArgs();
      args.write(oprot_);
      oprot_.writeMessageEnd();
      oprot_.getTransport().flush();

      // This blocks until the peer's reply header arrives on the input protocol.
      TMessage msg = iprot_.readMessageBegin();
      // An EXCEPTION reply is decoded and its message end consumed before throwing, leaving the
      // input positioned at the next message. This check comes before the sequence check, so a
      // remote exception is thrown even when its seqid does not match.
      if (msg.type == 3 /* EXCEPTION */) {
        TApplicationException x = TApplicationException.read(iprot_);
        iprot_.readMessageEnd();
        throw x;
      }
      // For example, after this call sent seqid 3, a reply tagged 2 fails here with
      // BAD_SEQUENCE_ID. The reply body is then left unread.
      if (msg.seqid != seqid_) {
        throw new TApplicationException(4 /* BAD_SEQUENCE_ID */, "play failed: out of sequence response");
      }
      // The result body is read only to consume it; play has nothing to return.
      PlayResult result = new PlayResult();
      result.read(iprot_);
      iprot_.readMessageEnd();
    }

    @Override
    public void pause() throws TException {
      oprot_.writeMessageBegin(new TMessage("pause", (byte) 1 /* CALL */, ++seqid_));
      PauseArgs args = new PauseArgs();
      args.write(oprot_);
      oprot_.writeMessageEnd();
      oprot_.getTransport().flush();

      TMessage msg = iprot_.readMessageBegin();
      if (msg.type == 3 /* EXCEPTION */) {
        TApplicationException x = TApplicationException.read(iprot_);
        iprot_.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqid_) {
        throw new TApplicationException(4 /* BAD_SEQUENCE_ID */, "pause failed: out of sequence response");
      }
      PauseResult result = new PauseResult();
      result.read(iprot_);
      iprot_.readMessageEnd();
    }

    @Override
    public void stop() throws TException {
      oprot_.writeMessageBegin(new TMessage("stop", (byte) 1 /* CALL */, ++seqid_));
      StopArgs args = new StopArgs();
      args.write(oprot_);
      oprot_.writeMessageEnd();
      oprot_.getTransport().flush();

      TMessage msg = iprot_.readMessageBegin();
      if (msg.type == 3 /* EXCEPTION */) {
        TApplicationException x = TApplicationException.read(iprot_);
        iprot_.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqid_) {
        throw new TApplicationException(4 /* BAD_SEQUENCE_ID */, "stop failed: out of sequence response");
      }
      StopResult result = new StopResult();
      result.read(iprot_);
      iprot_.readMessageEnd();
    }

    @Override
    public void nextMedia() throws TException {
      // Follows the same write, flush, read and check sequence as play, under the name nextMedia.
      oprot_.writeMessageBegin(new TMessage("nextMedia", (byte) 1 /* CALL */, ++seqid_));
      NextMediaArgs args = new NextMediaArgs();
      args.write(oprot_);
      oprot_.writeMessageEnd();
      oprot_.getTransport().flush();

      TMessage msg = iprot_.readMessageBegin();
      if (msg.type == 3 /* EXCEPTION */) {
        TApplicationException x = TApplicationException.read(iprot_);
        iprot_.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqid_) {
        throw new TApplicationException(4 /* BAD_SEQUENCE_ID */, "nextMedia failed: out of sequence response");
      }
      NextMediaResult result = new NextMediaResult();
      result.read(iprot_);
      iprot_.readMessageEnd();
    }

    @Override
    public void previousMedia() throws TException {
      oprot_.writeMessageBegin(new TMessage("previousMedia", (byte) 1 /* CALL */, ++seqid_));
      PreviousMediaArgs args = new PreviousMediaArgs();
      args.write(oprot_);
      oprot_.writeMessageEnd();
      oprot_.getTransport().flush();

      TMessage msg = iprot_.readMessageBegin();
      if (msg.type == 3 /* EXCEPTION */) {
        TApplicationException x = TApplicationException.read(iprot_);
        iprot_.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqid_) {
        throw new TApplicationException(4 /* BAD_SEQUENCE_ID */, "previousMedia failed: out of sequence response");
      }
      PreviousMediaResult result = new PreviousMediaResult();
      result.read(iprot_);
      iprot_.readMessageEnd();
    }

    @Override
    public void seekTo(long msec) throws TException {
      oprot_.writeMessageBegin(new TMessage("seekTo", (byte) 1 /* CALL */, ++seqid_));
      // msec is passed through unchanged.
      SeekToArgs args = new SeekToArgs(msec);
      args.write(oprot_);
      oprot_.writeMessageEnd();
      oprot_.getTransport().flush();

      TMessage msg = iprot_.readMessageBegin();
      if (msg.type == 3 /* EXCEPTION */) {
        TApplicationException x = TApplicationException.read(iprot_);
        iprot_.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqid_) {
        throw new TApplicationException(4 /* BAD_SEQUENCE_ID */, "seekTo failed: out of sequence response");
      }
      SeekToResult result = new SeekToResult();
      result.read(iprot_);
      iprot_.readMessageEnd();
    }

    @Override
    public void processMessage(int type, Map<String,String> metadata) throws TException {
      oprot_.writeMessageBegin(new TMessage("processMessage", (byte) 1 /* CALL */, ++seqid_));
      // metadata is passed as given. If it is null the field is omitted on the wire and the
      // handler receives null.
      ProcessMessageArgs args = new ProcessMessageArgs(type, metadata);
      args.write(oprot_);
      oprot_.writeMessageEnd();
      oprot_.getTransport().flush();

      TMessage msg = iprot_.readMessageBegin();
      if (msg.type == 3 /* EXCEPTION */) {
        TApplicationException x = TApplicationException.read(iprot_);
        iprot_.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqid_) {
        throw new TApplicationException(4 /* BAD_SEQUENCE_ID */, "processMessage failed: out of sequence response");
      }
      ProcessMessageResult result = new ProcessMessageResult();
      result.read(iprot_);
      iprot_.readMessageEnd();
    }

    /**
     * Builds Clients for callers. The one-argument form uses a single protocol for both
     * directions.
     */
    public static class ClientFactory implements ServiceClientFactory<Client> {
      public ClientFactory() {}
      @Override
      public Client getClient(TProtocol prot) {
        return new Client(prot, prot);
      }
      @Override
       public Client getClient(TProtocol iprot, TProtocol oprot) {
        return new Client(iprot, oprot);
      }
    }

  }

  /**
   * Server side: maps an incoming message name to one handler method and answers with a REPLY or
   * EXCEPTION carrying the caller's seqid.
   */
  public static class Processor<I extends MediaControl> implements TProcessor {
    public MediaControl handler;

    public Processor(MediaControl handler) {
      this.handler = handler;
    }

    @Override
    public boolean process(TProtocol iprot, TProtocol oprot) throws TException {
      // Passing null makes dispatch read the message header itself.
      return dispatch(iprot, oprot, null);
    }

    /**
     * msgBegin lets a caller that has already read the header hand it in. In that case the header
     * must not be read again here.
     */
    public boolean dispatch(TProtocol iprot, TProtocol oprot, final TMessage msgBegin) throws TException {
      TMessage msg = msgBegin;

      if (msg == null) {
        msg = iprot.readMessageBegin();
      }

      // The incoming seqid is kept so every reply echoes it, which is what the Client's sequence
      // check compares against.
      final int seqid = msg.seqid;

      try {
        // Method names are matched exactly and case-sensitively, and the branches are tried in
        // order.
        if (msg.name.equals("play")) {
          final PlayArgs args = new PlayArgs();
          // The args are read and the message end consumed before the handler runs, so the input
          // is fully drained even if the handler fails.
          args.read(iprot);
          iprot.readMessageEnd();

          final PlayResult result = new PlayResult();

          // The reply is written only after the handler returns. A TException other than
          // TProtocolException thrown by the handler leaves dispatch without any reply written.
          this.handler.play();
          oprot.writeMessageBegin(new TMessage("play", (byte) 2 /* REPLY */, seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        } else if (msg.name.equals("pause")) {
          final PauseArgs args = new PauseArgs();
          args.read(iprot);
          iprot.readMessageEnd();

          final PauseResult result = new PauseResult();

          this.handler.pause();
          oprot.writeMessageBegin(new TMessage("pause", (byte) 2 /* REPLY */, seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        } else if (msg.name.equals("stop")) {
          final StopArgs args = new StopArgs();
          args.read(iprot);
          iprot.readMessageEnd();

          final StopResult result = new StopResult();

          this.handler.stop();
          oprot.writeMessageBegin(new TMessage("stop", (byte) 2 /* REPLY */, seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        } else if (msg.name.equals("nextMedia")) {
          final NextMediaArgs args = new NextMediaArgs();
          args.read(iprot);
          iprot.readMessageEnd();

          final NextMediaResult result = new NextMediaResult();

          this.handler.nextMedia();
          oprot.writeMessageBegin(new TMessage("nextMedia", (byte) 2 /* REPLY */, seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        } else if (msg.name.equals("previousMedia")) {
          final PreviousMediaArgs args = new PreviousMediaArgs();
          args.read(iprot);
          iprot.readMessageEnd();

          final PreviousMediaResult result = new PreviousMediaResult();

          this.handler.previousMedia();
          oprot.writeMessageBegin(new TMessage("previousMedia", (byte) 2 /* REPLY */, seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        } else if (msg.name.equals("seekTo")) {
          final SeekToArgs args = new SeekToArgs();
          args.read(iprot);
          iprot.readMessageEnd();

          final SeekToResult result = new SeekToResult();

          // If the call carried no valid msec field, the handler gets 0.
          this.handler.seekTo(args.msec);
          oprot.writeMessageBegin(new TMessage("seekTo", (byte) 2 /* REPLY */, seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        } else if (msg.name.equals("processMessage")) {
          final ProcessMessageArgs args = new ProcessMessageArgs();
          args.read(iprot);
          iprot.readMessageEnd();

          final ProcessMessageResult result = new ProcessMessageResult();

          // metadata is null here when the caller sent no map.
          this.handler.processMessage(args.type, args.metadata);
          oprot.writeMessageBegin(new TMessage("processMessage", (byte) 2 /* REPLY */, seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        } else {
          // An unrecognized call's arguments are skipped as one struct so the input stays aligned
          // for the next message.
          ProtocolSkipper.skip(iprot, (byte) 12 /* STRUCT */);
          iprot.readMessageEnd();

          // The error reply reuses the incoming name and seqid, and dispatch still returns true
          // for it.
          TApplicationException x = new TApplicationException(1 /* UNKNOWN_METHOD */, "Invalid method name: '" + msg.name + "'");
          oprot.writeMessageBegin(new TMessage(msg.name, (byte) 3 /* EXCEPTION */, msg.seqid));
          x.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        }
      } catch (TProtocolException ex) {
        // This catch handles protocol errors such as a malformed argument struct. It finishes the
        // input message, then answers with PROTOCOL_ERROR under the original name and seqid.
        iprot.readMessageEnd();
        TApplicationException x = new TApplicationException(7 /* PROTOCOL_ERROR */, ex.getMessage());
        TMessage err = new TMessage(msg.name, (byte) 3 /* EXCEPTION */, seqid);
        // ExceptionResponder receives the output protocol both as the target and as its final
        // argument.
        ExceptionResponder.respond(oprot, err, x, oprot);
        // false tells the caller of process that a protocol error occurred. Any other normal exit
        // returns true.
        return false;
      }

      return true;
    }

  }

}
