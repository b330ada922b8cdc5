// Stand-in for B4A's Network library sockets, written from this app's callers (it only closes its server socket).
package anywheresoftware.b4a.objects;

import java.io.IOException;

public class SocketWrapper {
    public static class ServerSocketWrapper {
        private java.net.ServerSocket socket;

        public void Close() throws IOException {
            if (socket != null) socket.close();
            socket = null;
        }
    }
}
