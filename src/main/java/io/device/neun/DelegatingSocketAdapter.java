/*
 * OkHttp socket adapter that hands work to a child adapter built on demand. The factory decides
 * which sockets match. The first matching socket passed to getSelectedProtocol or
 * configureTlsExtensions makes delegateFor create the single delegate, and later TLS calls reuse
 * it. Until then, non-matching sockets get a null protocol and no TLS setup. The trust-manager and
 * socket-factory checks use the SocketAdapter interface defaults.
 */
package io.device.neun;

import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;
import androidx.annotation.Nullable;
import okhttp3.Protocol;
import okhttp3.internal.platform.android.SocketAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;

/**
 * A socket adapter which delegates to a child socket adapter created by the provided factory.
 */
public final class DelegatingSocketAdapter implements SocketAdapter {
    @NonNull
    public final DelegatingSocketAdapter.SocketAdapterFactory factory;
    /**
     * Null until a matching socket is seen. After that it is reused for every socket and only
     * changed inside the synchronized delegateFor.
     */
    @Nullable
    public SocketAdapter delegate;

    @Override
    public boolean isSupported() {
        // Always reports support. Whether a particular socket is handled is decided per socket by
        // matchesSocket.
        return true;
    }

    @Override
    public boolean matchesSocket(@NonNull SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        // Asks the factory only and never creates the delegate, so calling this has no side
        // effects here.
        return this.factory.matches(sslSocket);
    }

    @Override
    @Nullable
    public String getSelectedProtocol(@NonNull SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        SocketAdapter adapter = this.delegateFor(sslSocket);
        // Null when no delegate exists yet and this socket does not match the factory.
        return adapter != null ? adapter.getSelectedProtocol(sslSocket) : null;
    }

    @Override
    @Nullable
    public X509TrustManager trustManager(@NonNull SSLSocketFactory sslSocketFactory) {
        // Falls through to the SocketAdapter interface's default implementation rather than to the
        // delegate.
        return SocketAdapter.DefaultImpls.trustManager(this, sslSocketFactory);
    }

    @Override
    public boolean matchesSocketFactory(@NonNull SSLSocketFactory sslSocketFactory) {
        return SocketAdapter.DefaultImpls.matchesSocketFactory(this, sslSocketFactory);
    }

    @Override
    public void configureTlsExtensions(@NonNull SSLSocket sslSocket, @Nullable String hostname, @NonNull List<? extends Protocol> protocols) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        SocketAdapter adapter = this.delegateFor(sslSocket);
        // A socket that doesn't match while no delegate exists is left without TLS extension
        // setup.
        if (adapter != null) {
            adapter.configureTlsExtensions(sslSocket, hostname, protocols);
        }
    }

    /**
     * Synchronized so that concurrent first calls create only one delegate. Once a delegate is
     * stored, it is returned even for sockets the factory would not match.
     */
    public final synchronized SocketAdapter delegateFor(SSLSocket socket) {
        if (this.delegate == null && this.factory.matches(socket)) {
            // Runs only while no delegate is stored, so a successful create happens once per
            // adapter.
            this.delegate = this.factory.create(socket);
        }

        return this.delegate;
    }

    public DelegatingSocketAdapter(@NonNull DelegatingSocketAdapter.SocketAdapterFactory socketAdapterFactory) {
        super();
        Intrinsics.checkNotNullParameter(socketAdapterFactory, "socketAdapterFactory");
        this.factory = socketAdapterFactory;
    }

    /**
     * matches picks the sockets this adapter takes over, and create builds the child adapter for
     * the first such socket.
     */
    public interface SocketAdapterFactory {
        boolean matches(@NonNull SSLSocket sslSocket);

        @NonNull
        SocketAdapter create(@NonNull SSLSocket sslSocket);
    }
}
