/*
 * Holds one shared QualifiedName for java.lang.Class, which the getter returns unchanged.
 */
package io.device.neun;

public final class JavaClassHolder {
  @NonNullParam
  public static final QualifiedName JAVA_CLASS_TYPE = new QualifiedName("java.lang.Class");

  public static final QualifiedName getJavaClassType(){
    return JAVA_CLASS_TYPE;
  }
}
