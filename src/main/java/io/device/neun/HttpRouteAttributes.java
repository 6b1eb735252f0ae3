/*
 * Parameter-name keys for route settings: the default proxy, the local address and a forced route.
 */
package io.device.neun;

@Deprecated
public interface HttpRouteAttributes {
	String DEFAULT_PROXY = "http.route.default-proxy";
	String LOCAL_ADDRESS = "http.route.local-address";
	String FORCED_ROUTE = "http.route.forced-route";
}
