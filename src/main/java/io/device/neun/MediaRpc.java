/*
 * Carries a media-playback service across a pair of protocol objects. MediaServiceClient turns
 * each MediaService call into a named request, and MediaServiceProcessor reads such a request,
 * invokes a local MediaService and writes the reply. Each call has an Args type, written by the
 * client and read by the processor, and a Result type, written by the processor and read back by
 * the client, so the field ids and type bytes in their descriptor constants must agree on both
 * sides. The request's sequence number is copied into the reply and checked by the client against
 * its own counter. A MediaException raised by the service travels inside the Result's ue field and
 * is rethrown by the client; the processor sends other failures it catches, and unknown method
 * names, as a j8b under a header whose second value is 3, which the client decodes and throws
 * instead of reading a Result.
 */
package io.device.neun;

import java.io.Serializable;

/**
 * Holds only nested types: the interface, the client, the processor and one Args and one Result
 * struct per call. Adding or changing a call means editing the interface, the client method, the
 * processor branch and both structs together, keeping the method name string identical in all of
 * them.
 */
public class MediaRpc {
	/**
	 * Each method writes one request to outputProtocol and then reads the reply from inputProtocol
	 * before returning, so the reply it reads is taken to be the answer to the request it just
	 * sent. j() and t() satisfy nab by handing out the two protocols.
	 */
	public static class MediaServiceClient implements nab, MediaRpc.MediaService {
		/**
		 * Both arguments may be the same object, which is what Factory.a passes, or one protocol
		 * per direction, as Factory.b passes.
		 */
		public MediaServiceClient(z9b iprot, z9b oprot) {
			inputProtocol = iprot;
			outputProtocol = oprot;
		}

		public z9b inputProtocol;
		public z9b outputProtocol;
		/**
		 * Shared by every method of this client. Each call pre-increments it, so a fresh client
		 * numbers its first request 1, its second 2, and so on. After Integer.MAX_VALUE the
		 * increment wraps to Integer.MIN_VALUE; the check still works because the processor echoes
		 * the same int it received.
		 */
		public int seqId;

		/**
		 * Returns inputProtocol; t() below returns outputProtocol. Both are needed by the nab
		 * contract this class implements.
		 */
		@Override
		public z9b j() {
			return this.inputProtocol;
		}

		@Override
		public z9b t() {
			return this.outputProtocol;
		}

		/**
		 * Sends seekMode and the position together in one SeekArgs. A null seekMode is omitted
		 * from the request while the position is always written. The method returns normally only
		 * when the reply's SeekResult holds no ue.
		 */
		@Override
		public void seek(SeekMode seekMode, long positionMilliseconds) throws MediaException, c9b {
			// The header carries the method name, which the processor matches to pick its branch,
			// and the freshly incremented seqId, which the processor copies into its reply.
			outputProtocol.P(new u9b("seek", (byte) 1, ++seqId));
			SeekArgs args = new SeekArgs(seekMode, positionMilliseconds);
			args.write(outputProtocol);
			outputProtocol.Q();
			outputProtocol.a().c();

			// The reply header is read only after the whole request has been written; its b and c
			// values decide which of three outcomes follows.
			u9b msg = inputProtocol.o();
			// The processor writes 3 in this position on every error path, so a 3 here means the
			// body is a j8b, not a SeekResult; it is decoded, p() is called as on the normal path,
			// and it is thrown.
			if (msg.b == 3) {
				j8b x = j8b.b(inputProtocol);
				inputProtocol.p();
				throw x;
			}
			// A reply numbered differently from this request is refused with code 4 before its
			// body is read. Example: with seqId at 7, a reply carrying 6 throws here.
			if (msg.c != seqId) {
				throw new j8b(4, "seek failed: out of sequence response");
			}
			// SeekResult can only carry ue; when the remote seek threw a MediaException, that
			// exception is rebuilt from the reply and rethrown as-is.
			SeekResult result = new SeekResult();
			result.read(inputProtocol);
			inputProtocol.p();
			if (result.ue != null) {
				throw result.ue;
			}
			return;
		}

		/**
		 * Ships the DataExporter itself as a nested struct; a null cb sends an argument struct
		 * with no fields. The signature declares no MediaException and the result type has no ue,
		 * so once the two header checks pass the call simply returns.
		 */
		@Override
		public void addStatusCallback(DataExporter cb) throws c9b {
			outputProtocol.P(new u9b("addStatusCallback", (byte) 1, ++seqId));
			AddStatusCallbackArgs args = new AddStatusCallbackArgs(cb);
			args.write(outputProtocol);
			outputProtocol.Q();
			outputProtocol.a().c();

			u9b msg = inputProtocol.o();
			if (msg.b == 3) {
				j8b x = j8b.b(inputProtocol);
				inputProtocol.p();
				throw x;
			}
			if (msg.c != seqId) {
				throw new j8b(4, "addStatusCallback failed: out of sequence response");
			}
			// The result has no fields, but it is still read: its read walks every field up to the
			// end marker, so the whole reply body is passed over before p() is called.
			AddStatusCallbackResult result = new AddStatusCallbackResult();
			result.read(inputProtocol);
			inputProtocol.p();
			return;
		}

		/**
		 * Same exchange as seek with an empty PauseArgs; a MediaException thrown by the remote
		 * pause comes back through PauseResult.ue and is rethrown.
		 */
		@Override
		public void pause() throws MediaException, c9b {
			outputProtocol.P(new u9b("pause", (byte) 1, ++seqId));
			PauseArgs args = new PauseArgs();
			args.write(outputProtocol);
			outputProtocol.Q();
			outputProtocol.a().c();

			u9b msg = inputProtocol.o();
			if (msg.b == 3) {
				j8b x = j8b.b(inputProtocol);
				inputProtocol.p();
				throw x;
			}
			if (msg.c != seqId) {
				throw new j8b(4, "pause failed: out of sequence response");
			}
			PauseResult result = new PauseResult();
			result.read(inputProtocol);
			inputProtocol.p();
			if (result.ue != null) {
				throw result.ue;
			}
			return;
		}

		/**
		 * Same exchange as pause; only the method name and the Args and Result types differ.
		 */
		@Override
		public void play() throws MediaException, c9b {
			outputProtocol.P(new u9b("play", (byte) 1, ++seqId));
			PlayArgs args = new PlayArgs();
			args.write(outputProtocol);
			outputProtocol.Q();
			outputProtocol.a().c();

			u9b msg = inputProtocol.o();
			if (msg.b == 3) {
				j8b x = j8b.b(inputProtocol);
				inputProtocol.p();
				throw x;
			}
			if (msg.c != seqId) {
				throw new j8b(4, "play failed: out of sequence response");
			}
			PlayResult result = new PlayResult();
			result.read(inputProtocol);
			inputProtocol.p();
			if (result.ue != null) {
				throw result.ue;
			}
			return;
		}

		/**
		 * Returns a double only when the reply marked success as present. Otherwise a stored
		 * MediaException is thrown, and a reply holding neither ends in code 5 with an
		 * unknown-result message.
		 */
		@Override
		public double getVolume() throws MediaException, c9b {
			outputProtocol.P(new u9b("getVolume", (byte) 1, ++seqId));
			GetVolumeArgs args = new GetVolumeArgs();
			args.write(outputProtocol);
			outputProtocol.Q();
			outputProtocol.a().c();

			u9b msg = inputProtocol.o();
			if (msg.b == 3) {
				j8b x = j8b.b(inputProtocol);
				inputProtocol.p();
				throw x;
			}
			if (msg.c != seqId) {
				throw new j8b(4, "getVolume failed: out of sequence response");
			}
			GetVolumeResult result = new GetVolumeResult();
			result.read(inputProtocol);
			inputProtocol.p();
			// Presence is tested with the flag, not the value, because a volume of 0.0 is a
			// possible answer and looks exactly like an unset field. The flag is private in
			// GetVolumeResult but readable here since both classes are nested in MediaRpc.
			if (result.__isset_vector[0]) {
				return result.success;
			}
			// Reached only when the success flag stayed false, so a reply carrying both fields
			// returns the value and never throws ue.
			if (result.ue != null) {
				throw result.ue;
			}
			throw new j8b(5, "getVolume failed: unknown result");
		}

		/**
		 * The boolean is always written into the request, so the processor receives false rather
		 * than nothing when mute is false.
		 */
		@Override
		public void setMute(boolean mute) throws MediaException, c9b {
			outputProtocol.P(new u9b("setMute", (byte) 1, ++seqId));
			SetMuteArgs args = new SetMuteArgs(mute);
			args.write(outputProtocol);
			outputProtocol.Q();
			outputProtocol.a().c();

			u9b msg = inputProtocol.o();
			if (msg.b == 3) {
				j8b x = j8b.b(inputProtocol);
				inputProtocol.p();
				throw x;
			}
			if (msg.c != seqId) {
				throw new j8b(4, "setMute failed: out of sequence response");
			}
			SetMuteResult result = new SetMuteResult();
			result.read(inputProtocol);
			inputProtocol.p();
			if (result.ue != null) {
				throw result.ue;
			}
			return;
		}

		/**
		 * The answer is an object, so presence is tested by success != null rather than by a flag.
		 */
		@Override
		public MediaInfoRaw getMediaInfo() throws MediaException, c9b {
			outputProtocol.P(new u9b("getMediaInfo", (byte) 1, ++seqId));
			GetMediaInfoArgs args = new GetMediaInfoArgs();
			args.write(outputProtocol);
			outputProtocol.Q();
			outputProtocol.a().c();

			u9b msg = inputProtocol.o();
			if (msg.b == 3) {
				j8b x = j8b.b(inputProtocol);
				inputProtocol.p();
				throw x;
			}
			if (msg.c != seqId) {
				throw new j8b(4, "getMediaInfo failed: out of sequence response");
			}
			GetMediaInfoResult result = new GetMediaInfoResult();
			result.read(inputProtocol);
			inputProtocol.p();
			// If the remote handler returned null, the processor sends neither field, and this
			// call falls through to code 5 instead of returning null.
			if (result.success != null) {
				return result.success;
			}
			if (result.ue != null) {
				throw result.ue;
			}
			throw new j8b(5, "getMediaInfo failed: unknown result");
		}

		/**
		 * freqMs is always written, including 0 or a negative number; no range is checked on this
		 * side, so any limit is up to the service.
		 */
		@Override
		public void setPositionUpdateInterval(long freqMs) throws MediaException, c9b {
			outputProtocol.P(new u9b("setPositionUpdateInterval", (byte) 1, ++seqId));
			SetPositionUpdateIntervalArgs args = new SetPositionUpdateIntervalArgs(freqMs);
			args.write(outputProtocol);
			outputProtocol.Q();
			outputProtocol.a().c();

			u9b msg = inputProtocol.o();
			if (msg.b == 3) {
				j8b x = j8b.b(inputProtocol);
				inputProtocol.p();
				throw x;
			}
			if (msg.c != seqId) {
				throw new j8b(4, "setPositionUpdateInterval failed: out of sequence response");
			}
			SetPositionUpdateIntervalResult result = new SetPositionUpdateIntervalResult();
			result.read(inputProtocol);
			inputProtocol.p();
			if (result.ue != null) {
				throw result.ue;
			}
			return;
		}

