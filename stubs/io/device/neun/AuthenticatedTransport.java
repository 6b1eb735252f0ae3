package io.device.neun;

import java.util.Map;

/** Stand-in: the device-discovery SDK's transport that authenticates its peer with a token, and the result of a token check. */
public interface AuthenticatedTransport {
    enum TokenStatus { SUCCESS, INVALID_AUTHORIZATION_RECORD, NO_AUTHORIZATION_RECORD, NOT_AUTHORIZED, INVALID_NONCE, UNKNOWN_DEVICE }

    /** A token check's status and the access value it grants. */
    class TokenResult {
        public final TokenStatus status;
        public final int value;

        public TokenResult(TokenStatus status, int value) {
            this.status = status;
            this.value = value;
        }
    }

    boolean isAuthenticated();

    boolean isAuthenticationEnabled();
}
