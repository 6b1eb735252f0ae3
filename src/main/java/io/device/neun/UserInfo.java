/*
 * Struct with a user id and optional first and last names, where a null field means "unset".
 * Method a fills the fields from a protocol reader by matching field ids, and b writes only the
 * non-null fields with the static descriptors. Equality, ordering and hashing all first check
 * whether each field is set and then compare values, so two unset fields count as equal. Fields
 * are public and have no synchronization.
 */
package io.device.neun;

import java.io.Serializable;

/**
 * Serializable struct holding a user's id and an optional first and last name.
 */
public class UserInfo implements m8b, Serializable {
  /**
   * Every isSet method reduces to a non-null check, so assigning null here is the same as
   * unsetting.
   */
  public String userId;
  public String firstName;
  public String lastName;

  // Field descriptors: name, type code (11 = string) and field id.
  public static final g9b USER_ID_FIELD_DESC = new g9b("userId", (byte) 11, (short) 1);
  /**
   * The ids 2 and 3 must match the case labels in a, or fields written by b would be read back
   * into the wrong field or not at all.
   */
  public static final g9b FIRST_NAME_FIELD_DESC = new g9b("firstName", (byte) 11, (short) 2);
  public static final g9b LAST_NAME_FIELD_DESC = new g9b("lastName", (byte) 11, (short) 3);

  /**
   * Leaves all three fields unset.
   */
  public UserInfo() {
  }
  public UserInfo(String userId) {
    this.userId = userId;
  }
  /**
   * Shares the String references. Because String is immutable, later assignments on either object
   * do not affect the other; a null other throws NullPointerException.
   */
  public UserInfo(UserInfo other) {
    if (other.userId != null) {
      this.userId = other.userId;
    }
    if (other.firstName != null) {
      this.firstName = other.firstName;
    }
    if (other.lastName != null) {
      this.lastName = other.lastName;
    }
  }

