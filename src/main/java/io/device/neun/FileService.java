/*
 * Apache Thrift client, server dispatcher and message structs for a file service with seven
 * operations. Client turns each Iface call into a call message and blocks until the reply arrives.
 * Processor reads one call, dispatches it by method name to an Iface implementation and writes the
 * reply. Each operation has an Args and a Result struct that both sides read and write. open
 * returns an int, and close, send_chunk and recv_chunk each take an int sessionid.
 */
package io.device.neun;

import java.io.Serializable;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;

// Message types: 1 = call, 2 = reply, 3 = exception.
// Field types: 0 = stop, 2 = bool, 8 = i32, 11 = string, 12 = struct.
public class FileService {
	/**
	 * Operations shared by Client, which sends them over the wire, and the server implementation
	 * that Processor calls into; each may throw TException for transport, protocol or remote
	 * errors.
	 */
	public interface Iface {

		public void close(int sessionid) throws TException;

		public int open(String path, FileMode mode) throws TException;

		public void sendChunk(int sessionid, String data) throws TException;

		public boolean rm(String path) throws TException;

		public void mkdir(String path) throws TException;

		public void rmdir(String path) throws TException;

		public String recvChunk(int sessionid) throws TException;

	}

	/**
	 * Each call writes a type 1 message and flushes it, then reads the reply from iprot_; the
	 * seqid check assumes the reply read belongs to the request just sent.
	 */
	public static class Client implements DualSource, Iface {
		/**
		 * Pre-incremented before each request, so the first request carries 1; past
		 * Integer.MAX_VALUE it wraps to Integer.MIN_VALUE, and the reply is still compared against
		 * this same field.
		 */
		public int seqid;

		public Client(TProtocol iprot, TProtocol oprot) {
			iprot_ = iprot;
			oprot_ = oprot;
		}

		/**
		 * Primary is the input protocol and secondary the output one, in constructor order.
		 */
		@Override
		public TProtocol getPrimary() {
			return iprot_;
		}

		@Override
		public TProtocol getSecondary() {
			return oprot_;
		}

		@Override
		public void close(int sessionid) throws TException {
			// Each call follows the same steps: begin the message with the new seqid, write the
			// args struct, end the message, and flush so the request is sent before the blocking
			// read.
			oprot_.writeMessageBegin(new TMessage("close", (byte) 1, ++seqid));
			CloseArgs args = new CloseArgs(sessionid);
			args.write(oprot_);
			oprot_.writeMessageEnd();
			oprot_.getTransport().flush();
			TMessage msg = iprot_.readMessageBegin();
			// A type 3 reply carries a TApplicationException from the server; it is read and
			// rethrown before the seqid check, so a server error surfaces even with a mismatched
			// seqid.
			if (msg.type == 3) {
				TApplicationException x;
				x = TApplicationException.read(iprot_);
				iprot_.readMessageEnd();
				throw x;
			}
			// Code 4 is Thrift's bad-sequence-id error; the mismatched reply's body is left unread
			// on iprot_.
			if (msg.seqid != seqid) {
				throw new TApplicationException(4, "close failed: out of sequence response");
			}
			// The close result has no fields; reading it only consumes input up to the stop field.
			CloseResult result = new CloseResult();
			result.read(iprot_);
			iprot_.readMessageEnd();
		}

		@Override
		public int open(String path, FileMode mode) throws TException {
			oprot_.writeMessageBegin(new TMessage("open", (byte) 1, ++seqid));
			OpenArgs args = new OpenArgs(path, mode);
			args.write(oprot_);
			oprot_.writeMessageEnd();
			oprot_.getTransport().flush();
			TMessage msg = iprot_.readMessageBegin();
			if (msg.type == 3) {
				TApplicationException x;
				x = TApplicationException.read(iprot_);
				iprot_.readMessageEnd();
				throw x;
			}
			if (msg.seqid != seqid) {
				throw new TApplicationException(4, "open failed: out of sequence response");
			}
			OpenResult result = new OpenResult();
			result.read(iprot_);
			iprot_.readMessageEnd();
			// The isset flag, not the value, shows whether success was sent, because 0 is a valid
			// returned int; a reply without field 0 throws code 5, missing result.
			if (OpenResult.getIsSetVector(result)[0]) {
				return result.success;
			}
			throw new TApplicationException(5, "open failed: unknown result");
		}