		/**
		 * The five arguments become fields 1 to 5 of SetMediaSourceArgs. A null string is left out
		 * of the request and arrives as null at the service, while both booleans are always sent.
		 */
		@Override
		public void setMediaSource(String source, String metadataJson, boolean autoPlay, boolean playInBg, String info) throws MediaException, c9b {
			outputProtocol.P(new u9b("setMediaSource", (byte) 1, ++seqId));
			SetMediaSourceArgs args = new SetMediaSourceArgs(source, metadataJson, autoPlay, playInBg, info);
			args.write(outputProtocol);
			outputProtocol.Q();
			outputProtocol.a().c();

			u9b msg = inputProtocol.o();
			if (msg.b == 3) {
				j8b x = j8b.b(inputProtocol);
				inputProtocol.p();
				throw x;
			}
			if (msg.c != seqId) {
				throw new j8b(4, "setMediaSource failed: out of sequence response");
			}
			SetMediaSourceResult result = new SetMediaSourceResult();
			result.read(inputProtocol);
			inputProtocol.p();
			if (result.ue != null) {
				throw result.ue;
			}
			return;
		}

		/**
		 * styleJson is passed as an opaque string; nothing on either side of this class parses it.
		 */
		@Override
		public void setPlayerStyle(String styleJson) throws MediaException, c9b {
			outputProtocol.P(new u9b("setPlayerStyle", (byte) 1, ++seqId));
			SetPlayerStyleArgs args = new SetPlayerStyleArgs(styleJson);
			args.write(outputProtocol);
			outputProtocol.Q();
			outputProtocol.a().c();

			u9b msg = inputProtocol.o();
			if (msg.b == 3) {
				j8b x = j8b.b(inputProtocol);
				inputProtocol.p();
				throw x;
			}
			if (msg.c != seqId) {
				throw new j8b(4, "setPlayerStyle failed: out of sequence response");
			}
			SetPlayerStyleResult result = new SetPlayerStyleResult();
			result.read(inputProtocol);
			inputProtocol.p();
			if (result.ue != null) {
				throw result.ue;
			}
			return;
		}

		/**
		 * Like getVolume, presence rests on the flag, because a duration of 0 is a valid long and
		 * cannot by itself show that no answer came.
		 */
		@Override
		public long getDuration() throws MediaException, c9b {
			outputProtocol.P(new u9b("getDuration", (byte) 1, ++seqId));
			GetDurationArgs args = new GetDurationArgs();
			args.write(outputProtocol);
			outputProtocol.Q();
			outputProtocol.a().c();

			u9b msg = inputProtocol.o();
			if (msg.b == 3) {
				j8b x = j8b.b(inputProtocol);
				inputProtocol.p();
				throw x;
			}
			if (msg.c != seqId) {
				throw new j8b(4, "getDuration failed: out of sequence response");
			}
			GetDurationResult result = new GetDurationResult();
			result.read(inputProtocol);
			inputProtocol.p();
			if (result.__isset_vector[0]) {
				return result.success;
			}
			if (result.ue != null) {
				throw result.ue;
			}
			throw new j8b(5, "getDuration failed: unknown result");
		}

		/**
		 * Same pattern as getDuration: flag first, then ue, then code 5 when the reply holds
		 * neither.
		 */
		@Override
		public long getPosition() throws MediaException, c9b {
			outputProtocol.P(new u9b("getPosition", (byte) 1, ++seqId));
			GetPositionArgs args = new GetPositionArgs();
			args.write(outputProtocol);
			outputProtocol.Q();
			outputProtocol.a().c();

			u9b msg = inputProtocol.o();
			if (msg.b == 3) {
				j8b x = j8b.b(inputProtocol);
				inputProtocol.p();
				throw x;
			}
			if (msg.c != seqId) {
				throw new j8b(4, "getPosition failed: out of sequence response");
			}
			GetPositionResult result = new GetPositionResult();
			result.read(inputProtocol);
			inputProtocol.p();
			if (result.__isset_vector[0]) {
				return result.success;
			}
			if (result.ue != null) {
				throw result.ue;
			}
			throw new j8b(5, "getPosition failed: unknown result");
		}

		/**
		 * Same pattern as getMediaInfo: a non-null success is returned, otherwise ue is thrown,
		 * otherwise code 5.
		 */
		@Override
		public MediaStatusRaw getStatus() throws MediaException, c9b {
			outputProtocol.P(new u9b("getStatus", (byte) 1, ++seqId));
			GetStatusArgs args = new GetStatusArgs();
			args.write(outputProtocol);
			outputProtocol.Q();
			outputProtocol.a().c();

			u9b msg = inputProtocol.o();
			if (msg.b == 3) {
				j8b x = j8b.b(inputProtocol);
				inputProtocol.p();
				throw x;
			}
			if (msg.c != seqId) {
				throw new j8b(4, "getStatus failed: out of sequence response");
			}
			GetStatusResult result = new GetStatusResult();
			result.read(inputProtocol);
			inputProtocol.p();
			if (result.success != null) {
				return result.success;
			}
			if (result.ue != null) {
				throw result.ue;
			}
			throw new j8b(5, "getStatus failed: unknown result");
		}

		/**
		 * A false answer is still sent as a present field, so the flag, not the boolean, separates
		 * "not supported" from "no answer".
		 */
		@Override
		public boolean isMimeTypeSupported(String mimeType) throws MediaException, c9b {
			outputProtocol.P(new u9b("isMimeTypeSupported", (byte) 1, ++seqId));
			IsMimeTypeSupportedArgs args = new IsMimeTypeSupportedArgs(mimeType);
			args.write(outputProtocol);
			outputProtocol.Q();
			outputProtocol.a().c();

			u9b msg = inputProtocol.o();
			if (msg.b == 3) {
				j8b x = j8b.b(inputProtocol);
				inputProtocol.p();
				throw x;
			}
			if (msg.c != seqId) {
				throw new j8b(4, "isMimeTypeSupported failed: out of sequence response");
			}
			IsMimeTypeSupportedResult result = new IsMimeTypeSupportedResult();
			result.read(inputProtocol);
			inputProtocol.p();
			if (result.__isset_vector[0]) {
				return result.success;
			}
			if (result.ue != null) {
				throw result.ue;
			}
			throw new j8b(5, "isMimeTypeSupported failed: unknown result");
		}

		/**
		 * The command string is sent as-is; a null command is omitted from the request and reaches
		 * the service as null.
		 */
		@Override
		public void sendCommand(String command) throws MediaException, c9b {
			outputProtocol.P(new u9b("sendCommand", (byte) 1, ++seqId));
			SendCommandArgs args = new SendCommandArgs(command);
			args.write(outputProtocol);
			outputProtocol.Q();
			outputProtocol.a().c();

			u9b msg = inputProtocol.o();
			if (msg.b == 3) {
				j8b x = j8b.b(inputProtocol);
				inputProtocol.p();
				throw x;
			}
			if (msg.c != seqId) {
				throw new j8b(4, "sendCommand failed: out of sequence response");
			}
			SendCommandResult result = new SendCommandResult();
			result.read(inputProtocol);
			inputProtocol.p();
			if (result.ue != null) {
				throw result.ue;
			}
			return;
		}

		/**
		 * Same flag-based test as isMimeTypeSupported; false with the flag set is a real answer.
		 */
		@Override
		public boolean isMute() throws MediaException, c9b {
			outputProtocol.P(new u9b("isMute", (byte) 1, ++seqId));
			IsMuteArgs args = new IsMuteArgs();
			args.write(outputProtocol);
			outputProtocol.Q();
			outputProtocol.a().c();

			u9b msg = inputProtocol.o();
			if (msg.b == 3) {
				j8b x = j8b.b(inputProtocol);
				inputProtocol.p();
				throw x;
			}
			if (msg.c != seqId) {
				throw new j8b(4, "isMute failed: out of sequence response");
			}
			IsMuteResult result = new IsMuteResult();
			result.read(inputProtocol);
			inputProtocol.p();
			if (result.__isset_vector[0]) {
				return result.success;
			}
			if (result.ue != null) {
				throw result.ue;
			}
			throw new j8b(5, "isMute failed: unknown result");
		}

		/**
		 * The double is sent unchanged; no range is enforced here, so values outside whatever
		 * scale the service uses are passed through.
		 */
		@Override
		public void setVolume(double volume) throws MediaException, c9b {
			outputProtocol.P(new u9b("setVolume", (byte) 1, ++seqId));
			SetVolumeArgs args = new SetVolumeArgs(volume);
			args.write(outputProtocol);
			outputProtocol.Q();
			outputProtocol.a().c();

			u9b msg = inputProtocol.o();
			if (msg.b == 3) {
				j8b x = j8b.b(inputProtocol);
				inputProtocol.p();
				throw x;
			}
			if (msg.c != seqId) {
				throw new j8b(4, "setVolume failed: out of sequence response");
			}
			SetVolumeResult result = new SetVolumeResult();
			result.read(inputProtocol);
			inputProtocol.p();
			if (result.ue != null) {
				throw result.ue;
			}
			return;
		}

		/**
		 * Same exchange as pause and play with an empty StopArgs.
		 */
		@Override
		public void stop() throws MediaException, c9b {
			outputProtocol.P(new u9b("stop", (byte) 1, ++seqId));
			StopArgs args = new StopArgs();
			args.write(outputProtocol);
			outputProtocol.Q();
			outputProtocol.a().c();

			u9b msg = inputProtocol.o();
			if (msg.b == 3) {
				j8b x = j8b.b(inputProtocol);
				inputProtocol.p();
				throw x;
			}
			if (msg.c != seqId) {
				throw new j8b(4, "stop failed: out of sequence response");
			}
			StopResult result = new StopResult();
			result.read(inputProtocol);
			inputProtocol.p();
			if (result.ue != null) {
				throw result.ue;
			}
			return;
		}

		/**
		 * The processor builds a new DataExporter from the request, not the instance passed to
		 * addStatusCallback, so any match against the earlier registration depends on how the
		 * service compares them. Like addStatusCallback, no MediaException is declared or read
		 * back.
		 */
		@Override
		public void removeStatusCallback(DataExporter cb) throws c9b {
			outputProtocol.P(new u9b("removeStatusCallback", (byte) 1, ++seqId));
			RemoveStatusCallbackArgs args = new RemoveStatusCallbackArgs(cb);
			args.write(outputProtocol);
			outputProtocol.Q();
			outputProtocol.a().c();

			u9b msg = inputProtocol.o();
			if (msg.b == 3) {
				j8b x = j8b.b(inputProtocol);
				inputProtocol.p();
				throw x;
			}
			if (msg.c != seqId) {
				throw new j8b(4, "removeStatusCallback failed: out of sequence response");
			}
			RemoveStatusCallbackResult result = new RemoveStatusCallbackResult();
			result.read(inputProtocol);
			inputProtocol.p();
			return;
		}