  /**
   * Shallow copy through the copy constructor.
   */
  public UserInfo copy() {
    return new UserInfo(this);
  }
  /**
   * Calls t() before the field loop and u() after it. Each pass reads a field header whose b is
   * the type code and whose c is the field id. A type code of 0 ends the loop.
   */
  @Override
  public void a(z9b iprot) throws c9b
  {
    iprot.t();
    while (true) {
      g9b schemeField = iprot.f();
      // Type code 0 marks the end of the struct.
      if (schemeField.b == 0) {
        break;
      }
      // An unknown id, or a known id whose type code is not 11, is passed to dab.b with that type
      // code instead of being stored. For example, id 2 with type 8 leaves firstName unchanged.
      // Fields absent from the input keep their previous values.
      switch (schemeField.c) {
        case 1: // USER_ID
          if (schemeField.b == 11) {
            this.userId = iprot.s();
          } else
          {
            dab.b(iprot, schemeField.b);
          }
          break;
        case 2: // FIRST_NAME
          if (schemeField.b == 11) {
            this.firstName = iprot.s();
          } else
          {
            dab.b(iprot, schemeField.b);
          }
          break;
        case 3: // LAST_NAME
          if (schemeField.b == 11) {
            this.lastName = iprot.s();
          } else
          {
            dab.b(iprot, schemeField.b);
          }
          break;
          default:
            dab.b(iprot, schemeField.b);
            break;
        }
        // Called after every field, whether it was stored or handed to dab.b.
        iprot.g();
      }
    iprot.u();

    // Runs after the struct is fully read; it currently has no checks, so reading never fails
    // here.
    validate();
  }
  @Override
  public String toString() {
    // userId always appears, printed as "null" when unset. The two names appear only when set,
    // each after a comma. For example, userId "u1" with only lastName "L" gives
    // "UserInfo(userId:u1, lastName:L)".
    StringBuffer sb = new StringBuffer("UserInfo(");
    boolean first = true;
    sb.append("userId:");
    if (this.userId == null) {
      sb.append("null");
    } else {
      sb.append(this.userId);
    }
    first = false;
    if (isSetFirstName()) {
      if (!first) sb.append(", ");
      sb.append("firstName:");
      if (this.firstName == null) {
        sb.append("null");
      } else {
        sb.append(this.firstName);
      }
      first = false;
    }
    if (isSetLastName()) {
      if (!first) sb.append(", ");
      sb.append("lastName:");
      if (this.lastName == null) {
        sb.append("null");
      } else {
        sb.append(this.lastName);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }
  /**
   * Called by both a and b; any check added here runs on both read and write.
   */
  public void validate() throws c9b
  {
    // Nothing to validate.
  }
  /**
   * Wraps the fields between U(new tab("UserInfo")) and the closing E() then V(). Each non-null
   * field is written as C(descriptor), T(value), D(). Null fields are omitted entirely, so reading
   * the output back through a leaves them unset.
   */
  @Override
  public void b(z9b oprot) throws c9b
  {
    validate();
    oprot.U(new tab("UserInfo"));
    if (this.userId != null) {
      oprot.C(USER_ID_FIELD_DESC);
      oprot.T(this.userId);
      oprot.D();
    }
    if (this.firstName != null) {
      if (isSetFirstName()) {
        oprot.C(FIRST_NAME_FIELD_DESC);
        oprot.T(this.firstName);
        oprot.D();
      }
    }
    if (this.lastName != null) {
      if (isSetLastName()) {
        oprot.C(LAST_NAME_FIELD_DESC);
        oprot.T(this.lastName);
        oprot.D();
      }
    }
    oprot.E();
    oprot.V();
  }
  /**
   * For a different class, returns the result of ClassCastHelper.a; a null argument throws
   * NullPointerException at getClass. Fields are compared in the order userId, firstName,
   * lastName. For each one, n8b.o first compares whether it is set, then String.compareTo compares
   * the values if both are set. The first non-zero result decides.
   */
  @Override
  public int compareTo(Object other) {
    if (!getClass().equals(other.getClass())) {
      return ClassCastHelper.a(other, getClass().getName());
    }

    int lastComparison = 0;
    UserInfo typedOther = (UserInfo) other;

    lastComparison = n8b.o(isSetUserId(), typedOther.isSetUserId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUserId()) {
      lastComparison = this.userId.compareTo(typedOther.userId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = n8b.o(isSetFirstName(), typedOther.isSetFirstName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFirstName()) {
      lastComparison = this.firstName.compareTo(typedOther.firstName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = n8b.o(isSetLastName(), typedOther.isSetLastName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLastName()) {
      lastComparison = this.lastName.compareTo(typedOther.lastName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }
  /**
   * Unsets all three fields, which makes the object equal to one made with the no-argument
   * constructor.
   */
  public void clear() {
    this.userId = null;
    this.firstName = null;
    this.lastName = null;
  }
  @Override
  public boolean equals(Object other) {
    if (other == null) {
      return false;
    }
    if (other instanceof UserInfo) {
      return isEqualTo((UserInfo)other);
    }
    return false;
  }
  /**
   * For each field, both unset counts as a match, one set and one unset is a mismatch, and two set
   * values are compared with equals. For example, two objects with null userId and equal names are
   * equal.
   */
  public boolean isEqualTo(UserInfo other) {
    if (other == null) {
      return false;
    }

    boolean this_present_userId = isSetUserId();
    boolean that_present_userId = other.isSetUserId();
    if (this_present_userId || that_present_userId) {
      if (!this_present_userId || !that_present_userId) {
        return false;
      }
      if (!this.userId.equals(other.userId)) {
        return false;
      }
    }
    boolean this_present_firstName = isSetFirstName();
    boolean that_present_firstName = other.isSetFirstName();
    if (this_present_firstName || that_present_firstName) {
      if (!this_present_firstName || !that_present_firstName) {
        return false;
      }
      if (!this.firstName.equals(other.firstName)) {
        return false;
      }
    }
    boolean this_present_lastName = isSetLastName();
    boolean that_present_lastName = other.isSetLastName();
    if (this_present_lastName || that_present_lastName) {
      if (!this_present_lastName || !that_present_lastName) {
        return false;
      }
      if (!this.lastName.equals(other.lastName)) {
        return false;
      }
    }
    return true;
  }
  /**
   * Feeds the builder each field's set flag, followed by its value only when set, in the same
   * field order that isEqualTo checks.
   */
  @Override
  public int hashCode() {
    nl4 builder = new nl4();
    builder.i(isSetUserId());
    if (isSetUserId())
      builder.g(userId);
    builder.i(isSetFirstName());
    if (isSetFirstName())
      builder.g(firstName);
    builder.i(isSetLastName());
    if (isSetLastName())
      builder.g(lastName);
    return builder.b;
  }
  public String getUserId() {
    return this.userId;
  }
  public void setUserId(String userId) {
    this.userId = userId;
  }
  public void unsetUserId() {
    this.userId = null;
  }
  public boolean isSetUserId() {
    return this.userId != null;
  }
  /**
   * Passing true does nothing, since there is no separate flag; only false changes the field, by
   * clearing it.
   */
  public void setUserIdIsSet(boolean value) {
    if (!value) {
      this.userId = null;
    }
  }
  public String getFirstName() {
    return this.firstName;
  }
  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }
  public void unsetFirstName() {
    this.firstName = null;
  }
  public boolean isSetFirstName() {
    return this.firstName != null;
  }
  public void setFirstNameIsSet(boolean value) {
    if (!value) {
      this.firstName = null;
    }
  }
  public String getLastName() {
    return this.lastName;
  }
  public void setLastName(String lastName) {
    this.lastName = lastName;
  }
  public void unsetLastName() {
    this.lastName = null;
  }
  public boolean isSetLastName() {
    return this.lastName != null;
  }
  public void setLastNameIsSet(boolean value) {
    if (!value) {
      this.lastName = null;
    }
  }
}