		@Override
		public void sendChunk(int sessionid, String data) throws TException {
			oprot_.writeMessageBegin(new TMessage("send_chunk", (byte) 1, ++seqid));
			SendChunkArgs args = new SendChunkArgs(sessionid, data);
			args.write(oprot_);
			oprot_.writeMessageEnd();
			oprot_.getTransport().flush();
			TMessage msg = iprot_.readMessageBegin();
			if (msg.type == 3) {
				TApplicationException x;
				x = TApplicationException.read(iprot_);
				iprot_.readMessageEnd();
				throw x;
			}
			if (msg.seqid != seqid) {
				throw new TApplicationException(4, "send_chunk failed: out of sequence response");
			}
			SendChunkResult result = new SendChunkResult();
			result.read(iprot_);
			iprot_.readMessageEnd();
		}

		@Override
		public boolean rm(String path) throws TException {
			oprot_.writeMessageBegin(new TMessage("rm", (byte) 1, ++seqid));
			RmArgs args = new RmArgs(path);
			args.write(oprot_);
			oprot_.writeMessageEnd();
			oprot_.getTransport().flush();
			TMessage msg = iprot_.readMessageBegin();
			if (msg.type == 3) {
				TApplicationException x;
				x = TApplicationException.read(iprot_);
				iprot_.readMessageEnd();
				throw x;
			}
			if (msg.seqid != seqid) {
				throw new TApplicationException(4, "rm failed: out of sequence response");
			}
			RmResult result = new RmResult();
			result.read(iprot_);
			iprot_.readMessageEnd();
			// As with open, a returned false is a real answer; only a reply lacking field 0
			// throws.
			if (RmResult.getIsSetVector(result)[0]) {
				return result.success;
			}
			throw new TApplicationException(5, "rm failed: unknown result");
		}

		@Override
		public void mkdir(String path) throws TException {
			oprot_.writeMessageBegin(new TMessage("mkdir", (byte) 1, ++seqid));
			MkdirArgs args = new MkdirArgs(path);
			args.write(oprot_);
			oprot_.writeMessageEnd();
			oprot_.getTransport().flush();
			TMessage msg = iprot_.readMessageBegin();
			if (msg.type == 3) {
				TApplicationException x;
				x = TApplicationException.read(iprot_);
				iprot_.readMessageEnd();
				throw x;
			}
			if (msg.seqid != seqid) {
				throw new TApplicationException(4, "mkdir failed: out of sequence response");
			}
			MkdirResult result = new MkdirResult();
			result.read(iprot_);
			iprot_.readMessageEnd();
		}

		@Override
		public void rmdir(String path) throws TException {
			oprot_.writeMessageBegin(new TMessage("rmdir", (byte) 1, ++seqid));
			RmdirArgs args = new RmdirArgs(path);
			args.write(oprot_);
			oprot_.writeMessageEnd();
			oprot_.getTransport().flush();
			TMessage msg = iprot_.readMessageBegin();
			if (msg.type == 3) {
				TApplicationException x;
				x = TApplicationException.read(iprot_);
				iprot_.readMessageEnd();
				throw x;
			}
			if (msg.seqid != seqid) {
				throw new TApplicationException(4, "rmdir failed: out of sequence response");
			}
			RmdirResult result = new RmdirResult();
			result.read(iprot_);
			iprot_.readMessageEnd();
		}

		@Override
		public String recvChunk(int sessionid) throws TException {
			oprot_.writeMessageBegin(new TMessage("recv_chunk", (byte) 1, ++seqid));
			RecvChunkArgs args = new RecvChunkArgs(sessionid);
			args.write(oprot_);
			oprot_.writeMessageEnd();
			oprot_.getTransport().flush();
			TMessage msg = iprot_.readMessageBegin();
			if (msg.type == 3) {
				TApplicationException x;
				x = TApplicationException.read(iprot_);
				iprot_.readMessageEnd();
				throw x;
			}
			if (msg.seqid != seqid) {
				throw new TApplicationException(4, "recv_chunk failed: out of sequence response");
			}
			RecvChunkResult result = new RecvChunkResult();
			result.read(iprot_);
			iprot_.readMessageEnd();
			// RecvChunkResult keeps no isset flag, so null stands for an absent field; a server
			// implementation returning null therefore reaches the caller as this exception.
			if (result.success != null) {
				return result.success;
			}
			throw new TApplicationException(5, "recv_chunk failed: unknown result");
		}