		/**
		 * Creates clients for the oab contract: a() uses one protocol for both directions, b()
		 * takes a separate input and output.
		 */
		public static class Factory implements oab<MediaServiceClient> {
			@Override
			public MediaServiceClient a(z9b prot) {
				return new MediaServiceClient(prot, prot);
			}

			@Override
			public MediaServiceClient b(z9b iprot, z9b oprot) {
				return new MediaServiceClient(iprot, oprot);
			}
		}

	}

	/**
	 * The contract both sides share: the client implements it with remote calls and the processor
	 * forwards each request to a local implementation. Only the two callback methods omit
	 * MediaException, and their Result types have no ue field to carry one.
	 */
	public static interface MediaService {
		public void seek(SeekMode seekMode, long positionMilliseconds) throws MediaException, c9b;

		public void addStatusCallback(DataExporter cb) throws c9b;

		public void pause() throws MediaException, c9b;

		public void play() throws MediaException, c9b;

		public double getVolume() throws MediaException, c9b;

		public void setMute(boolean mute) throws MediaException, c9b;

		public MediaInfoRaw getMediaInfo() throws MediaException, c9b;

		public void setPositionUpdateInterval(long freqMs) throws MediaException, c9b;

		public void setMediaSource(String source, String metadataJson, boolean autoPlay, boolean playInBg, String info) throws MediaException, c9b;

		public void setPlayerStyle(String styleJson) throws MediaException, c9b;

		public long getDuration() throws MediaException, c9b;

		public long getPosition() throws MediaException, c9b;

		public MediaStatusRaw getStatus() throws MediaException, c9b;

		public boolean isMimeTypeSupported(String mimeType) throws MediaException, c9b;

		public void sendCommand(String command) throws MediaException, c9b;

		public boolean isMute() throws MediaException, c9b;

		public void setVolume(double volume) throws MediaException, c9b;

		public void stop() throws MediaException, c9b;

		public void removeStatusCallback(DataExporter cb) throws c9b;

	}

	/**
	 * Handles one request per call to a(): reads the header, matches its name against each known
	 * call, decodes that call's Args, invokes iface and writes one reply under the same name and
	 * sequence number.
	 */
	public static class MediaServiceProcessor<I extends MediaRpc.MediaService> implements w9b {
		/**
		 * The local service every branch calls; the processor keeps no other state, so one
		 * instance can serve many requests in turn.
		 */
		public MediaService iface;

		public MediaServiceProcessor(MediaService iface) {
			this.iface = iface;
		}

		/**
		 * Returns true after a normal reply, after a reply carrying a MediaException, and after
		 * the invalid-name reply. It returns false when a handler throws anything other than
		 * MediaException, and when an aab is caught. Other exceptions raised outside the per-call
		 * catch blocks, such as from the two callback handlers, leave the method.
		 */
		@Override
		public boolean a(z9b iprot, z9b oprot) throws c9b {
			// The header is read before the try block, so a failure here leaves a() directly and
			// no error reply is written.
			u9b msg = iprot.o();
			// Saved once so every reply, error replies included, carries the request's number and
			// passes the client's sequence check.
			int seqid = msg.c;
			try {
				if (msg.a.equals("seek")) {
					SeekArgs args = new SeekArgs();
					// The arguments are read and p() is called before iface runs, so the whole
					// request is taken from iprot even when the handler then fails.
					args.read(iprot);
					iprot.p();
					SeekResult result = new SeekResult();
					// A MediaException is a declared outcome: it is stored in the result and sent
					// as a normal reply, and the client rethrows it.
					try {
						this.iface.seek(args.seekMode, args.positionMilliseconds);
					} catch (MediaException exception) {
						result.ue = exception;
					} catch (Throwable th) {
						// Any other Throwable, Errors included, ends here: its type and message
						// are dropped, and the client receives only code 6 with a fixed text,
						// under header value 3 so it throws instead of reading a SeekResult.
						j8b internalError = new j8b(6, "Internal error processing seek");
						oprot.P(new u9b("seek", (byte) 3, seqid));
						internalError.c(oprot);
						oprot.Q();
						oprot.a().c();
						return false;
					}
					// The normal reply uses header value 2 with the saved seqid; SeekResult writes
					// ue only when it was set above, otherwise an empty struct.
					oprot.P(new u9b("seek", (byte) 2, seqid));
					result.write(oprot);
					oprot.Q();
					oprot.a().c();

				} else if (msg.a.equals("addStatusCallback")) {
					AddStatusCallbackArgs args = new AddStatusCallbackArgs();
					args.read(iprot);
					iprot.p();
					AddStatusCallbackResult result = new AddStatusCallbackResult();
					// No try block here: an exception from addStatusCallback skips the reply. An
					// aab is answered by the outer catch; anything else leaves a() with nothing
					// written for this request.
					this.iface.addStatusCallback(args.cb);
					oprot.P(new u9b("addStatusCallback", (byte) 2, seqid));
					result.write(oprot);
					oprot.Q();
					oprot.a().c();

				} else if (msg.a.equals("pause")) {
					PauseArgs args = new PauseArgs();
					args.read(iprot);
					iprot.p();
					PauseResult result = new PauseResult();
					try {
						this.iface.pause();
					} catch (MediaException exception) {
						result.ue = exception;
					} catch (Throwable th) {
						j8b internalError = new j8b(6, "Internal error processing pause");
						oprot.P(new u9b("pause", (byte) 3, seqid));
						internalError.c(oprot);
						oprot.Q();
						oprot.a().c();
						return false;
					}
					oprot.P(new u9b("pause", (byte) 2, seqid));
					result.write(oprot);
					oprot.Q();
					oprot.a().c();

				} else if (msg.a.equals("play")) {
					PlayArgs args = new PlayArgs();
					args.read(iprot);
					iprot.p();
					PlayResult result = new PlayResult();
					try {
						this.iface.play();
					} catch (MediaException exception) {
						result.ue = exception;
					} catch (Throwable th) {
						j8b internalError = new j8b(6, "Internal error processing play");
						oprot.P(new u9b("play", (byte) 3, seqid));
						internalError.c(oprot);
						oprot.Q();
						oprot.a().c();
						return false;
					}
					oprot.P(new u9b("play", (byte) 2, seqid));
					result.write(oprot);
					oprot.Q();
					oprot.a().c();

				} else if (msg.a.equals("getVolume")) {
					GetVolumeArgs args = new GetVolumeArgs();
					args.read(iprot);
					iprot.p();
					GetVolumeResult result = new GetVolumeResult();
					try {
						// The flag is set only after getVolume returns, so a thrown MediaException
						// leaves it false and write() sends ue instead of a default 0.0.
						result.success = this.iface.getVolume();
						result.__isset_vector[0] = true;
					} catch (MediaException exception) {
						result.ue = exception;
					} catch (Throwable th) {
						j8b internalError = new j8b(6, "Internal error processing getVolume");
						oprot.P(new u9b("getVolume", (byte) 3, seqid));
						internalError.c(oprot);
						oprot.Q();
						oprot.a().c();
						return false;
					}
					oprot.P(new u9b("getVolume", (byte) 2, seqid));
					result.write(oprot);
					oprot.Q();
					oprot.a().c();

				} else if (msg.a.equals("setMute")) {
					SetMuteArgs args = new SetMuteArgs();
					args.read(iprot);
					iprot.p();
					SetMuteResult result = new SetMuteResult();
					try {
						this.iface.setMute(args.mute);
					} catch (MediaException exception) {
						result.ue = exception;
					} catch (Throwable th) {
						j8b internalError = new j8b(6, "Internal error processing setMute");
						oprot.P(new u9b("setMute", (byte) 3, seqid));
						internalError.c(oprot);
						oprot.Q();
						oprot.a().c();
						return false;
					}
					oprot.P(new u9b("setMute", (byte) 2, seqid));
					result.write(oprot);
					oprot.Q();
					oprot.a().c();

				} else if (msg.a.equals("getMediaInfo")) {
					GetMediaInfoArgs args = new GetMediaInfoArgs();
					args.read(iprot);
					iprot.p();
					GetMediaInfoResult result = new GetMediaInfoResult();
					try {
						// A null return is stored as is; GetMediaInfoResult.write then sends
						// neither field and the client ends with code 5.
						result.success = this.iface.getMediaInfo();
					} catch (MediaException exception) {
						result.ue = exception;
					} catch (Throwable th) {
						j8b internalError = new j8b(6, "Internal error processing getMediaInfo");
						oprot.P(new u9b("getMediaInfo", (byte) 3, seqid));
						internalError.c(oprot);
						oprot.Q();
						oprot.a().c();
						return false;
					}
					oprot.P(new u9b("getMediaInfo", (byte) 2, seqid));
					result.write(oprot);
					oprot.Q();
					oprot.a().c();

				} else if (msg.a.equals("setPositionUpdateInterval")) {
					SetPositionUpdateIntervalArgs args = new SetPositionUpdateIntervalArgs();
					args.read(iprot);
					iprot.p();
					SetPositionUpdateIntervalResult result = new SetPositionUpdateIntervalResult();
					try {
						// freqMs is 0 here when the request lacked field 1, since read leaves the
						// default in place.
						this.iface.setPositionUpdateInterval(args.freqMs);
					} catch (MediaException exception) {
						result.ue = exception;
					} catch (Throwable th) {
						j8b internalError = new j8b(6, "Internal error processing setPositionUpdateInterval");
						oprot.P(new u9b("setPositionUpdateInterval", (byte) 3, seqid));
						internalError.c(oprot);
						oprot.Q();
						oprot.a().c();
						return false;
					}
					oprot.P(new u9b("setPositionUpdateInterval", (byte) 2, seqid));
					result.write(oprot);
					oprot.Q();
					oprot.a().c();

				} else if (msg.a.equals("setMediaSource")) {
					SetMediaSourceArgs args = new SetMediaSourceArgs();
					args.read(iprot);
					iprot.p();
					SetMediaSourceResult result = new SetMediaSourceResult();
					try {
						// Fields missing from the request arrive as false for the booleans and
						// null for the strings, and are passed through without checks.
						this.iface.setMediaSource(args.source, args.metadataJson, args.autoPlay, args.playInBg,
								args.info);
					} catch (MediaException exception) {
						result.ue = exception;
					} catch (Throwable th) {
						j8b internalError = new j8b(6, "Internal error processing setMediaSource");
						oprot.P(new u9b("setMediaSource", (byte) 3, seqid));
						internalError.c(oprot);
						oprot.Q();
						oprot.a().c();
						return false;
					}
					oprot.P(new u9b("setMediaSource", (byte) 2, seqid));
					result.write(oprot);
					oprot.Q();
					oprot.a().c();

				} else if (msg.a.equals("setPlayerStyle")) {
					SetPlayerStyleArgs args = new SetPlayerStyleArgs();
					args.read(iprot);
					iprot.p();
					SetPlayerStyleResult result = new SetPlayerStyleResult();
					try {
						this.iface.setPlayerStyle(args.styleJson);
					} catch (MediaException exception) {
						result.ue = exception;
					} catch (Throwable th) {
						j8b internalError = new j8b(6, "Internal error processing setPlayerStyle");
						oprot.P(new u9b("setPlayerStyle", (byte) 3, seqid));
						internalError.c(oprot);
						oprot.Q();
						oprot.a().c();
						return false;
					}
					oprot.P(new u9b("setPlayerStyle", (byte) 2, seqid));
					result.write(oprot);
					oprot.Q();
					oprot.a().c();

				} else if (msg.a.equals("getDuration")) {
					GetDurationArgs args = new GetDurationArgs();
					args.read(iprot);
					iprot.p();
					GetDurationResult result = new GetDurationResult();
					try {
						// As with getVolume, the flag follows the call, so only a completed
						// getDuration marks success present.
						result.success = this.iface.getDuration();
						result.__isset_vector[0] = true;
					} catch (MediaException exception) {
						result.ue = exception;
					} catch (Throwable th) {
						j8b internalError = new j8b(6, "Internal error processing getDuration");
						oprot.P(new u9b("getDuration", (byte) 3, seqid));
						internalError.c(oprot);
						oprot.Q();
						oprot.a().c();
						return false;
					}
					oprot.P(new u9b("getDuration", (byte) 2, seqid));
					result.write(oprot);
					oprot.Q();
					oprot.a().c();

				} else if (msg.a.equals("getPosition")) {
					GetPositionArgs args = new GetPositionArgs();
					args.read(iprot);
					iprot.p();
					GetPositionResult result = new GetPositionResult();
					try {
						// Same ordering as getDuration: value first, then the flag.
						result.success = this.iface.getPosition();
						result.__isset_vector[0] = true;
					} catch (MediaException exception) {
						result.ue = exception;
					} catch (Throwable th) {
						j8b internalError = new j8b(6, "Internal error processing getPosition");
						oprot.P(new u9b("getPosition", (byte) 3, seqid));
						internalError.c(oprot);
						oprot.Q();
						oprot.a().c();
						return false;
					}
					oprot.P(new u9b("getPosition", (byte) 2, seqid));
					result.write(oprot);
					oprot.Q();
					oprot.a().c();

				} else if (msg.a.equals("getStatus")) {
					GetStatusArgs args = new GetStatusArgs();
					args.read(iprot);
					iprot.p();
					GetStatusResult result = new GetStatusResult();
					try {
						// No flag for an object result; a null return is sent as an empty struct
						// and the client reports code 5.
						result.success = this.iface.getStatus();
					} catch (MediaException exception) {
						result.ue = exception;
					} catch (Throwable th) {
						j8b internalError = new j8b(6, "Internal error processing getStatus");
						oprot.P(new u9b("getStatus", (byte) 3, seqid));
						internalError.c(oprot);
						oprot.Q();
						oprot.a().c();
						return false;
					}
					oprot.P(new u9b("getStatus", (byte) 2, seqid));
					result.write(oprot);
					oprot.Q();
					oprot.a().c();

				} else if (msg.a.equals("isMimeTypeSupported")) {
					IsMimeTypeSupportedArgs args = new IsMimeTypeSupportedArgs();
					args.read(iprot);
					iprot.p();
					IsMimeTypeSupportedResult result = new IsMimeTypeSupportedResult();
					try {
						// The flag is what lets a false answer reach the client as an answer
						// rather than as code 5.
						result.success = this.iface.isMimeTypeSupported(args.mimeType);
						result.__isset_vector[0] = true;
					} catch (MediaException exception) {
						result.ue = exception;
					} catch (Throwable th) {
						j8b internalError = new j8b(6, "Internal error processing isMimeTypeSupported");
						oprot.P(new u9b("isMimeTypeSupported", (byte) 3, seqid));
						internalError.c(oprot);
						oprot.Q();
						oprot.a().c();
						return false;
					}
					oprot.P(new u9b("isMimeTypeSupported", (byte) 2, seqid));
					result.write(oprot);
					oprot.Q();
					oprot.a().c();

				} else if (msg.a.equals("sendCommand")) {
					SendCommandArgs args = new SendCommandArgs();
					args.read(iprot);
					iprot.p();
					SendCommandResult result = new SendCommandResult();
					try {
						// A missing command field arrives here as null.
						this.iface.sendCommand(args.command);
					} catch (MediaException exception) {
						result.ue = exception;
					} catch (Throwable th) {
						j8b internalError = new j8b(6, "Internal error processing sendCommand");
						oprot.P(new u9b("sendCommand", (byte) 3, seqid));
						internalError.c(oprot);
						oprot.Q();
						oprot.a().c();
						return false;
					}
					oprot.P(new u9b("sendCommand", (byte) 2, seqid));
					result.write(oprot);
					oprot.Q();
					oprot.a().c();

				} else if (msg.a.equals("isMute")) {
					IsMuteArgs args = new IsMuteArgs();
					args.read(iprot);
					iprot.p();
					IsMuteResult result = new IsMuteResult();
					try {
						// Same value-then-flag ordering as the other primitive results.
						result.success = this.iface.isMute();
						result.__isset_vector[0] = true;
					} catch (MediaException exception) {
						result.ue = exception;
					} catch (Throwable th) {
						j8b internalError = new j8b(6, "Internal error processing isMute");
						oprot.P(new u9b("isMute", (byte) 3, seqid));
						internalError.c(oprot);
						oprot.Q();
						oprot.a().c();
						return false;
					}
					oprot.P(new u9b("isMute", (byte) 2, seqid));
					result.write(oprot);
					oprot.Q();
					oprot.a().c();

				} else if (msg.a.equals("setVolume")) {
					SetVolumeArgs args = new SetVolumeArgs();
					args.read(iprot);
					iprot.p();
					SetVolumeResult result = new SetVolumeResult();
					try {
						// volume is 0.0 here when the request carried no field 1 with the expected
						// type byte.
						this.iface.setVolume(args.volume);
					} catch (MediaException exception) {
						result.ue = exception;
					} catch (Throwable th) {
						j8b internalError = new j8b(6, "Internal error processing setVolume");
						oprot.P(new u9b("setVolume", (byte) 3, seqid));
						internalError.c(oprot);
						oprot.Q();
						oprot.a().c();
						return false;
					}
					oprot.P(new u9b("setVolume", (byte) 2, seqid));
					result.write(oprot);
					oprot.Q();
					oprot.a().c();

				} else if (msg.a.equals("stop")) {
					StopArgs args = new StopArgs();
					args.read(iprot);
					iprot.p();
					StopResult result = new StopResult();
					try {
						// Same shape as pause and play: no result value, only ue on a
						// MediaException.
						this.iface.stop();
					} catch (MediaException exception) {
						result.ue = exception;
					} catch (Throwable th) {
						j8b internalError = new j8b(6, "Internal error processing stop");
						oprot.P(new u9b("stop", (byte) 3, seqid));
						internalError.c(oprot);
						oprot.Q();
						oprot.a().c();
						return false;
					}
					oprot.P(new u9b("stop", (byte) 2, seqid));
					result.write(oprot);
					oprot.Q();
					oprot.a().c();

				} else if (msg.a.equals("removeStatusCallback")) {
					RemoveStatusCallbackArgs args = new RemoveStatusCallbackArgs();
					args.read(iprot);
					iprot.p();
					RemoveStatusCallbackResult result = new RemoveStatusCallbackResult();
					// Same as addStatusCallback: no try block, so a failure here either reaches
					// the outer aab catch or leaves a() without a reply.
					this.iface.removeStatusCallback(args.cb);
					oprot.P(new u9b("removeStatusCallback", (byte) 2, seqid));
					result.write(oprot);
					oprot.Q();
					oprot.a().c();

				} else {
					// Unknown name: the body is handed to dab.b with 12 and p() is called so the
					// request is finished before answering.
					dab.b(iprot, (byte) 12);
					iprot.p();
					// The reply echoes the unknown name and the request's number with code 1 and
					// header value 3; a() still returns true for this case.
					j8b x = new j8b(1, "Invalid method name: '" + msg.a + "'");
					oprot.P(new u9b(msg.a, (byte) 3, msg.c));
					x.c(oprot);
					oprot.Q();
					oprot.a().c();
				}
			} catch (aab error) {
				// Reached when an aab escapes any branch, for example during an Args read. p() is
				// still called, then the error text goes back as code 7 under the request's name
				// and seqid.
				iprot.p();
				j8b exception = new j8b(7,
						error.getMessage());
				ExceptionResponder.respond(oprot, new u9b(msg.a, (byte) 3, seqid), exception, oprot);
				return false;
			}
			// Reached after every branch that wrote a normal or invalid-name reply.
			return true;
		}
	}

