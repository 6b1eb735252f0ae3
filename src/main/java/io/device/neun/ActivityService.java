/*
 * Carries an eight-call activity registry interface over Apache Thrift. Each call has an args
 * struct and a result struct that encode their fields by id and type byte, a client that sends
 * them, and a processor that answers them. A client call increments its sequenceId, writes the
 * args under a call message and flushes. It then blocks reading the reply and checks its type and
 * seqid before decoding the result. The processor reads a header, picks the args struct by name,
 * hands the decoded fields to its handler and writes the result under the same name and seqid.
 * Null fields are not written, and fields absent from the wire stay null.
 */
package io.device.neun;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocolException;

/**
 * Has no members of its own and serves only as a namespace for the nested interface, structs,
 * client and processor.
 */
public class ActivityService
{
	/**
	 * Implemented both by ActivityServiceClient, which turns each call into a request and a reply,
	 * and by the handler the processor dispatches to, so the same signatures run on both ends.
	 * Every method declares TException, which is how transport, protocol and remote errors reach
	 * the caller.
	 */
	public interface ActivityServiceIface
	{
		/**
		 * The client never returns null from this call: a reply without a success field is turned
		 * into a TApplicationException instead.
		 */
		public AccessLevelChangeStatus changeActivityAccessLevel(Device origin, Device sourceDevice, PublisherId key, AccessLevel newAccessLevel) throws TException;

		public void activityDevicesModified(Device sourceDevice, PublisherId activityKey, List<Device> devices) throws TException;

		/**
		 * The result is a nested struct, and as with the access-level call, a reply without one
		 * ends in an exception rather than a null return.
		 */
		public ActivityRegistrarSubscription subscribeToChanges(DataExporter callback) throws TException;

		public ActivityRegistrarSubscription renewSubscriptions(DataExporter callback) throws TException;

		public void cancelSubscriptions(DataExporter callback) throws TException;

		public void registerActivity(Device sourceDevice, WpActivity activity) throws TException;

		public void deregisterActivity(Device sourceDevice, PublisherId key) throws TException;

		/**
		 * An empty list is a valid result and is returned as is; only a missing list field makes
		 * the client throw.
		 */
		public List<Device> searchActivities(DataExporter callback) throws TException;
	}

