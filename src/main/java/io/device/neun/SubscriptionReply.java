/*
 * Serializable reply record with five fields (subscription id, expiration time, result, reason,
 * list of Property2) that reads itself in a() and writes itself in b() through a field-tagged
 * protocol object. An object field counts as present when it is non-null. The primitive expiration
 * time instead has its own flag in __isset_vector slot 0. equals, hashCode and compareTo all go
 * through the fields in id order and check presence before values, and reading fills fields in
 * whatever order the stream gives them.
 */
package io.device.neun;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SubscriptionReply implements m8b, Serializable {
    public String subscriptionId;
    /**
     * A long cannot be null, so whether this holds a real value is tracked separately in
     * __isset_vector rather than by its contents.
     */
    public long expirationTimeInMillis;
    public SubscriptionResult result;
    public SubscriptionReason reason;
    /**
     * Each element is read and written through Property2's own a and b methods.
     */
    public List<Property2> subscribedProperties;

    /**
     * Slot in __isset_vector that holds the expiration-time flag, the only primitive field.
     */
    public static final int EXPIRATION_TIME_IN_MILLIS_ISSET_INDEX = 0;
    /**
     * Each descriptor holds the field name, the type code written with it, and the field id; a()
     * matches incoming ids 1 to 5 against these same type codes.
     */
    public static final g9b SUBSCRIPTION_ID_FIELD = new g9b("subscriptionId", (byte) 11, (short) 1);
    public static final g9b EXPIRATION_TIME_FIELD = new g9b("expirationTimeInMillis", (byte) 10, (short) 2);
    public static final g9b RESULT_FIELD = new g9b("result", (byte) 8, (short) 3);
    public static final g9b REASON_FIELD = new g9b("reason", (byte) 8, (short) 4);
    public static final g9b SUBSCRIBED_PROPERTIES_FIELD = new g9b("subscribedProperties", (byte) 15, (short) 5);

    /**
     * One flag per primitive field, so a single slot.
     */
    private boolean[] __isset_vector;

    public SubscriptionReply() {
        boolean[] issetVector = new boolean[1];
        __isset_vector = issetVector;
    }

    /**
     * Marks the expiration time as set even when it is 0, so a value passed here always counts as
     * present.
     */
    public SubscriptionReply(String subscriptionId, long expirationTimeInMillis, SubscriptionResult result, SubscriptionReason reason, List<Property2> subscribedProperties) {
        this();
        this.subscriptionId = subscriptionId;
        this.expirationTimeInMillis = expirationTimeInMillis;
        setExpirationTimeInMillisIsset(true);
        this.result = result;
        this.reason = reason;
        this.subscribedProperties = subscribedProperties;
    }

    /**
     * Null fields stay null. Strings and enum values are shared by reference, while the property
     * list is rebuilt with each element passed through Property2's copy constructor, so adding to
     * one list never changes the other.
     */
    public SubscriptionReply(SubscriptionReply other) {
        boolean[] issetVector = new boolean[1];
        __isset_vector = issetVector;
        boolean[] otherIssetVector = other.__isset_vector;
        // Copies the other instance's presence flags so the copy keeps an unset expiration time
        // unset.
        System.arraycopy(otherIssetVector, 0, issetVector, 0, otherIssetVector.length);
        String otherSubscriptionId = other.subscriptionId;
        if (otherSubscriptionId != null) {
            this.subscriptionId = otherSubscriptionId;
        }
        this.expirationTimeInMillis = other.expirationTimeInMillis;
        SubscriptionResult otherResult = other.result;
        if (otherResult != null) {
            this.result = otherResult;
        }
        SubscriptionReason otherReason = other.reason;
        if (otherReason != null) {
            this.reason = otherReason;
        }
        if (other.subscribedProperties != null) {
            ArrayList<Property2> copiedProperties = new ArrayList<>();
            for (Property2 property : other.subscribedProperties) {
                copiedProperties.add(new Property2(property));
            }
            this.subscribedProperties = copiedProperties;
        }
    }

    public SubscriptionReply copy() {
        return new SubscriptionReply(this);
    }

    /**
     * Resets the expiration flag together with the value, so a cleared instance compares as having
     * no expiration in compareTo.
     */
    public void clear() {
        this.subscriptionId = null;
        setExpirationTimeInMillisIsset(false);
        this.expirationTimeInMillis = 0;
        this.result = null;
        this.reason = null;
        this.subscribedProperties = null;
    }

    public String getSubscriptionId() {
        return this.subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId2) {
        this.subscriptionId = subscriptionId2;
    }

    /**
     * Passing true does nothing here, because presence of an object field follows from the field
     * being non-null; only false has an effect, clearing the field.
     */
    public void setSubscriptionIdIsset(boolean z) {
        if (!z) {
            this.subscriptionId = null;
        }
    }

    public void unsetSubscriptionId() {
        this.subscriptionId = null;
    }

    public boolean isSubscriptionIdSet() {
        if (this.subscriptionId != null) {
            return true;
        }
        return false;
    }

    public long getExpirationTimeInMillis() {
        return this.expirationTimeInMillis;
    }

    public void setExpirationTimeInMillis(long expirationTimeInMillis2) {
        this.expirationTimeInMillis = expirationTimeInMillis2;
        setExpirationTimeInMillisIsset(true);
    }

    /**
     * Clears only the flag and keeps the stored value; b() still writes that value, and isEqualTo
     * still compares it.
     */
    public void unsetExpirationTimeInMillis() {
        this.__isset_vector[0] = false;
    }

    public boolean isExpirationTimeInMillisSet() {
        return this.__isset_vector[0];
    }

    public void setExpirationTimeInMillisIsset(boolean z) {
        this.__isset_vector[0] = z;
    }

    public SubscriptionResult getResult() {
        return this.result;
    }

    public void setResult(SubscriptionResult subscriptionResult) {
        this.result = subscriptionResult;
    }

    public void setResultIsset(boolean z) {
        if (!z) {
            this.result = null;
        }
    }

    public void unsetResult() {
        this.result = null;
    }

    public boolean isResultSet() {
        if (this.result != null) {
            return true;
        }
        return false;
    }

    public SubscriptionReason getReason() {
        return this.reason;
    }

    public void setReason(SubscriptionReason subscriptionReason) {
        this.reason = subscriptionReason;
    }

    public void setReasonIsset(boolean z) {
        if (!z) {
            this.reason = null;
        }
    }

    public void unsetReason() {
        this.reason = null;
    }

    public boolean isReasonSet() {
        if (this.reason != null) {
            return true;
        }
        return false;
    }

    public List<Property2> getSubscribedProperties() {
        return this.subscribedProperties;
    }

    public void setSubscribedProperties(List<Property2> list) {
        this.subscribedProperties = list;
    }

    public void setSubscribedPropertiesIsset(boolean z) {
        if (!z) {
            this.subscribedProperties = null;
        }
    }

    public void unsetSubscribedProperties() {
        this.subscribedProperties = null;
    }

    public boolean isSubscribedPropertiesSet() {
        if (this.subscribedProperties != null) {
            return true;
        }
        return false;
    }

    /**
     * Returns null rather than an empty iterator when no list exists, so callers must check before
     * iterating.
     */
    public Iterator<Property2> subscribedPropertiesIterator() {
        List<Property2> list = this.subscribedProperties;
        if (list == null) {
            return null;
        }
        return list.iterator();
    }

    public int subscribedPropertiesSize() {
        List<Property2> list = this.subscribedProperties;
        return list == null ? 0 : list.size();
    }

    /**
     * Creates the list on first use, so adding to a new instance never fails on a null list.
     */
    public void addToSubscribedProperties(Property2 property2) {
        if (this.subscribedProperties == null) {
            this.subscribedProperties = new ArrayList<>();
        }
        this.subscribedProperties.add(property2);
    }

    /**
     * Reads field headers until one has type 0, which marks the end of the struct. Each known id
     * is accepted only when its type code matches the descriptor, and both unknown ids and
     * mismatched types are skipped through dab.b so that later fields still line up.
     */
    @Override
    public void a(z9b iprot) throws c9b {
        iprot.t();
        while (true) {
            g9b field = iprot.f();
            byte b = field.b;
            if (b != 0) {
                short fieldId = field.c;
                if (fieldId != 1) {
                    int i = 0;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                if (fieldId != 5) {
                                    dab.b(iprot, b);
                                } else if (b == 15) {
                                    // The list header gives the element count in list.b; a new
                                    // list replaces any earlier one, so a repeated field keeps
                                    // only the last occurrence.
                                    r9b list = iprot.k();
                                    this.subscribedProperties = new ArrayList<>();
                                    while (i < list.b) {
                                        Property2 property2 = new Property2();
                                        property2.a(iprot);
                                        this.subscribedProperties.add(property2);
                                        i++;
                                    }
                                    iprot.l();
                                } else {
                                    dab.b(iprot, b);
                                }
                            } else if (b == 8) {
                                this.reason = SubscriptionReason.findByValue(iprot.i());
                            } else {
                                dab.b(iprot, b);
                            }
                        } else if (b == 8) {
                            this.result = SubscriptionResult.findByValue(iprot.i());
                        } else {
                            dab.b(iprot, b);
                        }
                    } else if (b == 10) {
                        this.expirationTimeInMillis = iprot.j();
                        // Only a value actually read from the stream marks the expiration time as
                        // present.
                        setExpirationTimeInMillisIsset(true);
                    } else {
                        dab.b(iprot, b);
                    }
                } else if (b == 11) {
                    this.subscriptionId = iprot.s();
                } else {
                    dab.b(iprot, b);
                }
                // Ends the current field after every branch, including the skipped ones.
                iprot.g();
            } else {
                // At the stop marker the struct is closed and validate runs before returning, so
                // an object is checked only once it is fully read.
                iprot.u();
                validate();
                return;
            }
        }
    }

    /**
     * Object fields that are null are left out of the output, and the order of the writes follows
     * the field ids.
     */
    @Override
    public void b(z9b oprot) throws c9b {
        validate();
        oprot.U(new tab("SubscriptionReply"));
        if (this.subscriptionId != null) {
            oprot.C(SUBSCRIPTION_ID_FIELD);
            oprot.T(this.subscriptionId);
            oprot.D();
        }
        // Written every time, whatever the presence flag says, so an unset expiration is sent as
        // its stored value, 0 after clear().
        oprot.C(EXPIRATION_TIME_FIELD);
        oprot.J(this.expirationTimeInMillis);
        oprot.D();
        if (this.result != null) {
            oprot.C(RESULT_FIELD);
            oprot.H(this.result.getValue());
            oprot.D();
        }
        if (this.reason != null) {
            oprot.C(REASON_FIELD);
            oprot.H(this.reason.getValue());
            oprot.D();
        }
        if (this.subscribedProperties != null) {
            oprot.C(SUBSCRIBED_PROPERTIES_FIELD);
            // The list header carries the element type code and the current size, and must agree
            // with the number of elements written after it.
            oprot.L(new r9b((byte) 12, this.subscribedProperties.size()));
            for (Property2 property2 : this.subscribedProperties) {
                property2.b(oprot);
            }
            oprot.M();
            oprot.D();
        }
        oprot.E();
        oprot.V();
    }

    @Override
    public String toString() {
        // A new instance prints as SubscriptionReply(subscriptionId:null,
        // expirationTimeInMillis:0, result:null, reason:null, subscribedProperties:null); the list
        // is printed with its own toString.
        StringBuffer ret = new StringBuffer("SubscriptionReply(");
        ret.append("subscriptionId:");
        String currentSubscriptionId = this.subscriptionId;
        if (currentSubscriptionId == null) {
            ret.append("null");
        } else {
            ret.append(currentSubscriptionId);
        }
        ret.append(", ");
        ret.append("expirationTimeInMillis:");
        ret.append(this.expirationTimeInMillis);
        ret.append(", ");
        ret.append("result:");
        SubscriptionResult subscriptionResult = this.result;
        if (subscriptionResult == null) {
            ret.append("null");
        } else {
            ret.append(subscriptionResult);
        }
        ret.append(", ");
        ret.append("reason:");
        SubscriptionReason subscriptionReason = this.reason;
        if (subscriptionReason == null) {
            ret.append("null");
        } else {
            ret.append(subscriptionReason);
        }
        ret.append(", ");
        ret.append("subscribedProperties:");
        List<Property2> list = this.subscribedProperties;
        if (list == null) {
            ret.append("null");
        } else {
            ret.append(list);
        }
        ret.append(")");
        return ret.toString();
    }

    /**
     * Empty, so no field is required; both a() and b() call it, and any check added here applies
     * to reading and to writing.
     */
    public void validate() throws c9b {
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof SubscriptionReply) {
            return isEqualTo((SubscriptionReply) that);
        }
        return false;
    }

    /**
     * For each object field, absent on both sides counts as equal and absent on only one side as
     * unequal; only when both are present are the values compared with equals.
     */
    public boolean isEqualTo(SubscriptionReply that) {
        if (that == null) {
            return false;
        }
        boolean this_present_subscriptionId = isSubscriptionIdSet();
        boolean that_present_subscriptionId = that.isSubscriptionIdSet();
        if ((this_present_subscriptionId || that_present_subscriptionId) && (!this_present_subscriptionId || !that_present_subscriptionId || !this.subscriptionId.equals(that.subscriptionId))) {
            return false;
        }
        // Compared by value alone, without the presence flag, so an unset expiration of 0 equals
        // an expiration set to 0.
        if (!(this.expirationTimeInMillis == that.expirationTimeInMillis)) {
            return false;
        }
        boolean this_present_result = isResultSet();
        boolean that_present_result = that.isResultSet();
        if ((this_present_result || that_present_result) && (!this_present_result || !that_present_result || !this.result.equals(that.result))) {
            return false;
        }
        boolean this_present_reason = isReasonSet();
        boolean that_present_reason = that.isReasonSet();
        if ((this_present_reason || that_present_reason) && (!this_present_reason || !that_present_reason || !this.reason.equals(that.reason))) {
            return false;
        }
        boolean this_present_subscribedProperties = isSubscribedPropertiesSet();
        boolean that_present_subscribedProperties = that.isSubscribedPropertiesSet();
        if ((this_present_subscribedProperties || that_present_subscribedProperties) && (!this_present_subscribedProperties || !that_present_subscribedProperties || !this.subscribedProperties.equals(that.subscribedProperties))) {
            return false;
        }
        return true;
    }

    /**
     * Feeds each field's presence flag and, when present, its value into the nl4 builder, then
     * returns its b field; enums are added by numeric value so the hash follows what is written
     * out.
     */
    @Override
    public int hashCode() {
        nl4 builder = new nl4();
        boolean present_subscriptionId = isSubscriptionIdSet();
        builder.i(present_subscriptionId);
        if (present_subscriptionId) {
            builder.g(this.subscriptionId);
        }
        // The expiration time is always marked present here, which agrees with equals ignoring its
        // flag.
        builder.i(true);
        builder.f(this.expirationTimeInMillis);
        boolean present_result = isResultSet();
        builder.i(present_result);
        if (present_result) {
            builder.e(this.result.getValue());
        }
        boolean present_reason = isReasonSet();
        builder.i(present_reason);
        if (present_reason) {
            builder.e(this.reason.getValue());
        }
        boolean present_subscribedProperties = isSubscribedPropertiesSet();
        builder.i(present_subscribedProperties);
        if (present_subscribedProperties) {
            builder.g(this.subscribedProperties);
        }
        return builder.b;
    }

    /**
     * Orders by field id, and for each field an absent value is compared against a present one
     * before any values are, so the first field that differs decides the result.
     */
    @Override
    public int compareTo(Object other) {
        // Objects of another class are ordered by class name through ClassCastHelper rather than
        // rejected.
        if (!getClass().equals(other.getClass())) {
            return ClassCastHelper.compareClassName(other, getClass().getName());
        }
        SubscriptionReply typedOther = (SubscriptionReply) other;
        int lastComparison = n8b.o(isSubscriptionIdSet(), typedOther.isSubscriptionIdSet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Presence already matched above, so when this side has a subscription id the other side
        // does too, and neither is null.
        if (isSubscriptionIdSet() && (lastComparison = this.subscriptionId.compareTo(typedOther.subscriptionId)) != 0) {
            return lastComparison;
        }
        // Unlike equals and hashCode, this uses the expiration flag, so an unset and a set
        // expiration of equal value do not compare as 0.
        int lastComparison2 = n8b.o(__isset_vector[0], typedOther.__isset_vector[0]);
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        if (__isset_vector[0] && (lastComparison2 = n8b.e(this.expirationTimeInMillis, typedOther.expirationTimeInMillis)) != 0) {
            return lastComparison2;
        }
        int lastComparison3 = n8b.o(isResultSet(), typedOther.isResultSet());
        if (lastComparison3 != 0) {
            return lastComparison3;
        }
        if (isResultSet() && (lastComparison3 = n8b.i(this.result, typedOther.result)) != 0) {
            return lastComparison3;
        }
        int lastComparison4 = n8b.o(isReasonSet(), typedOther.isReasonSet());
        if (lastComparison4 != 0) {
            return lastComparison4;
        }
        if (isReasonSet() && (lastComparison4 = n8b.i(this.reason, typedOther.reason)) != 0) {
            return lastComparison4;
        }
        int lastComparison5 = n8b.o(isSubscribedPropertiesSet(), typedOther.isSubscribedPropertiesSet());
        if (lastComparison5 != 0) {
            return lastComparison5;
        }
        if (isSubscribedPropertiesSet()) {
            // Last field, so the list comparison result is returned as is.
            return n8b.k(this.subscribedProperties, typedOther.subscribedProperties);
        }
        return 0;
    }
}