	/**
	 * Argument struct with no fields: read stores nothing, and write hands the whole struct to
	 * ResultWriter with its name.
	 */
	public static final class GetVolumeArgs implements Serializable {
		public void read(z9b iprot) throws c9b {
			iprot.t();
			while (true) {
				// A field whose b is 0 ends the struct; every other field is passed to dab.b and
				// followed by g(), so unexpected fields from the other side are tolerated.
				g9b field = iprot.f();
				if (field.b == 0) {
					break;
				}
				dab.b(iprot, field.b);
				iprot.g();
			}
			iprot.u();
		}

		public GetVolumeArgs() {
		}

		public void write(z9b oprot) throws c9b {
			ResultWriter.write("getVolume_args", oprot);
		}
	}

	/**
	 * Field 1 carries the volume; read stores it only when the field's type byte is 4, the same
	 * byte VOLUME_FIELD declares.
	 */
	public static final class SetVolumeArgs implements Serializable {
		public double volume;

		/**
		 * Index of volume's flag in __isset_vector; the code below uses the literal 0, so the two
		 * must stay equal.
		 */
		public static final int VOLUME_ISSET_ID = 0;
		public static final g9b VOLUME_FIELD = new g9b("volume", (byte) 4, (short) 1);

		public SetVolumeArgs() {
		}

		/**
		 * One flag for the one primitive field, since a double cannot be null to show absence.
		 */
		private boolean[] __isset_vector = new boolean[1];

		public void read(z9b iprot) throws c9b {
			iprot.t();
			while (true) {
				g9b field = iprot.f();
				if (field.b == 0) {
					break;
				}
				// An id other than 1, or id 1 with a different type byte, goes to dab.b and leaves
				// volume at its default 0.0.
				switch (field.c) {
				case 1:
					if (field.b == 4) {
						volume = iprot.e();
						__isset_vector[0] = true;
					} else {
						dab.b(iprot, field.b);
					}
					break;
				default:
					dab.b(iprot, field.b);
				}
				iprot.g();
			}
			iprot.u();
		}

		public SetVolumeArgs(double volume) {
			this();
			this.volume = volume;
			__isset_vector[0] = true;
		}

		/**
		 * volume is written whether or not its flag is set, so a struct built with the no-argument
		 * constructor still sends 0.0.
		 */
		public void write(z9b oprot) throws c9b {
			CommandUtil.sendCommand("setVolume_args", oprot);
			oprot.C(VOLUME_FIELD);
			oprot.A(volume);
			oprot.D();
			oprot.E();
			oprot.V();
		}
	}