	public static final class ChangeActivityAccessLevelResult
			implements Serializable
	{
		/**
		 * Result structs carry the return value under field id 0, while args fields start at 1.
		 * The type byte here must match the one case 0 tests in read, which then decodes the value
		 * with readI32.
		 */
		public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte)8, (short)0);
		/**
		 * Null when the handler returned null or when read met no usable field 0; write then
		 * leaves the field out entirely.
		 */
		public AccessLevelChangeStatus success;

		public ChangeActivityAccessLevelResult() {  }

		public ChangeActivityAccessLevelResult(AccessLevelChangeStatus success)
		{
			this.success = success;
		}

		/**
		 * Fields are read until one arrives with field.type of 0. An unknown id, or a known id whose
		 * field.type differs from the expected byte, goes to TProtocolUtil.skip. That leaves the member
		 * untouched, which is null on a fresh instance.
		 */
		public void read(TProtocol iprot)
				throws TException
		{
			iprot.readStructBegin();
			while (true)
			{
				TField field = iprot.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
					case 0:
						if (field.type == 8) {
							this.success = AccessLevelChangeStatus.findByValue(iprot.readI32());
						}
						else {
							TProtocolUtil.skip(iprot, field.type);
						}break;
					default:
						TProtocolUtil.skip(iprot, field.type);
				}

				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot)
				throws TException
		{
			// Called first with this struct's wire name; the fields follow, and writeFieldStop and
			// writeStructEnd close it.
			CommandUtil.sendCommand("changeActivityAccessLevel_result", oprot);
			// A null success writes no field at all, so the reader sees only the stop marker and
			// the client reports an unknown result.
			if (this.success != null) {
				oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
				// The enum goes out as its getValue() int, and read maps that int back through
				// findByValue.
				oprot.writeI32(this.success.getValue());
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}

	public static final class ChangeActivityAccessLevelArgs
			implements Serializable
	{
		/**
		 * Ids 1 to 4 and these type bytes are exactly what the read switch below checks. Changing
		 * one without the matching case makes the other end skip that field.
		 */
		public static final TField ORIGIN_FIELD_DESC = new TField("origin", (byte)12, (short)1);
		public static final TField SOURCE_DEVICE_FIELD_DESC = new TField("sourceDevice", (byte)12, (short)2);
		public static final TField KEY_FIELD_DESC = new TField("key", (byte)12, (short)3);
		public static final TField NEW_ACCESS_LEVEL_FIELD_DESC = new TField("newAccessLevel", (byte)8, (short)4);
		public Device origin;
		public Device sourceDevice;
		public PublisherId key;
		public AccessLevel newAccessLevel;

		public ChangeActivityAccessLevelArgs() {  }

		public ChangeActivityAccessLevelArgs(Device origin, Device sourceDevice, PublisherId key, AccessLevel newAccessLevel)
		{
			this.origin = origin;
			this.sourceDevice = sourceDevice;
			this.key = key;
			this.newAccessLevel = newAccessLevel;
		}

		/**
		 * Each struct-typed field gets a fresh object, which then reads its own nested fields from
		 * the same protocol, so on return the protocol sits just past this struct's stop marker.
		 * Fields may arrive in any order, and a repeated id replaces the earlier value.
		 */
		public void read(TProtocol iprot)
				throws TException
		{
			iprot.readStructBegin();
			while (true)
			{
				TField field = iprot.readFieldBegin();
				// The stop marker that writeFieldStop emits ends the loop, so a struct whose
				// sender had every member null ends on the first read.
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
					case 1:
						// A matching id with a type byte different from the descriptor is skipped
						// whole, leaving origin null rather than misreading the stream.
						if (field.type == 12)
						{
							this.origin = new Device();
							this.origin.read(iprot);
						}
						else {
							TProtocolUtil.skip(iprot, field.type);
						}break;
					case 2:
						if (field.type == 12)
						{
							this.sourceDevice = new Device();
							this.sourceDevice.read(iprot);
						}
						else {
							TProtocolUtil.skip(iprot, field.type);
						}break;
					case 3:
						if (field.type == 12)
						{
							this.key = new PublisherId();
							this.key.read(iprot);
						}
						else {
							TProtocolUtil.skip(iprot, field.type);
						}break;
					case 4:
						// The 32-bit value is turned into the enum by findByValue and stored as
						// that call returns it.
						if (field.type == 8) {
							this.newAccessLevel = AccessLevel.findByValue(iprot.readI32());
						}
						else {
							TProtocolUtil.skip(iprot, field.type);
						}break;
					// Unknown ids are skipped by their declared type, so a sender with extra
					// fields still decodes here.
					default:
						TProtocolUtil.skip(iprot, field.type);
				}

				// readFieldEnd runs for every consumed field, skipped ones included, which keeps
				// the protocol in step for the next readFieldBegin.
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot)
				throws TException
		{
			CommandUtil.sendCommand("changeActivityAccessLevel_args", oprot);
			// Null members are left out rather than written empty. The server then passes null for
			// that argument, so a call with key null reaches the handler's
			// changeActivityAccessLevel with key null.
			if (this.origin != null) {
				oprot.writeFieldBegin(ORIGIN_FIELD_DESC);
				this.origin.write(oprot);
				oprot.writeFieldEnd();
			}
			if (this.sourceDevice != null) {
				oprot.writeFieldBegin(SOURCE_DEVICE_FIELD_DESC);
				this.sourceDevice.write(oprot);
				oprot.writeFieldEnd();
			}
			if (this.key != null) {
				oprot.writeFieldBegin(KEY_FIELD_DESC);
				this.key.write(oprot);
				oprot.writeFieldEnd();
			}
			if (this.newAccessLevel != null) {
				oprot.writeFieldBegin(NEW_ACCESS_LEVEL_FIELD_DESC);
				oprot.writeI32(this.newAccessLevel.getValue());
				oprot.writeFieldEnd();
			}
			// The stop marker is written even when every member was null, so an all-null struct
			// still ends the reader's loop.
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}

	/**
	 * Result of a void call. It has no members, so read discards every field until the stop
	 * marker.
	 */
	public static final class ActivityDevicesModifiedResult
			implements Serializable
	{
		public void read(TProtocol iprot)
				throws TException
		{
			iprot.readStructBegin();
			while (true) {
				TField field = iprot.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				// Any field a peer sends here is skipped by its type, and nothing is kept.
				TProtocolUtil.skip(iprot, field.type);
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot)
				throws TException
		{
			// This call is the method's only output; no field, stop marker or struct end is
			// written here directly.
			ResultWriter.write("activityDevicesModified_result", oprot);
		}
	}

	public static final class ActivityDevicesModifiedArgs
			implements Serializable
	{
		public static final TField SOURCE_DEVICE_FIELD_DESC = new TField("sourceDevice", (byte)12, (short)1);
		public static final TField ACTIVITY_KEY_FIELD_DESC = new TField("activityKey", (byte)12, (short)2);
		/**
		 * The list descriptor's type byte must equal the one case 3 tests. The element type is set
		 * separately in write to the struct byte that Device fields use.
		 */
		public static final TField DEVICES_FIELD_DESC = new TField("devices", (byte)15, (short)3);
		public Device sourceDevice;
		public PublisherId activityKey;
		public List<Device> devices;

		public ActivityDevicesModifiedArgs() {  }

		public ActivityDevicesModifiedArgs(Device sourceDevice, PublisherId activityKey, List<Device> devices)
		{
			this.sourceDevice = sourceDevice;
			this.activityKey = activityKey;
			this.devices = devices;
		}

		public void read(TProtocol iprot)
				throws TException
		{
			iprot.readStructBegin();
			while (true)
			{
				TField field = iprot.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
					case 1:
						if (field.type == 12)
						{
							this.sourceDevice = new Device();
							this.sourceDevice.read(iprot);
						}
						else {
							TProtocolUtil.skip(iprot, field.type);
						}break;
					case 2:
						if (field.type == 12)
						{
							this.activityKey = new PublisherId();
							this.activityKey.read(iprot);
						}
						else {
							TProtocolUtil.skip(iprot, field.type);
						}break;
					case 3:
						// Each of the list.size elements is read as a Device, in order, with its
						// own nested read.
						if (field.type == 15)
						{
							TList list = iprot.readListBegin();
							// Presized with the header count. If that count were negative, the
							// ArrayList constructor would throw IllegalArgumentException. A count
							// of 0 yields an empty list, not null, so the handler can tell an
							// empty list from a missing field.
							this.devices = new ArrayList<>(list.size);
							for (int index = 0; index < list.size; index++)
							{
								Device element;
								element = new Device();
								element.read(iprot);
								this.devices.add(element);
							}
							// readListEnd must follow the last element so that the protocol is
							// positioned for the readFieldEnd below.
							iprot.readListEnd();
						}
						else {
							TProtocolUtil.skip(iprot, field.type);
						}break;
					default:
						TProtocolUtil.skip(iprot, field.type);
				}

				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot)
				throws TException
		{
			CommandUtil.sendCommand("activityDevicesModified_args", oprot);
			if (this.sourceDevice != null) {
				oprot.writeFieldBegin(SOURCE_DEVICE_FIELD_DESC);
				this.sourceDevice.write(oprot);
				oprot.writeFieldEnd();
			}
			if (this.activityKey != null) {
				oprot.writeFieldBegin(ACTIVITY_KEY_FIELD_DESC);
				this.activityKey.write(oprot);
				oprot.writeFieldEnd();
			}
			// A null list is left out, while an empty list is written as a header with size 0, so
			// the two stay distinct on the other end.
			if (this.devices != null) {
				oprot.writeFieldBegin(DEVICES_FIELD_DESC);
				// The header carries devices.size() taken before the loop, so the list must not
				// change while it is written or the count and the elements would disagree. A null
				// element makes device.write throw NullPointerException after the header is
				// already out.
				oprot.writeListBegin(new TList((byte)12, this.devices.size()));
				for (Device device : this.devices) {
					device.write(oprot);
				}
				oprot.writeListEnd();
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}

	public static final class SubscribeToChangesResult
			implements Serializable
	{
		/**
		 * Success travels as a nested struct under id 0, matching the case 0 test in read.
		 */
		public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte)12, (short)0);
		public ActivityRegistrarSubscription success;

		public SubscribeToChangesResult() {  }

		public SubscribeToChangesResult(ActivityRegistrarSubscription success)
		{
			this.success = success;
		}

		public void read(TProtocol iprot)
				throws TException
		{
			iprot.readStructBegin();
			while (true)
			{
				TField field = iprot.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
					case 0:
						if (field.type == 12)
						{
							// A fresh subscription is built on each read, so its fields never mix
							// with those of an earlier value.
							this.success = new ActivityRegistrarSubscription();
							this.success.read(iprot);
						}
						else {
							TProtocolUtil.skip(iprot, field.type);
						}break;
					default:
						TProtocolUtil.skip(iprot, field.type);
				}

				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot)
				throws TException
		{
			CommandUtil.sendCommand("subscribeToChanges_result", oprot);
			if (this.success != null) {
				oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
				this.success.write(oprot);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}

	public static final class SubscribeToChangesArgs
			implements Serializable
	{
		/**
		 * The callback goes out as a nested struct under id 1, the same layout the search, cancel
		 * and renew args use.
		 */
		public static final TField CALLBACK_FIELD_DESC = new TField("callback", (byte)12, (short)1);
		public DataExporter callback;

		public SubscribeToChangesArgs() {  }

		public SubscribeToChangesArgs(DataExporter callback)
		{
			this.callback = callback;
		}

		public void read(TProtocol iprot)
				throws TException
		{
			iprot.readStructBegin();
			while (true)
			{
				TField field = iprot.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
					case 1:
						if (field.type == 12)
						{
							// The server's handler receives a new DataExporter built from wire
							// data, not the object the client passed in.
							this.callback = new DataExporter();
							this.callback.read(iprot);
						}
						else {
							TProtocolUtil.skip(iprot, field.type);
						}break;
					default:
						TProtocolUtil.skip(iprot, field.type);
				}

				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot)
				throws TException
		{
			CommandUtil.sendCommand("subscribeToChanges_args", oprot);
			if (this.callback != null) {
				oprot.writeFieldBegin(CALLBACK_FIELD_DESC);
				this.callback.write(oprot);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}

	public static final class SearchActivitiesResult
			implements Serializable
	{
		/**
		 * The result list sits under id 0 with the type byte case 0 checks, and its elements are
		 * written with the struct byte.
		 */
		public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte)15, (short)0);
		public List<Device> success;

		public SearchActivitiesResult() {  }

		public SearchActivitiesResult(List<Device> success)
		{
			this.success = success;
		}

		public void read(TProtocol iprot)
				throws TException
		{
			iprot.readStructBegin();
			while (true)
			{
				TField field = iprot.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
					case 0:
						if (field.type == 15)
						{
							TList list = iprot.readListBegin();
							// As with the devices argument, a zero count gives an empty list, and
							// the client returns that list instead of throwing.
							this.success = new ArrayList<>(list.size);
							for (int index = 0; index < list.size; index++)
							{
								Device element;
								element = new Device();
								element.read(iprot);
								this.success.add(element);
							}
							iprot.readListEnd();
						}
						else {
							TProtocolUtil.skip(iprot, field.type);
						}break;
					default:
						TProtocolUtil.skip(iprot, field.type);
				}

				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot)
				throws TException
		{
			CommandUtil.sendCommand("searchActivities_result", oprot);
			// A handler returning null here makes this write only the stop marker, which the
			// client turns into an unknown-result error.
			if (this.success != null) {
				oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
				oprot.writeListBegin(new TList((byte)12, this.success.size()));
				for (Device device : this.success) {
					device.write(oprot);
				}
				oprot.writeListEnd();
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}

	public static final class SearchActivitiesArgs
			implements Serializable
	{
		/**
		 * Same single-field layout as SubscribeToChangesArgs. Only the name passed to sendCommand
		 * and the message name tell the two apart on the wire.
		 */
		public static final TField CALLBACK_FIELD_DESC = new TField("callback", (byte)12, (short)1);
		public DataExporter callback;

		public SearchActivitiesArgs() {  }

		public SearchActivitiesArgs(DataExporter callback)
		{
			this.callback = callback;
		}

		public void read(TProtocol iprot)
				throws TException
		{
			iprot.readStructBegin();
			while (true)
			{
				TField field = iprot.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
					case 1:
						if (field.type == 12)
						{
							this.callback = new DataExporter();
							this.callback.read(iprot);
						}
						else {
							TProtocolUtil.skip(iprot, field.type);
						}break;
					default:
						TProtocolUtil.skip(iprot, field.type);
				}

				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot)
				throws TException
		{
			CommandUtil.sendCommand("searchActivities_args", oprot);
			if (this.callback != null) {
				oprot.writeFieldBegin(CALLBACK_FIELD_DESC);
				this.callback.write(oprot);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}

	public static final class CancelSubscriptionsResult
			implements Serializable
	{
		public void read(TProtocol iprot)
				throws TException
		{
			iprot.readStructBegin();
			while (true) {
				TField field = iprot.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				TProtocolUtil.skip(iprot, field.type);
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot)
				throws TException
		{
			// As with the other void results, only the struct name passed here differs between
			// them.
			ResultWriter.write("cancelSubscriptions_result", oprot);
		}
	}

	public static final class CancelSubscriptionsArgs
			implements Serializable
	{
		public static final TField CALLBACK_FIELD_DESC = new TField("callback", (byte)12, (short)1);
		public DataExporter callback;

		public CancelSubscriptionsArgs() {  }

		public CancelSubscriptionsArgs(DataExporter callback)
		{
			this.callback = callback;
		}

		public void read(TProtocol iprot)
				throws TException
		{
			iprot.readStructBegin();
			while (true)
			{
				TField field = iprot.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
					case 1:
						if (field.type == 12)
						{
							// Decoded into a new object each time. An absent field 1 leaves
							// callback null, and the handler receives that null.
							this.callback = new DataExporter();
							this.callback.read(iprot);
						}
						else {
							TProtocolUtil.skip(iprot, field.type);
						}break;
					default:
						TProtocolUtil.skip(iprot, field.type);
				}

				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot)
				throws TException
		{
			CommandUtil.sendCommand("cancelSubscriptions_args", oprot);
			if (this.callback != null) {
				oprot.writeFieldBegin(CALLBACK_FIELD_DESC);
				this.callback.write(oprot);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}

	public static final class RenewSubscriptionsResult
			implements Serializable
	{
		/**
		 * Same layout as SubscribeToChangesResult: a nested struct under id 0 that the client
		 * requires to be non-null.
		 */
		public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte)12, (short)0);
		public ActivityRegistrarSubscription success;

		public RenewSubscriptionsResult() {  }

		public RenewSubscriptionsResult(ActivityRegistrarSubscription success)
		{
			this.success = success;
		}

		public void read(TProtocol iprot)
				throws TException
		{
			iprot.readStructBegin();
			while (true)
			{
				TField field = iprot.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
					case 0:
						if (field.type == 12)
						{
							this.success = new ActivityRegistrarSubscription();
							this.success.read(iprot);
						}
						else {
							TProtocolUtil.skip(iprot, field.type);
						}break;
					default:
						TProtocolUtil.skip(iprot, field.type);
				}

				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot)
				throws TException
		{
			CommandUtil.sendCommand("renewSubscriptions_result", oprot);
			if (this.success != null) {
				oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
				this.success.write(oprot);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}

	public static final class RenewSubscriptionsArgs
			implements Serializable
	{
		public static final TField CALLBACK_FIELD_DESC = new TField("callback", (byte)12, (short)1);
		public DataExporter callback;

		public RenewSubscriptionsArgs() {  }

		public RenewSubscriptionsArgs(DataExporter callback)
		{
			this.callback = callback;
		}

		public void read(TProtocol iprot)
				throws TException
		{
			iprot.readStructBegin();
			while (true)
			{
				TField field = iprot.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
					case 1:
						if (field.type == 12)
						{
							this.callback = new DataExporter();
							this.callback.read(iprot);
						}
						else {
							TProtocolUtil.skip(iprot, field.type);
						}break;
					default:
						TProtocolUtil.skip(iprot, field.type);
				}

				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot)
				throws TException
		{
			CommandUtil.sendCommand("renewSubscriptions_args", oprot);
			if (this.callback != null) {
				oprot.writeFieldBegin(CALLBACK_FIELD_DESC);
				this.callback.write(oprot);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}

	/**
	 * There is no return value, so read keeps nothing. The client only needs the reply to arrive
	 * as a non-error with the right seqid.
	 */
	public static final class RegisterActivityResult
			implements Serializable
	{
		public void read(TProtocol iprot)
				throws TException
		{
			iprot.readStructBegin();
			while (true) {
				TField field = iprot.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				TProtocolUtil.skip(iprot, field.type);
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot)
				throws TException
		{
			ResultWriter.write("registerActivity_result", oprot);
		}
	}

	public static final class RegisterActivityArgs
			implements Serializable
	{
		/**
		 * Device at id 1 and activity at id 2. Read tests both against the struct byte before
		 * building either object.
		 */
		public static final TField SOURCE_DEVICE_FIELD_DESC = new TField("sourceDevice", (byte)12, (short)1);
		public static final TField ACTIVITY_FIELD_DESC = new TField("activity", (byte)12, (short)2);
		public Device sourceDevice;
		public WpActivity activity;

		public RegisterActivityArgs() {  }

		public RegisterActivityArgs(Device sourceDevice, WpActivity activity)
		{
			this.sourceDevice = sourceDevice;
			this.activity = activity;
		}

		public void read(TProtocol iprot)
				throws TException
		{
			iprot.readStructBegin();
			while (true)
			{
				TField field = iprot.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
					case 1:
						if (field.type == 12)
						{
							this.sourceDevice = new Device();
							this.sourceDevice.read(iprot);
						}
						else {
							TProtocolUtil.skip(iprot, field.type);
						}break;
					case 2:
						if (field.type == 12)
						{
							// WpActivity decodes its own fields; this struct only frames it as
							// field 2.
							this.activity = new WpActivity();
							this.activity.read(iprot);
						}
						else {
							TProtocolUtil.skip(iprot, field.type);
						}break;
					default:
						TProtocolUtil.skip(iprot, field.type);
				}

				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot)
				throws TException
		{
			CommandUtil.sendCommand("registerActivity_args", oprot);
			// Either member may be null and is then omitted, so a register call can reach the
			// handler with a null activity.
			if (this.sourceDevice != null) {
				oprot.writeFieldBegin(SOURCE_DEVICE_FIELD_DESC);
				this.sourceDevice.write(oprot);
				oprot.writeFieldEnd();
			}
			if (this.activity != null) {
				oprot.writeFieldBegin(ACTIVITY_FIELD_DESC);
				this.activity.write(oprot);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}

	/**
	 * Same empty shape as RegisterActivityResult, differing only in the name written.
	 */
	public static final class DeregisterActivityResult
			implements Serializable
	{
		public void read(TProtocol iprot)
				throws TException
		{
			iprot.readStructBegin();
			while (true) {
				TField field = iprot.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				TProtocolUtil.skip(iprot, field.type);
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot)
				throws TException
		{
			ResultWriter.write("deregisterActivity_result", oprot);
		}
	}

	public static final class DeregisterActivityArgs
			implements Serializable
	{
		/**
		 * The key is a nested PublisherId at id 2, the same type carried as key in the
		 * access-level args and as activityKey in the devices args.
		 */
		public static final TField SOURCE_DEVICE_FIELD_DESC = new TField("sourceDevice", (byte)12, (short)1);
		public static final TField KEY_FIELD_DESC = new TField("key", (byte)12, (short)2);
		public Device sourceDevice;
		public PublisherId key;

		public DeregisterActivityArgs() {  }

		public DeregisterActivityArgs(Device sourceDevice, PublisherId key)
		{
			this.sourceDevice = sourceDevice;
			this.key = key;
		}

		public void read(TProtocol iprot)
				throws TException
		{
			iprot.readStructBegin();
			while (true)
			{
				TField field = iprot.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
					case 1:
						if (field.type == 12)
						{
							this.sourceDevice = new Device();
							this.sourceDevice.read(iprot);
						}
						else {
							TProtocolUtil.skip(iprot, field.type);
						}break;
					case 2:
						if (field.type == 12)
						{
							this.key = new PublisherId();
							this.key.read(iprot);
						}
						else {
							TProtocolUtil.skip(iprot, field.type);
						}break;
					default:
						TProtocolUtil.skip(iprot, field.type);
				}

				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot)
				throws TException
		{
			CommandUtil.sendCommand("deregisterActivity_args", oprot);
			if (this.sourceDevice != null) {
				oprot.writeFieldBegin(SOURCE_DEVICE_FIELD_DESC);
				this.sourceDevice.write(oprot);
				oprot.writeFieldEnd();
			}
			if (this.key != null) {
				oprot.writeFieldBegin(KEY_FIELD_DESC);
				this.key.write(oprot);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}

	/**
	 * One sequence counter is shared by every call, and each call reads its reply right after
	 * sending, so calls on one instance must run one at a time. If a second call increments
	 * sequenceId before the first reads its reply, the first compares the reply's seqid with the
	 * new value and throws out of sequence.
	 */
	public static class ActivityServiceClient
			implements DualSource, ActivityService.ActivityServiceIface
	{
		/**
		 * Replies are read from this protocol. A client from getClient(prot) uses the same object
		 * here as in outputProtocol.
		 */
		public TProtocol inputProtocol;
		public TProtocol outputProtocol;
		/**
		 * Incremented before each request, so the first call on a new client sends 1 and the k-th
		 * sends k. Each reply is compared with the current value.
		 */
		public int sequenceId;

		public ActivityServiceClient(TProtocol prot, TProtocol outprot)
		{
			this.inputProtocol = prot;
			this.outputProtocol = outprot;
		}

		/**
		 * Primary is the reply (input) side; secondary is the request (output) side.
		 */
		@Override
		public TProtocol getPrimary() {
			return this.inputProtocol;
		}

		@Override
		public TProtocol getSecondary() {
			return this.outputProtocol;
		}

		@Override
		public AccessLevelChangeStatus changeActivityAccessLevel(Device origin, Device sourceDevice, PublisherId key, AccessLevel newAccessLevel)
				throws TException
		{
			// The type byte 1 here differs from the 2 the processor writes on replies and the 3 it
			// writes on errors. ++sequenceId both advances the counter and supplies the id.
			this.outputProtocol.writeMessageBegin(new TMessage("changeActivityAccessLevel", (byte)1, ++this.sequenceId));
			new ChangeActivityAccessLevelArgs(origin, sourceDevice, key, newAccessLevel).write(this.outputProtocol);
			this.outputProtocol.writeMessageEnd();
			// The flush has to come before reading. With a buffering transport the request might
			// otherwise never leave, and the read would wait for a reply that cannot come.
			this.outputProtocol.getTransport().flush();
			TMessage msg = this.inputProtocol.readMessageBegin();
			// A msg.type of 3 is what the processor writes for its error replies. Such a body is
			// decoded as a TApplicationException and thrown in place of a result.
			if (msg.type == 3) {
				TApplicationException x = TApplicationException.read(this.inputProtocol);
				this.inputProtocol.readMessageEnd();
				throw x;
			}
			// This check runs only after the error branch, so an error reply is thrown even when
			// its msg.seqid does not match.
			if (msg.seqid != this.sequenceId) {
				throw new TApplicationException(4, "changeActivityAccessLevel failed: out of sequence response");
			}
			// Reached only for a non-error reply whose seqid matches. Decoding into a fresh
			// instance means success starts null.
			ChangeActivityAccessLevelResult result = new ChangeActivityAccessLevelResult();
			result.read(this.inputProtocol);
			this.inputProtocol.readMessageEnd();
			// A null here means the reply had no usable field 0, for example because the handler
			// returned null and write left the field out. Code 5 is then thrown instead of
			// returning null.
			if (result.success != null) {
				return result.success;
			}
			throw new TApplicationException(5, "changeActivityAccessLevel failed: unknown result");
		}

		@Override
		public void activityDevicesModified(Device sourceDevice, PublisherId activityKey, List<Device> devices)
				throws TException
		{
			// A reply is awaited and decoded even though the call returns nothing, so remote
			// errors and sequence mismatches still surface here.
			this.outputProtocol.writeMessageBegin(new TMessage("activityDevicesModified", (byte)1, ++this.sequenceId));
			new ActivityDevicesModifiedArgs(sourceDevice, activityKey, devices).write(this.outputProtocol);
			this.outputProtocol.writeMessageEnd();
			this.outputProtocol.getTransport().flush();
			TMessage msg = this.inputProtocol.readMessageBegin();
			if (msg.type == 3) {
				TApplicationException x = TApplicationException.read(this.inputProtocol);
				this.inputProtocol.readMessageEnd();
				throw x;
			}
			if (msg.seqid != this.sequenceId) {
				throw new TApplicationException(4, "activityDevicesModified failed: out of sequence response");
			}
			ActivityDevicesModifiedResult result = new ActivityDevicesModifiedResult();
			result.read(this.inputProtocol);
			this.inputProtocol.readMessageEnd();
			return;
		}

		@Override
		public ActivityRegistrarSubscription subscribeToChanges(DataExporter callback)
				throws TException
		{
			this.outputProtocol.writeMessageBegin(new TMessage("subscribeToChanges", (byte)1, ++this.sequenceId));
			new SubscribeToChangesArgs(callback).write(this.outputProtocol);
			this.outputProtocol.writeMessageEnd();
			this.outputProtocol.getTransport().flush();
			TMessage msg = this.inputProtocol.readMessageBegin();
			if (msg.type == 3) {
				TApplicationException x = TApplicationException.read(this.inputProtocol);
				this.inputProtocol.readMessageEnd();
				throw x;
			}
			if (msg.seqid != this.sequenceId) {
				throw new TApplicationException(4, "subscribeToChanges failed: out of sequence response");
			}
			SubscribeToChangesResult result = new SubscribeToChangesResult();
			result.read(this.inputProtocol);
			this.inputProtocol.readMessageEnd();
			if (result.success != null) {
				return result.success;
			}
			// A caller therefore never sees a null subscription; it gets this exception instead.
			throw new TApplicationException(5, "subscribeToChanges failed: unknown result");
		}

		@Override
		public ActivityRegistrarSubscription renewSubscriptions(DataExporter callback)
				throws TException
		{
			this.outputProtocol.writeMessageBegin(new TMessage("renewSubscriptions", (byte)1, ++this.sequenceId));
			new RenewSubscriptionsArgs(callback).write(this.outputProtocol);
			this.outputProtocol.writeMessageEnd();
			this.outputProtocol.getTransport().flush();
			TMessage msg = this.inputProtocol.readMessageBegin();
			if (msg.type == 3) {
				TApplicationException x = TApplicationException.read(this.inputProtocol);
				this.inputProtocol.readMessageEnd();
				throw x;
			}
			if (msg.seqid != this.sequenceId) {
				throw new TApplicationException(4, "renewSubscriptions failed: out of sequence response");
			}
			RenewSubscriptionsResult result = new RenewSubscriptionsResult();
			result.read(this.inputProtocol);
			this.inputProtocol.readMessageEnd();
			if (result.success != null) {
				return result.success;
			}
			throw new TApplicationException(5, "renewSubscriptions failed: unknown result");
		}

		@Override
		public void cancelSubscriptions(DataExporter callback)
				throws TException
		{
			this.outputProtocol.writeMessageBegin(new TMessage("cancelSubscriptions", (byte)1, ++this.sequenceId));
			new CancelSubscriptionsArgs(callback).write(this.outputProtocol);
			this.outputProtocol.writeMessageEnd();
			this.outputProtocol.getTransport().flush();
			TMessage msg = this.inputProtocol.readMessageBegin();
			if (msg.type == 3) {
				TApplicationException x = TApplicationException.read(this.inputProtocol);
				this.inputProtocol.readMessageEnd();
				throw x;
			}
			if (msg.seqid != this.sequenceId) {
				throw new TApplicationException(4, "cancelSubscriptions failed: out of sequence response");
			}
			// The body is read only to be discarded, but reading it is still what lets
			// readMessageEnd leave the input at the next message.
			CancelSubscriptionsResult result = new CancelSubscriptionsResult();
			result.read(this.inputProtocol);
			this.inputProtocol.readMessageEnd();
			return;
		}

		@Override
		public void registerActivity(Device sourceDevice, WpActivity activity)
				throws TException
		{
			this.outputProtocol.writeMessageBegin(new TMessage("registerActivity", (byte)1, ++this.sequenceId));
			new RegisterActivityArgs(sourceDevice, activity).write(this.outputProtocol);
			this.outputProtocol.writeMessageEnd();
			this.outputProtocol.getTransport().flush();
			TMessage msg = this.inputProtocol.readMessageBegin();
			if (msg.type == 3) {
				TApplicationException x = TApplicationException.read(this.inputProtocol);
				this.inputProtocol.readMessageEnd();
				throw x;
			}
			if (msg.seqid != this.sequenceId) {
				throw new TApplicationException(4, "registerActivity failed: out of sequence response");
			}
			RegisterActivityResult result = new RegisterActivityResult();
			result.read(this.inputProtocol);
			this.inputProtocol.readMessageEnd();
			return;
		}

		@Override
		public void deregisterActivity(Device sourceDevice, PublisherId key)
				throws TException
		{
			this.outputProtocol.writeMessageBegin(new TMessage("deregisterActivity", (byte)1, ++this.sequenceId));
			new DeregisterActivityArgs(sourceDevice, key).write(this.outputProtocol);
			this.outputProtocol.writeMessageEnd();
			this.outputProtocol.getTransport().flush();
			TMessage msg = this.inputProtocol.readMessageBegin();
			if (msg.type == 3) {
				TApplicationException x = TApplicationException.read(this.inputProtocol);
				this.inputProtocol.readMessageEnd();
				throw x;
			}
			if (msg.seqid != this.sequenceId) {
				throw new TApplicationException(4, "deregisterActivity failed: out of sequence response");
			}
			DeregisterActivityResult result = new DeregisterActivityResult();
			result.read(this.inputProtocol);
			this.inputProtocol.readMessageEnd();
			return;
		}

		@Override
		public List<Device> searchActivities(DataExporter callback)
				throws TException
		{
			this.outputProtocol.writeMessageBegin(new TMessage("searchActivities", (byte)1, ++this.sequenceId));
			new SearchActivitiesArgs(callback).write(this.outputProtocol);
			this.outputProtocol.writeMessageEnd();
			this.outputProtocol.getTransport().flush();
			TMessage msg = this.inputProtocol.readMessageBegin();
			if (msg.type == 3) {
				TApplicationException x = TApplicationException.read(this.inputProtocol);
				this.inputProtocol.readMessageEnd();
				throw x;
			}
			if (msg.seqid != this.sequenceId) {
				throw new TApplicationException(4, "searchActivities failed: out of sequence response");
			}
			SearchActivitiesResult result = new SearchActivitiesResult();
			result.read(this.inputProtocol);
			this.inputProtocol.readMessageEnd();
			// An empty list is non-null and is returned; only a missing list field ends in the
			// code 5 exception.
			if (result.success != null) {
				return result.success;
			}
			throw new TApplicationException(5, "searchActivities failed: unknown result");
		}

		/**
		 * The one-argument form builds a client that writes and reads through the same protocol
		 * object. The two-argument form keeps them apart, with input first.
		 */
		public static class ClientFactory
				implements ServiceClientFactory<ActivityService.ActivityServiceClient>
		{
			@Override
			public ActivityService.ActivityServiceClient getClient(TProtocol prot)
			{
				return new ActivityService.ActivityServiceClient(prot, prot);
			}

			@Override
			public ActivityService.ActivityServiceClient getClient(TProtocol iprot, TProtocol oprot) {
				return new ActivityService.ActivityServiceClient(iprot, oprot);
			}
		}
	}

	/**
	 * Picks the branch by the name in msg.name. Each branch reads the arguments, calls the handler,
	 * and writes a reply under the same name with the request's seqId.
	 */
	public static class ActivityServiceProcessor<I extends ActivityService.ActivityServiceIface>
			implements TProcessor
	{
		public ActivityService.ActivityServiceIface handler;

		public ActivityServiceProcessor(ActivityService.ActivityServiceIface iface)
		{
			this.handler = iface;
		}

		@Override
		public boolean process(TProtocol iprot, TProtocol oprot)
				throws TException
		{
			// Passing null makes processMethod read the header itself. A caller that has already
			// consumed the header passes it to processMethod directly.
			return processMethod(iprot, oprot, null);
		}

		public boolean processMethod(TProtocol iprot, TProtocol oprot, TMessage msg)
				throws TException
		{
			// A header passed in is used as is and not read again, so iprot must already be
			// positioned at the args struct.
			if (msg == null) {
				msg = iprot.readMessageBegin();
			}
			// Captured before dispatch so that the reply and the error path both reuse the
			// request's id, which the client compares with its own counter.
			int seqId = msg.seqid;
			try {
				// Names are compared exactly, in this fixed order. Each branch reads the args and
				// calls readMessageEnd before calling the handler, so the request is fully
				// consumed even if the handler then throws.
				if (msg.name.equals("registerActivity")) {
					ActivityService.RegisterActivityArgs args = new ActivityService.RegisterActivityArgs();
					args.read(iprot);
					iprot.readMessageEnd();
					// The result object is built before the handler runs but written only after it
					// returns, so a throwing handler leaves no reply written from this branch.
					ActivityService.RegisterActivityResult result = new ActivityService.RegisterActivityResult();
					this.handler.registerActivity(args.sourceDevice, args.activity);
					// The reply reuses the call's name with type byte 2 and the request's seqId.
					oprot.writeMessageBegin(new TMessage("registerActivity", (byte)2, seqId));
					result.write(oprot);
					oprot.writeMessageEnd();
					oprot.getTransport().flush();
				}
				else if (msg.name.equals("deregisterActivity")) {
					ActivityService.DeregisterActivityArgs args = new ActivityService.DeregisterActivityArgs();
					args.read(iprot);
					iprot.readMessageEnd();
					ActivityService.DeregisterActivityResult result = new ActivityService.DeregisterActivityResult();
					this.handler.deregisterActivity(args.sourceDevice, args.key);
					oprot.writeMessageBegin(new TMessage("deregisterActivity", (byte)2, seqId));
					result.write(oprot);
					oprot.writeMessageEnd();
					oprot.getTransport().flush();
				}
				else if (msg.name.equals("searchActivities")) {
					ActivityService.SearchActivitiesArgs args = new ActivityService.SearchActivitiesArgs();
					args.read(iprot);
					iprot.readMessageEnd();
					ActivityService.SearchActivitiesResult result = new ActivityService.SearchActivitiesResult();
					// Whatever the handler returns, null or an empty list included, is stored as
					// is; the result's write decides whether a field appears.
					result.success = this.handler.searchActivities(args.callback);
					oprot.writeMessageBegin(new TMessage("searchActivities", (byte)2, seqId));
					result.write(oprot);
					oprot.writeMessageEnd();
					oprot.getTransport().flush();
				}
				else if (msg.name.equals("subscribeToChanges")) {
					ActivityService.SubscribeToChangesArgs args = new ActivityService.SubscribeToChangesArgs();
					args.read(iprot);
					iprot.readMessageEnd();
					ActivityService.SubscribeToChangesResult result = new ActivityService.SubscribeToChangesResult();
					result.success = this.handler.subscribeToChanges(args.callback);
					oprot.writeMessageBegin(new TMessage("subscribeToChanges", (byte)2, seqId));
					result.write(oprot);
					oprot.writeMessageEnd();
					oprot.getTransport().flush();
				}
				else if (msg.name.equals("renewSubscriptions")) {
					ActivityService.RenewSubscriptionsArgs args = new ActivityService.RenewSubscriptionsArgs();
					args.read(iprot);
					iprot.readMessageEnd();
					ActivityService.RenewSubscriptionsResult result = new ActivityService.RenewSubscriptionsResult();
					result.success = this.handler.renewSubscriptions(args.callback);
					oprot.writeMessageBegin(new TMessage("renewSubscriptions", (byte)2, seqId));
					result.write(oprot);
					oprot.writeMessageEnd();
					oprot.getTransport().flush();
				}
				else if (msg.name.equals("cancelSubscriptions")) {
					ActivityService.CancelSubscriptionsArgs args = new ActivityService.CancelSubscriptionsArgs();
					args.read(iprot);
					iprot.readMessageEnd();
					ActivityService.CancelSubscriptionsResult result = new ActivityService.CancelSubscriptionsResult();
					this.handler.cancelSubscriptions(args.callback);
					oprot.writeMessageBegin(new TMessage("cancelSubscriptions", (byte)2, seqId));
					result.write(oprot);
					oprot.writeMessageEnd();
					oprot.getTransport().flush();
				}
				else if (msg.name.equals("activityDevicesModified")) {
					ActivityService.ActivityDevicesModifiedArgs args = new ActivityService.ActivityDevicesModifiedArgs();
					args.read(iprot);
					iprot.readMessageEnd();
					ActivityService.ActivityDevicesModifiedResult result = new ActivityService.ActivityDevicesModifiedResult();
					// The devices list arrives as the args struct decoded it: null if field 3 was
					// absent, otherwise a new ArrayList.
					this.handler.activityDevicesModified(args.sourceDevice, args.activityKey, args.devices);
					oprot.writeMessageBegin(new TMessage("activityDevicesModified", (byte)2, seqId));
					result.write(oprot);
					oprot.writeMessageEnd();
					oprot.getTransport().flush();
				}
				else if (msg.name.equals("changeActivityAccessLevel")) {
					ActivityService.ChangeActivityAccessLevelArgs args = new ActivityService.ChangeActivityAccessLevelArgs();
					args.read(iprot);
					iprot.readMessageEnd();
					ActivityService.ChangeActivityAccessLevelResult result = new ActivityService.ChangeActivityAccessLevelResult();
					// Any of the four args may be null if the client omitted them, and the handler
					// receives them as decoded.
					result.success = this.handler.changeActivityAccessLevel(args.origin, args.sourceDevice, args.key, args.newAccessLevel);
					oprot.writeMessageBegin(new TMessage("changeActivityAccessLevel", (byte)2, seqId));
					result.write(oprot);
					oprot.writeMessageEnd();
					oprot.getTransport().flush();
				} else {
					// For an unknown name, the argument struct is passed to TProtocolUtil.skip with
					// 12, the byte the struct descriptors use. An error reply is then written
					// under the unknown name, and the method still returns true.
					TProtocolUtil.skip(iprot, (byte)12);
					iprot.readMessageEnd();
					TApplicationException x = new TApplicationException(1, "Invalid method name: '" + msg.name + "'");
					oprot.writeMessageBegin(new TMessage(msg.name, (byte)3, msg.seqid));
					x.write(oprot);
					oprot.writeMessageEnd();
					oprot.getTransport().flush();
				}
				// Reached for every name, known or not, once the reply has been flushed; false
				// comes only from the catch below.
				return true;
			} catch (TProtocolException e) {
				iprot.readMessageEnd();
				// The error carries code 7 and the protocol exception's message.
				// ExceptionResponder.respond receives it with a type 3 header holding the
				// request's name and seqId, and the method then returns false.
				TApplicationException x = new TApplicationException(7, e.getMessage());
				ExceptionResponder.respond(oprot, new TMessage(msg.name, (byte)3, seqId), x, oprot);
			}return false;
		}
	}
}