		/**
		 * The one-argument form reads and writes through the same protocol; the two-argument form
		 * keeps them separate.
		 */
		public static class ClientFactory implements ServiceClientFactory<Client> {
			@Override
			public Client getClient(TProtocol prot) {
				return new Client(prot, prot);
			}

			@Override
			public Client getClient(TProtocol iprot, TProtocol oprot) {
				return new Client(iprot, oprot);
			}
		}

		public TProtocol iprot_;
		public TProtocol oprot_;

	}

	/**
	 * Handles one request per process call: it reads the call from iprot and writes the reply to
	 * oprot under the request's seqid.
	 */
	public static class Processor<I extends Iface> implements TProcessor {
		public Iface iface_;

		public Processor(Iface iface) {
			iface_ = iface;
		}

		@Override
		public boolean process(TProtocol iprot, TProtocol oprot) throws TException {
			return processFunction(iprot, oprot, null);
		}

		/**
		 * A non-null msg lets a caller that already read the message header pass it in; process
		 * passes null, so the header is read here. Returns true once a reply or an unknown-method
		 * error is written, false after a protocol error.
		 */
		public boolean processFunction(TProtocol iprot, TProtocol oprot, TMessage msg) throws TException {
			if (msg == null) {
				msg = iprot.readMessageBegin();
			}
			int seqid = msg.seqid;
			try {
				String methodName = msg.name;
				// Each branch reads the args, ends the request message before calling the
				// implementation, then writes a type 2 reply; void operations still send an empty
				// result so the client's blocking read completes.
				if (methodName.equals("close")) {
					CloseArgs args = new CloseArgs();
					args.read(iprot);
					iprot.readMessageEnd();
					CloseResult result = new CloseResult();
					iface_.close(args.sessionid);
					oprot.writeMessageBegin(new TMessage("close", (byte) 2, seqid));
					result.write(oprot);
					oprot.writeMessageEnd();
					oprot.getTransport().flush();
				} else if (methodName.equals("open")) {
					OpenArgs args = new OpenArgs();
					args.read(iprot);
					iprot.readMessageEnd();
					OpenResult result = new OpenResult();
					result.success = iface_.open(args.path, args.mode);
					// Setting the flag is required: OpenResult.write emits field 0 only when it is
					// true, and without it the client would throw its unknown-result error
					// although open succeeded.
					OpenResult.getIsSetVector(result)[0] = true;
					oprot.writeMessageBegin(new TMessage("open", (byte) 2, seqid));
					result.write(oprot);
					oprot.writeMessageEnd();
					oprot.getTransport().flush();
				} else if (methodName.equals("send_chunk")) {
					SendChunkArgs args = new SendChunkArgs();
					args.read(iprot);
					iprot.readMessageEnd();
					SendChunkResult result = new SendChunkResult();
					iface_.sendChunk(args.sessionid, args.data);
					oprot.writeMessageBegin(new TMessage("send_chunk", (byte) 2, seqid));
					result.write(oprot);
					oprot.writeMessageEnd();
					oprot.getTransport().flush();
				} else if (methodName.equals("rm")) {
					RmArgs args = new RmArgs();
					args.read(iprot);
					iprot.readMessageEnd();
					RmResult result = new RmResult();
					result.success = iface_.rm(args.path);
					// Same requirement as open, since a false without the flag would not be
					// written.
					RmResult.getIsSetVector(result)[0] = true;
					oprot.writeMessageBegin(new TMessage("rm", (byte) 2, seqid));
					result.write(oprot);
					oprot.writeMessageEnd();
					oprot.getTransport().flush();
				} else if (methodName.equals("mkdir")) {
					MkdirArgs args = new MkdirArgs();
					args.read(iprot);
					iprot.readMessageEnd();
					MkdirResult result = new MkdirResult();
					iface_.mkdir(args.path);
					oprot.writeMessageBegin(new TMessage("mkdir", (byte) 2, seqid));
					result.write(oprot);
					oprot.writeMessageEnd();
					oprot.getTransport().flush();
				} else if (methodName.equals("rmdir")) {
					RmdirArgs args = new RmdirArgs();
					args.read(iprot);
					iprot.readMessageEnd();
					RmdirResult result = new RmdirResult();
					iface_.rmdir(args.path);
					oprot.writeMessageBegin(new TMessage("rmdir", (byte) 2, seqid));
					result.write(oprot);
					oprot.writeMessageEnd();
					oprot.getTransport().flush();
				} else if (methodName.equals("recv_chunk")) {
					RecvChunkArgs args = new RecvChunkArgs();
					args.read(iprot);
					iprot.readMessageEnd();
					RecvChunkResult result = new RecvChunkResult();
					// No flag is needed here: RecvChunkResult.write emits the string only when it
					// is non-null.
					result.success = iface_.recvChunk(args.sessionid);
					oprot.writeMessageBegin(new TMessage("recv_chunk", (byte) 2, seqid));
					result.write(oprot);
					oprot.writeMessageEnd();
					oprot.getTransport().flush();
				} else {
					// The args of an unknown method are skipped as a struct (type 12) and the
					// message is ended, so input stays aligned for the next request; the reply is
					// type 3 with code 1, unknown method.
					ProtocolSkipper.skip(iprot, (byte) 12);
					iprot.readMessageEnd();
					TApplicationException x = new TApplicationException(1, "Invalid method name: '" + msg.name + "'");
					oprot.writeMessageBegin(new TMessage(msg.name, (byte) 3, msg.seqid));
					x.write(oprot);
					oprot.writeMessageEnd();
					oprot.getTransport().flush();
				}
				return true;
			} catch (TProtocolException e) {
				iprot.readMessageEnd();
				// Code 7 is Thrift's protocol-error code; the error reply reuses the request's
				// name and seqid, and false reports the failure to the caller of process.
				TApplicationException x = new TApplicationException(7, e.getMessage());
				TMessage reply = new TMessage(msg.name, (byte) 3, seqid);
				ExceptionResponder.writeException(oprot, reply, x, oprot);
				return false;
			}
		}

	}