	/**
	 * Reply for getVolume: field 0 carries the value, field 1 a MediaException. write sends at
	 * most one, the value taking priority when its flag is set.
	 */
	public static final class GetVolumeResult implements Serializable {
		public double success;
		public MediaException ue;

		public static final int SUCCESS_ISSET_ID = 0;
		public static final g9b SUCCESS_FIELD = new g9b("success", (byte) 4, (short) 0);
		public static final g9b UE_FIELD = new g9b("ue", (byte) 12, (short) 1);

		public GetVolumeResult() {
		}

		private boolean[] __isset_vector = new boolean[1];

		public void read(z9b iprot) throws c9b {
			iprot.t();
			while (true) {
				g9b field = iprot.f();
				if (field.b == 0) {
					break;
				}
				switch (field.c) {
				case 0:
					if (field.b == 4) {
						// Reading field 0 sets the flag the client tests; without field 0 the flag
						// stays false even though success reads 0.0.
						success = iprot.e();
						__isset_vector[0] = true;
					} else {
						dab.b(iprot, field.b);
					}
					break;
				case 1:
					if (field.b == 12) {
						// ue becomes non-null only when field 1 arrives with type byte 12; it is
						// filled from the nested struct.
						ue = new MediaException();
						ue.read(iprot);
					} else {
						dab.b(iprot, field.b);
					}
					break;
				default:
					dab.b(iprot, field.b);
				}
				iprot.g();
			}
			iprot.u();
		}

		/**
		 * This constructor marks success set even when a ue is given, so write would send only
		 * success and drop ue.
		 */
		public GetVolumeResult(double success, MediaException ue) {
			this();
			this.success = success;
			__isset_vector[0] = true;
			this.ue = ue;
		}

		public void write(z9b oprot) throws c9b {
			CommandUtil.sendCommand("getVolume_result", oprot);
			// else-if: when both are present only success goes out. Example: flag true, success
			// 0.5 and a non-null ue sends just 0.5.
			if (__isset_vector[0]) {
				oprot.C(SUCCESS_FIELD);
				oprot.A(success);
				oprot.D();
			} else if (ue != null) {
				oprot.C(UE_FIELD);
				ue.write(oprot);
				oprot.D();
			}
			oprot.E();
			oprot.V();
		}
	}

	/**
	 * Empty argument struct for isMute; same shape as GetVolumeArgs.
	 */
	public static final class IsMuteArgs implements Serializable {
		public void read(z9b iprot) throws c9b {
			iprot.t();
			while (true) {
				g9b field = iprot.f();
				if (field.b == 0) {
					break;
				}
				dab.b(iprot, field.b);
				iprot.g();
			}
			iprot.u();
		}

		public IsMuteArgs() {
		}

		public void write(z9b oprot) throws c9b {
			ResultWriter.write("isMute_args", oprot);
		}
	}

	/**
	 * Carries the mute flag as field 1 with type byte 2; a request without it leaves mute false,
	 * and the processor passes false to setMute.
	 */
	public static final class SetMuteArgs implements Serializable {
		public boolean mute;

		public static final int MUTE_ISSET_ID = 0;
		public static final g9b MUTE_FIELD = new g9b("mute", (byte) 2, (short) 1);

		public SetMuteArgs() {
		}

		private boolean[] __isset_vector = new boolean[1];

		public void read(z9b iprot) throws c9b {
			iprot.t();
			while (true) {
				g9b field = iprot.f();
				if (field.b == 0) {
					break;
				}
				switch (field.c) {
				case 1:
					if (field.b == 2) {
						mute = iprot.c();
						__isset_vector[0] = true;
					} else {
						dab.b(iprot, field.b);
					}
					break;
				default:
					dab.b(iprot, field.b);
				}
				iprot.g();
			}
			iprot.u();
		}

		public SetMuteArgs(boolean mute) {
			this();
			this.mute = mute;
			__isset_vector[0] = true;
		}

		public void write(z9b oprot) throws c9b {
			CommandUtil.sendCommand("setMute_args", oprot);
			oprot.C(MUTE_FIELD);
			oprot.x(mute);
			oprot.D();
			oprot.E();
			oprot.V();
		}
	}

	/**
	 * Reply for isMute; field 0 is the boolean with type byte 2, field 1 the MediaException. A
	 * false answer is still written as a present field.
	 */
	public static final class IsMuteResult implements Serializable {
		public boolean success;
		public MediaException ue;

		public static final int SUCCESS_ISSET_ID = 0;
		public static final g9b SUCCESS_FIELD = new g9b("success", (byte) 2, (short) 0);
		public static final g9b UE_FIELD = new g9b("ue", (byte) 12, (short) 1);

		public IsMuteResult() {
		}

		private boolean[] __isset_vector = new boolean[1];

		public void read(z9b iprot) throws c9b {
			iprot.t();
			while (true) {
				g9b field = iprot.f();
				if (field.b == 0) {
					break;
				}
				switch (field.c) {
				case 0:
					if (field.b == 2) {
						success = iprot.c();
						__isset_vector[0] = true;
					} else {
						dab.b(iprot, field.b);
					}
					break;
				case 1:
					if (field.b == 12) {
						ue = new MediaException();
						ue.read(iprot);
					} else {
						dab.b(iprot, field.b);
					}
					break;
				default:
					dab.b(iprot, field.b);
				}
				iprot.g();
			}
			iprot.u();
		}

		public IsMuteResult(boolean success, MediaException ue) {
			this();
			this.success = success;
			__isset_vector[0] = true;
			this.ue = ue;
		}

		public void write(z9b oprot) throws c9b {
			CommandUtil.sendCommand("isMute_result", oprot);
			// Only one of the two fields is written, success first when its flag is set.
			if (__isset_vector[0]) {
				oprot.C(SUCCESS_FIELD);
				oprot.x(success);
				oprot.D();
			} else if (ue != null) {
				oprot.C(UE_FIELD);
				ue.write(oprot);
				oprot.D();
			}
			oprot.E();
			oprot.V();
		}
	}

	/**
	 * Result for a call with no return value: only ue, written when non-null, so a successful
	 * setMute replies with an empty struct.
	 */
	public static final class SetMuteResult implements Serializable {
		public MediaException ue;

		public static final g9b UE_FIELD = new g9b("ue", (byte) 12, (short) 1);

		public SetMuteResult() {
		}

		public void read(z9b iprot) throws c9b {
			iprot.t();
			while (true) {
				g9b field = iprot.f();
				if (field.b == 0) {
					break;
				}
				switch (field.c) {
				case 1:
					if (field.b == 12) {
						ue = new MediaException();
						ue.read(iprot);
					} else {
						dab.b(iprot, field.b);
					}
					break;
				default:
					dab.b(iprot, field.b);
				}
				iprot.g();
			}
			iprot.u();
		}

		public SetMuteResult(MediaException ue) {
			this();
			this.ue = ue;
		}

		public void write(z9b oprot) throws c9b {
			CommandUtil.sendCommand("setMute_result", oprot);
			if (ue != null) {
				oprot.C(UE_FIELD);
				ue.write(oprot);
				oprot.D();
			}
			oprot.E();
			oprot.V();
		}
	}

	/**
	 * command is field 1 with type byte 11; write omits it when null, read then leaves it null, so
	 * a null command reaches the service as null.
	 */
	public static final class SendCommandArgs implements Serializable {
		public String command;

		public static final g9b COMMAND_FIELD = new g9b("command", (byte) 11, (short) 1);

		public SendCommandArgs() {
		}

		public void read(z9b iprot) throws c9b {
			iprot.t();
			while (true) {
				g9b field = iprot.f();
				if (field.b == 0) {
					break;
				}
				switch (field.c) {
				case 1:
					if (field.b == 11) {
						command = iprot.s();
					} else {
						dab.b(iprot, field.b);
					}
					break;
				default:
					dab.b(iprot, field.b);
				}
				iprot.g();
			}
			iprot.u();
		}

		public SendCommandArgs(String command) {
			this();
			this.command = command;
		}

		public void write(z9b oprot) throws c9b {
			CommandUtil.sendCommand("sendCommand_args", oprot);
			if (command != null) {
				oprot.C(COMMAND_FIELD);
				oprot.T(command);
				oprot.D();
			}
			oprot.E();
			oprot.V();
		}
	}

	/**
	 * Result for sendCommand; carries ue only, empty on success.
	 */
	public static final class SendCommandResult implements Serializable {
		public MediaException ue;

		public static final g9b UE_FIELD = new g9b("ue", (byte) 12, (short) 1);

		public SendCommandResult() {
		}

		public void read(z9b iprot) throws c9b {
			iprot.t();
			while (true) {
				g9b field = iprot.f();
				if (field.b == 0) {
					break;
				}
				switch (field.c) {
				case 1:
					if (field.b == 12) {
						ue = new MediaException();
						ue.read(iprot);
					} else {
						dab.b(iprot, field.b);
					}
					break;
				default:
					dab.b(iprot, field.b);
				}
				iprot.g();
			}
			iprot.u();
		}

		public SendCommandResult(MediaException ue) {
			this();
			this.ue = ue;
		}

		public void write(z9b oprot) throws c9b {
			CommandUtil.sendCommand("sendCommand_result", oprot);
			if (ue != null) {
				oprot.C(UE_FIELD);
				ue.write(oprot);
				oprot.D();
			}
			oprot.E();
			oprot.V();
		}
	}

	/**
	 * mimeType is field 1 with type byte 11, omitted from the request when null.
	 */
	public static final class IsMimeTypeSupportedArgs implements Serializable {
		public String mimeType;

		public static final g9b MIME_TYPE_FIELD = new g9b("mimeType", (byte) 11, (short) 1);

		public IsMimeTypeSupportedArgs() {
		}

		public void read(z9b iprot) throws c9b {
			iprot.t();
			while (true) {
				g9b field = iprot.f();
				if (field.b == 0) {
					break;
				}
				switch (field.c) {
				case 1:
					if (field.b == 11) {
						mimeType = iprot.s();
					} else {
						dab.b(iprot, field.b);
					}
					break;
				default:
					dab.b(iprot, field.b);
				}
				iprot.g();
			}
			iprot.u();
		}

		public IsMimeTypeSupportedArgs(String mimeType) {
			this();
			this.mimeType = mimeType;
		}

		public void write(z9b oprot) throws c9b {
			CommandUtil.sendCommand("isMimeTypeSupported_args", oprot);
			if (mimeType != null) {
				oprot.C(MIME_TYPE_FIELD);
				oprot.T(mimeType);
				oprot.D();
			}
			oprot.E();
			oprot.V();
		}
	}

	/**
	 * Reply for isMimeTypeSupported; same layout as IsMuteResult, boolean in field 0 and
	 * MediaException in field 1.
	 */
	public static final class IsMimeTypeSupportedResult implements Serializable {
		public boolean success;
		public MediaException ue;

		public static final int SUCCESS_ISSET_ID = 0;
		public static final g9b SUCCESS_FIELD = new g9b("success", (byte) 2, (short) 0);
		public static final g9b UE_FIELD = new g9b("ue", (byte) 12, (short) 1);

