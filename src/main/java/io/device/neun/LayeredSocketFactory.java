package io.device.neun;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import org.apache.http.conn.scheme.SocketFactory;

/**
 * <p>A SocketFactory that can create sockets by layering over an existing socket.
 */
@Deprecated
public interface LayeredSocketFactory extends SocketFactory {
    /**
     * 在已连接的 socket 之上，为指定的主机和端口创建一个分层 socket。
     *
     * @param socket 已经连接的 socket
     * @param host 主机名或 IP 地址
     * @param port 端口号
     * @param autoClose 如果应自动关闭 socket，则为 true
     * @return 一个连接的 socket
     * @throws IOException 如果发生 I/O 错误
     * @throws UnknownHostException 如果无法找到主机的 IP 地址
     */
    Socket createLayeredSocket(Socket socket, String host, int port, boolean autoClose) throws IOException, UnknownHostException;
}
