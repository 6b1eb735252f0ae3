/*
 * Immutable, value-compared description of a member: a non-empty name, non-null key and value
 * FormatDescriptors, and two int flag words of which at most one may be non-zero. The constructor
 * enforces these rules, and equals and hashCode both cover all five fields, so instances work as
 * set and map keys. The nested NotNullType and NullableType are marker annotations for type uses,
 * kept in source only.
 */
package io.device.neun;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Objects;
import androidx.annotation.Nullable;

public final class MemberSignature {

  public static final int KIND_NONE = 0;
  public static final int KIND_GET = 1;
  public static final int KIND_SET = 2;
  public static final int KIND_INVOKE = 3;

  /**
   * Modifier bit masks, each a distinct power of two, so several combine with | into one flags
   * value and are tested with &.
   */
  public static final int PUBLIC = 0x001;
  public static final int PRIVATE = 0x002;
  public static final int PROTECTED = 0x004;
  public static final int STATIC = 0x008;
  public static final int FINAL = 0x010;
  public static final int SYNCHRONIZED = 0x020;
  public static final int VOLATILE = 0x040;
  public static final int TRANSIENT = 0x080;
  public static final int NATIVE = 0x100;
  public static final int INTERFACE = 0x200;
  public static final int ABSTRACT = 0x400;
  public static final int STRICT = 0x800;
  public static final int SYNTHETIC = 0x1000;
  public static final int ANNOTATION = 0x2000;
  public static final int ENUM = 0x4000;

  /* ============================ Parameters ============================ */

  public final String name;
  public final FormatDescriptor keyType; // Not nullable.
  public final FormatDescriptor valueType; // Not nullable.
  public final int flags;
  public final int extraFlags;

  /* ============================= Lifecycle ============================= */

  public MemberSignature(
          String name, FormatDescriptor keyType, FormatDescriptor valueType, int flags, int extraFlags) {
    // At most one flag word may be set: flags 1 with extraFlags 0 passes, while 1 and 2 fails the
    // check.
    Preconditions.checkArgument(flags == 0 || extraFlags == 0);
    this.name = Preconditions.checkNotEmpty(name);
    this.keyType = Objects.requireNonNull(keyType);
    this.valueType = Objects.requireNonNull(valueType);
    this.flags = flags;
    this.extraFlags = extraFlags;
  }

  /* ============================ Equals/Hash =========================== */

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) return true;
    // Compares exact classes, so no other class's instance is ever equal to a MemberSignature.
    if (obj == null || MemberSignature.class != obj.getClass()) return false;

    MemberSignature t = (MemberSignature) obj;

    return (flags == t.flags)
            && (extraFlags == t.extraFlags)
            && name.equals(t.name)
            && keyType.equals(t.keyType)
            && valueType.equals(t.valueType);
  }

  @Override
  public int hashCode() {
    // Worked trace for flags 1 and extraFlags 0: 31*17+1 = 528, then 31*528+0 = 16368, and the
    // name is mixed in with 507408 and 31; keyType's hash is then added and the sum times 31, and
    // finally valueType's hash is added.
    int result = 17;

    result = 31 * result + flags;
    result = 31 * result + extraFlags;
    result = HashMixer.mix(name, 31 * result, 31);
    result = 31 * (result + keyType.hashCode());
    result = result + valueType.hashCode();

    return result;
  }

  /**
   * SOURCE retention: the compiler discards these, so they inform only source-level tools and are
   * not visible through reflection.
   */
  @Documented
  @Retention(RetentionPolicy.SOURCE)
  @Target(ElementType.TYPE_USE)
  public @interface NotNullType {}

  @Documented
  @Retention(RetentionPolicy.SOURCE)
  @Target(ElementType.TYPE_USE)
  public @interface NullableType {}
}