		public IsMimeTypeSupportedResult() {
		}

		private boolean[] __isset_vector = new boolean[1];

		public void read(z9b iprot) throws c9b {
			iprot.t();
			while (true) {
				g9b field = iprot.f();
				if (field.b == 0) {
					break;
				}
				switch (field.c) {
				case 0:
					if (field.b == 2) {
						success = iprot.c();
						__isset_vector[0] = true;
					} else {
						dab.b(iprot, field.b);
					}
					break;
				case 1:
					if (field.b == 12) {
						ue = new MediaException();
						ue.read(iprot);
					} else {
						dab.b(iprot, field.b);
					}
					break;
				default:
					dab.b(iprot, field.b);
				}
				iprot.g();
			}
			iprot.u();
		}

		public IsMimeTypeSupportedResult(boolean success, MediaException ue) {
			this();
			this.success = success;
			__isset_vector[0] = true;
			this.ue = ue;
		}

		public void write(z9b oprot) throws c9b {
			CommandUtil.sendCommand("isMimeTypeSupported_result", oprot);
			if (__isset_vector[0]) {
				oprot.C(SUCCESS_FIELD);
				oprot.x(success);
				oprot.D();
			} else if (ue != null) {
				oprot.C(UE_FIELD);
				ue.write(oprot);
				oprot.D();
			}
			oprot.E();
			oprot.V();
		}
	}

	/**
	 * Empty argument struct for getStatus.
	 */
	public static final class GetStatusArgs implements Serializable {
		public void read(z9b iprot) throws c9b {
			iprot.t();
			while (true) {
				g9b field = iprot.f();
				if (field.b == 0) {
					break;
				}
				dab.b(iprot, field.b);
				iprot.g();
			}
			iprot.u();
		}

		public GetStatusArgs() {
		}

		public void write(z9b oprot) throws c9b {
			ResultWriter.write("getStatus_args", oprot);
		}
	}

	/**
	 * Both fields are structs with type byte 12; presence of success is its non-null value, so
	 * there is no flag.
	 */
	public static final class GetStatusResult implements Serializable {
		public MediaStatusRaw success;
		public MediaException ue;

		public static final g9b SUCCESS_FIELD = new g9b("success", (byte) 12, (short) 0);
		public static final g9b UE_FIELD = new g9b("ue", (byte) 12, (short) 1);

		public GetStatusResult() {
		}

		public void read(z9b iprot) throws c9b {
			iprot.t();
			while (true) {
				g9b field = iprot.f();
				if (field.b == 0) {
					break;
				}
				switch (field.c) {
				case 0:
					if (field.b == 12) {
						success = new MediaStatusRaw();
						success.read(iprot);
					} else {
						dab.b(iprot, field.b);
					}
					break;
				case 1:
					if (field.b == 12) {
						ue = new MediaException();
						ue.read(iprot);
					} else {
						dab.b(iprot, field.b);
					}
					break;
				default:
					dab.b(iprot, field.b);
				}
				iprot.g();
			}
			iprot.u();
		}

		public GetStatusResult(MediaStatusRaw success, MediaException ue) {
			this();
			this.success = success;
			this.ue = ue;
		}

		public void write(z9b oprot) throws c9b {
			CommandUtil.sendCommand("getStatus_result", oprot);
			// When success and ue are both non-null, only success is written, matching the order
			// the client tests them in.
			if (this.success != null) {
				oprot.C(SUCCESS_FIELD);
				success.write(oprot);
				oprot.D();
			} else if (ue != null) {
				oprot.C(UE_FIELD);
				ue.write(oprot);
				oprot.D();
			}
			oprot.E();
			oprot.V();
		}
	}

	/**
	 * Empty argument struct for play.
	 */
	public static final class PlayArgs implements Serializable {
		public void read(z9b iprot) throws c9b {
			iprot.t();
			while (true) {
				g9b field = iprot.f();
				if (field.b == 0) {
					break;
				}
				dab.b(iprot, field.b);
				iprot.g();
			}
			iprot.u();
		}

		public PlayArgs() {
		}

		public void write(z9b oprot) throws c9b {
			ResultWriter.write("play_args", oprot);
		}
	}

	/**
	 * Result for play; carries ue only, empty on success.
	 */
	public static final class PlayResult implements Serializable {
		public MediaException ue;

		public static final g9b UE_FIELD = new g9b("ue", (byte) 12, (short) 1);

		public PlayResult() {
		}

		public void read(z9b iprot) throws c9b {
			iprot.t();
			while (true) {
				g9b field = iprot.f();
				if (field.b == 0) {
					break;
				}
				switch (field.c) {
				case 1:
					if (field.b == 12) {
						ue = new MediaException();
						ue.read(iprot);
					} else {
						dab.b(iprot, field.b);
					}
					break;
				default:
					dab.b(iprot, field.b);
				}
				iprot.g();
			}
			iprot.u();
		}

		public PlayResult(MediaException ue) {
			this();
			this.ue = ue;
		}

		public void write(z9b oprot) throws c9b {
			CommandUtil.sendCommand("play_result", oprot);
			if (ue != null) {
				oprot.C(UE_FIELD);
				ue.write(oprot);
				oprot.D();
			}
			oprot.E();
			oprot.V();
		}
	}

	/**
	 * seekMode travels as its getValue() number with type byte 8 and comes back through
	 * SeekMode.findByValue; positionMilliseconds is field 2 with type byte 10.
	 */
	public static final class SeekArgs implements Serializable {
		public SeekMode seekMode;
		public long positionMilliseconds;

		/**
		 * The only flag tracks the position; seekMode, an object, shows absence by being null.
		 */
		public static final int POSITION_MILLISECONDS_ISSET_ID = 0;
		public static final g9b SEEK_MODE_FIELD = new g9b("seekMode", (byte) 8, (short) 1);
		public static final g9b POSITION_MILLISECONDS_FIELD = new g9b("positionMilliseconds", (byte) 10, (short) 2);

		public SeekArgs() {
		}

		private boolean[] __isset_vector = new boolean[1];

		public void read(z9b iprot) throws c9b {
			iprot.t();
			while (true) {
				g9b field = iprot.f();
				if (field.b == 0) {
					break;
				}
				switch (field.c) {
				case 1:
					if (field.b == 8) {
						// The number read here is turned back into a mode by findByValue; what a
						// number with no matching mode yields depends on SeekMode.
						seekMode = SeekMode.findByValue(iprot.i());
					} else {
						dab.b(iprot, field.b);
					}
					break;
				case 2:
					if (field.b == 10) {
						positionMilliseconds = iprot.j();
						__isset_vector[0] = true;
					} else {
						dab.b(iprot, field.b);
					}
					break;
				default:
					dab.b(iprot, field.b);
				}
				iprot.g();
			}
			iprot.u();
		}

		public SeekArgs(SeekMode seekMode, long positionMilliseconds) {
			this();
			this.seekMode = seekMode;
			this.positionMilliseconds = positionMilliseconds;
			__isset_vector[0] = true;
		}

		public void write(z9b oprot) throws c9b {
			CommandUtil.sendCommand("seek_args", oprot);
			if (seekMode != null) {
				oprot.C(SEEK_MODE_FIELD);
				oprot.H(seekMode.getValue());
				oprot.D();
			}
			// The position is written even when unset, so a struct built without arguments sends
			// 0.
			oprot.C(POSITION_MILLISECONDS_FIELD);
			oprot.J(positionMilliseconds);
			oprot.D();
			oprot.E();
			oprot.V();
		}
	}

	/**
	 * Result for seek; carries ue only, empty on success.
	 */
	public static final class SeekResult implements Serializable {
		public MediaException ue;

		public static final g9b UE_FIELD = new g9b("ue", (byte) 12, (short) 1);

		public SeekResult() {
		}

		public void read(z9b iprot) throws c9b {
			iprot.t();
			while (true) {
				g9b field = iprot.f();
				if (field.b == 0) {
					break;
				}
				switch (field.c) {
				case 1:
					if (field.b == 12) {
						ue = new MediaException();
						ue.read(iprot);
					} else {
						dab.b(iprot, field.b);
					}
					break;
				default:
					dab.b(iprot, field.b);
				}
				iprot.g();
			}
			iprot.u();
		}

		public SeekResult(MediaException ue) {
			this();
			this.ue = ue;
		}

		public void write(z9b oprot) throws c9b {
			CommandUtil.sendCommand("seek_result", oprot);
			if (ue != null) {
				oprot.C(UE_FIELD);
				ue.write(oprot);
				oprot.D();
			}
			oprot.E();
			oprot.V();
		}
	}

	/**
	 * styleJson is field 1 with type byte 11, omitted when null and left null on read.
	 */
	public static final class SetPlayerStyleArgs implements Serializable {
		public String styleJson;

		public static final g9b STYLE_JSON_FIELD = new g9b("styleJson", (byte) 11, (short) 1);

		public SetPlayerStyleArgs() {
		}

		public void read(z9b iprot) throws c9b {
			iprot.t();
			while (true) {
				g9b field = iprot.f();
				if (field.b == 0) {
					break;
				}
				switch (field.c) {
				case 1:
					if (field.b == 11) {
						styleJson = iprot.s();
					} else {
						dab.b(iprot, field.b);
					}
					break;
				default:
					dab.b(iprot, field.b);
				}
				iprot.g();
			}
			iprot.u();
		}

		public SetPlayerStyleArgs(String styleJson) {
			this();
			this.styleJson = styleJson;
		}

		public void write(z9b oprot) throws c9b {
			CommandUtil.sendCommand("setPlayerStyle_args", oprot);
			if (styleJson != null) {
				oprot.C(STYLE_JSON_FIELD);
				oprot.T(styleJson);
				oprot.D();
			}
			oprot.E();
			oprot.V();
		}
	}

	/**
	 * Result for setPlayerStyle; carries ue only.
	 */
	public static final class SetPlayerStyleResult implements Serializable {
		public MediaException ue;

		public static final g9b UE_FIELD = new g9b("ue", (byte) 12, (short) 1);

		public SetPlayerStyleResult() {
		}

		public void read(z9b iprot) throws c9b {
			iprot.t();
			while (true) {
				g9b field = iprot.f();
				if (field.b == 0) {
					break;
				}
				switch (field.c) {
				case 1:
					if (field.b == 12) {
						ue = new MediaException();
						ue.read(iprot);
					} else {
						dab.b(iprot, field.b);
					}
					break;
				default:
					dab.b(iprot, field.b);
				}
				iprot.g();
			}
			iprot.u();
		}

		public SetPlayerStyleResult(MediaException ue) {
			this();
			this.ue = ue;
		}

		public void write(z9b oprot) throws c9b {
			CommandUtil.sendCommand("setPlayerStyle_result", oprot);
			if (ue != null) {
				oprot.C(UE_FIELD);
				ue.write(oprot);
				oprot.D();
			}
			oprot.E();
			oprot.V();
		}
	}

	/**
	 * Five fields with ids 1 to 5 in parameter order; the three strings are optional in the
	 * request, the two booleans always written.
	 */
	public static final class SetMediaSourceArgs implements Serializable {
		public String source;
		public String metadataJson;
		public boolean autoPlay;
		public boolean playInBg;
		public String info;

