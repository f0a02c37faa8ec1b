// 替身：为本项目编写的 IM 服务器替身（stand-in server written for this project），不是真正的服务器。
// 与应用用同一帧格式（PacketBean）和载荷格式（PayLoadBean），状态只在内存里。
package imserver;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * 替身 IM 服务器：每个连接一个线程，先发握手帧，再按命令号把请求交给 Handlers 表里的处理类。
 * 启动：java imserver.ImServer &lt;端口&gt;；测试里用 start(0) 取一个空闲端口，用完 stop()。
 */
public class ImServer {

    private static ServerSocket serverSocket;
    private static ServerState state;

    public static void main(String[] args) throws IOException {
        int port = start(Integer.parseInt(args[0]));
        log("监听端口 " + port);
    }

    /**
     * 在本机回环地址上监听，port 为 0 时取空闲端口；返回实际端口
     */
    public static synchronized int start(int port) throws IOException {
        if (serverSocket != null) {
            return serverSocket.getLocalPort();
        }
        state = new ServerState();
        return listen(port);
    }

    private static int listen(int port) throws IOException {
        ServerSocket socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        serverSocket = socket;
        ServerState current = state;
        Thread acceptThread = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    new Thread(new Connection(client, current), "im-conn-" + client.getPort()).start();
                } catch (IOException e) {
                    if (!socket.isClosed()) {
                        log("accept 失败: " + e);
                    }
                }
            }
        }, "im-accept");
        acceptThread.start();
        return socket.getLocalPort();
    }

    /**
     * 服务器暂时离开（测试断线用）：关掉监听与所有连接，状态保留；返回端口，resume(端口) 在同一端口回来
     */
    public static synchronized int suspend() {
        int port = serverSocket.getLocalPort();
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        serverSocket = null;
        state.closeAll();
        return port;
    }

    public static synchronized void resume(int port) throws IOException {
        // 断开期间客户端重连可能暂时占着这个端口号作本地端口：稍等再试
        for (int i = 0; ; i++) {
            try {
                listen(port);
                return;
            } catch (java.net.BindException e) {
                if (i == 50) {
                    throw e;
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ie) {
                    throw e;
                }
            }
        }
    }

    public static synchronized void stop() {
        if (serverSocket == null) {
            return;
        }
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        state.closeAll();
        serverSocket = null;
        state = null;
    }

    public static ServerState state() {
        return state;
    }

    static void log(String text) {
        System.out.println("[im-server] " + text);
    }
}
