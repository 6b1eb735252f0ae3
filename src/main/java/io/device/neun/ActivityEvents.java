/*
 * Defines a one-way Thrift event service for activity changes. It has a handler interface with
 * nine notifications, a client that encodes each notification as a call message, a processor that
 * decodes messages and dispatches them to a handler, and one argument struct per notification. The
 * client writes the message header with an incrementing sequence id, has the matching argument
 * struct write itself, flushes, and never reads a reply. The processor reads the header and picks
 * the argument class by method name. That class reads the struct, and the processor then invokes
 * the handler. Argument structs write only non-null fields, and on read they skip fields with
 * unknown ids or unexpected wire types, so absent values reach the handler as null.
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

// Wire type codes used below: 0 = stop, 8 = i32, 12 = struct, 15 = list.
// Message type codes: 1 = call, 3 = exception.
public class ActivityEvents {

    /**
     * Receiver-side contract for the activity notifications. ActivityEventClient implements it by
     * serializing each call, and ActivityEventProcessor calls an implementation after decoding.
     * Every method returns void and the processor writes nothing back after a successful dispatch,
     * so implementations report no result to the sender.
     */
    public interface ActivityEventHandler {

        /**
         * Parameters come from fields 1 to 3 of ActivityDevicesModifiedArgs. Any field that was
         * absent on the wire is passed as null, and devices is an empty list rather than null when
         * the sender wrote a zero-length list.
         */
        void activityDevicesModified(Device origin, PublisherId activityKey, List<Device> devices) throws TException;

        /**
         * dataSource is field 4 of ExtendedPropertyChangedArgs; the processor passes null for any
         * of the four fields the message did not carry.
         */
        void extendedPropertyChanged(Device origin, PublisherId activityKey, Property2 property, DataExporter dataSource) throws TException;

        void propertyChanged(Device origin, PublisherId activityKey, Property2 property) throws TException;

        /**
         * Unlike the other notifications this one carries no activityKey; activities comes from
         * list field 2 and keeps the element order in which the sender wrote it.
         */
        void activitiesFound(Device origin, List<WpActivity> activities) throws TException;

        void propertiesChanged(Device origin, PublisherId activityKey, List<Property2> properties) throws TException;

        /**
         * newAccessLevel travels as an i32 and is rebuilt through AccessLevel.fromValue on the
         * receiving side, while changeRequester is a separate Device struct in field 4.
         */
        void activityAccessLevelChanged(Device origin, PublisherId activityKey, AccessLevel newAccessLevel, Device changeRequester) throws TException;

        /**
         * Only origin and activityKey are sent, so the handler identifies the removed activity by
         * key alone.
         */
        void activityRemoved(Device origin, PublisherId activityKey) throws TException;

        /**
         * Receives a whole WpActivity struct instead of a key, decoded from field 2 of
         * ActivityAddedArgs.
         */
        void activityAdded(Device origin, WpActivity activity) throws TException;

        void extendedPropertiesChanged(Device origin, PublisherId activityKey, List<Property2> properties, DataExporter dataSource) throws TException;

    }

    /**
     * Sending side: each handler method encodes one call message onto outputProtocol and flushes
     * its transport. inputProtocol is stored and exposed through getPrimary, but none of the send
     * methods reads from it, since none of them waits for a reply.
     */
    public static class ActivityEventClient implements DualSource, ActivityEventHandler {
        /**
         * Builds clients for callers that only hold protocols; the single-protocol overload uses
         * the same object for reading and writing.
         */
        public static class ClientFactory implements ServiceClientFactory<ActivityEventClient> {
            @Override
            public ActivityEventClient getClient(TProtocol prot)
            {
                // Passing prot twice means getPrimary and getSecondary return the same protocol
                // instance.
                return new ActivityEventClient(prot, prot);
            }

            /**
             * Two-protocol overload for when reading and writing use different protocol objects;
             * of the two, only oprot is written by the send methods.
             */
            @Override
            public ActivityEventClient getClient(TProtocol iprot, TProtocol oprot) {
                return new ActivityEventClient(iprot, oprot);
            }
        }

        /**
         * Keeps both protocols as given. The sequence counter starts at the int default of 0, so
         * the first call on a new client sends seqid 1.
         */
        public ActivityEventClient(TProtocol iprot, TProtocol oprot)
        {
            inputProtocol = iprot;
            outputProtocol = oprot;
        }

        /**
         * Returned by getPrimary; the send methods never touch it.
         */
        public TProtocol inputProtocol;
        /**
         * Every send method writes a complete message here and then flushes its transport, so
         * successive calls on one client appear on the same stream one after another.
         */
        public TProtocol outputProtocol;
        /**
         * Shared by all nine send methods and pre-incremented before each message. For example,
         * propertyChanged followed by activityRemoved on a fresh client sends seqids 1 and 2.
         * After Integer.MAX_VALUE the increment wraps to Integer.MIN_VALUE.
         */
        public int sequenceId;

        /**
         * DualSource view of the client: the primary side is the input protocol and the secondary
         * side is the output protocol.
         */
        @Override
        public TProtocol getPrimary()
        {
            return inputProtocol;
        }

        @Override
        public TProtocol getSecondary()
        {
            return outputProtocol;
        }

        @Override
        public void activityDevicesModified(Device origin, PublisherId activityKey, List<Device> devices) throws TException
        {
            // The header names the method exactly as processMessage matches it, with the call
            // message type and the next sequence id. If the name differs from every branch there,
            // the receiver answers with an invalid-method exception that this client never reads.
            outputProtocol.writeMessageBegin(new TMessage("activityDevicesModified", (byte) 1, ++sequenceId));

            // The argument struct writes its own fields, stop marker and struct end, so only the
            // message framing is handled in this method.
            new ActivityDevicesModifiedArgs(origin, activityKey, devices).write(outputProtocol);
            outputProtocol.writeMessageEnd();
            // Flushing pushes the buffered message out at once. The method then returns without
            // reading anything, so any error the receiver reports does not reach this caller.
            outputProtocol.getTransport().flush();
        }

        @Override
        public void extendedPropertyChanged(Device origin, PublisherId activityKey, Property2 property, DataExporter dataSource) throws TException
        {
            // Same framing as activityDevicesModified: call header, argument struct, message end,
            // flush.
            outputProtocol.writeMessageBegin(new TMessage("extendedPropertyChanged", (byte) 1, ++sequenceId));

            new ExtendedPropertyChangedArgs(origin, activityKey, property, dataSource).write(outputProtocol);
            outputProtocol.writeMessageEnd();
            outputProtocol.getTransport().flush();
        }

        @Override
        public void propertyChanged(Device origin, PublisherId activityKey, Property2 property) throws TException
        {
            outputProtocol.writeMessageBegin(new TMessage("propertyChanged", (byte) 1, ++sequenceId));

            new PropertyChangedArgs(origin, activityKey, property).write(outputProtocol);
            outputProtocol.writeMessageEnd();
            outputProtocol.getTransport().flush();
        }

        @Override
        public void activitiesFound(Device origin, List<WpActivity> activities) throws TException
        {
            // The activities list is written as a list of WpActivity structs by
            // ActivitiesFoundArgs; a null list is left out of the message entirely.
            outputProtocol.writeMessageBegin(new TMessage("activitiesFound", (byte) 1, ++sequenceId));

            new ActivitiesFoundArgs(origin, activities).write(outputProtocol);
            outputProtocol.writeMessageEnd();
            outputProtocol.getTransport().flush();
        }

        @Override
        public void propertiesChanged(Device origin, PublisherId activityKey, List<Property2> properties) throws TException
        {
            outputProtocol.writeMessageBegin(new TMessage("propertiesChanged", (byte) 1, ++sequenceId));

            new PropertiesChangedArgs(origin, activityKey, properties).write(outputProtocol);
            outputProtocol.writeMessageEnd();
            outputProtocol.getTransport().flush();
        }

        @Override
        public void activityAccessLevelChanged(Device origin, PublisherId activityKey, AccessLevel newAccessLevel, Device changeRequester) throws TException
        {
            // The access level is written as an i32 by the argument struct and is omitted when
            // null, so the handler then receives null.
            outputProtocol.writeMessageBegin(new TMessage("activityAccessLevelChanged", (byte) 1, ++sequenceId));

            new ActivityAccessLevelChangedArgs(origin, activityKey, newAccessLevel, changeRequester).write(outputProtocol);
            outputProtocol.writeMessageEnd();
            outputProtocol.getTransport().flush();
        }

        @Override
        public void activityRemoved(Device origin, PublisherId activityKey) throws TException
        {
            // Sends only the two identifying fields while advancing the same seqid counter as
            // every other call.
            outputProtocol.writeMessageBegin(new TMessage("activityRemoved", (byte) 1, ++sequenceId));

            new ActivityRemovedArgs(origin, activityKey).write(outputProtocol);
            outputProtocol.writeMessageEnd();
            outputProtocol.getTransport().flush();
        }

        @Override
        public void activityAdded(Device origin, WpActivity activity) throws TException
        {
            outputProtocol.writeMessageBegin(new TMessage("activityAdded", (byte) 1, ++sequenceId));

            new ActivityAddedArgs(origin, activity).write(outputProtocol);
            outputProtocol.writeMessageEnd();
            outputProtocol.getTransport().flush();
        }

        @Override
        public void extendedPropertiesChanged(Device origin, PublisherId activityKey, List<Property2> properties, DataExporter dataSource) throws TException
        {
            outputProtocol.writeMessageBegin(new TMessage("extendedPropertiesChanged", (byte) 1, ++sequenceId));

            new ExtendedPropertiesChangedArgs(origin, activityKey, properties, dataSource).write(outputProtocol);
            outputProtocol.writeMessageEnd();
            outputProtocol.getTransport().flush();
        }

    }

    /**
     * Receiving side: a TProcessor that decodes one message per call and dispatches it to handler
     * by method name.
     */
    public static class ActivityEventProcessor<I extends ActivityEventHandler> implements TProcessor
    {
        /**
         * Receives every decoded call; the field is public and can be replaced between process
         * calls.
         */
        public ActivityEventHandler handler;

        public ActivityEventProcessor(ActivityEventHandler handler)
        {
            this.handler = handler;
        }

        /**
         * Entry point used through the TProcessor interface; passing null makes processMessage
         * read the message header itself.
         */
        @Override
        public boolean process(TProtocol iproto, TProtocol oproto) throws TException
        {
            return processMessage(iproto, oproto, null);
        }

        /**
         * Handles one message. Returns true when the message was dispatched or answered as an
         * unknown method, and false when a TProtocolException was caught. A non-null msg lets a
         * caller that has already consumed the header hand it in, so the header is not read twice;
         * the rest of the message must still be unread on iproto.
         */
        public boolean processMessage(TProtocol iproto, TProtocol oproto, TMessage msg) throws TException{
            int seqid;
            if (msg == null)
                msg = iproto.readMessageBegin();
            // seqid is copied before the try block so the catch block can echo it in its exception
            // reply. The unknown-method path uses msg.seqid directly, which holds the same value.
            seqid = msg.seqid;
            try{
                // Names are compared exactly and case-sensitively, and each name appears in only
                // one branch, so the order of the branches does not change the result.
                if(msg.name.equals("activitiesFound"))
                {
                    // Each branch follows the same order: create empty args, read the struct, end
                    // the message, then call the handler. Because readMessageEnd runs before the
                    // handler, the incoming message is fully consumed even if the handler throws.
                    ActivitiesFoundArgs args = new ActivitiesFoundArgs();
                    args.read(iproto);
                    iproto.readMessageEnd();

                    // No reply is written after a successful dispatch, matching the client, which
                    // never reads one. A TProtocolException thrown by the handler itself is caught
                    // by the catch below, like a decoding error.
                    this.handler.activitiesFound(args.origin, args.activities);
                    return true;
                } else if (msg.name.equals("propertyChanged"))
                {
                    PropertyChangedArgs args = new PropertyChangedArgs();
                    args.read(iproto);
                    iproto.readMessageEnd();

                    this.handler.propertyChanged(args.origin, args.activityKey, args.property);
                    return true;
                } else if (msg.name.equals("propertiesChanged"))
                {
                    PropertiesChangedArgs args = new PropertiesChangedArgs();
                    args.read(iproto);
                    iproto.readMessageEnd();

                    this.handler.propertiesChanged(args.origin, args.activityKey, args.properties);
                    return true;
                } else if (msg.name.equals("extendedPropertyChanged"))
                {
                    ExtendedPropertyChangedArgs args = new ExtendedPropertyChangedArgs();
                    args.read(iproto);
                    iproto.readMessageEnd();

                    this.handler.extendedPropertyChanged(args.origin, args.activityKey, args.property, args.dataSource);
                    return true;
                } else if (msg.name.equals("extendedPropertiesChanged"))
                {
                    ExtendedPropertiesChangedArgs args = new ExtendedPropertiesChangedArgs();
                    args.read(iproto);
                    iproto.readMessageEnd();

                    this.handler.extendedPropertiesChanged(args.origin, args.activityKey, args.properties, args.dataSource);
                    return true;
                } else if (msg.name.equals("activityAdded"))
                {
                    ActivityAddedArgs args = new ActivityAddedArgs();
                    args.read(iproto);
                    iproto.readMessageEnd();

                    this.handler.activityAdded(args.origin, args.activity);
                    return true;
                } else if (msg.name.equals("activityRemoved"))
                {
                    ActivityRemovedArgs args = new ActivityRemovedArgs();
                    args.read(iproto);
                    iproto.readMessageEnd();

                    this.handler.activityRemoved(args.origin, args.activityKey);
                    return true;
                } else if (msg.name.equals("activityDevicesModified"))
                {
                    ActivityDevicesModifiedArgs args = new ActivityDevicesModifiedArgs();
                    args.read(iproto);
                    iproto.readMessageEnd();

                    this.handler.activityDevicesModified(args.origin, args.activityKey, args.devices);
                    return true;
                } else if (msg.name.equals("activityAccessLevelChanged"))
                {
                    ActivityAccessLevelChangedArgs args = new ActivityAccessLevelChangedArgs();
                    args.read(iproto);
                    iproto.readMessageEnd();

                    this.handler.activityAccessLevelChanged(args.origin, args.activityKey, args.newAccessLevel, args.changeRequester);
                    return true;
                }
                else {
                    // For an unknown name the arguments are skipped as a generic struct so the
                    // stream stays aligned. For example, a message named activityRenamed is
                    // consumed whole and answered rather than left half-read.
                    TProtocolUtil.skip(iproto, (byte) 12);
                    iproto.readMessageEnd();
                    // The message text includes the offending name in quotes, e.g. Invalid method
                    // name: 'foo'.
                    TApplicationException x = new TApplicationException(1, "Invalid method name: \'"+msg.name+"\'");
                    // The reply reuses the incoming name and seqid with the exception message
                    // type, so a reader of oproto can match it to the request. After the flush the
                    // method falls through to return true.
                    oproto.writeMessageBegin(new TMessage(msg.name, (byte) 3, msg.seqid));
                    x.write(oproto);
                    oproto.writeMessageEnd();
                    oproto.getTransport().flush();
                }
            } catch (TProtocolException e) {
                // Reached when reading the arguments, or the handler itself, throws
                // TProtocolException. The message is ended before replying, as on the other paths,
                // and the partly read args are dropped.
                iproto.readMessageEnd();
                // The reply text is taken from the caught exception's message.
                TApplicationException x = new TApplicationException(7, e.getMessage());
                // The reply goes through ExceptionResponder with the original name, the seqid
                // captured above and the exception message type.
                ExceptionResponder.sendException(oproto, new TMessage(msg.name, (byte) 3, seqid), x, oproto);
                // Only TProtocolException is caught here. Any other TException, from reading or
                // from the handler, propagates out of processMessage instead of producing false.
                return false;
            }
            // Reached only through the unknown-method branch, because every known branch returns
            // inside the try.
            return true;
        }
    }

    /**
     * Argument struct for activitiesFound: field 1 is the origin Device and field 2 is a list of
     * WpActivity structs. Like every argument class here, it has public mutable fields, a no-arg
     * constructor the processor uses before read, and a full constructor the client uses before
     * write.
     */
    public static final class ActivitiesFoundArgs implements Serializable {
        public Device origin;
        public List<WpActivity> activities;
        /**
         * The type and id in these constants must match what the read switch tests: field 1 with
         * type 12 and field 2 with type 15. Changing an id here without changing read would make
         * the receiver skip that field.
         */
        public static final TField ORIGIN_FIELD = new TField("origin", (byte) 12, (short) 1);
        public static final TField ACTIVITIES_FIELD = new TField("activities", (byte) 15, (short) 2);

        /**
         * Leaves both fields null; read fills in only those present in the incoming struct.
         */
        public ActivitiesFoundArgs() {

        }

        public ActivitiesFoundArgs(Device origin, List<WpActivity> activities)
        {
            this.origin = origin;
            this.activities = activities;
        }

        /**
         * Reads fields until the stop marker, dispatching first on wire type and then on field id.
         * Anything else is skipped with TProtocolUtil.skip, so a sender with extra fields does not
         * break decoding. A field that appears twice is read twice, and the later value replaces
         * the earlier one.
         */
        public void read(TProtocol iprot) throws TException
        {
            iprot.readStructBegin();
            boolean b = true;
            // The only way out of the loop is a stop field, which clears b.
            while (b)  {
                TField f = iprot.readFieldBegin();
                switch (f.type) {
                    // The stop field has no readFieldEnd counterpart, so continue goes straight
                    // back to the loop test and bypasses the readFieldEnd below.
                    case 0:
                        b = false;
                        continue;
                    // For struct-typed fields only id 1 is known here; a struct with any other id,
                    // including 2, is skipped whole.
                    case 12:
                        switch (f.id) {
                            case 1:
                                if (f.type == 12) {
                                    this.origin = new Device();
                                    this.origin.read(iprot);
                                }
                                else {
                                    TProtocolUtil.skip(iprot, f.type);
                                }
                                break;
                            default:
                                TProtocolUtil.skip(iprot, f.type);
                                break;
                        }
                        break;
                    case 15:
                        switch (f.id) {
                            case 2:
                                if (f.type == 15) {
                                    // l.size is the element count the sender wrote. For example, a
                                    // header with size 3 runs the loop for i = 0, 1 and 2, each
                                    // pass reading one WpActivity struct in order.
                                    TList l = iprot.readListBegin();
                                    // A fresh list replaces any earlier value. A size of 0 leaves
                                    // an empty list rather than null, so the handler can tell an
                                    // empty list from an absent field.
                                    this.activities = new ArrayList<WpActivity>();
                                    int i = 0;
                                    while (i < l.size) {
                                        WpActivity element = new WpActivity();
                                        element.read(iprot);
                                        this.activities.add(element);
                                        i += 1;
                                    }
                                    // Closes the list before readFieldEnd is called for the
                                    // enclosing field.
                                    iprot.readListEnd();
                                }
                                else {
                                    TProtocolUtil.skip(iprot,  f.type);
                                }
                                break;
                            default:
                                TProtocolUtil.skip(iprot, f.type);
                                break;
                        }
                        break;
                    default:
                        // Fields of any other wire type, such as an i32 sent with id 1, are
                        // skipped, and the matching member stays null.
                        TProtocolUtil.skip(iprot, f.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            // Reached after the stop field; the caller, processMessage, then calls readMessageEnd.
            iprot.readStructEnd();
        }

        /**
         * Writes each non-null member as a field, then the stop marker and the struct end. Null
         * members are omitted, and the receiver's read leaves them null, so a null value survives
         * the round trip.
         */
        public void write(TProtocol oprot) throws TException {

            // CommandUtil.sendCommand gets the struct name before any field is written; this
            // method closes the struct itself with writeStructEnd at the end.
            CommandUtil.sendCommand("activitiesFound_args", oprot);
            if (this.origin != null) {
                oprot.writeFieldBegin(ORIGIN_FIELD);
                this.origin.write(oprot);
                oprot.writeFieldEnd();
            }

            if (this.activities != null) {
                oprot.writeFieldBegin(ACTIVITIES_FIELD);
                // The list header declares element type 12 and the current size, and the loop then
                // writes one struct per element. The count in the header has to equal the number
                // of structs that follow it, because the reader loops exactly that many times.
                oprot.writeListBegin(new TList((byte) 12, this.activities.size()));
                for (WpActivity element : this.activities) {
                    element.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            // The stop marker ends the receiver's read loop; without it, read would treat the
            // following bytes as another field header.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Argument struct for propertyChanged. All three fields are structs with ids 1 to 3, so read
     * handles every known field inside its single struct case.
     */
    public static final class PropertyChangedArgs implements Serializable {
        public Device origin;
        public PublisherId activityKey;
        public Property2 property;
        public static final TField ORIGIN_FIELD = new TField("origin", (byte) 12, (short) 1);
        public static final TField ACTIVITY_KEY_FIELD = new TField("activityKey", (byte) 12, (short) 2);
        public static final TField PROPERTY_FIELD = new TField("property", (byte) 12, (short) 3);

        public PropertyChangedArgs() {

        }

        public PropertyChangedArgs(Device origin, PublisherId activityKey, Property2 property)
        {
            this.origin = origin;
            this.activityKey = activityKey;
            this.property = property;
        }

        /**
         * Same decoding scheme as ActivitiesFoundArgs.read. Since there is no list field, any type
         * other than struct and stop goes to the default skip.
         */
        public void read(TProtocol iprot) throws TException
        {
            iprot.readStructBegin();
            boolean b = true;
            while (b)  {
                TField f = iprot.readFieldBegin();
                switch (f.type) {
                    case 0:
                        b = false;
                        continue;
                    case 12:
                        switch (f.id) {
                            case 1:
                                if (f.type == 12) {
                                    this.origin = new Device();
                                    this.origin.read(iprot);
                                }
                                else {
                                    TProtocolUtil.skip(iprot, f.type);
                                }
                                break;
                            case 2:
                                if (f.type == 12) {
                                    this.activityKey = new PublisherId();
                                    this.activityKey.read(iprot);
                                }
                                else {
                                    TProtocolUtil.skip(iprot,  f.type);
                                }
                                break;
                            // Id 3 decodes into a new Property2, replacing any value from an
                            // earlier field with the same id.
                            case 3:
                                if (f.type == 12) {
                                    this.property = new Property2();
                                    this.property.read(iprot);
                                }
                                else {
                                    TProtocolUtil.skip(iprot,  f.type);
                                }
                                break;
                            default:
                                TProtocolUtil.skip(iprot, f.type);
                                break;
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
         * Fields are written in id order 1, 2, 3, although read accepts them in any order.
         */
        public void write(TProtocol oprot) throws TException {
            CommandUtil.sendCommand("propertyChanged_args", oprot);

            if (this.origin != null) {
                oprot.writeFieldBegin(ORIGIN_FIELD);
                this.origin.write(oprot);
                oprot.writeFieldEnd();
            }

            if (this.activityKey != null) {
                oprot.writeFieldBegin(ACTIVITY_KEY_FIELD);
                this.activityKey.write(oprot);
                oprot.writeFieldEnd();
            }

            if (this.property != null) {
                oprot.writeFieldBegin(PROPERTY_FIELD);
                this.property.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Argument struct for propertiesChanged: origin and activityKey are structs with ids 1 and 2,
     * and properties is a list of Property2 under id 3.
     */
    public static final class PropertiesChangedArgs implements Serializable {
        public Device origin;
        public PublisherId activityKey;
        public List<Property2> properties;
        public static final TField ORIGIN_FIELD = new TField("origin", (byte) 12, (short) 1);
        public static final TField ACTIVITY_KEY_FIELD = new TField("activityKey", (byte) 12, (short) 2);
        /**
         * Id 3 is declared as a list here, so read looks for it only under wire type 15.
         */
        public static final TField PROPERTIES_FIELD = new TField("properties", (byte) 15, (short) 3);

        public PropertiesChangedArgs() {

        }

        public PropertiesChangedArgs(Device origin, PublisherId activityKey, List<Property2> properties)
        {
            this.origin = origin;
            this.activityKey = activityKey;
            this.properties = properties;
        }

        public void read(TProtocol iprot) throws TException
        {
            iprot.readStructBegin();
            boolean b = true;
            while (b)  {
                TField f = iprot.readFieldBegin();
                switch (f.type) {
                    case 0:
                        b = false;
                        continue;
                    case 12:
                        switch (f.id) {
                            case 1:
                                if (f.type == 12) {
                                    this.origin = new Device();
                                    this.origin.read(iprot);
                                }
                                else {
                                    TProtocolUtil.skip(iprot, f.type);
                                }
                                break;
                            case 2:
                                if (f.type == 12) {
                                    this.activityKey = new PublisherId();
                                    this.activityKey.read(iprot);
                                }
                                else {
                                    TProtocolUtil.skip(iprot,  f.type);
                                }
                                break;
                            default:
                                TProtocolUtil.skip(iprot, f.type);
                                break;
                        }
                        break;
                    case 15:
                        switch (f.id) {
                            case 3:
                                // Each element is read as a Property2 struct into a new ArrayList.
                                // For example, a list header with size 2 yields a two-element list
                                // in wire order.
                                if (f.type == 15) {
                                    TList l = iprot.readListBegin();
                                    this.properties = new ArrayList<Property2>();
                                    int i = 0;
                                    while (i < l.size) {
                                        Property2 element = new Property2();
                                        element.read(iprot);
                                        this.properties.add(element);
                                        i += 1;
                                    }
                                    iprot.readListEnd();
                                }
                                else {
                                    TProtocolUtil.skip(iprot,  f.type);
                                }
                                break;
                            default:
                                TProtocolUtil.skip(iprot, f.type);
                                break;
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
            CommandUtil.sendCommand("propertiesChanged_args", oprot);

            if (this.origin != null) {
                oprot.writeFieldBegin(ORIGIN_FIELD);
                this.origin.write(oprot);
                oprot.writeFieldEnd();
            }

            if (this.activityKey != null) {
                oprot.writeFieldBegin(ACTIVITY_KEY_FIELD);
                this.activityKey.write(oprot);
                oprot.writeFieldEnd();
            }

            if (this.properties != null) {
                oprot.writeFieldBegin(PROPERTIES_FIELD);
                // Element type 12 in the header matches the Property2 struct reads the receiver
                // performs for each element.
                oprot.writeListBegin(new TList((byte) 12, this.properties.size()));
                for (Property2 element : this.properties) {
                    element.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Argument struct for extendedPropertyChanged: four struct fields with ids 1 to 4, with
     * dataSource carried as a DataExporter in id 4.
     */
    public static final class ExtendedPropertyChangedArgs implements Serializable {
        public Device origin;
        public PublisherId activityKey;
        public Property2 property;
        public DataExporter dataSource;
        public static final TField ORIGIN_FIELD = new TField("origin", (byte) 12, (short) 1);
        public static final TField ACTIVITY_KEY_FIELD = new TField("activityKey", (byte) 12, (short) 2);
        public static final TField PROPERTY_FIELD = new TField("property", (byte) 12, (short) 3);
        public static final TField DATA_SOURCE_FIELD = new TField("dataSource", (byte) 12, (short) 4);

        public ExtendedPropertyChangedArgs() {

        }

        public ExtendedPropertyChangedArgs(Device origin, PublisherId activityKey, Property2 property, DataExporter dataSource)
        {
            this.origin = origin;
            this.activityKey = activityKey;
            this.property = property;
            this.dataSource = dataSource;
        }

        /**
         * All four known fields share the struct wire type, so a single inner switch on ids 1 to 4
         * decodes them; unknown ids of that type are skipped.
         */
        public void read(TProtocol iprot) throws TException
        {
            iprot.readStructBegin();
            boolean b = true;
            while (b)  {
                TField f = iprot.readFieldBegin();
                switch (f.type) {
                    case 0:
                        b = false;
                        continue;
                    case 12:
                        switch (f.id) {
                            case 1:
                                if (f.type == 12) {
                                    this.origin = new Device();
                                    this.origin.read(iprot);
                                }
                                else {
                                    TProtocolUtil.skip(iprot, f.type);
                                }
                                break;
                            case 2:
                                if (f.type == 12) {
                                    this.activityKey = new PublisherId();
                                    this.activityKey.read(iprot);
                                }
                                else {
                                    TProtocolUtil.skip(iprot,  f.type);
                                }
                                break;
                            case 3:
                                if (f.type == 12) {
                                    this.property = new Property2();
                                    this.property.read(iprot);
                                }
                                else {
                                    TProtocolUtil.skip(iprot,  f.type);
                                }
                                break;
                            // Id 4 is accepted only as a struct. A dataSource sent with another
                            // wire type falls to the outer default and is skipped, so the handler
                            // sees null.
                            case 4:
                                if (f.type == 12) {
                                    this.dataSource = new DataExporter();
                                    this.dataSource.read(iprot);
                                }
                                else {
                                    TProtocolUtil.skip(iprot,  f.type);
                                }
                                break;
                            default:
                                TProtocolUtil.skip(iprot, f.type);
                                break;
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
         * Writes ids 1 to 4 in order and omits any that are null. For example, a call with a null
         * dataSource produces three fields followed by the stop marker.
         */
        public void write(TProtocol oprot) throws TException {
            CommandUtil.sendCommand("extendedPropertyChanged_args", oprot);

            if (this.origin != null) {
                oprot.writeFieldBegin(ORIGIN_FIELD);
                this.origin.write(oprot);
                oprot.writeFieldEnd();
            }

            if (this.activityKey != null) {
                oprot.writeFieldBegin(ACTIVITY_KEY_FIELD);
                this.activityKey.write(oprot);
                oprot.writeFieldEnd();
            }

            if (this.property != null) {
                oprot.writeFieldBegin(PROPERTY_FIELD);
                this.property.write(oprot);
                oprot.writeFieldEnd();
            }

            if (this.dataSource != null) {
                oprot.writeFieldBegin(DATA_SOURCE_FIELD);
                this.dataSource.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Argument struct for extendedPropertiesChanged: the same fields as PropertiesChangedArgs plus
     * a DataExporter in field 4.
     */
    public static final class ExtendedPropertiesChangedArgs implements Serializable {
        public Device origin;
        public PublisherId activityKey;
        public List<Property2> properties;
        public DataExporter dataSource;
        public static final TField ORIGIN_FIELD = new TField("origin", (byte) 12, (short) 1);
        public static final TField ACTIVITY_KEY_FIELD = new TField("activityKey", (byte) 12, (short) 2);
        /**
         * Id 3 is a list and id 4 is a struct, so read handles them under different outer cases
         * even though the ids are adjacent.
         */
        public static final TField PROPERTIES_FIELD = new TField("properties", (byte) 15, (short) 3);
        public static final TField DATA_SOURCE_FIELD = new TField("dataSource", (byte) 12, (short) 4);

        public ExtendedPropertiesChangedArgs() {

        }

        public ExtendedPropertiesChangedArgs(Device origin, PublisherId activityKey, List<Property2> properties, DataExporter dataSource)
        {
            this.origin = origin;
            this.activityKey = activityKey;
            this.properties = properties;
            this.dataSource = dataSource;
        }

        public void read(TProtocol iprot) throws TException
        {
            iprot.readStructBegin();
            boolean b = true;
            while (b)  {
                TField f = iprot.readFieldBegin();
                switch (f.type) {
                    case 0:
                        b = false;
                        continue;
                    case 12:
                        switch (f.id) {
                            case 1:
                                if (f.type == 12) {
                                    this.origin = new Device();
                                    this.origin.read(iprot);
                                }
                                else {
                                    TProtocolUtil.skip(iprot, f.type);
                                }
                                break;
                            case 2:
                                if (f.type == 12) {
                                    this.activityKey = new PublisherId();
                                    this.activityKey.read(iprot);
                                }
                                else {
                                    TProtocolUtil.skip(iprot,  f.type);
                                }
                                break;
                            // The struct case jumps from id 2 to id 4 because id 3 is recognised
                            // only under the list case below; a properties value sent as a struct
                            // is skipped.
                            case 4:
                                if (f.type == 12) {
                                    this.dataSource = new DataExporter();
                                    this.dataSource.read(iprot);
                                }
                                else {
                                    TProtocolUtil.skip(iprot,  f.type);
                                }
                                break;
                            default:
                                TProtocolUtil.skip(iprot, f.type);
                                break;
                        }
                        break;
                    case 15:
                        switch (f.id) {
                            case 3:
                                if (f.type == 15) {
                                    TList l = iprot.readListBegin();
                                    this.properties = new ArrayList<Property2>();
                                    int i = 0;
                                    while (i < l.size) {
                                        Property2 element = new Property2();
                                        element.read(iprot);
                                        this.properties.add(element);
                                        i += 1;
                                    }
                                    iprot.readListEnd();
                                }
                                else {
                                    TProtocolUtil.skip(iprot,  f.type);
                                }
                                break;
                            default:
                                TProtocolUtil.skip(iprot, f.type);
                                break;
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
         * Field order on the wire is 1, 2, 3, 4, with the list written between the two leading
         * struct fields and dataSource.
         */
        public void write(TProtocol oprot) throws TException {
            CommandUtil.sendCommand("extendedPropertiesChanged_args", oprot);

            if (this.origin != null) {
                oprot.writeFieldBegin(ORIGIN_FIELD);
                this.origin.write(oprot);
                oprot.writeFieldEnd();
            }

            if (this.activityKey != null) {
                oprot.writeFieldBegin(ACTIVITY_KEY_FIELD);
                this.activityKey.write(oprot);
                oprot.writeFieldEnd();
            }

            if (this.properties != null) {
                oprot.writeFieldBegin(PROPERTIES_FIELD);
                oprot.writeListBegin(new TList((byte) 12, this.properties.size()));
                for (Property2 element : this.properties) {
                    element.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }

            if (this.dataSource != null) {
                oprot.writeFieldBegin(DATA_SOURCE_FIELD);
                this.dataSource.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Argument struct for activityAdded: origin in id 1 and the added WpActivity in id 2, both
     * structs.
     */
    public static final class ActivityAddedArgs implements Serializable {
        public Device origin;
        public WpActivity activity;
        public static final TField ORIGIN_FIELD = new TField("origin", (byte) 12, (short) 1);
        public static final TField ACTIVITY_FIELD = new TField("activity", (byte) 12, (short) 2);

        public ActivityAddedArgs() {

        }

        public ActivityAddedArgs(Device origin, WpActivity activity)
        {
            this.origin = origin;
            this.activity = activity;
        }

        /**
         * Reads the two struct fields by id; any other id or wire type is skipped. For example, a
         * sender that omits activity leaves it null for the handler.
         */
        public void read(TProtocol iprot) throws TException
        {
            iprot.readStructBegin();
            boolean b = true;
            while (b)  {
                TField f = iprot.readFieldBegin();
                switch (f.type) {
                    case 0:
                        b = false;
                        continue;
                    case 12:
                        switch (f.id) {
                            case 1:
                                if (f.type == 12) {
                                    this.origin = new Device();
                                    this.origin.read(iprot);
                                }
                                else {
                                    TProtocolUtil.skip(iprot, f.type);
                                }
                                break;
                            case 2:
                                if (f.type == 12) {
                                    this.activity = new WpActivity();
                                    this.activity.read(iprot);
                                }
                                else {
                                    TProtocolUtil.skip(iprot,  f.type);
                                }
                                break;
                            default:
                                TProtocolUtil.skip(iprot, f.type);
                                break;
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
            CommandUtil.sendCommand("activityAdded_args", oprot);

            if (this.origin != null) {
                oprot.writeFieldBegin(ORIGIN_FIELD);
                this.origin.write(oprot);
                oprot.writeFieldEnd();
            }

            if (this.activity != null) {
                oprot.writeFieldBegin(ACTIVITY_FIELD);
                this.activity.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Argument struct for activityRemoved, holding only origin (id 1) and activityKey (id 2).
     */
    public static final class ActivityRemovedArgs implements Serializable {
        public Device origin;
        public PublisherId activityKey;
        public static final TField ORIGIN_FIELD = new TField("origin", (byte) 12, (short) 1);
        public static final TField ACTIVITY_KEY_FIELD = new TField("activityKey", (byte) 12, (short) 2);

        public ActivityRemovedArgs() {

        }

        public ActivityRemovedArgs(Device origin, PublisherId activityKey)
        {
            this.origin = origin;
            this.activityKey = activityKey;
        }

        public void read(TProtocol iprot) throws TException
        {
            iprot.readStructBegin();
            boolean b = true;
            while (b)  {
                TField f = iprot.readFieldBegin();
                switch (f.type) {
                    case 0:
                        b = false;
                        continue;
                    case 12:
                        switch (f.id) {
                            case 1:
                                if (f.type == 12) {
                                    this.origin = new Device();
                                    this.origin.read(iprot);
                                }
                                else {
                                    TProtocolUtil.skip(iprot, f.type);
                                }
                                break;
                            case 2:
                                if (f.type == 12) {
                                    this.activityKey = new PublisherId();
                                    this.activityKey.read(iprot);
                                }
                                else {
                                    TProtocolUtil.skip(iprot,  f.type);
                                }
                                break;
                            default:
                                TProtocolUtil.skip(iprot, f.type);
                                break;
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
         * With both members null, only the stop marker and the struct end follow the sendCommand
         * call.
         */
        public void write(TProtocol oprot) throws TException {
            CommandUtil.sendCommand("activityRemoved_args", oprot);

            if (this.origin != null) {
                oprot.writeFieldBegin(ORIGIN_FIELD);
                this.origin.write(oprot);
                oprot.writeFieldEnd();
            }

            if (this.activityKey != null) {
                oprot.writeFieldBegin(ACTIVITY_KEY_FIELD);
                this.activityKey.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Argument struct for activityDevicesModified: origin and activityKey as structs, plus a list
     * of Device structs in id 3.
     */
    public static final class ActivityDevicesModifiedArgs implements Serializable {
        public Device origin;
        public PublisherId activityKey;
        public List<Device> devices;
        public static final TField ORIGIN_FIELD = new TField("origin", (byte) 12, (short) 1);
        public static final TField ACTIVITY_KEY_FIELD = new TField("activityKey", (byte) 12, (short) 2);
        public static final TField DEVICES_FIELD = new TField("devices", (byte) 15, (short) 3);

        public ActivityDevicesModifiedArgs() {

        }

        public ActivityDevicesModifiedArgs(Device origin, PublisherId activityKey, List<Device> devices)
        {
            this.origin = origin;
            this.activityKey = activityKey;
            this.devices = devices;
        }

        public void read(TProtocol iprot) throws TException
        {
            iprot.readStructBegin();
            boolean b = true;
            while (b)  {
                TField f = iprot.readFieldBegin();
                switch (f.type) {
                    case 0:
                        b = false;
                        continue;
                    case 12:
                        switch (f.id) {
                            case 1:
                                if (f.type == 12) {
                                    this.origin = new Device();
                                    this.origin.read(iprot);
                                }
                                else {
                                    TProtocolUtil.skip(iprot, f.type);
                                }
                                break;
                            case 2:
                                if (f.type == 12) {
                                    this.activityKey = new PublisherId();
                                    this.activityKey.read(iprot);
                                }
                                else {
                                    TProtocolUtil.skip(iprot,  f.type);
                                }
                                break;
                            default:
                                TProtocolUtil.skip(iprot, f.type);
                                break;
                        }
                        break;
                    case 15:
                        switch (f.id) {
                            case 3:
                                if (f.type == 15) {
                                    TList l = iprot.readListBegin();
                                    // Every element is decoded as a Device, the same type as
                                    // origin. A list of size 0 gives an empty list, not null.
                                    this.devices = new ArrayList<Device>();
                                    int i = 0;
                                    while (i < l.size) {
                                        Device element = new Device();
                                        element.read(iprot);
                                        this.devices.add(element);
                                        i += 1;
                                    }
                                    iprot.readListEnd();
                                }
                                else {
                                    TProtocolUtil.skip(iprot,  f.type);
                                }
                                break;
                            default:
                                TProtocolUtil.skip(iprot, f.type);
                                break;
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
            CommandUtil.sendCommand("activityDevicesModified_args", oprot);

            if (this.origin != null) {
                oprot.writeFieldBegin(ORIGIN_FIELD);
                this.origin.write(oprot);
                oprot.writeFieldEnd();
            }

            if (this.activityKey != null) {
                oprot.writeFieldBegin(ACTIVITY_KEY_FIELD);
                this.activityKey.write(oprot);
                oprot.writeFieldEnd();
            }

            if (this.devices != null) {
                oprot.writeFieldBegin(DEVICES_FIELD);
                // The header count comes from devices.size(), and the loop then writes one Device
                // struct per element in list order.
                oprot.writeListBegin(new TList((byte) 12, this.devices.size()));
                for (Device element : this.devices) {
                    element.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Argument struct for activityAccessLevelChanged. It is the only one here with a scalar field:
     * the access level, sent as an i32 in id 3.
     */
    public static final class ActivityAccessLevelChangedArgs implements Serializable {
        public Device origin;
        public PublisherId activityKey;
        public AccessLevel newAccessLevel;
        public Device changeRequester;
        public static final TField ORIGIN_FIELD = new TField("origin", (byte) 12, (short) 1);
        public static final TField ACTIVITY_KEY_FIELD = new TField("activityKey", (byte) 12, (short) 2);
        /**
         * Type 8 marks an i32, matching the writeI32 in write and the readI32 in read.
         */
        public static final TField ACCESS_LEVEL_FIELD = new TField("newAccessLevel", (byte) 8, (short) 3);
        public static final TField CHANGE_REQUESTER_FIELD = new TField("changeRequester", (byte) 12, (short) 4);

        public ActivityAccessLevelChangedArgs() {

        }

        public ActivityAccessLevelChangedArgs(Device origin, PublisherId activityKey, AccessLevel newAccessLevel, Device changeRequester)
        {
            this.origin = origin;
            this.activityKey = activityKey;
            this.newAccessLevel = newAccessLevel;
            this.changeRequester = changeRequester;
        }

        /**
         * Decoding has three wire-type cases: i32 for the access level, struct for the three
         * Device and key fields, and stop.
         */
        public void read(TProtocol iprot) throws TException
        {
            iprot.readStructBegin();
            boolean b = true;
            while (b)  {
                TField f = iprot.readFieldBegin();
                switch (f.type) {
                    case 0:
                        b = false;
                        continue;
                    // Only id 3 is known as an i32; an i32 with any other id is skipped.
                    case 8:
                        switch (f.id) {
                            case 3:
                                if (f.type == 8) {
                                    // The raw int is mapped back through AccessLevel.fromValue,
                                    // and only the result of that mapping is kept, not the int
                                    // itself.
                                    this.newAccessLevel = AccessLevel.fromValue(iprot.readI32());
                                }
                                else {
                                    TProtocolUtil.skip(iprot,  f.type);
                                }
                                break;
                            default:
                                TProtocolUtil.skip(iprot, f.type);
                                break;
                        }
                        break;
                    case 12:
                        switch (f.id) {
                            case 1:
                                if (f.type == 12) {
                                    this.origin = new Device();
                                    this.origin.read(iprot);
                                }
                                else {
                                    TProtocolUtil.skip(iprot, f.type);
                                }
                                break;
                            case 2:
                                if (f.type == 12) {
                                    this.activityKey = new PublisherId();
                                    this.activityKey.read(iprot);
                                }
                                else {
                                    TProtocolUtil.skip(iprot,  f.type);
                                }
                                break;
                            // changeRequester is read into its own Device, separate from origin in
                            // id 1.
                            case 4:
                                if (f.type == 12) {
                                    this.changeRequester = new Device();
                                    this.changeRequester.read(iprot);
                                }
                                else {
                                    TProtocolUtil.skip(iprot,  f.type);
                                }
                                break;
                            default:
                                TProtocolUtil.skip(iprot, f.type);
                                break;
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
            CommandUtil.sendCommand("activityAccessLevelChanged_args", oprot);

            if (this.origin != null) {
                oprot.writeFieldBegin(ORIGIN_FIELD);
                this.origin.write(oprot);
                oprot.writeFieldEnd();
            }

            if (this.activityKey != null) {
                oprot.writeFieldBegin(ACTIVITY_KEY_FIELD);
                this.activityKey.write(oprot);
                oprot.writeFieldEnd();
            }

            // The enum is written through getValue(), so its numeric value, not its name, travels
            // on the wire, and the receiver maps it back with fromValue.
            if (this.newAccessLevel != null) {
                oprot.writeFieldBegin(ACCESS_LEVEL_FIELD);
                oprot.writeI32(this.newAccessLevel.getValue());
                oprot.writeFieldEnd();
            }

            if (this.changeRequester != null) {
                oprot.writeFieldBegin(CHANGE_REQUESTER_FIELD);
                this.changeRequester.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }
}