	/**
	 * Args for close: sessionid is field id 1, an i32.
	 */
	public static final class CloseArgs implements Serializable {
		public static final int VERSION = 0;
		/**
		 * Index 0 records whether sessionid was given or read, since an int has no null to mark
		 * absence.
		 */
		private boolean[] __isset_vector = new boolean[1];
		public int sessionid;

		public static final TField sessionidField = new TField("sessionid", (byte) 8, (short) 1);

		public CloseArgs() {
		}

		public CloseArgs(int sessionid) {
			this.sessionid = sessionid;
			this.__isset_vector[0] = true;
		}

		/**
		 * Struct reader pattern used by every struct here: loop over fields until the stop type 0,
		 * take known ids that carry the expected type, and skip all others, so an unknown or
		 * mistyped field is ignored instead of failing the read.
		 */
		public void read(TProtocol iprot) throws TException {
			TField field;
			iprot.readStructBegin();
			while (true) {
				field = iprot.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
				case 1:
					if (field.type == 8) {
						this.sessionid = iprot.readI32();
						this.__isset_vector[0] = true;
					} else {
						ProtocolSkipper.skip(iprot, field.type);
					}
					break;
				default:
					ProtocolSkipper.skip(iprot, field.type);
					break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		/**
		 * sessionid is written whatever the isset flag says, so an object built with the
		 * no-argument constructor sends 0.
		 */
		public void write(TProtocol oprot) throws TException {
			CommandUtil.sendCommand("close_args", oprot);
			oprot.writeFieldBegin(sessionidField);
			oprot.writeI32(this.sessionid);
			oprot.writeFieldEnd();
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	/**
	 * Result of a void call: read discards every field up to the stop, and write passes the struct
	 * name to the empty-result helper.
	 */
	public static final class CloseResult implements Serializable {
		public void read(TProtocol iprot) throws TException {
			TField field;
			iprot.readStructBegin();
			while (true) {
				field = iprot.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
				default:
					ProtocolSkipper.skip(iprot, field.type);
					break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException {
			ResultWriter.writeEmpty("close_result", oprot);
		}

	}

	/**
	 * path is field 1, a string, and mode is field 2, an i32; both are references, so null marks
	 * absence and no isset flags are kept.
	 */
	public static final class OpenArgs implements Serializable {
		public String path;
		public FileMode mode;

		public static final TField pathField = new TField("path", (byte) 11, (short) 1);
		public static final TField modeField = new TField("mode", (byte) 8, (short) 2);

		public OpenArgs() {
		}

		public OpenArgs(String path, FileMode mode) {
			this.path = path;
			this.mode = mode;
		}

		public void read(TProtocol iprot) throws TException {
			TField field;
			iprot.readStructBegin();
			while (true) {
				field = iprot.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
				case 1:
					if (field.type == 11) {
						this.path = iprot.readString();
					} else {
						ProtocolSkipper.skip(iprot, field.type);
					}
					break;
				case 2:
					if (field.type == 8) {
						// The wire carries the enum's int value; findByValue turns it back into a
						// FileMode, mirroring getValue in write.
						this.mode = FileMode.findByValue(iprot.readI32());
					} else {
						ProtocolSkipper.skip(iprot, field.type);
					}
					break;
				default:
					ProtocolSkipper.skip(iprot, field.type);
					break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException {
			CommandUtil.sendCommand("open_args", oprot);
			// A null field is omitted rather than written empty, so the receiver leaves its own
			// copy null.
			if (this.path != null) {
				oprot.writeFieldBegin(pathField);
				oprot.writeString(this.path);
				oprot.writeFieldEnd();
			}
			if (this.mode != null) {
				oprot.writeFieldBegin(modeField);
				oprot.writeI32(this.mode.getValue());
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	/**
	 * Reply for open: success uses field id 0, the id these structs use for return values, and its
	 * flag tells a returned 0 from a missing value.
	 */
	public static final class OpenResult implements Serializable {
		public static final int VERSION = 0;
		private boolean[] __isset_vector = new boolean[1];
		public int success;

		public static final TField successField = new TField("success", (byte) 8, (short) 0);

		public OpenResult() {
		}

		public OpenResult(int success) {
			this.success = success;
			this.__isset_vector[0] = true;
		}

		/**
		 * Returns the private array itself, so Processor can set index 0 and Client can test it.
		 */
		public static boolean[] getIsSetVector(OpenResult result) {
			return result.__isset_vector;
		}

		public void read(TProtocol iprot) throws TException {
			TField field;
			iprot.readStructBegin();
			while (true) {
				field = iprot.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
				case 0:
					if (field.type == 8) {
						this.success = iprot.readI32();
						this.__isset_vector[0] = true;
					} else {
						ProtocolSkipper.skip(iprot, field.type);
					}
					break;
				default:
					ProtocolSkipper.skip(iprot, field.type);
					break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException {
			CommandUtil.sendCommand("open_result", oprot);
			// Field 0 is written only when flagged, so an unflagged result sends just the stop
			// field.
			if (this.__isset_vector[0]) {
				oprot.writeFieldBegin(successField);
				oprot.writeI32(this.success);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	/**
	 * Args for send_chunk: sessionid is id 1, an i32, and data is id 2, a string; the constructor
	 * flags sessionid while data relies on null.
	 */
	public static final class SendChunkArgs implements Serializable {
		public static final int VERSION = 0;
		private boolean[] __isset_vector = new boolean[1];
		public int sessionid;
		public String data;

		public static final TField sessionidField = new TField("sessionid", (byte) 8, (short) 1);
		public static final TField dataField = new TField("data", (byte) 11, (short) 2);

		public SendChunkArgs() {
		}

		public SendChunkArgs(int sessionid, String data) {
			this.sessionid = sessionid;
			this.__isset_vector[0] = true;
			this.data = data;
		}

		public void read(TProtocol iprot) throws TException {
			TField field;
			iprot.readStructBegin();
			while (true) {
				field = iprot.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
				case 1:
					if (field.type == 8) {
						this.sessionid = iprot.readI32();
						this.__isset_vector[0] = true;
					} else {
						ProtocolSkipper.skip(iprot, field.type);
					}
					break;
				case 2:
					if (field.type == 11) {
						this.data = iprot.readString();
					} else {
						ProtocolSkipper.skip(iprot, field.type);
					}
					break;
				default:
					ProtocolSkipper.skip(iprot, field.type);
					break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		/**
		 * sessionid is always written and data only when non-null, so a null chunk reaches the
		 * server as a null data argument.
		 */
		public void write(TProtocol oprot) throws TException {
			CommandUtil.sendCommand("send_chunk_args", oprot);
			oprot.writeFieldBegin(sessionidField);
			oprot.writeI32(this.sessionid);
			oprot.writeFieldEnd();
			if (this.data != null) {
				oprot.writeFieldBegin(dataField);
				oprot.writeString(this.data);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	/**
	 * Empty result, read and written like CloseResult.
	 */
	public static final class SendChunkResult implements Serializable {

		public void read(TProtocol iprot) throws TException {
			TField field;
			iprot.readStructBegin();
			while (true) {
				field = iprot.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
				default:
					ProtocolSkipper.skip(iprot, field.type);
					break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException {
			ResultWriter.writeEmpty("send_chunk_result", oprot);
		}

	}

	/**
	 * Args for rm: path is field 1, a string, omitted when null.
	 */
	public static final class RmArgs implements Serializable {
		public String path;

		public static final TField pathField = new TField("path", (byte) 11, (short) 1);

		public RmArgs() {
		}

		public RmArgs(String path) {
			this.path = path;
		}

		public void read(TProtocol iprot) throws TException {
			TField field;
			iprot.readStructBegin();
			while (true) {
				field = iprot.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
				case 1:
					if (field.type == 11) {
						this.path = iprot.readString();
					} else {
						ProtocolSkipper.skip(iprot, field.type);
					}
					break;
				default:
					ProtocolSkipper.skip(iprot, field.type);
					break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException {
			CommandUtil.sendCommand("rm_args", oprot);
			if (this.path != null) {
				oprot.writeFieldBegin(pathField);
				oprot.writeString(this.path);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	/**
	 * Reply for rm: success is a bool at id 0; like OpenResult it needs the flag because false is
	 * also a valid answer.
	 */
	public static final class RmResult implements Serializable {
		public static final int VERSION = 0;
		private boolean[] __isset_vector = new boolean[1];
		public boolean success;

		public static final TField successField = new TField("success", (byte) 2, (short) 0);

		public RmResult() {
		}

		public RmResult(boolean success) {
			this.success = success;
			this.__isset_vector[0] = true;
		}

		public static boolean[] getIsSetVector(RmResult result) {
			return result.__isset_vector;
		}

		/**
		 * Only a bool-typed field 0 sets success and the flag; any other type is skipped and
		 * leaves both unset.
		 */
		public void read(TProtocol iprot) throws TException {
			TField field;
			iprot.readStructBegin();
			while (true) {
				field = iprot.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
				case 0:
					if (field.type == 2) {
						this.success = iprot.readBool();
						this.__isset_vector[0] = true;
					} else {
						ProtocolSkipper.skip(iprot, field.type);
					}
					break;
				default:
					ProtocolSkipper.skip(iprot, field.type);
					break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException {
			CommandUtil.sendCommand("rm_result", oprot);
			if (this.__isset_vector[0]) {
				oprot.writeFieldBegin(successField);
				oprot.writeBool(this.success);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	/**
	 * Same single-path layout as RmArgs; a null path is not written, leaving the server's path
	 * null.
	 */
	public static final class MkdirArgs implements Serializable {
		public String path;

		public static final TField pathField = new TField("path", (byte) 11, (short) 1);

		public MkdirArgs() {
		}

		public MkdirArgs(String path) {
			this.path = path;
		}

		public void read(TProtocol iprot) throws TException {
			TField field;
			iprot.readStructBegin();
			while (true) {
				field = iprot.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
				case 1:
					if (field.type == 11) {
						this.path = iprot.readString();
					} else {
						ProtocolSkipper.skip(iprot, field.type);
					}
					break;
				default:
					ProtocolSkipper.skip(iprot, field.type);
					break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException {
			CommandUtil.sendCommand("mkdir_args", oprot);
			if (this.path != null) {
				oprot.writeFieldBegin(pathField);
				oprot.writeString(this.path);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	/**
	 * Empty result, read and written like CloseResult.
	 */
	public static final class MkdirResult implements Serializable {

		public void read(TProtocol iprot) throws TException {
			TField field;
			iprot.readStructBegin();
			while (true) {
				field = iprot.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
				default:
					ProtocolSkipper.skip(iprot, field.type);
					break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException {
			ResultWriter.writeEmpty("mkdir_result", oprot);
		}

	}

	/**
	 * Same single-path layout as RmArgs, used by rmdir.
	 */
	public static final class RmdirArgs implements Serializable {
		public String path;

		public static final TField pathField = new TField("path", (byte) 11, (short) 1);

		public RmdirArgs() {
		}

		public RmdirArgs(String path) {
			this.path = path;
		}

		public void read(TProtocol iprot) throws TException {
			TField field;
			iprot.readStructBegin();
			while (true) {
				field = iprot.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
				case 1:
					if (field.type == 11) {
						this.path = iprot.readString();
					} else {
						ProtocolSkipper.skip(iprot, field.type);
					}
					break;
				default:
					ProtocolSkipper.skip(iprot, field.type);
					break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException {
			CommandUtil.sendCommand("rmdir_args", oprot);
			if (this.path != null) {
				oprot.writeFieldBegin(pathField);
				oprot.writeString(this.path);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	/**
	 * Empty result, read and written like CloseResult.
	 */
	public static final class RmdirResult implements Serializable {

		public void read(TProtocol iprot) throws TException {
			TField field;
			iprot.readStructBegin();
			while (true) {
				field = iprot.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
				default:
					ProtocolSkipper.skip(iprot, field.type);
					break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException {
			ResultWriter.writeEmpty("rmdir_result", oprot);
		}

	}

	/**
	 * Same shape as CloseArgs: sessionid at id 1, written even when unflagged.
	 */
	public static final class RecvChunkArgs implements Serializable {
		public static final int VERSION = 0;
		private boolean[] __isset_vector = new boolean[1];
		public int sessionid;

		public static final TField sessionidField = new TField("sessionid", (byte) 8, (short) 1);

		public RecvChunkArgs() {
		}

		public RecvChunkArgs(int sessionid) {
			this.sessionid = sessionid;
			this.__isset_vector[0] = true;
		}

		public void read(TProtocol iprot) throws TException {
			TField field;
			iprot.readStructBegin();
			while (true) {
				field = iprot.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
				case 1:
					if (field.type == 8) {
						this.sessionid = iprot.readI32();
						this.__isset_vector[0] = true;
					} else {
						ProtocolSkipper.skip(iprot, field.type);
					}
					break;
				default:
					ProtocolSkipper.skip(iprot, field.type);
					break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException {
			CommandUtil.sendCommand("recv_chunk_args", oprot);
			oprot.writeFieldBegin(sessionidField);
			oprot.writeI32(this.sessionid);
			oprot.writeFieldEnd();
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	/**
	 * Reply for recv_chunk: the chunk is a string at id 0, with no isset flag, so null means the
	 * field was absent.
	 */
	public static final class RecvChunkResult implements Serializable {
		public String success;

		public static final TField successField = new TField("success", (byte) 11, (short) 0);

		public RecvChunkResult() {
		}

		public RecvChunkResult(String success) {
			this.success = success;
		}

		public void read(TProtocol iprot) throws TException {
			TField field;
			iprot.readStructBegin();
			while (true) {
				field = iprot.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
				case 0:
					if (field.type == 11) {
						this.success = iprot.readString();
					} else {
						ProtocolSkipper.skip(iprot, field.type);
					}
					break;
				default:
					ProtocolSkipper.skip(iprot, field.type);
					break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException {
			CommandUtil.sendCommand("recv_chunk_result", oprot);
			// A null chunk produces a result with only the stop field, which Client turns into its
			// unknown-result error.
			if (this.success != null) {
				oprot.writeFieldBegin(successField);
				oprot.writeString(this.success);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

}
