/*
 * Carries three publisher notifications (one property changed, several properties changed, and
 * deregistration) as messages in both directions. PublisherClient turns each listener call into a
 * message header with a fresh sequence id, writes the matching Args struct, ends the message and
 * flushes the transport. PublisherProcessor reads a header, picks the Args struct by method name,
 * decodes it, ends the input message and passes the fields to a PublisherListener. Unknown method
 * names and caught aab failures are answered on the output protocol with a j8b message, and
 * successful calls write no reply. Each Args class reads fields by numeric id and writes only its
 * non-null fields.
 */
package io.device.neun;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PublisherRpc {
	
	/**
	 * Callback contract shared by both sides: PublisherClient implements it to send calls, and
	 * PublisherProcessor forwards each decoded call to an instance of it.
	 */
	public interface PublisherListener {

		/**
		 * Notifies that several properties of the publisher have changed.
		 */
		public void onPropertiesChanged(Device publishingDevice, Description publisher, List<Property2> properties) throws c9b;

		/**
		 * Notifies that the publisher has been deregistered.
		 */
		public void publisherDeregistered(Device publishingDevice, Description publisher) throws c9b;
    	
        /**
         * Notifies that a single property of the publisher has changed.
         */
		public void onPropertyChanged(Device publishingDevice, Description publisher, Property2 changedProperty) throws c9b;
    	
	}

    /**
     * Receiving side that decodes one incoming message per dispatch call and invokes the stored
     * handler; handler is a public field and can be reassigned between calls.
     */
    public static class PublisherProcessor<I extends PublisherListener> implements w9b {
      public PublisherListener handler;
      public PublisherProcessor(PublisherListener handler) {
        this.handler = handler;
      }

      /**
       * Entry point from w9b; passing null makes dispatch read the message header itself.
       */
      @Override
      public boolean a(z9b in, z9b out) throws c9b {
          return dispatch(in, out, null);
      }
      /**
       * A caller that has already read the header passes it as msg, and otherwise it is read here,
       * so the header is consumed once either way. Returns true after a handled or rejected call,
       * and false only when an aab is caught.
       */
      public boolean dispatch(z9b in, z9b out, u9b msg) throws c9b {
          if(msg == null) {
              msg = in.o();
          }
          // The sequence id is kept separately so the exception reply in the catch block echoes
          // the request's id.
          int seqid = msg.c;
          try {
          // Method names are matched exactly and case-sensitively; each branch decodes its Args
          // struct, and in.p() ends the incoming message before the handler is called.
          if (msg.a.equals("onPropertyChanged")) {
            OnPropertyChangedArgs args = new OnPropertyChangedArgs();
            args.read(in);
            in.p();
            handler.onPropertyChanged(args.publishingDevice, args.publisher, args.changedProperty);
            // No reply is written on success, and PublisherClient likewise only sends and never
            // reads a response.
            return true;
          }
          if (msg.a.equals("onPropertiesChanged")) {
	            OnPropertiesChangedArgs args = new OnPropertiesChangedArgs();
	            args.read(in);
	            in.p();
	            handler.onPropertiesChanged(args.publishingDevice, args.publisher, args.properties);
	            return true;
	          }
	      	  if (msg.a.equals("publisherDeregistered")) {
		            PublisherDeregisteredArgs args = new PublisherDeregisteredArgs();
		            args.read(in);
		            in.p();
		            handler.publisherDeregistered(args.publishingDevice, args.publisher);
		            return true;
		          }
          
        else {
          // unknown method: skip the arguments struct and answer with an exception message
          dab.b(in, (byte) 12);
          in.p();
          j8b e = new j8b(1, "Invalid method name: '"+msg.a+"'");
          // The reply header reuses the request's method name and sequence id with message type 3,
          // and is followed by the j8b body, the message end and a flush of the transport.
          out.P(new u9b(msg.a, (byte) 3, msg.c));
          e.c(out);
          out.Q();
          out.a().c();
        }
        return true;
          } catch (aab e) {
                  in.p();
                  j8b x = new j8b(7, e.getMessage());
                  ExceptionResponder.writeException(out, new u9b(msg.a, (byte) 3, seqid), x, out);
                  return false;
          }
      }
    }
    
	/**
	 * Arguments for onPropertyChanged: three optional nested structs with ids 1 to 3. A field
	 * stays null when it is absent from the input or was never set.
	 */
	public static final class OnPropertyChangedArgs implements Serializable{
	    
		/**
		 * Each descriptor holds a name, a type code and an id; type code 12 is the code read()
		 * requires before it decodes a nested struct.
		 */
		public static final g9b PUBLISHING_DEVICE_FIELD = new g9b("publishingDevice", (byte) 12, (short) 1);
	    public Device publishingDevice;
	    
		public static final g9b PUBLISHER_FIELD = new g9b("publisher", (byte) 12, (short)2);
	    public Description publisher;
	    
		public static final g9b CHANGED_PROPERTY_FIELD = new g9b("changedProperty", (byte) 12, (short)3);
	    public Property2 changedProperty;
	    
	    public OnPropertyChangedArgs() {
	    }
	    public OnPropertyChangedArgs(Device publishingDevice, Description publisher, Property2 changedProperty) {
	    	this.publishingDevice = publishingDevice;
	    	this.publisher = publisher;
	    	this.changedProperty = changedProperty;
	    }
	    
	    /**
	     * Reads field headers until one has type 0, decodes known ids whose type code matches, and
	     * skips everything else with dab.b, so unknown or mistyped fields do not break decoding.
	     * For example, id 2 with type 12 builds a Description, while id 2 with type 8 is skipped
	     * and publisher stays null.
	     */
	    public void read(z9b iprot) throws c9b{
	        iprot.t();
	        while (true) {
	            g9b field = iprot.f();
	            if (field.b == 0) {
	                break;
	            }
	            switch(field.c) {
	            case 1:

	                if (field.b == 12) {
	                	publishingDevice = new Device();
	                	publishingDevice.read(iprot);
	                } else {
	                    dab.b(iprot, field.b);
	                }
	                break;
	            case 2:
	                if (field.b == 12) {
	                	publisher = new Description();
	                	publisher.read(iprot);
	                } else {
	                    dab.b(iprot, field.b);
	                }
	                break;
	            case 3:
	                if (field.b == 12) {
	                    changedProperty = new Property2();
	                    changedProperty.read(iprot);
	                } else {
	                    dab.b(iprot, field.b);
	                }
	                break;
	            default:
	            	dab.b(iprot, field.b);
	            }
	            // g() closes every field, skipped ones included, and u() closes the struct after
	            // the stop marker.
	            iprot.g();
	        }
	        iprot.u();
	    }


	    /**
	     * Writes only the non-null fields, each wrapped by C with its descriptor and then D, in id
	     * order 1, 2, 3; E and V then finish the struct, and the receiver sees any omitted field
	     * as null.
	     */
	    public void write(z9b oprot) throws c9b {
	    	CommandUtil.sendCommand("onPropertyChanged_args", oprot);
	        if (publishingDevice != null) {
	            oprot.C(PUBLISHING_DEVICE_FIELD);
	            publishingDevice.write(oprot);
	            oprot.D();
	        }
	        if (publisher != null) {
	            oprot.C(PUBLISHER_FIELD);
	            publisher.write(oprot);
	            oprot.D();
	        }

	        if (changedProperty != null) {
	            oprot.C(CHANGED_PROPERTY_FIELD);
	            changedProperty.write(oprot);
	            oprot.D();
	        }
	        oprot.E();
	        oprot.V();
	    }

	  }
	
	/**
	 * Batch variant: ids 1 and 2 match the single-change struct, and id 3 is a list of Property2.
	 */
	public static final class OnPropertiesChangedArgs implements Serializable{
	    
		public static final g9b PUBLISHING_DEVICE_FIELD = new g9b("publishingDevice", (byte) 12, (short) 1);
	    public Device publishingDevice;
	    
		public static final g9b PUBLISHER_FIELD = new g9b("publisher", (byte) 12, (short)2);
	    public Description publisher;
	    
		/**
		 * Type code 15 marks the list field and matches the check in read().
		 */
		public static final g9b PROPERTIES_FIELD = new g9b("properties", (byte) 15, (short)3);
	    public List<Property2> properties;
	    
	    public OnPropertiesChangedArgs() {
	    }
	    public OnPropertiesChangedArgs(Device publishingDevice, Description publisher, List<Property2> properties) {
	    	this.publishingDevice = publishingDevice;
	    	this.publisher = publisher;
	    	this.properties = properties;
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
	                	publishingDevice = new Device();
	                	publishingDevice.read(iprot);
	                } else {
	                    dab.b(iprot, field.b);
	                }
	                break;
	            case 2:
	                if (field.b == 12) {
	                	publisher = new Description();
	                	publisher.read(iprot);
	                } else {
	                    dab.b(iprot, field.b);
	                }
	                break;
	            case 3:
	                if (field.b == 15) {
	                    {
	                        // The list header carries the element count in list.b; each element is
	                        // decoded as a Property2 in order, and l() closes the list. An empty
	                        // list gives an empty ArrayList, not null.
	                        r9b list = iprot.k();
	                        properties = new ArrayList<Property2>();
	                        for (int i = 0; i < list.b; ++i) {
	                        	Property2 element;
	                        	element = new Property2();
	                            element.read(iprot);
	                            properties.add(element);
	                        }
	                        iprot.l();
	                    }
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


	    public void write(z9b oprot) throws c9b {
	    	CommandUtil.sendCommand("onPropertiesChanged_args", oprot);
	    	if (publishingDevice != null) {
	            oprot.C(PUBLISHING_DEVICE_FIELD);
	            publishingDevice.write(oprot);
	            oprot.D();
	        }

	        if (publisher != null) {
	            oprot.C(PUBLISHER_FIELD);
	            publisher.write(oprot);
	            oprot.D();
	        }
	        if (properties != null) {
	            oprot.C(PROPERTIES_FIELD);
	            {
	                // Writes the list header with element type 12 and the current size before the
	                // elements, so the size and the loop must see the same list contents; M closes
	                // the list.
	                oprot.L(new r9b(
	                    (byte) 12, 
	                    properties.size()));

	                for (Property2 property : properties) {
	                    property.write(oprot);
	                }
	                oprot.M();
	            }
	            oprot.D();
	        }
	        oprot.E();
	        oprot.V();
	    }

	  }
	
	/**
	 * Arguments for deregistration: only the device and the publisher, ids 1 and 2; read() skips
	 * any other id.
	 */
	public static final class PublisherDeregisteredArgs implements Serializable{
	    
		public static final g9b PUBLISHING_DEVICE_FIELD = new g9b("publishingDevice", (byte) 12, (short) 1);
	    public Device publishingDevice;
	    
		public static final g9b PUBLISHER_FIELD = new g9b("publisher", (byte) 12, (short)2);
	    public Description publisher;
	    
	    public PublisherDeregisteredArgs() {
	    }
	    public PublisherDeregisteredArgs(Device publishingDevice, Description publisher) {
	    	this.publishingDevice = publishingDevice;
	    	this.publisher = publisher;
	    }
	    
	    public void read(z9b iprot) throws c9b{
	        iprot.t();
	        while (true) {
	            g9b field = iprot.f();
	            if (field.b == 0) {
	                break;
	            }
	            switch(field.c) {
	            case 1:

	                if (field.b == 12) {
	                	publishingDevice = new Device();
	                	publishingDevice.read(iprot);
	                } else {
	                    dab.b(iprot, field.b);
	                }
	                break;
	            case 2:
	                if (field.b == 12) {
	                	publisher = new Description();
	                	publisher.read(iprot);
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


	    public void write(z9b oprot) throws c9b {
	    	CommandUtil.sendCommand("publisherDeregistered_args", oprot);
	        if (publishingDevice != null) {
	            oprot.C(PUBLISHING_DEVICE_FIELD);
	            publishingDevice.write(oprot);
	            oprot.D();
	        }
	        if (publisher != null) {
	            oprot.C(PUBLISHER_FIELD);
	            publisher.write(oprot);
	            oprot.D();
	        }
	        oprot.E();
	        oprot.V();
	    }

	  }
	
	 /**
	  * Sending side: each listener call becomes exactly one outgoing message, and j and t expose
	  * the input and output protocols to nab.
	  */
	 public static class PublisherClient implements nab, PublisherListener{
	    
		  public PublisherClient(z9b iprot, z9b oprot) {
		    this.iprot_ = iprot;
		    this.oprot_ = oprot;
		  }

		  public z9b iprot_;
		  public z9b oprot_;

		  /**
		   * Incremented before each send, so the first call carries id 1 and ids rise by one per
		   * call across all three methods.
		   */
		  public int seqid_;
	    
		@Override
		public z9b j() {
		    return iprot_;
		}
		@Override
		public z9b t() {
		    return oprot_;
		}

		/**
		 * Builds clients either on one protocol used for both directions or on separate input and
		 * output protocols.
		 */
		public static class PublisherClientFactory implements oab<PublisherClient> {
	            @Override
	            public PublisherClient a(z9b prot) {
	                return new PublisherClient(prot, prot);
	            }
	            @Override
	            public PublisherClient b(z9b iprot, z9b oprot) {
	                return new PublisherClient(iprot, oprot);
	            }
	        }

		@Override
		public void onPropertyChanged(Device publishingDevice, Description publisher, Property2 changedProperty) throws c9b
		{
		  // Writes a header with message type 1, then the arguments struct, the message end and a
		  // flush; nothing is read back afterwards.
		  oprot_.P(new u9b("onPropertyChanged", (byte) 1, ++seqid_));
		  OnPropertyChangedArgs args = new OnPropertyChangedArgs(publishingDevice, publisher, changedProperty);
		  args.write(oprot_);
		  oprot_.Q();
		  oprot_.a().c();
		}

		@Override
		public void onPropertiesChanged(Device publishingDevice, Description publisher, List<Property2> properties) throws c9b
		{
		  oprot_.P(new u9b("onPropertiesChanged", (byte) 1, ++seqid_));
		  OnPropertiesChangedArgs args = new OnPropertiesChangedArgs(publishingDevice, publisher, properties);
		  args.write(oprot_);
		  oprot_.Q();
		  oprot_.a().c();
		}
		
		@Override
		public void publisherDeregistered(Device publishingDevice, Description publisher) throws c9b
		{
		  oprot_.P(new u9b("publisherDeregistered", (byte) 1, ++seqid_));
		  PublisherDeregisteredArgs args = new PublisherDeregisteredArgs(publishingDevice, publisher);
		  args.write(oprot_);
		  oprot_.Q();
		  oprot_.a().c();
		}
		
	  }
}