		/**
		 * Positions in the two-slot __isset_vector: 0 for autoPlay and 1 for playInBg, the same
		 * slots read and the constructor set.
		 */
		public static final int AUTO_PLAY_ISSET_ID = 0;
		public static final int PLAY_IN_BG_ISSET_ID = 1;
		public static final g9b SOURCE_FIELD = new g9b("source", (byte) 11, (short) 1);
		public static final g9b META_DATA_JSON_FIELD = new g9b("metadataJson", (byte) 11, (short) 2);
		public static final g9b AUTO_PLAY_FIELD = new g9b("autoPlay", (byte) 2, (short) 3);
		public static final g9b PLAY_IN_BG_FIELD = new g9b("playInBg", (byte) 2, (short) 4);
		public static final g9b INFO_FIELD = new g9b("info", (byte) 11, (short) 5);

		public SetMediaSourceArgs() {
		}

		private boolean[] __isset_vector = new boolean[2];

		public void read(z9b iprot) throws c9b {
			iprot.t();
			while (true) {
				g9b field = iprot.f();
				if (field.b == 0) {
					break;
				}
				// Fields may arrive in any order since each id picks its own slot; a repeated id
				// overwrites the value read before it.
				switch (field.c) {
				case 1:
					if (field.b == 11) {
						source = iprot.s();
					} else {
						dab.b(iprot, field.b);
					}
					break;
				case 2:
					if (field.b == 11) {
						metadataJson = iprot.s();
					} else {
						dab.b(iprot, field.b);
					}
					break;
				case 3:
					if (field.b == 2) {
						autoPlay = iprot.c();
						__isset_vector[0] = true;
					} else {
						dab.b(iprot, field.b);
					}
					break;
				case 4:
					if (field.b == 2) {
						playInBg = iprot.c();
						__isset_vector[1] = true;
					} else {
						dab.b(iprot, field.b);
					}
					break;
				case 5:
					if (field.b == 11) {
						info = iprot.s();
					} else {
						dab.b(iprot, field.b);
					}
					break;
				default:
					dab.b(iprot, field.b);
				}
				iprot.g();
			}
			iprot.u();
		}

		public SetMediaSourceArgs(String source, String metadataJson, boolean autoPlay, boolean playInBg, String info) {
			this();
			this.source = source;
			this.metadataJson = metadataJson;
			this.autoPlay = autoPlay;
			__isset_vector[0] = true;
			this.playInBg = playInBg;
			__isset_vector[1] = true;
			this.info = info;
		}

		public void write(z9b oprot) throws c9b {
			CommandUtil.sendCommand("setMediaSource_args", oprot);
			if (source != null) {
				oprot.C(SOURCE_FIELD);
				oprot.T(source);
				oprot.D();
			}
			if (metadataJson != null) {
				oprot.C(META_DATA_JSON_FIELD);
				oprot.T(metadataJson);
				oprot.D();
			}
			// Both booleans are sent unconditionally, so every request carries fields 3 and 4,
			// false included.
			oprot.C(AUTO_PLAY_FIELD);
			oprot.x(autoPlay);
			oprot.D();
			oprot.C(PLAY_IN_BG_FIELD);
			oprot.x(playInBg);
			oprot.D();
			if (info != null) {
				oprot.C(INFO_FIELD);
				oprot.T(info);
				oprot.D();
			}
			oprot.E();
			oprot.V();
		}
	}

	/**
	 * Result for setMediaSource; carries ue only, empty on success.
	 */
	public static final class SetMediaSourceResult implements Serializable {
		public MediaException ue;

		public static final g9b UE_FIELD = new g9b("ue", (byte) 12, (short) 1);

		public SetMediaSourceResult() {
		}

		public void read(z9b iprot) throws c9b {
			iprot.t();
			while (true) {
				g9b field = iprot.f();
				if (field.b == 0) {
					break;
				}
				switch (field.c) {
				case 1:
					if (field.b == 12) {
						ue = new MediaException();
						ue.read(iprot);
					} else {
						dab.b(iprot, field.b);
					}
					break;
				default:
					dab.b(iprot, field.b);
				}
				iprot.g();
			}
			iprot.u();
		}

		public SetMediaSourceResult(MediaException ue) {
			this();
			this.ue = ue;
		}

		public void write(z9b oprot) throws c9b {
			CommandUtil.sendCommand("setMediaSource_result", oprot);
			if (ue != null) {
				oprot.C(UE_FIELD);
				ue.write(oprot);
				oprot.D();
			}
			oprot.E();
			oprot.V();
		}
	}

	/**
	 * Empty argument struct for getMediaInfo.
	 */
	public static final class GetMediaInfoArgs implements Serializable {
		public void read(z9b iprot) throws c9b {
			iprot.t();
			while (true) {
				g9b field = iprot.f();
				if (field.b == 0) {
					break;
				}
				dab.b(iprot, field.b);
				iprot.g();
			}
			iprot.u();
		}

		public GetMediaInfoArgs() {
		}

		public void write(z9b oprot) throws c9b {
			ResultWriter.write("getMediaInfo_args", oprot);
		}
	}

	/**
	 * MediaInfoRaw is read as a nested struct in field 0; a non-null success wins over ue in
	 * write, and the client tests them in the same order.
	 */
	public static final class GetMediaInfoResult implements Serializable {
		public MediaInfoRaw success;
		public MediaException ue;

		public static final g9b SUCCESS_FIELD = new g9b("success", (byte) 12, (short) 0);
		public static final g9b UE_FIELD = new g9b("ue", (byte) 12, (short) 1);

		public GetMediaInfoResult() {
		}

		public void read(z9b iprot) throws c9b {
			iprot.t();
			while (true) {
				g9b field = iprot.f();
				if (field.b == 0) {
					break;
				}
				switch (field.c) {
				case 0:
					if (field.b == 12) {
						success = new MediaInfoRaw();
						success.read(iprot);
					} else {
						dab.b(iprot, field.b);
					}
					break;
				case 1:
					if (field.b == 12) {
						ue = new MediaException();
						ue.read(iprot);
					} else {
						dab.b(iprot, field.b);
					}
					break;
				default:
					dab.b(iprot, field.b);
				}
				iprot.g();
			}
			iprot.u();
		}

		public GetMediaInfoResult(MediaInfoRaw success, MediaException ue) {
			this();
			this.success = success;
			this.ue = ue;
		}

		public void write(z9b oprot) throws c9b {
			CommandUtil.sendCommand("getMediaInfo_result", oprot);
			if (this.success != null) {
				oprot.C(SUCCESS_FIELD);
				success.write(oprot);
				oprot.D();
			} else if (ue != null) {
				oprot.C(UE_FIELD);
				ue.write(oprot);
				oprot.D();
			}
			oprot.E();
			oprot.V();
		}
	}

	/**
	 * Empty argument struct for getDuration.
	 */
	public static final class GetDurationArgs implements Serializable {
		public void read(z9b iprot) throws c9b {
			iprot.t();
			while (true) {
				g9b field = iprot.f();
				if (field.b == 0) {
					break;
				}
				dab.b(iprot, field.b);
				iprot.g();
			}
			iprot.u();
		}

		public GetDurationArgs() {
		}

		public void write(z9b oprot) throws c9b {
			ResultWriter.write("getDuration_args", oprot);
		}
	}

	/**
	 * field 0 is a long with type byte 10, read with j(); the flag decides presence since 0 is a
	 * possible duration.
	 */
	public static final class GetDurationResult implements Serializable {
		public long success;
		public MediaException ue;

		public static final int SUCCESS_ISSET_ID = 0;
		public static final g9b SUCCESS_FIELD = new g9b("success", (byte) 10, (short) 0);
		public static final g9b UE_FIELD = new g9b("ue", (byte) 12, (short) 1);

		public GetDurationResult() {
		}

		private boolean[] __isset_vector = new boolean[1];

		public void read(z9b iprot) throws c9b {
			iprot.t();
			while (true) {
				g9b field = iprot.f();
				if (field.b == 0) {
					break;
				}
				switch (field.c) {
				case 0:
					if (field.b == 10) {
						success = iprot.j();
						__isset_vector[0] = true;
					} else {
						dab.b(iprot, field.b);
					}
					break;
				case 1:
					if (field.b == 12) {
						ue = new MediaException();
						ue.read(iprot);
					} else {
						dab.b(iprot, field.b);
					}
					break;
				default:
					dab.b(iprot, field.b);
				}
				iprot.g();
			}
			iprot.u();
		}

		public GetDurationResult(long success, MediaException ue) {
			this();
			this.success = success;
			__isset_vector[0] = true;
			this.ue = ue;
		}

		public void write(z9b oprot) throws c9b {
			CommandUtil.sendCommand("getDuration_result", oprot);
			// Only one field is written; with the flag set, ue is not sent even when non-null.
			if (__isset_vector[0]) {
				oprot.C(SUCCESS_FIELD);
				oprot.J(success);
				oprot.D();
			} else if (ue != null) {
				oprot.C(UE_FIELD);
				ue.write(oprot);
				oprot.D();
			}
			oprot.E();
			oprot.V();
		}
	}

	/**
	 * Empty argument struct for getPosition.
	 */
	public static final class GetPositionArgs implements Serializable {
		public void read(z9b iprot) throws c9b {
			iprot.t();
			while (true) {
				g9b field = iprot.f();
				if (field.b == 0) {
					break;
				}
				dab.b(iprot, field.b);
				iprot.g();
			}
			iprot.u();
		}

		public GetPositionArgs() {
		}

		public void write(z9b oprot) throws c9b {
			ResultWriter.write("getPosition_args", oprot);
		}
	}

	/**
	 * Same layout as GetDurationResult: long in field 0 guarded by a flag, MediaException in field
	 * 1.
	 */
	public static final class GetPositionResult implements Serializable {
		public long success;
		public MediaException ue;

		public static final int SUCCESS_ISSET_ID = 0;
		public static final g9b SUCCESS_FIELD = new g9b("success", (byte) 10, (short) 0);
		public static final g9b UE_FIELD = new g9b("ue", (byte) 12, (short) 1);

		public GetPositionResult() {
		}

		private boolean[] __isset_vector = new boolean[1];

		public void read(z9b iprot) throws c9b {
			iprot.t();
			while (true) {
				g9b field = iprot.f();
				if (field.b == 0) {
					break;
				}
				switch (field.c) {
				case 0:
					if (field.b == 10) {
						success = iprot.j();
						__isset_vector[0] = true;
					} else {
						dab.b(iprot, field.b);
					}
					break;
				case 1:
					if (field.b == 12) {
						ue = new MediaException();
						ue.read(iprot);
					} else {
						dab.b(iprot, field.b);
					}
					break;
				default:
					dab.b(iprot, field.b);
				}
				iprot.g();
			}
			iprot.u();
		}

		public GetPositionResult(long success, MediaException ue) {
			this();
			this.success = success;
			__isset_vector[0] = true;
			this.ue = ue;
		}

