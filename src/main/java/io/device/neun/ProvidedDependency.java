/*
 * A qualifier annotation used to tell apart injected bindings of the same type.
 */
package io.device.neun;

import javax.inject.Qualifier;

@Qualifier
public @interface ProvidedDependency {

}