		public void write(z9b oprot) throws c9b {
			CommandUtil.sendCommand("getPosition_result", oprot);
			if (__isset_vector[0]) {
				oprot.C(SUCCESS_FIELD);
				oprot.J(success);
				oprot.D();
			} else if (ue != null) {
				oprot.C(UE_FIELD);
				ue.write(oprot);
				oprot.D();
			}
			oprot.E();
			oprot.V();
		}
	}

	/**
	 * freqMs is field 1 with type byte 10; a request without it leaves freqMs at 0, and the
	 * processor passes that 0 on.
	 */
	public static final class SetPositionUpdateIntervalArgs implements Serializable {
		public long freqMs;

		public static final int FREQ_MS_ISSET_ID = 0;
		public static final g9b FREQ_MS_FIELD = new g9b("freqMs", (byte) 10, (short) 1);

		public SetPositionUpdateIntervalArgs() {
		}

		private boolean[] __isset_vector = new boolean[1];

		public void read(z9b iprot) throws c9b {
			iprot.t();
			while (true) {
				g9b field = iprot.f();
				if (field.b == 0) {
					break;
				}
				switch (field.c) {
				case 1:
					if (field.b == 10) {
						freqMs = iprot.j();
						__isset_vector[0] = true;
					} else {
						dab.b(iprot, field.b);
					}
					break;
				default:
					dab.b(iprot, field.b);
				}
				iprot.g();
			}
			iprot.u();
		}

		public SetPositionUpdateIntervalArgs(long freqMs) {
			this();
			this.freqMs = freqMs;
			__isset_vector[0] = true;
		}

		public void write(z9b oprot) throws c9b {
			CommandUtil.sendCommand("setPositionUpdateInterval_args", oprot);
			oprot.C(FREQ_MS_FIELD);
			oprot.J(freqMs);
			oprot.D();
			oprot.E();
			oprot.V();
		}
	}

	/**
	 * Result for setPositionUpdateInterval; carries ue only.
	 */
	public static final class SetPositionUpdateIntervalResult implements Serializable {
		public MediaException ue;

		public static final g9b UE_FIELD = new g9b("ue", (byte) 12, (short) 1);

		public SetPositionUpdateIntervalResult() {
		}

		public void read(z9b iprot) throws c9b {
			iprot.t();
			while (true) {
				g9b field = iprot.f();
				if (field.b == 0) {
					break;
				}
				switch (field.c) {
				case 1:
					if (field.b == 12) {
						ue = new MediaException();
						ue.read(iprot);
					} else {
						dab.b(iprot, field.b);
					}
					break;
				default:
					dab.b(iprot, field.b);
				}
				iprot.g();
			}
			iprot.u();
		}

		public SetPositionUpdateIntervalResult(MediaException ue) {
			this();
			this.ue = ue;
		}

		public void write(z9b oprot) throws c9b {
			CommandUtil.sendCommand("setPositionUpdateInterval_result", oprot);
			if (ue != null) {
				oprot.C(UE_FIELD);
				ue.write(oprot);
				oprot.D();
			}
			oprot.E();
			oprot.V();
		}
	}

	/**
	 * Result for setVolume; carries ue only, empty on success.
	 */
	public static final class SetVolumeResult implements Serializable {
		public MediaException ue;

		public static final g9b UE_FIELD = new g9b("ue", (byte) 12, (short) 1);

		public SetVolumeResult() {
		}

		public void read(z9b iprot) throws c9b {
			iprot.t();
			while (true) {
				g9b field = iprot.f();
				if (field.b == 0) {
					break;
				}
				switch (field.c) {
				case 1:
					if (field.b == 12) {
						ue = new MediaException();
						ue.read(iprot);
					} else {
						dab.b(iprot, field.b);
					}
					break;
				default:
					dab.b(iprot, field.b);
				}
				iprot.g();
			}
			iprot.u();
		}

		public SetVolumeResult(MediaException ue) {
			this();
			this.ue = ue;
		}

		public void write(z9b oprot) throws c9b {
			CommandUtil.sendCommand("setVolume_result", oprot);
			if (ue != null) {
				oprot.C(UE_FIELD);
				ue.write(oprot);
				oprot.D();
			}
			oprot.E();
			oprot.V();
		}
	}

	/**
	 * The callback travels as a nested struct whose contents DataExporter.read and write handle; a
	 * null cb is omitted, and the processor then calls addStatusCallback with null.
	 */
	public static final class AddStatusCallbackArgs implements Serializable {
		public DataExporter cb;

		public static final g9b CB_FIELD = new g9b("cb", (byte) 12, (short) 1);

		public AddStatusCallbackArgs() {
		}

		public void read(z9b iprot) throws c9b {
			iprot.t();
			while (true) {
				g9b field = iprot.f();
				if (field.b == 0) {
					break;
				}
				switch (field.c) {
				case 1:
					if (field.b == 12) {
						cb = new DataExporter();
						cb.read(iprot);
					} else {
						dab.b(iprot, field.b);
					}
					break;
				default:
					dab.b(iprot, field.b);
				}
				iprot.g();
			}
			iprot.u();
		}

		public AddStatusCallbackArgs(DataExporter cb) {
			this();
			this.cb = cb;
		}

		public void write(z9b oprot) throws c9b {
			CommandUtil.sendCommand("addStatusCallback_args", oprot);
			if (cb != null) {
				oprot.C(CB_FIELD);
				cb.write(oprot);
				oprot.D();
			}
			oprot.E();
			oprot.V();
		}
	}

	/**
	 * No fields: the reply body only confirms the call completed; read walks and ignores anything
	 * present.
	 */
	public static final class AddStatusCallbackResult implements Serializable {
		public AddStatusCallbackResult() {
		}

		public void read(z9b iprot) throws c9b {
			iprot.t();
			while (true) {
				g9b field = iprot.f();
				if (field.b == 0) {
					break;
				}
				dab.b(iprot, field.b);
				iprot.g();
			}
			iprot.u();
		}

		public void write(z9b oprot) throws c9b {
			ResultWriter.write("addStatusCallback_result", oprot);
		}
	}

	/**
	 * Same layout as AddStatusCallbackArgs; the processor builds a fresh DataExporter from field 1
	 * and passes it to removeStatusCallback.
	 */
	public static final class RemoveStatusCallbackArgs implements Serializable {
		public DataExporter cb;

		public static final g9b CB_FIELD = new g9b("cb", (byte) 12, (short) 1);

		public RemoveStatusCallbackArgs() {
		}

		public void read(z9b iprot) throws c9b {
			iprot.t();
			while (true) {
				g9b field = iprot.f();
				if (field.b == 0) {
					break;
				}
				switch (field.c) {
				case 1:
					if (field.b == 12) {
						cb = new DataExporter();
						cb.read(iprot);
					} else {
						dab.b(iprot, field.b);
					}
					break;
				default:
					dab.b(iprot, field.b);
				}
				iprot.g();
			}
			iprot.u();
		}

		public RemoveStatusCallbackArgs(DataExporter cb) {
			this();
			this.cb = cb;
		}

		public void write(z9b oprot) throws c9b {
			CommandUtil.sendCommand("removeStatusCallback_args", oprot);
			if (cb != null) {
				oprot.C(CB_FIELD);
				cb.write(oprot);
				oprot.D();
			}
			oprot.E();
			oprot.V();
		}
	}

	/**
	 * No fields, like AddStatusCallbackResult; removeStatusCallback has no value or exception to
	 * return.
	 */
	public static final class RemoveStatusCallbackResult implements Serializable {
		public RemoveStatusCallbackResult() {
		}

		public void read(z9b iprot) throws c9b {
			iprot.t();
			while (true) {
				g9b field = iprot.f();
				if (field.b == 0) {
					break;
				}
				dab.b(iprot, field.b);
				iprot.g();
			}
			iprot.u();
		}

		public void write(z9b oprot) throws c9b {
			ResultWriter.write("removeStatusCallback_result", oprot);
		}
	}

	/**
	 * Empty argument struct for stop.
	 */
	public static final class StopArgs implements Serializable {
		public void read(z9b iprot) throws c9b {
			iprot.t();
			while (true) {
				g9b field = iprot.f();
				if (field.b == 0) {
					break;
				}
				dab.b(iprot, field.b);
				iprot.g();
			}
			iprot.u();
		}

		public StopArgs() {
		}

		public void write(z9b oprot) throws c9b {
			ResultWriter.write("stop_args", oprot);
		}
	}

	/**
	 * Result for stop; carries ue only, empty on success.
	 */
	public static final class StopResult implements Serializable {
		public MediaException ue;

		public static final g9b UE_FIELD = new g9b("ue", (byte) 12, (short) 1);

		public StopResult() {
		}

		public void read(z9b iprot) throws c9b {
			iprot.t();
			while (true) {
				g9b field = iprot.f();
				if (field.b == 0) {
					break;
				}
				switch (field.c) {
				case 1:
					if (field.b == 12) {
						ue = new MediaException();
						ue.read(iprot);
					} else {
						dab.b(iprot, field.b);
					}
					break;
				default:
					dab.b(iprot, field.b);
				}
				iprot.g();
			}
			iprot.u();
		}

		public StopResult(MediaException ue) {
			this();
			this.ue = ue;
		}

		public void write(z9b oprot) throws c9b {
			CommandUtil.sendCommand("stop_result", oprot);
			if (ue != null) {
				oprot.C(UE_FIELD);
				ue.write(oprot);
				oprot.D();
			}
			oprot.E();
			oprot.V();
		}
	}

	/**
	 * Empty argument struct for pause.
	 */
	public static final class PauseArgs implements Serializable {
		public void read(z9b iprot) throws c9b {
			iprot.t();
			while (true) {
				g9b field = iprot.f();
				if (field.b == 0) {
					break;
				}
				dab.b(iprot, field.b);
				iprot.g();
			}
			iprot.u();
		}

		public PauseArgs() {
		}

		public void write(z9b oprot) throws c9b {
			ResultWriter.write("pause_args", oprot);
		}
	}

	/**
	 * Result for pause; carries ue only, empty on success.
	 */
	public static final class PauseResult implements Serializable {
		public MediaException ue;

		public static final g9b UE_FIELD = new g9b("ue", (byte) 12, (short) 1);

		public PauseResult() {
		}

		public void read(z9b iprot) throws c9b {
			iprot.t();
			while (true) {
				g9b field = iprot.f();
				if (field.b == 0) {
					break;
				}
				switch (field.c) {
				case 1:
					if (field.b == 12) {
						ue = new MediaException();
						ue.read(iprot);
					} else {
						dab.b(iprot, field.b);
					}
					break;
				default:
					dab.b(iprot, field.b);
				}
				iprot.g();
			}
			iprot.u();
		}

		public PauseResult(MediaException ue) {
			this();
			this.ue = ue;
		}

		public void write(z9b oprot) throws c9b {
			CommandUtil.sendCommand("pause_result", oprot);
			if (ue != null) {
				oprot.C(UE_FIELD);
				ue.write(oprot);
				oprot.D();
			}
			oprot.E();
			oprot.V();
		}
	}

}
